/*
 * Drives the notifications screen. At construction it shows any cached notifications. On each
 * resume it checks whether app notifications are enabled and, if so, fetches the first page,
 * caches it and sets the screen state. Later pages are appended through the next link kept from
 * the latest successful response. Clicking a notification records it as opened, replaces the list
 * with the one returned, and turns the item's open action into a navigation event via the push
 * handler. All work runs in the injected scope, and each piece of state is exposed read-only over
 * a private mutable flow.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.deeplink.data.domain.MatchingRoute
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetCachedNotificationUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNextNotificationPageResult
import com.fenroren.android.njupop.notification.domain.usecase.GetNextNotificationPageUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationResult
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationsUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SaveNotificationOpenedUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetCachedNotificationUseCase
import com.fenroren.android.njupop.push.domain.PushNotificationPayload
import com.fenroren.android.njupop.ui.ScreenState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationViewModel(
    private val scope: CoroutineScope,
    private val getAreAppNotificationsEnabledUseCase: GetAreAppNotificationsEnabledUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getCachedNotificationUseCase: GetCachedNotificationUseCase,
    private val setCachedNotificationUseCase: SetCachedNotificationUseCase,
    private val getNextNotificationPageUseCase: GetNextNotificationPageUseCase,
    private val saveNotificationOpenedUseCase: SaveNotificationOpenedUseCase,
    private val pushNotificationHandler: PushNotificationHandler,
) : BaseViewModel<NotificationEvent>(scope) {

    //region UI States and Events Objects

    override val events: SharedFlow<NotificationEvent> = MutableSharedFlow()

    /**
     * Starts as Loading. initCacheData sets it again in init, and later fetch results set Empty,
     * ShowScreen or Error.
     */
    private val _screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Loading)
    /**
     * Holds true until the first onResume check replaces it with the real value.
     */
    private val _areNotificationsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val _notificationsList: MutableStateFlow<List<Notification>> = MutableStateFlow(emptyList())

    val screenState: StateFlow<ScreenState> = _screenState
    val areNotificationsEnabled: StateFlow<Boolean> = _areNotificationsEnabled
    val notificationsList: StateFlow<List<Notification>> = _notificationsList

    //endregion

    //region Next Page Data

    private val _isLoadingNextPage: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Taken from links.next of the latest first or later page. Null means no further page is
     * known, which makes loadNextOffersPage return at once.
     */
    private var nextNotificationLink: String? = null

    val isLoadingNextPage: StateFlow<Boolean> = _isLoadingNextPage

    //endregion

    init {
        // Show cached notifications, or the loading state when there are none
        initCacheData()
    }

    /**
     * The permission is rechecked on every resume, so a change made in settings is picked up and,
     * when enabled, the list is fetched again.
     */
    fun onResume() {
        fetchAreNotificationsEnabled()
    }

    //region Load Data

    private fun initCacheData() {
        // A non-empty cache is shown immediately. An empty one leaves the screen in Loading until
        // the network result or the disabled check changes it.
        with(getCachedNotificationUseCase.execute()) {
            if (this.isNotEmpty()) {
                _screenState.value = ScreenState.ShowScreen
                _notificationsList.value = this
            } else {
                _screenState.value = ScreenState.Loading
            }
        }
    }

    private fun fetchAreNotificationsEnabled() {
        scope.launch {
            val isEnabled = getAreAppNotificationsEnabledUseCase.execute()
            _areNotificationsEnabled.value = isEnabled
            // When disabled, nothing is fetched and the screen shows whatever list is already
            // held, cached or empty.
            when (isEnabled) {
                true -> fetchNotifications()
                false -> _screenState.value = ScreenState.ShowScreen
            }
        }
    }

    private fun fetchNotifications() {
        scope.launch {
            // The fetch runs in this coroutine, and its result is applied by
            // fetchNotificationsResult in a second coroutine.
            fetchNotificationsResult(getNotificationsUseCase.execute())
        }
    }

    private fun fetchNotificationsResult(result: GetNotificationResult) {
        scope.launch {
            if (result is GetNotificationResult.Success) {
                // A fresh first page replaces the next link, so paging restarts from this
                // response.
                nextNotificationLink = result.data.links?.next
                _notificationsList.value = result.data.data
                // Only this first page is cached; pages appended by loadNextOffersPage are not
                // passed to the cache here.
                setCachedNotificationUseCase.execute(result.data.data)
                // For example, a success with zero items gives Empty, while three items give
                // ShowScreen.
                _screenState.value = if (result.data.data.isEmpty()) ScreenState.Empty else ScreenState.ShowScreen
            } else {
                // On failure the list and next link keep their earlier values; only the screen
                // state changes.
                _screenState.value = ScreenState.Error
            }
        }
    }

    //endregion

    //region UI Events

    fun onSettingsClick() {
        triggerEvent(NotificationEvent.OpenNotificationPermissionSettings)
    }

    fun loadNextOffersPage() {
        // The flag is set before launching, so a second call made meanwhile is rejected and at
        // most one page request runs at a time.
        if (nextNotificationLink == null || _isLoadingNextPage.value) return
        _isLoadingNextPage.value = true
        scope.launch {
            withContext(Dispatchers.IO) {
                // If the link is null by the time this runs, the block yields null, which is
                // handled below like a failure.
                val url = nextNotificationLink ?: return@withContext null
                getNextNotificationPageUseCase.execute(GetNextNotificationPageUseCase.Params(url))
            }.let { result ->
                when (result) {
                    is GetNextNotificationPageResult.Success -> {
                        // += builds a new list, so the state flow emits. For example, 20 shown
                        // items plus a 20-item page give 40.
                        _notificationsList.value += result.data.data
                        nextNotificationLink = result.data.links?.next
                        _isLoadingNextPage.value = false
                    }
                    is GetNextNotificationPageResult.Failure, null -> _isLoadingNextPage.value = false
                }
            }
        }
    }

    /**
     * Leads to the stores screen, the same event the Stores route emits.
     */
    fun onEmptyButtonClick() {
        triggerEvent(NotificationEvent.OpenStoresScreen)
    }

    fun onNotificationClick(item: Notification) {
        scope.launch {
            // The use case receives the clicked item and the current list, and its returned list
            // becomes the new state.
            _notificationsList.value = saveNotificationOpenedUseCase.execute(
                SaveNotificationOpenedUseCase.Params(
                    item,
                    notificationsList.value,
                ),
            )
            val payload = PushNotificationPayload(openAction = item.openAction, openActionId = item.openActionId)
            // The route comes from the item's openAction and openActionId. For example, an Article
            // route emits OpenArticle with that id, while Company emits nothing.
            when (val matchingRoute = pushNotificationHandler.handle(payload)) {
                is MatchingRoute.Article -> triggerEvent(NotificationEvent.OpenArticle(matchingRoute.openActionId))
                is MatchingRoute.Catalogue -> triggerEvent(NotificationEvent.OpenCatalogueDetails(matchingRoute.openActionId))
                is MatchingRoute.StoresDetails -> triggerEvent(NotificationEvent.OpenStoreDetails(matchingRoute.openActionId))
                is MatchingRoute.Home -> triggerEvent(NotificationEvent.OpenHome)
                is MatchingRoute.Notifications -> triggerEvent(NotificationEvent.OpenNotifications)
                is MatchingRoute.Stores -> triggerEvent(NotificationEvent.OpenStoresScreen)
                is MatchingRoute.TopicPage -> triggerEvent(NotificationEvent.OpenTopic(matchingRoute.openActionId))
                is MatchingRoute.Company -> Unit
            }
        }
    }

    //endregion

}
