/*
 * Sealed contract for selectable chips; implementers must share this module and package.
 */
package com.fenroren.android.njupop.filters

sealed interface Chip {
    val title: String?
    var isSelected: Boolean
    fun copy(isSelected: Boolean): Chip
    val id: String?
}
