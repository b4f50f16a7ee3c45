/*
 * Draws a notifications icon button whose drawable, tint and spoken description are each picked
 * from a NotificationIconState by three private when-mappers. The composable reads dimensions from
 * LocalDim and sizes the button. It then adds semantics with the translated description and the
 * Button role, and applies the caller's modifier last. The inner Icon carries no description of
 * its own, so screen readers announce only the button's description.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * Composable for the notifications settings icon button.
 * This will render an icon button with a different icon depending on the state passing as a param.
 *
 * @param modifier [Modifier]
 * @param state ON/OFF/DISABLED states
 * @param onClick Lambda to be called when the button is clicked
 *
 */
@Composable
fun NjuTechNotificationsIconButton(
    modifier: Modifier = Modifier,
    state: NotificationIconState = NotificationIconState.TURNED_OFF,
    onClick: () -> Unit
) {
    val dim = LocalDim.current

    val buttonModifier = Modifier.size(dim.iconSize24dp)

    IconButton(
        onClick = { onClick() },
        modifier = buttonModifier
            .semantics(false) {
                contentDescription = contentDescription(state)
                role = Role.Button
            }
            .focusable()
            .then(modifier)
    ) {
        // The content description is null because the button's semantics already describe the
        // state. A null colour id falls back to Color.Unspecified, so the drawable keeps its own
        // colours untinted.
        Icon(
            painter = painterResource(iconDrawable(state)),
            contentDescription = null,
            tint = iconColor(state)?.let { colorResource(it) } ?: Color.Unspecified
        )
    }
}

private fun iconDrawable(state: NotificationIconState) = when (state) {
    NotificationIconState.TURNED_ON -> R.drawable.ic_notification_active_24
    NotificationIconState.TURNED_OFF -> R.drawable.ic_notification_24
    NotificationIconState.DISABLED -> R.drawable.ic_notification_disabled_24
}

private fun iconColor(state: NotificationIconState) = when (state) {
    // TURNED_ON returns no colour id, so its icon is drawn as-is, while the other two states share
    // the emphasis tint.
    NotificationIconState.TURNED_ON -> null
    NotificationIconState.TURNED_OFF -> R.color.icon_emphasis
    NotificationIconState.DISABLED -> R.color.icon_emphasis
}

private fun contentDescription(state: NotificationIconState): String {
    val generalDescription = Translations.getValue(TranslationsKey.NOTIFICATIONS)
    val detailedDescription = when (state) {
        NotificationIconState.TURNED_ON -> Translations.getValue(TranslationsKey.TURNED_ON)
        NotificationIconState.TURNED_OFF -> Translations.getValue(TranslationsKey.TURNED_OFF)
        NotificationIconState.DISABLED -> Translations.getValue(TranslationsKey.DISABLED)
    }

    // For example, TURNED_OFF yields the translated notifications label, then a comma and a space,
    // then the translated turned-off label.
    return "$generalDescription, $detailedDescription"
}

@ThemePreview
@Composable
fun NjuTechNotificationsIconButtonPreview() {
    // The preview relies on the default TURNED_OFF state and a click handler that does nothing.
    NjuTechNotificationsIconButton(
        onClick = {}
    )
}
