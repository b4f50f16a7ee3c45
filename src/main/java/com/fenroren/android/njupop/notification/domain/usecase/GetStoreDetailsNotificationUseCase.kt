/*
 * Builds the notification status for one company by reading two permission flags and handing them,
 * with the company id, to NotificationMapper. Both flags are read on the IO dispatcher just before
 * mapping, so the result reflects their values at call time.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.notification.NotificationMapper
import com.fenroren.android.njupop.stores.domain.model.NotificationStatus
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStoreDetailsNotificationUseCase(
    private val notificationMapper: NotificationMapper,
    private val getIsNotificationPermissionShownForFirstTimeUseCase: GetIsNotificationPermissionShownForFirstTimeUseCase,
    private val areNotificationsEnabledUseCase: GetAreNotificationsEnabledUseCase
) : BaseSuspendUseCaseWithParams<GetStoreDetailsNotificationUseCase.Params, NotificationStatus> {
    data class Params(val companyId: String)
    /**
     * withContext returns the mapper's NotificationStatus, so callers suspend until both flag
     * reads finish; the reads run one after another, not in parallel.
     */
    override suspend fun execute(params: Params) = withContext(Dispatchers.IO) {
        val isFirstTime = getIsNotificationPermissionShownForFirstTimeUseCase.execute()
        val areEnabled = areNotificationsEnabledUseCase.execute()
        notificationMapper.mapNotificationStatus(
            isNotificationPermissionShownForFirstTimeUseCase = isFirstTime,
            areNotificationsEnabled = areEnabled,
            companyId = params.companyId
        )
    }
}
