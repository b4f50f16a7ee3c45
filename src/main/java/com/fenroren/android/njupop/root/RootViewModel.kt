/*
 * Picks the app's starting screen and emits it once as a navigation event. On construction it sets
 * the auth cookie synchronously, then checks location consent and the stored coordinate to choose
 * a RootViewEvent. Events pass through a buffered channel, so one sent during init waits for a
 * later collector. The current coordinate is also exposed as state and can be refreshed with
 * fetchLocation.
 */
package com.fenroren.android.njupop.root

import com.fenroren.android.njupop.BaseViewEvent
import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetShouldShowLocationConsentScreenUseCase
import com.fenroren.android.njupop.network.auth.usecase.SetAuthCookieUseCase
import com.fenroren.android.njupop.utils.mutate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking

class RootViewModel(
    private val scope: CoroutineScope,
    private val getShouldShowLocationConsentScreenUseCase: GetShouldShowLocationConsentScreenUseCase,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    private val setAuthCookieUseCase: SetAuthCookieUseCase
) : BaseViewModel<BaseViewEvent>(scope) {
    /**
     * Buffered so the event sent from init is kept until the UI starts collecting; receiveAsFlow
     * hands each event to a single collector.
     */
    private val _events = Channel<RootViewEvent>(Channel.BUFFERED)
    val rootEvents: Flow<RootViewEvent> = _events.receiveAsFlow()
    val location: StateFlow<Coordinate?> = MutableStateFlow(getLocationCoordinateUseCase.execute())

    init {
        // The cookie is set before any navigation event is sent.
        setAuthCookie()
        initMainEvents()
    }

    fun initMainEvents() {
        // Consent takes priority; otherwise a null coordinate leads to location entry and a stored
        // one to the catalogues.
        if (getShouldShowLocationConsentScreenUseCase.execute()) {
            triggerEvent(RootViewEvent.NavigateToLocationConsentScreen)
        } else {
            if (location.mutate().value == null) {
                triggerEvent(RootViewEvent.NavigateToLocationEntryScreen)
            } else {
                triggerEvent(RootViewEvent.NavigateToCataloguesScreen)
            }
        }
    }

    /**
     * runBlocking blocks the constructing thread until the use case returns.
     */
    private fun setAuthCookie() = runBlocking {
        setAuthCookieUseCase.execute()
    }

    fun fetchLocation() {
        location.mutate().value = getLocationCoordinateUseCase.execute()
    }

    private fun triggerEvent(event: RootViewEvent) {
        // trySend returns without suspending, so it can be called from plain functions such as
        // init.
        _events.trySend(event)
    }
}
