/*
 * Shows the settings description as a lazy list item only while notifications are disabled,
 * expanding and shrinking it vertically; this is the inverse of the notification rows, which
 * appear only while notifications are enabled.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class NotificationListSettingsContent(
  private val areNotificationsEnabled: Boolean,
  private val onSettingsClick: () -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    AnimatedVisibility(
      visible = !areNotificationsEnabled,
      enter = expandVertically(),
      exit = shrinkVertically(),
    ) { NotificationSettingsDescription(onSettingsClick = onSettingsClick) }
  }
}
