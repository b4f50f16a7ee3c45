/*
 * Declares three constant modes, with no fields or methods attached.
 */
package com.fenroren.android.njupop.android.ui.composables

enum class SearchBarMode {
    DEFAULT, ACTIVE, RESULTS
}
