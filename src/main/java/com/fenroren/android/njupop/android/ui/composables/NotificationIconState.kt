/*
 * Declares three constant states, with no fields or methods attached.
 */
package com.fenroren.android.njupop.android.ui.composables

enum class NotificationIconState {
    TURNED_ON, TURNED_OFF, DISABLED
}
