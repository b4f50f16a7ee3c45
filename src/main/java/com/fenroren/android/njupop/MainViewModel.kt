/*
 * Turns deeplinks and push payloads into navigation events for the main screen, and at
 * construction sets up consent, device registration and Piano tracking. A deeplink is held in
 * deeplinkParams until the location flow has a coordinate. onScreenResumed refreshes the
 * coordinate and retries the held deeplink, and the consent callbacks retry it too. Each resolved
 * route maps to one MainEvent. The exception is a company route, which loads that company's stores
 * on the scope and then opens the first store, or home on failure.
 */
package com.fenroren.android.njupop

import com.fenroren.android.njupop.deeplink.DeeplinkHandler
import com.fenroren.android.njupop.deeplink.DeeplinkHandlerImpl
import com.fenroren.android.njupop.deeplink.data.domain.MatchingRoute
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.notification.PushNotificationHandler
import com.fenroren.android.njupop.push.domain.PushNotificationPayload
import com.fenroren.android.njupop.push.usecase.RegisterDeviceUseCase
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase
import com.fenroren.android.njupop.utils.deviceIdProvider
import com.fenroren.android.njupop.utils.mutate
import com.fenroren.android.njupop.utils.tracking.didomi.ConsentManager
import com.fenroren.android.njupop.utils.tracking.piano.PianoManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    scope: CoroutineScope,
    private val deeplinkHandler: DeeplinkHandler,
    private val pushNotificationHandler: PushNotificationHandler,
    private val getCompanyStoresUseCase: GetCompanyStoresUseCase,
    private val pianoManager: PianoManager,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    private val consentManager: ConsentManager,
    private val registerDeviceUseCase: RegisterDeviceUseCase,
) : BaseViewModel<MainEvent>(scope) {
    override val events: SharedFlow<MainEvent> = MutableSharedFlow()
    /**
     * Latest deeplink that has not been routed yet; it is cleared only after a successful routing.
     */
    private var deeplinkParams: DeeplinkHandlerImpl.Params? = null
    private val scope: CoroutineScope = scope

    /**
     * Seeded once at construction from the use case; a null value holds back every deeplink until
     * a later refresh finds a coordinate.
     */
    val location: StateFlow<Coordinate?> = MutableStateFlow(getLocationCoordinateUseCase.execute())

    init {
        // Both the ready and consent-changed callbacks retry a pending deeplink; the consent prompt
        // is shown only when consent is missing.
        consentManager.initialize(
            onReady = {
                if (!consentManager.isConsentGiven()) {
                    triggerEvent(MainEvent.ShowDidomi)
                }
                deeplinkParams?.let {
                    handleDeeplink(it)
                }
            },
            onConsentChanged = {
                deeplinkParams?.let {
                    handleDeeplink(it)
                }
            }
        )
        // Registration runs on the injected scope, so construction does not wait for it and its
        // result is not inspected here.
        scope.launch {
            registerDeviceUseCase.execute()
        }
        setupPiano()
    }

    fun onScreenResumed() {
        // Refreshing the coordinate before the retry lets a deeplink that was parked while
        // location was null go through on this same call.
        location.mutate().value = getLocationCoordinateUseCase.execute()
        deeplinkParams?.let {
            handleDeeplink(it)
        }
    }

    fun onDismissConsent() {
        triggerEvent(MainEvent.HideDidomi)
    }

    fun handleDeeplink(params: DeeplinkHandlerImpl.Params) {
        // Kept pending until a location is known; retried on resume and after consent setup
        deeplinkParams = params
        // Example: a deeplink arriving while location is null is only stored and emits nothing;
        // once a resume sets a coordinate, the retry routes it, clears it and emits Default.
        if (location.mutate().value != null) {
            appTriggerResult(
                deeplinkHandler.handleDeeplink(params)
            )
            // Clearing here stops later resumes and consent callbacks from routing the same link a
            // second time.
            deeplinkParams = null
            triggerEvent(MainEvent.Default)
        }
    }

    fun handlePushNotification(payload: PushNotificationPayload) {
        // Push payloads are routed at once, without the location check that deeplinks wait on.
        appTriggerResult(pushNotificationHandler.handle(payload))
    }

    private fun setupPiano() {
        pianoManager.configurePiano()
        pianoManager.setUser(deviceIdProvider.deviceId)
    }

    private fun appTriggerResult(matchingRoute: MatchingRoute) {
        // Every route except Company maps straight to one event; Company needs a store lookup
        // before anything is emitted.
        when (matchingRoute) {
            is MatchingRoute.Article -> triggerEvent(MainEvent.OpenArticle(matchingRoute.openActionId))
            MatchingRoute.Home -> triggerEvent(MainEvent.OpenHome)
            MatchingRoute.Stores -> triggerEvent(MainEvent.OpenStores)
            MatchingRoute.Notifications -> triggerEvent(MainEvent.OpenNotifications)
            is MatchingRoute.Catalogue -> triggerEvent(MainEvent.OpenCatalogue(matchingRoute.openActionId))
            is MatchingRoute.TopicPage -> triggerEvent(MainEvent.OpenTopic(matchingRoute.openActionId))
            is MatchingRoute.StoresDetails -> triggerEvent(MainEvent.OpenStoreDetails(matchingRoute.openActionId))
            is MatchingRoute.Company -> {
                fetchCompany(matchingRoute.companyId)
            }
        }
    }

    private fun fetchCompany(companyId: String) {
        // The lookup runs on the scope, so its event is emitted later, after appTriggerResult has
        // already returned.
        scope.launch {
            onCompanyResult(
                getCompanyStoresUseCase.execute(GetCompanyStoresUseCase.Params(companyId))
            )
        }
    }

    private fun onCompanyResult(result: ApiResult<DomainDataWrapper<Store>>) {
        when (result) {
            is ApiResult.Failure -> triggerEvent(MainEvent.OpenHome)
            is ApiResult.Success -> {
                // Only the first store is used; an empty list emits no event at all, unlike a
                // failure, which falls back to home.
                val store = result.success.data.firstOrNull()
                if (store != null) {
                    triggerEvent(MainEvent.OpenStoreDetails(store.id))
                }
            }
        }
    }
}
