/*
 * Writes the given flag as the location-permission-dialog-shown setting, which
 * GetLocationPermissionDialogShownUseCase reads back; execute returns nothing.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCaseWithParams

class SetLocationPermissionDialogShownUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCaseWithParams<Boolean, Unit> {

    override fun execute(params: Boolean) {
        applicationSettingsRepository.setLocationPermissionDialogShown(params)
    }
}
