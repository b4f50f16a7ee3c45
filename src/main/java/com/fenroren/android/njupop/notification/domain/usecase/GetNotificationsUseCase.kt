/*
 * Fetches the first notification page for the device's current coordinates on the IO dispatcher,
 * then runs the returned notifications through NotificationMapper before wrapping them in
 * GetNotificationResult.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.NotificationMapper
import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotificationsUseCase(
    private val notificationRepository: NotificationRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    private val notificationMapper: NotificationMapper,
) : BaseSuspendUseCase<GetNotificationResult> {

    override suspend fun execute(): GetNotificationResult {
        return withContext(Dispatchers.IO) {

            val locationCoordinate = getLocationCoordinateUseCase.execute()

            when (
                val result = locationCoordinate?.let {
                    notificationRepository.getNotifications(
                        it.latitude,
                        it.longitude
                    )
                }
            ) {
                is ApiResult.Success -> {
                    val data = result.success
                    GetNotificationResult.Success(
                        data.copy(data = notificationMapper.map(result.success.data.toSet()).toList())
                    )
                }
                is ApiResult.Failure, null -> GetNotificationResult.Failure
            }
        }
    }
}
