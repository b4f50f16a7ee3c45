@file:Suppress("ktlint:standard:function-naming")

package com.fenroren.android.njupop.android.ui.screens.notifications

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * Static singletons used to store composable lambdas to prevent unnecessary recompositions. This
 * improves performance by caching composables that do not depend on dynamic UI state.
 */
internal object ComposableSingletonsNotificationsScreenKt {
  /** Static composable that displays a warning message about notifications being deleted. */
  internal val deletionNoticeText: @Composable AnimatedVisibilityScope.() -> Unit =
    @Composable {
        // The string is fetched through Translations.getValue each time the lambda runs and is not
        // stored in the singleton. fillMaxWidth together with TextAlign.Center centers the notice
        // across the full available width.
        Text(
            text =
                Translations.getValue(
                    TranslationsKey.NOTIFICATIONS_WILL_BE_DELETED_AFTER_THIRTY_DAYS
                ),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(LocalDim.current.containerPadding16dp),
            color = colorResource(R.color.text_emphasis_low),
            textAlign = TextAlign.Center,
            style = LocalStyle.current.body14Regular
        )
    }

  /** Static composable that renders the text to open app settings. */
  internal val openSettingsText: @Composable ColumnScope.() -> Unit =
    @Composable {
        // wrapContentSize sizes the label to its text plus the two LocalDim paddings, which keeps
        // the tappable look compact. It uses the stronger text_emphasis color, not the
        // low-emphasis color of the deletion notice.
        Text(
            text = Translations.getValue(TranslationsKey.OPEN_SETTINGS),
            modifier =
                Modifier
                    .wrapContentSize()
                    .padding(
                        horizontal = LocalDim.current.containerPadding8dp,
                        vertical = LocalDim.current.containerPadding14dp
                    ),
            color = colorResource(R.color.text_emphasis),
            textAlign = TextAlign.Center,
            style = LocalStyle.current.subBody16Medium
        )
    }

  /** Static composable that displays a notification dot icon. */
  internal val notificationDotIcon: @Composable AnimatedVisibilityScope.() -> Unit =
    @Composable {
        // contentDescription is null, so accessibility services treat the dot as decorative and
        // skip it. The tint replaces the drawable's own colors with icon_emphasis.
        Icon(
            painter = painterResource(R.drawable.ic_notification_dot),
            contentDescription = null,
            modifier = Modifier.size(LocalDim.current.iconSize16dp),
            tint = colorResource(R.color.icon_emphasis)
        )
    }
}
