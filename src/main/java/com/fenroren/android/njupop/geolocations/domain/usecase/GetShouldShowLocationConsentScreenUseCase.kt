/*
 * Returns the stored setting for whether the location consent screen should be shown;
 * SetShouldShowLocationConsentScreenUseCase writes it through the matching setter.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.utils.BaseUseCase

class GetShouldShowLocationConsentScreenUseCase(
    private val applicationSettingsRepository: ApplicationSettingsRepository
) : BaseUseCase<Boolean> {

    override fun execute(): Boolean {
        return applicationSettingsRepository.getShouldShowLocationConsentScreen()
    }
}
