/*
 * Draws one store entry: a borderless clickable card holding an optional image, a title row and
 * distance/working-status pairs, with extra parts chosen by StoreInfoType. STORE_LIST adds a
 * notification button beside the card. SEARCH_LIST shows the address under the title.
 * COMPANY_STORES_LIST adds a clickable address row below the card. STORE_DETAILS hides the title
 * chevron, and ARTICLE drops the title's heading semantics. The text column is merged into a
 * single accessibility node whose description is built from the same title, address, distance and
 * status strings. A label/value row and a preview are also defined here.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NotificationIconState.TURNED_OFF
import com.fenroren.android.njupop.android.ui.composables.StoreInfoType.ARTICLE
import com.fenroren.android.njupop.android.ui.composables.StoreInfoType.COMPANY_STORES_LIST
import com.fenroren.android.njupop.android.ui.composables.StoreInfoType.SEARCH_LIST
import com.fenroren.android.njupop.android.ui.composables.StoreInfoType.STORE_DETAILS
import com.fenroren.android.njupop.android.ui.composables.StoreInfoType.STORE_LIST
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle

/**
 * Only title, distance and workingStatus are required. state and onNotificationsClick reach the
 * screen only when type is STORE_LIST, and onLocationClick only when type is COMPANY_STORES_LIST;
 * for other types they are ignored.
 */
@Composable
fun NjuTechStoreInfo(
    imageUrl: String? = null,
    type: StoreInfoType = STORE_LIST,
    title: String,
    distance: String,
    workingStatus: String,
    address: String? = null,
    onCardClick: () -> Unit = {},
    onNotificationsClick: () -> Unit = {},
    onLocationClick: () -> Unit = {},
    state: NotificationIconState = TURNED_OFF,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The card takes all width left over through weight(1f), so the optional notification
        // button keeps its fixed 40dp size at the end of the row instead of being squeezed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A transparent container and zero elevation leave the card drawing nothing itself; it
            // only supplies the click handling for onCardClick and the rounded shape.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = LocalDim.current.elevation0dp,
                ),
                onClick = onCardClick,
                shape = RoundedCornerShape(LocalDim.current.containerCornerRadius4dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image slot exists only for a non-null URL; with null, the text column
                    // moves to the card's start edge.
                    if (imageUrl != null) {
                        NjuTechImageView(
                            imageUrl = imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(LocalDim.current.iconSize40dp)
                                .clip(
                                    RoundedCornerShape(
                                        LocalDim.current.containerCornerRadius4dp
                                    )
                                )
                        )
                    }

                    // focusable plus mergeDescendants makes this column one accessibility node, so
                    // the contentDescription below is read in place of the individual Texts.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding4dp),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .focusable()
                            .semantics(mergeDescendants = true) {
                                // The description is built in a fixed order. For example, title
                                // "Shop", address "Main 1", distance "4.1km" and status "Open"
                                // give "Shop. Main 1. 4.1km, Open". With a null address it becomes
                                // "Shop. 4.1km, Open". run returns the toString of the final
                                // append.
                                contentDescription = StringBuilder().run {
                                    append(title)
                                    append(". ")
                                    address?.let {
                                        append("$it. ")
                                    }
                                    append("$distance, $workingStatus").toString()
                                }
                            }
                    ) {
                        TitleRow(title, type)
                        // The address line is visible only in search results and only when it has
                        // text. The isNullOrEmpty check also smart-casts address to a non-null
                        // String for Text.
                        if((type == SEARCH_LIST) && !address.isNullOrEmpty()) {
                            Text(
                                modifier = Modifier.padding(horizontal = 0.dp, vertical = LocalDim.current.containerPadding8dp),
                                text = address,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalStyle.current.body14Regular,
                                color = colorResource(id = R.color.text_emphasis)
                            )
                        }

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The helper emits its Icon, Spacer and Text straight into this Row,
                            // so the two icon/text pairs line up horizontally with an 8dp gap
                            // between them.
                            NjuTechStoreInfoTextIconComponent(
                                iconRes = R.drawable.ic_location_16,
                                text = distance
                            )
                            Spacer(modifier = Modifier.width(LocalDim.current.containerPadding8dp))
                            NjuTechStoreInfoTextIconComponent(
                                R.drawable.ic_clock_16,
                                workingStatus
                            )
                        }
                    }
                }
            }

            // The bell button appears only in plain store lists; state decides how
            // NjuTechNotificationsIconButton is drawn.
            if (type == STORE_LIST) {
                NjuTechNotificationsIconButton(
                    modifier = Modifier.size(LocalDim.current.iconSize40dp),
                    onClick = onNotificationsClick,
                    state = state
                )
            }
        }

        // Only company store lists get the extra location row, placed 8dp below the card. A null
        // address becomes an empty string, so the row still appears with blank text.
        when (type) {
            COMPANY_STORES_LIST -> {
                Spacer(modifier = Modifier.height(LocalDim.current.containerPadding8dp))
                ClickableInfoRow(
                    icon = R.drawable.ic_location_24,
                    trailingIcon = R.drawable.ic_chevron_right_16_in_24,
                    text = address ?: "",
                    onClick = onLocationClick
                )
            }
            else -> {}
        }
    }
}

/**
 * Draws the title on one line, ellipsized, followed by an optional chevron. type decides both the
 * heading semantics and whether the chevron is shown.
 */
@Composable
private fun TitleRow(title: String, type: StoreInfoType) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every type except ARTICLE marks the title as a heading for screen-reader navigation.
        // then(Modifier) adds nothing in the ARTICLE case, so the chain stays the same otherwise.
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = LocalDim.current.containerPadding4dp)
                .then(
                    if (type != ARTICLE)
                        Modifier
                            .semantics {
                                heading()
                            }
                    else Modifier
                ),
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalStyle.current.subBody16Semibold,
            color = colorResource(id = R.color.text_emphasis)
        )
        // The chevron is left out only on STORE_DETAILS. Its null contentDescription keeps it
        // decorative, so it adds nothing to the merged description.
        when(type) {
            STORE_DETAILS -> {}
            else -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right_16),
                    contentDescription = null,
                    tint = colorResource(id = R.color.icon_emphasis)
                )
            }
        }
    }
}

/**
 * Emits an icon, a 4dp spacer and a one-line text without a container of its own. The caller's
 * layout places them, so it is meant to be called inside a Row, as NjuTechStoreInfo does.
 */
@Composable
fun NjuTechStoreInfoTextIconComponent(
    iconRes: Int,
    text: String
) {

    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        tint = colorResource(id = R.color.icon_low)
    )
    Spacer(modifier = Modifier.width(LocalDim.current.containerPadding4dp))
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalStyle.current.body14Regular,
        color = colorResource(id = R.color.text_emphasis)
    )
}

/**
 * A row with a label at the start and a value at the end, e.g. the locations a company is
 * available in above its store list.
 */
@Composable
fun NjuTechStoreInfoTextRow(
    textLeft: String,
    textRight: String
) {
    // weight(1f) on the left label pushes the right value to the end edge. The label wraps when
    // space runs short, while the value keeps its natural width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalDim.current.containerPadding16dp),
        horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = textLeft,
            modifier = Modifier.weight(1f),
            style = LocalStyle.current.body14Regular,
            color = colorResource(id = R.color.text_emphasis_low)
        )
        Text(
            text = textRight,
            style = LocalStyle.current.body14Medium,
            color = colorResource(id = R.color.text_emphasis)
        )
    }
}


/**
 * The long title exercises the single-line ellipsis in TitleRow. The image URL is an empty string
 * rather than null, so the image slot is still composed.
 */
@Preview()
@Composable
fun NjuTechStoreInfoPreview() {
    NjuTechStoreInfo(
        "",
        type = STORE_LIST,
        title = "Studenac makret Dugave g g g g g g g g g g g g g g  g g g g g  gg g ",
        distance = "4.1km",
        workingStatus = "Otvoreno",
        address = "Primjerna ulica 1, 10000 Grad"
    )
}
