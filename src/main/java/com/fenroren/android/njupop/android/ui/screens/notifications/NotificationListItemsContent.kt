/*
 * Renders one row of a lazy notification list by index and animates it open or closed as
 * notifications are enabled or disabled. Each row is a NotificationItem whose clicks go to the
 * view model, followed by a divider. The list and the enabled flag are fixed at construction, so a
 * new instance is needed when either changes.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.notification.NotificationViewModel
import com.fenroren.android.njupop.notification.domain.model.Notification

internal class NotificationListItemsContent(
  private val notificationList: List<Notification>,
  private val areNotificationsEnabled: Boolean,
  private val viewModel: NotificationViewModel,
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    // index must fall within notificationList; an out-of-range index throws here.
    val notification = notificationList[index]
    AnimatedVisibility(
      visible = areNotificationsEnabled,
      enter = expandVertically(),
      exit = shrinkVertically(),
    ) {
      Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Keyed on the view model and the notification so that recomposition reuses one lambda per
        // row; the lambda ignores its argument and passes on the captured notification.
        val onClick = remember(viewModel, /* key2= */ notification) {
          { _: Notification -> viewModel.onNotificationClick(notification) }
        }
        NotificationItem(notification = notification, onNotificationItemClick = onClick)
        // Divider between items, none after the last one
        if (index < notificationList.lastIndex) HorizontalDivider(modifier = Modifier.padding(all = LocalDim.current.containerPadding16dp), thickness = LocalDim.current.borderStroke1dp, color = colorResource(id = R.color.divider))
      }
    }
  }
}
