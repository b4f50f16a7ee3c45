/*
 * Holds shared composable lambdas for a collapsible top bar screen with tabs. The back and
 * location icons are ready for the bar's action slots. The other three build sample content for
 * previews. previewContent draws a lazy list, and previewListItem draws each row of it.
 * previewTabRow supplies a fixed tab row.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

internal object ComposableSingletonsNjuTechCollapsibleTopBarScreenWithTabsKt {
    /**
     * The content description is looked up through Translations when the icon composes, so screen
     * readers announce the localized back label.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_24),
            contentDescription = Translations.getValue(TranslationsKey.BACK),
            tint = colorResource(id = R.color.icon_emphasis),
        )
    }

    internal val locationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_location_24),
            contentDescription = "Location",
            tint = colorResource(id = R.color.icon_emphasis),
        )
    }

    /**
     * The two labels carry their counts inside the text itself. selectedIndex is fixed at 0, so
     * the first tab always shows as selected.
     */
    internal val previewTabRow: @Composable () -> Unit = {
        val tabs = listOf(
            "Katalozi (23)",
            "Artikli (34)",
        )
        NjuTechTabRow(
            selectedIndex = 0,
            onTabSelected = { it: Int ->
                // Selection changes are ignored.
            },
            tabs = tabs,
        )
    }

    /**
     * The LazyColumn passes each row's index in, so index 4 renders as "Item #4". fillMaxWidth
     * comes before padding, so the row spans the full width and the text sits 16dp inside it.
     */
    internal val previewListItem: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Text(
            text = "Item #" + index,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }

    /**
     * Builds exactly 30 rows with indices 0 to 29. The key is null, so rows are identified by
     * position, and each row is drawn by previewListItem.
     */
    internal val previewContent: @Composable (PaddingValues) -> Unit = {
        LazyColumn(
            content = {
                items(
                    count = 30,
                    key = null,
                    itemContent = previewListItem,
                );
            },
        );
    }
}
