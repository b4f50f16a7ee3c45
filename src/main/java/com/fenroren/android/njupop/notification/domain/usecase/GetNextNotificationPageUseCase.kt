/*
 * Loads the next notification page on the IO dispatcher by following a URL supplied in Params, and
 * collapses the repository's ApiResult into GetNextNotificationPageResult, dropping any failure
 * detail.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNextNotificationPageUseCase(
    private val notificationRepository: NotificationRepository
) : BaseSuspendUseCaseWithParams<GetNextNotificationPageUseCase.Params, GetNextNotificationPageResult> {

    override suspend fun execute(params: Params): GetNextNotificationPageResult {
        return withContext(Dispatchers.IO) {
            // Success passes the repository's wrapper through unchanged; unlike the first-page
            // fetch, no mapping or location lookup happens here.
            when (val result = notificationRepository.getNextNotificationPage(params.nexUrl)) {
                is ApiResult.Success -> {
                    GetNextNotificationPageResult.Success(result.success)
                }
                is ApiResult.Failure -> GetNextNotificationPageResult.Failure
            }
        }
    }

    data class Params(
        val nexUrl: String
    )
}
