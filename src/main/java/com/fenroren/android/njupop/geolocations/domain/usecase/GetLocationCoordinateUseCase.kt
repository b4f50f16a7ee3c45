/*
 * Reads the last stored location from application settings through a synchronous execute() and
 * returns it unchanged.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.utils.BaseUseCase

class GetLocationCoordinateUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCase<Coordinate?> {

    /**
     * Callers must handle a null result, which the return type allows.
     */
    override fun execute(): Coordinate? {
        return applicationSettingsRepository.getLastLocation()
    }
}
