/*
 * A full-width navigation bar for Compose screens, plus a preview and a standalone back button.
 * NjuTechTopBar layers an optional left icon button, a centred single-line title, an optional
 * right icon button and an optional bottom divider inside one Box. Each child places itself with
 * its own align modifier. Spacing and text style come from the LocalDim and LocalStyle composition
 * locals, and colours come from resources. The bar holds no state: clicks go straight to the
 * callbacks the caller passes in.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle

/**
 * Stateless top bar to be used in general purposes.
 *
 * @param title the text displayed in the top bar
 * @param leftIcon icon on the top start of top bar or null
 * @param leftIconContentDesc text description of [leftIcon] for le Talkback
 * @param onLeftClick trigger for leftIcon clicks
 * @param rightIcon like [leftIcon] but on the top end
 * @param rightIconContentDesc like [leftIconContentDesc] but for [rightIcon]
 * @param onRightClick like [onLeftClick] but for [rightIcon]
 * @param bottomBorder the 2dp line on the bottom of box in full size
 */
@Composable
fun NjuTechTopBar(
    title: String,
    @DrawableRes leftIcon: Int? = null,
    leftIconContentDesc: String? = null,
    onLeftClick: (() -> Unit)? = null,
    @DrawableRes rightIcon: Int? = null,
    rightIconContentDesc: String? = null,
    onRightClick: (() -> Unit)? = null,
    bottomBorder: Boolean = true
) {
    // Because children stack in the Box, the title is centred across the full bar width, not in
    // the space left between the icons.
    Box(
        modifier = Modifier
            .background(
                color = colorResource(R.color.background_default)
            )
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The button appears only when both the drawable and the click handler are non-null.
        // Passing just one of them, or only a content description, leaves this side empty with no
        // error.
        if (leftIcon != null && onLeftClick != null) {
            // The start padding of containerPadding4dp keeps the button slightly away from the
            // bar's leading edge. The other sides get no padding.
            IconButton(
                onClick = onLeftClick,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .focusable()
                    .padding(
                        start = LocalDim.current.containerPadding4dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
            ) {
                Icon(
                    painter = painterResource(leftIcon),
                    contentDescription = leftIconContentDesc,
                    tint = colorResource(R.color.icon_emphasis)
                )
            }
        }
        // The containerSize60dp horizontal padding is applied on both sides even when no icons are
        // shown. It keeps a long title from running under either button. Together with maxLines 1,
        // no soft wrap and Ellipsis, an over-long title is cut off with an ellipsis, as in the
        // fourth preview.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = LocalDim.current.containerSize60dp,
                    vertical = LocalDim.current.containerPadding16dp
                )
                .semantics {
                    // Marking the title as a heading lets accessibility services such as TalkBack
                    // jump to it with heading navigation.
                    heading()
                }
                .focusable(),
            color = colorResource(R.color.text_emphasis),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = LocalStyle.current.title24Regular
        )

        // This side follows the same rule as the left: it needs both rightIcon and onRightClick,
        // or nothing is drawn.
        if (rightIcon != null && onRightClick != null) {
            IconButton(
                onClick = onRightClick,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = LocalDim.current.containerPadding4dp,
                        bottom = 0.dp
                    )
                    .focusable()
            ) {
                Icon(
                    painter = painterResource(rightIcon),
                    contentDescription = rightIconContentDesc,
                    tint = colorResource(R.color.icon_emphasis)
                )
            }
        }

        // The divider is aligned to the bottom inside the wrap-content Box. It is drawn over the
        // bar's bottom edge and does not add height below the bar.
        if (bottomBorder) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = LocalDim.current.borderStroke2dp,
                color = colorResource(R.color.divider)
            )
        }
    }
}

/**
 * Compose preview method to display [NjuTechTopBar] at different states
 */
@Composable
@Preview
fun NjuTechTopBarPreview() {
    // The column stacks the bar variants vertically so they can be compared in a single preview.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This variant sets only the title, so it shows the bare bar with the default bottom
        // border.
        NjuTechTopBar(
            title = "Trgovine"
        )
        NjuTechTopBar(
            title = "Trgovine",
            rightIcon = R.drawable.ic_location_24,
            rightIconContentDesc = "Location",
            onRightClick = {}
        )
        NjuTechTopBar(
            title = "Trgovine",
            leftIcon = R.drawable.ic_notification_24,
            leftIconContentDesc = "Back",
            onLeftClick = {}
        )
        // A long title with both buttons present shows the ellipsis truncation working inside the
        // reserved padding.
        NjuTechTopBar(
            title = "Trgovine su jako zakon heheheheh",
            leftIcon = R.drawable.ic_chevron_right_16,
            leftIconContentDesc = "Back",
            onLeftClick = {},
            rightIcon = R.drawable.ic_location_24,
            rightIconContentDesc = "Location",
            onRightClick = {}
        )
    }
}

/**
 * A simple back button for [NjuTechTopBar]
 *
 * @param onBackClick invoked when the back button is clicked
 */
@Composable
fun NjuTechBackButton(
    onBackClick: () -> Unit,
) {
    // The button's size comes from the containerPadding48dp dimension. It does not depend on the
    // icon's drawable size.
    IconButton(
        onClick = { onBackClick() },
        modifier = Modifier.size(LocalDim.current.containerPadding48dp)
    ) {
        // The content description is read from a string resource, so TalkBack announces it in the
        // device's language.
        Icon(
            painter =
            painterResource(R.drawable.ic_chevron_left),
            tint = colorResource(R.color.icon_emphasis),
            contentDescription = stringResource(R.string.cd_back)
        )
    }
}
