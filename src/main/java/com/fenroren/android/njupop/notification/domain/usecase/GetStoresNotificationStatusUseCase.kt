/*
 * Attaches a notification status to every store in a list. The permission flags are read once per
 * call on the IO dispatcher, and each store is then copied with the status NotificationMapper
 * derives from those shared flags and that store's own company id. The input list is left
 * unchanged; a new list of the same length and order is returned.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.notification.NotificationMapper
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStoresNotificationStatusUseCase(
    private val notificationMapper: NotificationMapper,
    private val getIsNotificationPermissionShownForFirstTimeUseCase: GetIsNotificationPermissionShownForFirstTimeUseCase,
    private val areNotificationsEnabledUseCase: GetAreNotificationsEnabledUseCase,
    private val getDeviceSubscriptionUseCase: GetDeviceSubscriptionUseCase
) : BaseSuspendUseCaseWithParams<List<Store>, List<Store>> {
    override suspend fun execute(params: List<Store>) = withContext(Dispatchers.IO) {
        val deviceSubscription = getDeviceSubscriptionUseCase.execute()
        val isFirstTime = getIsNotificationPermissionShownForFirstTimeUseCase.execute()
        val areEnabled = areNotificationsEnabledUseCase.execute()
        params.map {
            it.copy(
                storeNotificationStatus = notificationMapper.mapNotificationStatus(
                    isNotificationPermissionShownForFirstTimeUseCase = isFirstTime,
                    areNotificationsEnabled = areEnabled,
                    companyId = it.companyId.orEmpty()
                )
            )
        }
    }
}
