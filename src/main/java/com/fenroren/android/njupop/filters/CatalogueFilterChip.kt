/*
 * Two catalogue filter chips that share the Chip contract and differ only in their default
 * selection state.
 */
package com.fenroren.android.njupop.filters

sealed class CatalogueFilterChip: Chip {
    data class AllCatalogues(
        override val title: String?,
        override var isSelected: Boolean = false,
        override val id: String? = null
    ): CatalogueFilterChip() {
        /**
         * Builds a new chip with the same title and id, so selection can change without mutating
         * this instance.
         */
        override fun copy(isSelected: Boolean): Chip {
            return AllCatalogues(title, isSelected, id)
        }
    }

    /**
     * Defaults to selected, unlike AllCatalogues, so a chip built without a flag starts active.
     */
    data class SupperOffer(
        override val title: String?,
        override var isSelected: Boolean = true,
        override val id: String? = null
    ): CatalogueFilterChip() {
        override fun copy(isSelected: Boolean): Chip {
            return SupperOffer(title, isSelected, id)
        }
    }
}
