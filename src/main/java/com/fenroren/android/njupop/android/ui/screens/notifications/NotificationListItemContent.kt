/*
 * Renders a notifications list item as a rounded, elevated card holding a headline and an
 * underlined settings hint, shown and hidden with a vertical expand and shrink animation. The
 * visibility flag is fixed at construction, so showing or hiding the card means composing a new
 * instance with a different value. Content is an extension on LazyItemScope, so it can only be
 * called inside a lazy list item's content block.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechSurface

internal class NotificationListItemContent(
    private val areNotificationsEnabled: Boolean,
) {
    /**
     * AnimatedVisibility animates only when visible changes between compositions in the same slot.
     * When areNotificationsEnabled is false from the start, the card is not shown and takes no
     * space.
     */
    @Composable
    fun LazyItemScope.Content() = AnimatedVisibility(
        visible = areNotificationsEnabled,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        // The 20.dp corner radius and equal 8.dp tonal and shadow elevation give the card its
        // raised, tinted look over the list background.
        NjuTechSurface(
            shape = RoundedCornerShape(20.dp),
            tonalElevation = 8.dp,
            shadowElevation = 8.dp,
        ) {
            Column {
                // weight(1f) gives the headline all the width left in the row, and
                // CenterVertically centres it in the row's height.
                Row {
                    Text(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 16.dp
                            )
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        text = stringResource(R.string.confirm_notification_confirm_notifications),
                    )
                }
                // copy(0.8f) sets the alpha of the current content colour to 0.8, so the hint
                // reads as secondary to the headline. The underline only styles the text, because
                // no click handler is attached here.
                Text(
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    ),
                    color = LocalContentColor.current.copy(0.8f),
                    textDecoration = TextDecoration.Underline,
                    text = stringResource(R.string.open_settings_and_enable_notifications)
                )
            }
        }
    }
}
