/*
 * Builds a store-details card as a stateless Compose layout with a store header, two clickable
 * rows, a collapsible opening-hours table and a notice. Every value, including whether the table
 * is expanded, comes in as a parameter. The card only reports taps through callbacks, so the
 * caller owns the expanded flag and flips it in onToggleHours, as the preview does with a
 * remembered Boolean. The table treats the first WorkingHours entry as the row that is always
 * shown and animates the remaining entries in and out. Colours come from resources, and spacing
 * and text styles come from the LocalDim and LocalStyle composition locals.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.storedetails.domain.model.WorkingHours
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * Stacks the header, address row, all-branches row, timetable and notice in that fixed order,
 * separated by spacers. The card keeps no state of its own, so unless the caller changes
 * isOpenTodayExpanded in response to onToggleHours, tapping the timetable does nothing visible.
 */
@Composable
fun NjuTechStoreDetailsCard(
    modifier: Modifier = Modifier,
    imageUrl: String,
    storeName: String,
    distance: String,
    status: String,
    address: String,
    openingHours: List<WorkingHours>,
    isOpenTodayExpanded: Boolean,
    onToggleHours: () -> Unit,
    onAddressClick: () -> Unit,
    onAllStoresClick: () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, and the corner radius reuses the 8dp
    // spacing token.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(LocalDim.current.containerPadding8dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.background_container_low),
        ),
    ) {
        // Padding on the column gives every section the same 16dp inset from the card edge.
        Column(modifier = Modifier.padding(LocalDim.current.containerPadding16dp)) {
            // The image URL is passed positionally, and STORE_DETAILS selects the header variant
            // that shows distance and working status.
            NjuTechStoreInfo(
                imageUrl,
                StoreInfoType.STORE_DETAILS,
                title = storeName,
                distance = distance,
                workingStatus = status
            )

            Spacer(modifier = Modifier.height(LocalDim.current.containerPadding8dp))

            // Adresa je klikabilna
            ClickableInfoRow(
                icon = R.drawable.ic_location_24,
                text = address,
                trailingIcon = R.drawable.ic_chevron_right_16_in_24,
                onClick = onAddressClick
            )

            // The all-branches label is looked up through Translations while composing rather than
            // passed in by the caller.
            Spacer(modifier = Modifier.height(LocalDim.current.containerPadding4dp))

            // Red "Sve poslovnice" sa desnim chevronom
            ClickableInfoRow(
                icon = R.drawable.ic_store_20_center_aline,
                text = Translations.getValue(TranslationsKey.ALL_BRANCHES),
                trailingIcon = R.drawable.ic_chevron_right_16_in_24,
                onClick = onAllStoresClick
            )

            Spacer(modifier = Modifier.height(LocalDim.current.containerPadding4dp))

            // Raspored rada proširuje info o drugim danima
            ExpandableTimeTable(
                openingHours = openingHours,
                isOpenTodayExpanded = isOpenTodayExpanded,
                onToggleHours = onToggleHours
            )

            // The notice gets its own background and an extra 8dp top padding on top of this
            // spacer.
            Spacer(modifier = Modifier.height(LocalDim.current.containerPadding8dp))

            // Obavijest o radnom vremenu
            NjuTechNoticeBox(
                modifier = Modifier
                    .background(colorResource(R.color.background_container_low))
                    .padding(top = LocalDim.current.containerPadding8dp),
                text = Translations.getValue(TranslationsKey.STORE_DETAILS_WORKING_HOURS_NOTICE)
            )
        }
    }
}

/**
 * Lays out icon, text and trailing chevron in one row, with the whole row as the click target.
 * Both icons have a null contentDescription, so accessibility services read only the text.
 */
@Composable
fun ClickableInfoRow(
    icon: Int,
    text: String,
    trailingIcon: Int,
    onClick: () -> Unit
) {
    // Because padding comes before clickable, the 8dp vertical padding stays outside the clickable
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalDim.current.containerPadding8dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = icon),
            tint = colorResource(R.color.icon_emphasis_medium),
            contentDescription = null,
        )
        // Weight 1f gives the text all leftover width, so a long address wraps inside it and the
        // chevron stays at the end.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = colorResource(R.color.text_emphasis),
            style = LocalStyle.current.subBody16Medium,
        )
        Icon(
            painter = painterResource(id = trailingIcon),
            tint = colorResource(R.color.icon_emphasis_medium),
            contentDescription = null,
        )
    }
}

/**
 * Has the same icon, text and chevron structure and the same modifier order as ClickableInfoRow,
 * and being private it can only be called from this file.
 */
@Composable
private fun ClickableAddressRow(
    icon: Int,
    text: String,
    trailingIcon: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalDim.current.containerPadding8dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = icon),
            tint = colorResource(R.color.icon_emphasis_medium),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = colorResource(R.color.text_emphasis),
            style = LocalStyle.current.subBody16Medium,
        )
        Icon(
            painter = painterResource(id = trailingIcon),
            tint = colorResource(R.color.icon_emphasis_medium),
            contentDescription = null,
        )
    }
}

/**
 * Shows the first entry of openingHours in a clickable header row with a clock icon and a chevron,
 * and puts every later entry in an animated section. For example, with seven entries the collapsed
 * table shows one day and the expanded table adds six rows below it.
 */
@Composable
private fun ExpandableTimeTable(
    openingHours: List<WorkingHours>,
    isOpenTodayExpanded: Boolean,
    onToggleHours: () -> Unit,
) {
    // Prvi red rasporeda
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalDim.current.containerPadding8dp)
            .clickable { onToggleHours() },
        horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_clock_24),
            tint = colorResource(R.color.icon_emphasis_medium),
            contentDescription = null,
        )

        // firstOrNull keeps an empty list from throwing; in that case both header texts fall back
        // to the empty string.
        val firstDay = openingHours.firstOrNull()
        Text(
            modifier = Modifier.weight(1f),
            text = firstDay?.day ?: "",
            color = colorResource(R.color.text_emphasis),
            style = LocalStyle.current.subBody16Medium,
        )
        // This text has no weight, so it takes only the width of the time string and the weighted
        // day text fills the rest.
        Text(
            text = firstDay?.time ?: "",
            color = colorResource(R.color.text_emphasis),
            style = LocalStyle.current.body14Regular,
        )

        // The chevron direction follows only the isOpenTodayExpanded parameter; tapping the row
        // changes it only after the caller passes back the new value.
        Icon(
            tint = colorResource(R.color.icon_emphasis_medium),
            painter = painterResource(
                id = if (isOpenTodayExpanded) R.drawable.ic_chevron_16_up else R.drawable.ic_chevron_16_down
            ),
            contentDescription = null,
        )
    }

    // Prošireni dio sa ostalim danima
    AnimatedVisibility(
        visible = isOpenTodayExpanded,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // drop(1) skips the entry already shown in the header row; with a single entry, expanding
        // reveals only the closing 12dp spacer.
        Column {
            openingHours.drop(1).forEach { item ->
                Spacer(modifier = Modifier.height(LocalDim.current.containerPadding8dp))
                // Start and end insets of 32dp and 24dp set these rows in from the header row, and
                // Alignment.Top keeps a wrapped day name aligned with the top of its time text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = LocalDim.current.containerPadding32dp, end = LocalDim.current.containerPadding24dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = item.day ?: "",
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.text_emphasis),
                        style = LocalStyle.current.subBody16Medium
                    )
                    Text(
                        text = item.time ?: "",
                        color = colorResource(id = R.color.text_emphasis),
                        style = LocalStyle.current.body14Regular
                    )
                }
            }

            // This spacer sits inside AnimatedVisibility, so the extra 12dp bottom gap appears
            // only while the table is expanded.
            Spacer(modifier = Modifier.height(LocalDim.current.containerPadding12dp))
        }
    }
}

/**
 * Holds the expanded flag in remembered state and toggles it in onToggleHours, so tapping the
 * timetable in interactive preview opens and closes it.
 */
@Preview(showBackground = true)
@Composable
fun NjuTechStoreDetailsCardPreview() {
    // Stanje proširenja rasporeda
    var isExpanded by remember { mutableStateOf(false) }
    // Seven sample entries: the first appears in the header row and the other six appear only when
    // the table is expanded.
    val sampleHours = listOf(
        WorkingHours("Ponedjeljak", "08:00 - 22:00"),
        WorkingHours("Utorak", "08:00 - 22:00"),
        WorkingHours("Srijeda", "08:00 - 22:00"),
        WorkingHours("Četvrtak", "08:00 - 22:00"),
        WorkingHours("Petak", "08:00 - 22:00"),
        WorkingHours("Subota", "08:00 - 22:00"),
        WorkingHours("Nedjelja", "Zatvoreno"),
    )

    // The address and all-branches callbacks are empty lambdas, so only the timetable responds to
    // taps in the preview.
    NjuTechStoreDetailsCard(
        imageUrl = "",
        storeName = "Trgovina Primjer Centar",
        distance = "320 m",
        status = "Otvoreno do 22:00",
        address = "Primjerna ulica 1, 10000 Grad",
        openingHours = sampleHours,
        isOpenTodayExpanded = isExpanded,
        onToggleHours = { isExpanded = !isExpanded },
        onAddressClick = {},
        onAllStoresClick = {}
    )
}
