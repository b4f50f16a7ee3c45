/*
 * Whether a filter chip is shown as selected or not.
 */
package com.fenroren.android.njupop.android.ui.composables

enum class FilterChipState {

    SELECTED,
    UNSELECTED

}
