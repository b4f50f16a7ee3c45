/*
 * Hosts a platform-independent RootViewModel inside an Android ViewModel, so Hilt can inject its
 * use cases and the UI can obtain it through hiltViewModel. Hilt supplies the three use cases, and
 * the wrapper passes them straight through together with viewModelScope. Any work the root view
 * model starts in that scope is cancelled when the Android ViewModel is cleared.
 */
package com.fenroren.android.njupop.android.ui.screens.root

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetShouldShowLocationConsentScreenUseCase
import com.fenroren.android.njupop.network.auth.usecase.SetAuthCookieUseCase
import com.fenroren.android.njupop.root.RootViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RootViewModelWrapper @Inject constructor(
    getShouldShowLocationConsentScreenUseCase: GetShouldShowLocationConsentScreenUseCase,
    getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    setAuthCookieUseCase: SetAuthCookieUseCase,
) : KmpViewModelWrapper<RootViewModel>() {
    /**
     * This is built eagerly during construction, so anything RootViewModel starts when it is
     * created runs as soon as Hilt creates the wrapper.
     */
    override val viewModel = RootViewModel(
        scope = viewModelScope,
        getShouldShowLocationConsentScreenUseCase = getShouldShowLocationConsentScreenUseCase,
        getLocationCoordinateUseCase = getLocationCoordinateUseCase,
        setAuthCookieUseCase = setAuthCookieUseCase,
    )
}
