/*
 * Returns the stored flag for whether the location permission dialog has been shown;
 * SetLocationPermissionDialogShownUseCase writes it through the matching setter.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCase

class GetLocationPermissionDialogShownUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCase<Boolean> {

    override fun execute(): Boolean {
        return applicationSettingsRepository.getLocationPermissionDialogShown()
    }
}
