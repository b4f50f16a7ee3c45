/*
 * Decides which notification-permission prompt, if any, the UI should show by combining two checks
 * on the IO dispatcher: whether app notifications are enabled and whether the permission request
 * was already shown.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.utils.BaseSuspendUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotificationPermissionsStatusUseCase(
    private val getAreAppNotificationsEnabledUseCase: GetAreAppNotificationsEnabledUseCase,
    private val getIsNotificationPermissionShownForFirstTimeUseCase: GetIsNotificationPermissionShownForFirstTimeUseCase,
) : BaseSuspendUseCase<NotificationPermissionsStatusResult> {


    override suspend fun execute(): NotificationPermissionsStatusResult {
        return withContext(Dispatchers.IO) {
            // Both checks always run, in this order, even when the first already settles the
            // outcome.
            val areAppNotificationsEnabled = getAreAppNotificationsEnabledUseCase.execute()
            val isNotificationPermissionShown =
                getIsNotificationPermissionShownForFirstTimeUseCase.execute()

            // Enabled wins over the shown flag; for example enabled false and shown true yields
            // ShowNotificationSettingsDialog.
            return@withContext if (areAppNotificationsEnabled) {
                // 已經啟用了通知權限. 無需再次詢問它.
                NotificationPermissionsStatusResult.NotificationsAreEnabled
            } else if (isNotificationPermissionShown) {
                // 未啟用通知權限, 但已詢問過用戶, 顯示通知設定對話框.
                NotificationPermissionsStatusResult.ShowNotificationSettingsDialog
            } else {
                // 未啟用通知推播權限, 且未詢問過用戶
                NotificationPermissionsStatusResult.ShowNotificationPermissionDialog
            }
        }

    }
}
