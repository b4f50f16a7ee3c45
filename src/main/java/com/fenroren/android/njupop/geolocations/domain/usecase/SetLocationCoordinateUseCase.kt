/*
 * Saves a Coordinate as the last location in application settings; GetLocationCoordinateUseCase
 * reads it back through getLastLocation, so the two use cases share that stored value.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetLocationCoordinateUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCaseWithParams<Coordinate, Unit> {

    override fun execute(params: Coordinate) {
        applicationSettingsRepository.setLastLocation(params)
    }
}
