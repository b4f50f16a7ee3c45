/*
 * Drives a notification bottom sheet for one store. It exposes the sheet state, two switch flags
 * and a permission-request flag as read-only StateFlows, and sends one-off navigation events
 * through the base class. The subscription set is fetched once at construction and replaced from
 * cache each time onSheetShown runs. That same call derives both switch flags and picks between
 * the Allowed and Blocked states. Switch clicks update a flag and send a subscribe or unsubscribe
 * request in separate coroutines on the injected scope. The permission callbacks record that the
 * prompt was shown, then either block the sheet or push enabled device settings.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.notification.domain.model.DeviceSettings
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.SubscriptionType
import com.fenroren.android.njupop.notification.domain.usecase.DeviceSubscriptionParams
import com.fenroren.android.njupop.notification.domain.usecase.DeviceSubscriptionResult
import com.fenroren.android.njupop.notification.domain.usecase.GetAreNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionResult
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionsFromCacheUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PutDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsRecommendedNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.UpdateDeviceSettingsResult
import com.fenroren.android.njupop.notification.domain.usecase.UpdateDeviceSettingsUseCase
import com.fenroren.android.njupop.utils.mutate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NotificationBottomSheetViewModel(
    private val scope: CoroutineScope,
    private val getAreNotificationsEnabledUseCase: GetAreNotificationsEnabledUseCase,
    private val getIsNotificationPermissionShownForFirstTimeUseCase: GetIsNotificationPermissionShownForFirstTimeUseCase,
    private val setIsNotificationPermissionShownForFirstTimeUseCase: SetIsNotificationPermissionShownForFirstTimeUseCase,
    private val updateDeviceSettingsUseCase: UpdateDeviceSettingsUseCase,
    private val setIsCatalogueAndArticleNotificationsEnabledUseCas: SetIsCatalogueAndArticleNotificationsEnabledUseCase,
    private val setIsRecommendedNotificationsEnabledUseCase: SetIsRecommendedNotificationsEnabledUseCase,
    private val putDeviceSubscriptionUseCase: PutDeviceSubscriptionUseCase,
    private val postDeviceSubscriptionUseCase: PostDeviceSubscriptionUseCase,
    private val getDeviceSubscriptionUseCase: GetDeviceSubscriptionUseCase,
    private val getDeviceSubscriptionsFromCacheUseCase: GetDeviceSubscriptionsFromCacheUseCase,
) : BaseViewModel<NotificationBottomSheetEvent>(scope) {

    /**
     * Starts as Loading and changes only in onSheetShown or onNotificationPermissionDenied. The
     * public type is read-only, so writes go through mutate().
     */
    val notificationsBottomSheetState: StateFlow<NotificationBottomSheetState.Visible> =
        MutableStateFlow(NotificationBottomSheetState.Visible.Loading())

    override val events: SharedFlow<NotificationBottomSheetEvent> = MutableSharedFlow()

    /**
     * Both switch flags are first set from the cached subscriptions in onSheetShown, then by the
     * switch handlers.
     */
    val isCatalogueNotificationsEnabled: StateFlow<Boolean> = MutableStateFlow(false)
    val isArticleNotificationsEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    val shouldRequestNotificationPermission: StateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Holds the last fetched subscriptions. Both the init fetch and onSheetShown assign it, so
     * whichever coroutine finishes last wins.
     */
    private var deviceSubscriptions: Set<DeviceSubscription> = setOf()

    init {
        fetchDeviceSubscriptions()
    }

    private fun fetchDeviceSubscriptions() {
        scope.launch {
            // Only a Subscriptions result is stored; any other result leaves the set unchanged.
            when (val result = getDeviceSubscriptionUseCase.execute()) {
                is GetDeviceSubscriptionResult.Subscriptions -> deviceSubscriptions = result.data
            }
        }
    }

    /**
     * onSwitchClick and subscribeOrUnsubscribe each launch their own coroutine. The request is
     * therefore sent whether or not the permission prompt was shown, and the two writes to the
     * flag have no fixed order.
     */
    fun onCatalogueSwitchClick(isEnabled: Boolean, id: String) {
        onSwitchClick(isCatalogueNotificationsEnabled, isEnabled)
        subscribeOrUnsubscribe(isEnabled, isCatalogueNotificationsEnabled, SubscriptionType.SUBSCRIPTIONS_COMPANIES_CATALOGUES, id)
    }

    fun onArticleSwitchClick(isEnabled: Boolean, id: String) {
        onSwitchClick(isArticleNotificationsEnabled, isEnabled)
        subscribeOrUnsubscribe(isEnabled, isArticleNotificationsEnabled, SubscriptionType.SUBSCRIPTIONS_COMPANIES, id)
    }

    private fun subscribeOrUnsubscribe(isEnabled: Boolean, state: StateFlow<Boolean>, type: SubscriptionType, id: String) {
        scope.launch {
            val params = DeviceSubscriptionParams(type, id)
            // Turning a switch on sends the put request and turning it off sends the post request,
            // both with the same type and company id.
            val result = if (isEnabled)
                putDeviceSubscriptionUseCase.execute(
                    params
                ) else postDeviceSubscriptionUseCase.execute(params)

            // On success the flag keeps the requested value; on any other result it is set to the
            // opposite. For example, turning catalogue on and failing leaves it false.
            state.mutate().value = if (result == DeviceSubscriptionResult.Success) {
                isEnabled
            } else {
                !isEnabled
            }
        }
    }

    private fun onSwitchClick(state: StateFlow<Boolean>, isEnabled: Boolean) {
        scope.launch {
            // If the permission prompt was already shown once, the flag follows the switch at
            // once. Otherwise the UI is asked to show the prompt and the flag is left as it is.
            when (getIsNotificationPermissionShownForFirstTimeUseCase.execute()) {
                true -> {
                    state.mutate().value = isEnabled
                }
                false -> {
                    triggerEvent(NotificationBottomSheetEvent.ShowNotificationPermission)
                }
            }
        }
    }

    /**
     * Only emits the event; opening the settings screen is left to whoever collects events.
     */
    fun onOpenSettingsClick() = triggerEvent(NotificationBottomSheetEvent.OpenSettingsScreen)

    fun onNotificationPermissionDenied() {
        scope.launch {
            // Recording the prompt as shown makes later switch clicks update their flags directly
            // instead of asking for the prompt again.
            setIsNotificationPermissionShownForFirstTimeUseCase.execute(true)

            notificationsBottomSheetState.mutate().value =
                NotificationBottomSheetState.Visible.NotificationsBlocked()
        }
    }

    fun onSheetShown(id: String, storeName: String) {
        scope.launch {
            val hasRequestedNotificationPermission = getIsNotificationPermissionShownForFirstTimeUseCase.execute()
            val notificationsAllowed = getAreNotificationsEnabledUseCase.execute()

            deviceSubscriptions = getDeviceSubscriptionsFromCacheUseCase.execute()

            // A flag is true only if a cached subscription matches both this company id and the
            // type, and system notifications are enabled. So with notifications disabled, both
            // switches show off.
            isCatalogueNotificationsEnabled.mutate().value =
                deviceSubscriptions.any { it.companyId == id && it.type == SubscriptionType.SUBSCRIPTIONS_COMPANIES_CATALOGUES && notificationsAllowed }

            isArticleNotificationsEnabled.mutate().value =
                deviceSubscriptions.any { it.companyId == id && it.type == SubscriptionType.SUBSCRIPTIONS_COMPANIES && notificationsAllowed }

            // Before the first prompt the sheet shows as allowed even when notifications are off,
            // so the switches stay reachable. After the prompt it is allowed only when
            // notifications are enabled; otherwise it is blocked.
            notificationsBottomSheetState.mutate().value = when {
                !hasRequestedNotificationPermission -> NotificationBottomSheetState.Visible.NotificationsAllowed(
                    id,
                    storeName
                )
                notificationsAllowed -> NotificationBottomSheetState.Visible.NotificationsAllowed(id, storeName)
                else -> NotificationBottomSheetState.Visible.NotificationsBlocked()
            }
        }
    }

    fun onNotificationPermissionEnabled() {
        scope.launch {
            setIsNotificationPermissionShownForFirstTimeUseCase.execute(true)

            // Daily and manual notifications are both requested on.
            val result = updateDeviceSettingsUseCase.execute(
                DeviceSettings(
                    dailyNotifications = true,
                    manualNotifications = true
                )
            )
            onNotificationPermissionEnabledResult(result)
        }
    }

    private fun onNotificationPermissionEnabledResult(result: UpdateDeviceSettingsResult) {
        when (result) {

            is UpdateDeviceSettingsResult.Succeed -> {
                // The local flags come from the settings carried back in the result.
                // dailyNotifications drives the catalogue-and-article flag and manualNotifications
                // drives the recommended one. Comparing with true stores false for any other
                // value.
                setIsCatalogueAndArticleNotificationsEnabledUseCas.execute(
                    SetIsCatalogueAndArticleNotificationsEnabledUseCase.Params(
                        isEnabled = result.params.dailyNotifications == true
                    )
                )

                setIsRecommendedNotificationsEnabledUseCase.execute(
                    SetIsRecommendedNotificationsEnabledUseCase.Params(
                        isEnabled = result.params.manualNotifications == true
                    )
                )
            }
            // On failure nothing is stored locally, although the prompt has already been marked as
            // shown.
            UpdateDeviceSettingsResult.Failed -> Unit
        }
    }

    fun onShowNotificationPermission() = shouldRequestNotificationPermission(true)

    fun hideNotificationPermission() = shouldRequestNotificationPermission(false)

    /**
     * Sets the flag synchronously, without launching a coroutine.
     */
    private fun shouldRequestNotificationPermission(shouldShow: Boolean) {
        shouldRequestNotificationPermission.mutate().value = shouldShow
    }
}
