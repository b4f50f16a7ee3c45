/*
 * The two visual styles NjuTechButton can take.
 */
package com.fenroren.android.njupop.android.ui.composables

enum class NjuTechButtonType {

    PRIMARY,
    SECONDARY;

}
