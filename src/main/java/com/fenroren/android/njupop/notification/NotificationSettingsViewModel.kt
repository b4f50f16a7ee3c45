/*
 * Drives a notification settings screen, holding two switch states and two dialog flags as
 * StateFlows and sending one-off events through the base class. onResume reads whether app
 * notifications are enabled, turns both stored preferences off when they are not, and reloads both
 * switches from storage. A switch click first checks the permission status. When notifications are
 * allowed, it flips the switch at once, sends both preferences together as DeviceSettings, then
 * stores the new value on success or reverts the switch on failure. Otherwise it asks for the
 * permission or the settings dialog, and granting the permission enables both preferences in one
 * update.
 */
package com.fenroren.android.njupop.notification

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.notification.domain.model.DeviceSettings
import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsRecommendedNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationPermissionsStatusUseCase
import com.fenroren.android.njupop.notification.domain.usecase.NotificationPermissionsStatusResult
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

/**
 * Every coroutine here is launched in the injected scope, which is also handed to BaseViewModel.
 */
class NotificationSettingsViewModel(
    private val scope: CoroutineScope,
    private val getAreAppNotificationsEnabledUseCase: GetAreAppNotificationsEnabledUseCase,
    private val setIsCatalogueAndArticleNotificationsEnabledUseCas: SetIsCatalogueAndArticleNotificationsEnabledUseCase,
    private val setIsRecommendedNotificationsEnabledUseCase: SetIsRecommendedNotificationsEnabledUseCase,
    private val getIsCatalogueAndArticleNotificationsEnabledUseCase: GetIsCatalogueAndArticleNotificationsEnabledUseCase,
    private val getIsRecommendedNotificationsEnabledUseCase: GetIsRecommendedNotificationsEnabledUseCase,
    private val updateDeviceSettingsUseCase: UpdateDeviceSettingsUseCase,
    private val setIsNotificationPermissionShownForFirstTimeUseCase: SetIsNotificationPermissionShownForFirstTimeUseCase,
    private val getNotificationPermissionsStatusUseCase: GetNotificationPermissionsStatusUseCase
) : BaseViewModel<NotificationSettingsEvent>(scope) {

    /**
     * Created as a MutableSharedFlow but exposed only as a read-only SharedFlow.
     */
    override val events: SharedFlow<NotificationSettingsEvent> = MutableSharedFlow()

    /**
     * Both switches start false and hold their stored values only after onResume has run its
     * reads.
     */
    val isCatalogueAndArticleNotificationsEnabled: StateFlow<Boolean> = MutableStateFlow(false)
    val isRecommendedNotificationsEnabled: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Set true when the permission status asks for the settings dialog, and cleared by
     * openSettingsClick or onDismiss.
     */
    val shouldShowNotificationSettingsDialog: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Written only through the private helper below, which onShowNotificationPermission calls with
     * true.
     */
    val shouldRequestNotificationPermission: StateFlow<Boolean> = MutableStateFlow(false)

    fun onResume() {
        scope.launch {
            // when the system notifications are off, turn the stored app settings off too, then reload them into the ui
            val areAppNotificationsEnabled = getAreAppNotificationsEnabledUseCase.execute()
            // Inside this branch areAppNotificationsEnabled is false, so both Params carry false
            // and both stored preferences end up off.
            if (!areAppNotificationsEnabled) {
                setIsCatalogueAndArticleNotificationsEnabledUseCas.execute(
                    SetIsCatalogueAndArticleNotificationsEnabledUseCase.Params(areAppNotificationsEnabled)
                )
                setIsRecommendedNotificationsEnabledUseCase.execute(
                    SetIsRecommendedNotificationsEnabledUseCase.Params(areAppNotificationsEnabled)
                )
            }
            // These reads come after the writes in the same coroutine, so with app notifications
            // disabled both switches load as false.
            isCatalogueAndArticleNotificationsEnabled.mutate().value = getIsCatalogueAndArticleNotificationsEnabledUseCase.execute()
            isRecommendedNotificationsEnabled.mutate().value = getIsRecommendedNotificationsEnabledUseCase.execute()
        }
    }

    fun onArticleAndCataloguesSwitchClick(isEnabled: Boolean) {
        scope.launch {
            // The when covers all three permission results, and only NotificationsAreEnabled sends
            // anything to the device settings.
            when (getNotificationPermissionsStatusUseCase.execute()) {
                NotificationPermissionsStatusResult.NotificationsAreEnabled -> {
                    // change the ui deterministically
                    isCatalogueAndArticleNotificationsEnabled.mutate().value = isEnabled
                    // update the device settings
                    DeviceSettings(
                        dailyNotifications = isEnabled,
                        manualNotifications = getIsRecommendedNotificationsEnabledUseCase.execute()
                    ).run { updateDeviceSettingsUseCase.execute(this) }.also {
                        // isEnabled is passed along so that a failed update can restore the switch
                        // to the opposite value.
                        onArticleAndCataloguesResult(it, isEnabled)
                    }
                }

                NotificationPermissionsStatusResult.ShowNotificationPermissionDialog -> {
                    triggerEvent(NotificationSettingsEvent.ShowNotificationPermission)
                }

                NotificationPermissionsStatusResult.ShowNotificationSettingsDialog -> {
                    shouldShowNotificationSettingsDialog.mutate().value = true
                }
            }
        }
    }

    /**
     * On Failed, the switch gets !isEnabled, so turning it on (true) and failing puts it back to
     * false. On Succeed, the stored value comes from the echoed params, and a null
     * dailyNotifications counts as false through == true.
     */
    private fun onArticleAndCataloguesResult(result: UpdateDeviceSettingsResult, isEnabled: Boolean) {
        when (result) {
            UpdateDeviceSettingsResult.Failed -> scope.launch { isCatalogueAndArticleNotificationsEnabled.mutate().value = !isEnabled }
            is UpdateDeviceSettingsResult.Succeed -> setIsCatalogueAndArticleNotificationsEnabledUseCas
                .execute(
                    SetIsCatalogueAndArticleNotificationsEnabledUseCase.Params(
                        result.params.dailyNotifications == true
                    )
                )
        }
    }

    /**
     * Same flow as the article switch with the roles swapped: the daily flag comes from the stored
     * value rather than the UI, and the manual flag comes from the click.
     */
    fun onRecommendationSwitchClick(isEnabled: Boolean) {
        scope.launch {
            when (getNotificationPermissionsStatusUseCase.execute()) {
                NotificationPermissionsStatusResult.NotificationsAreEnabled -> {
                    // change the ui deterministically
                    isRecommendedNotificationsEnabled.mutate().value = isEnabled
                    // update the device settings
                    DeviceSettings(
                        dailyNotifications = getIsCatalogueAndArticleNotificationsEnabledUseCase.execute(),
                        manualNotifications = isEnabled
                    ).run { updateDeviceSettingsUseCase.execute(this) }.also {
                        // The result handler either stores the manual flag or reverts the
                        // recommendation switch.
                        onRecommendedNotificationResult(it, isEnabled)
                    }
                }

                NotificationPermissionsStatusResult.ShowNotificationPermissionDialog -> {
                    triggerEvent(NotificationSettingsEvent.ShowNotificationPermission)
                }

                NotificationPermissionsStatusResult.ShowNotificationSettingsDialog -> {
                    shouldShowNotificationSettingsDialog.mutate().value = true
                }
            }
        }
    }

    /**
     * On Failed, the recommendation switch goes back to !isEnabled. On Succeed, only the manual
     * flag is stored, with null read as false.
     */
    private fun onRecommendedNotificationResult(result: UpdateDeviceSettingsResult, isEnabled: Boolean) {
        when (result) {
            UpdateDeviceSettingsResult.Failed -> scope.launch { isRecommendedNotificationsEnabled.mutate().value = !isEnabled }
            is UpdateDeviceSettingsResult.Succeed -> setIsRecommendedNotificationsEnabledUseCase
                .execute(
                    SetIsRecommendedNotificationsEnabledUseCase.Params(
                        result.params.manualNotifications == true
                    )
                )
        }
    }

    /**
     * Denial and grant both record the first-time permission flag with true.
     */
    fun onNotificationPermissionDenied() {
        scope.launch {
            setIsNotificationPermissionShownForFirstTimeUseCase.execute(true)
        }
    }

    fun onNotificationPermissionEnabled() {
        scope.launch {
            setIsNotificationPermissionShownForFirstTimeUseCase.execute(true)
            // After the grant, one update turns both notification flags on at once, independent of
            // their earlier stored values.
            DeviceSettings(true, true).run { updateDeviceSettingsUseCase.execute(this) }.also {
                onNotificationPermissionEnabledResult(it)
            }
        }
    }

    private fun onNotificationPermissionEnabledResult(result: UpdateDeviceSettingsResult) {
        when (result) {
            // A failed update leaves both stored preferences and both switches as they were.
            UpdateDeviceSettingsResult.Failed -> Unit

            is UpdateDeviceSettingsResult.Succeed -> {
                // The stored values are taken from the echoed params, each compared with == true,
                // so a null entry is stored as false.
                setIsCatalogueAndArticleNotificationsEnabledUseCas
                    .execute(
                        SetIsCatalogueAndArticleNotificationsEnabledUseCase.Params(
                            result.params.dailyNotifications == true
                        )
                    )
                setIsRecommendedNotificationsEnabledUseCase
                    .execute(
                        SetIsRecommendedNotificationsEnabledUseCase.Params(
                            result.params.manualNotifications == true
                        )
                    )
                // The switches are set to true directly here, not read back from storage.
                scope.launch {
                    isCatalogueAndArticleNotificationsEnabled.mutate().value = true
                    isRecommendedNotificationsEnabled.mutate().value = true
                }
            }
        }
    }


    /**
     * The dialog flag is cleared before the event is sent, so the dialog does not stay open while
     * the settings screen opens.
     */
    fun openSettingsClick() {
        shouldShowNotificationSettingsDialog.mutate().value = false
        triggerEvent(NotificationSettingsEvent.OpenNotificationSettings)
    }

    /**
     * Expression body that only sets the permission request flag to true.
     */
    fun onShowNotificationPermission() = shouldRequestNotificationPermission(true)

    private fun shouldRequestNotificationPermission(shouldShow: Boolean) {
        shouldRequestNotificationPermission.mutate().value = shouldShow
    }

    /**
     * Dismissing only hides the settings dialog and changes neither the preferences nor the
     * switches.
     */
    fun onDismiss() {
        shouldShowNotificationSettingsDialog.mutate().value = false
    }

}
