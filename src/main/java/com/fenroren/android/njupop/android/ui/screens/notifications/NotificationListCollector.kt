/*
 * Turns a stream of booleans into paging requests: each true emitted asks the view model for the
 * next page, and false is ignored.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import com.fenroren.android.njupop.notification.NotificationViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationListCollector(private val viewModel: NotificationViewModel) :
  FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) viewModel.loadNextOffersPage()
  }
}
