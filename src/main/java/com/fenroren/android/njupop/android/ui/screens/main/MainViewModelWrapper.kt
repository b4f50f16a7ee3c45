/*
 * Lets Hilt build the shared MainViewModel. Hilt injects seven dependencies into this Android
 * ViewModel, which hands them on together with its own viewModelScope. Because that scope belongs
 * to the wrapper, coroutines that MainViewModel launches on it are cancelled when the wrapper is
 * cleared.
 */
package com.fenroren.android.njupop.android.ui.screens.main

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.MainViewModel
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.deeplink.DeeplinkHandler
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.notification.PushNotificationHandler
import com.fenroren.android.njupop.push.usecase.RegisterDeviceUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase
import com.fenroren.android.njupop.utils.tracking.didomi.ConsentManager
import com.fenroren.android.njupop.utils.tracking.piano.PianoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModelWrapper @Inject constructor(
    deeplinkHandler: DeeplinkHandler,
    pushNotificationHandler: PushNotificationHandler,
    getCompanyStoresUseCase: GetCompanyStoresUseCase,
    pianoManager: PianoManager,
    getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    consentManager: ConsentManager,
    registerDeviceUseCase: RegisterDeviceUseCase
): KmpViewModelWrapper<MainViewModel>() {
    /**
     * Built once during construction, so a single MainViewModel lives for the wrapper's whole
     * lifetime. viewModelScope can be used here because this property is initialized after the
     * superclass constructor has run.
     */
    override val viewModel = MainViewModel(
        scope = viewModelScope,
        deeplinkHandler = deeplinkHandler,
        pushNotificationHandler = pushNotificationHandler,
        getCompanyStoresUseCase = getCompanyStoresUseCase,
        pianoManager = pianoManager,
        getLocationCoordinateUseCase = getLocationCoordinateUseCase,
        consentManager = consentManager,
        registerDeviceUseCase = registerDeviceUseCase
    )
}
