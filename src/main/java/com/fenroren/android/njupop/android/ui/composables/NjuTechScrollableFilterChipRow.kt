/*
 * Shows a horizontally scrolling row of selectable filter chips for any Chip subtype. The incoming
 * chips only seed a view model, and the row is drawn from that view model's collected chips state.
 * A tap updates the view model first and then passes the tapped chip to the caller. The preview at
 * the end shows seven sample chips with the first one selected.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.utils.viewModelFactory
import com.fenroren.android.njupop.filters.Chip
import com.fenroren.android.njupop.filters.FilterChip

@Composable
fun <T : Chip> NjuTechScrollableFilterChipRow(
    chips: List<T>,
    onChipSelected: (T) -> Unit,
) {
    // The view model is keyed by this row's position in the composition and by the chip list, so
    // each row gets its own instance and a changed chip list creates a fresh one.
    val viewModel = viewModel<FilterChipViewModel<T>>(
        key = "NjuTechScrollableFilterChipRow-$currentCompositeKeyHash-${chips.hashCode()}",
        factory = viewModelFactory {
            // The factory runs only when no view model exists yet for the key, so later
            // recompositions with the same chips reuse the stored selection state.
            FilterChipViewModel<T>(chips)
        }
    )

    // Selection is read from this state, not from the chips parameter, so a tap can redraw the row
    // without the caller passing a new list.
    val chipList by viewModel.chips.collectAsState()
    // Remembered so the scroll position survives recompositions caused by selection changes.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = Modifier.padding(vertical = LocalDim.current.containerPadding4dp),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = LocalDim.current.containerPadding16dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp)
    ) {
        items(chipList.size) {
            val chip = chipList[it]
            // A chip whose title is null gets no visible chip.
            chip.title?.let { title ->
                NjuTechFilterChip(
                    label = title.toString(),
                    state = if (chip.isSelected) FilterChipState.SELECTED else FilterChipState.UNSELECTED,
                ) {
                    // The chip passed on is the one captured at render time, so it still carries
                    // its isSelected value from before the tap.
                    viewModel.selectChip(chip)
                    onChipSelected(chip)
                }
            }
        }
    }
}

@Preview
@Composable
fun ScrollableFilterChipRowPreview() {
    NjuTechScrollableFilterChipRow(
        chips = listOf(
            FilterChip(title = "All", isSelected = true),
            FilterChip(title = "Active"),
            FilterChip(title = "Completed"),
            FilterChip(title = "Archived"),
            FilterChip(title = "Favorites"),
            FilterChip(title = "Recently Viewed"),
            FilterChip(title = "Important"),
        ),
        onChipSelected = {}
    )
}
