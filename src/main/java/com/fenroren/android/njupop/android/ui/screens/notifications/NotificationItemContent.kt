/*
 * Sizes a 40dp box at its top-start corner, puts the thumbnail image in it when a URL exists, and
 * paints a tint box of the same bounds on top when needed.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechImageView
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.notification.domain.model.Notification

// Card content: the notification's logo thumbnail, dimmed with an overlay when the notification is not visible.
internal class NotificationItemContent(
  private val notification: Notification,
) {
  @Composable
  operator fun ColumnScope.invoke() {
    Box(modifier = Modifier.size(size = LocalDim.current.size40dp), contentAlignment = Alignment.TopStart) {
      // With no logo or no thumbnailUrl nothing is drawn here, but the box keeps its 40dp size, so
      // rows line up.
      notification.logo?.thumbnailUrl?.let {
        NjuTechImageView(it, null, Modifier.matchParentSize())
      }
      // Comparing with false means a null visible gets no overlay, just like true; the overlay is
      // declared after the image, so it is painted over it.
      if (notification.visible == false) Box(modifier = Modifier
        .matchParentSize()
        .background(color = colorResource(id = R.color.overlay_thumbnail)))
    }
  }
}
