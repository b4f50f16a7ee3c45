/*
 * Outcome of the first notification fetch: Success wraps notifications; Failure covers both
 * request errors and a missing location.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.notification.domain.model.Notification

sealed class GetNotificationResult() {
    data class Success(val data: DomainDataWrapper<Notification>) : GetNotificationResult()
    data object Failure : GetNotificationResult()
}
