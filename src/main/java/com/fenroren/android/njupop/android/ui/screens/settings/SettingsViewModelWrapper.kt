/*
 * Exposes the shared settings view model through a Hilt-created Android ViewModel. Hilt supplies
 * the get and set app theme use cases, the location coordinate use case and the
 * catalogue-and-article notifications use case. The wrapper passes them, with its own coroutine
 * scope, to the shared model.
 */
package com.fenroren.android.njupop.android.ui.screens.settings

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.settings.GetAppThemeUseCase
import com.fenroren.android.njupop.settings.SetAppThemeUseCase
import com.fenroren.android.njupop.settings.SettingsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModelWrapper @Inject constructor(
    setAppThemeUseCase: SetAppThemeUseCase,
    getAppThemeUseCase: GetAppThemeUseCase,
    getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    getIsCatalogueAndArticleNotificationsEnabledUseCase: GetIsCatalogueAndArticleNotificationsEnabledUseCase,
) : KmpViewModelWrapper<SettingsViewModel>() {
    /**
     * Built once per wrapper. Because it runs on viewModelScope, anything it launches is cancelled
     * when the ViewModel is cleared, and a new wrapper creates a fresh model.
     */
    override val viewModel =
        SettingsViewModel(
            scope = viewModelScope,
            setAppThemeUseCase = setAppThemeUseCase,
            getAppThemeUseCase = getAppThemeUseCase,
            getLocationCoordinateUseCase = getLocationCoordinateUseCase,
            getIsCatalogueAndArticleNotificationsEnabledUseCase = getIsCatalogueAndArticleNotificationsEnabledUseCase,
        )
}
