/*
 * Holds filter chips as a StateFlow; selectChip rebuilds the list so that only chips equal to the
 * given one are marked selected.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.lifecycle.ViewModel
import com.fenroren.android.njupop.filters.Chip
import com.fenroren.android.njupop.utils.mutate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FilterChipViewModel<T: Chip>(initialChips: List<T>): ViewModel() {

    val chips: StateFlow<List<T>> = MutableStateFlow(initialChips)

    @Suppress("UNCHECKED_CAST")
    fun selectChip(selectedChip: T) {

        // If no chip equals selectedChip, every chip ends up unselected.
        chips.mutate().value = chips.value.map { chip ->
            chip.copy(isSelected = chip == selectedChip) as T
        }

    }

}
