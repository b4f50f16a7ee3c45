/*
 * Result of fetching a further notification page: Success carries the wrapped notifications,
 * Failure carries nothing, so callers match exhaustively.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.notification.domain.model.Notification

sealed class GetNextNotificationPageResult() {
    data class Success(val data: DomainDataWrapper<Notification>) : GetNextNotificationPageResult()
    data object Failure : GetNextNotificationPageResult()
}
