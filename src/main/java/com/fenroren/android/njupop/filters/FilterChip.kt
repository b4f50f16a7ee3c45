/*
 * Serializable general-purpose chip; every property has a default, so missing fields decode to an
 * unselected chip with null title and id.
 */
package com.fenroren.android.njupop.filters

import kotlinx.serialization.Serializable

@Serializable
data class FilterChip(
    override val title: String? = null,
    override var isSelected: Boolean = false,
    override val id: String? = null,
) : Chip {
    override fun copy(isSelected: Boolean): Chip {
        return FilterChip(title, isSelected, id)
    }
}
