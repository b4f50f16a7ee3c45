/*
 * Shows a confirmation dialog with an optional title, a centered description and two full-width
 * stacked actions, one for the positive choice and one for the negative, separated by divider
 * lines. The composable has no state of its own: visibility comes from showDialog, which the
 * caller holds. The dialog goes away only when the caller recomposes it with false. onDismiss is
 * the single signal it sends back, whether the dialog is dismissed from outside or either action
 * is tapped. Spacing, text styles and colours are read from the LocalDim and LocalStyle
 * composition locals and from colour resources.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle

/**
 * BasicAlertDialog is marked experimental in Material3, so the opt-in is required for this
 * function to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NjuTechPopUpDialog(
    showDialog: Boolean,
    title: String? = null,
    description: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onDismiss: () -> Unit,
    positiveButtonAction: () -> Unit
) {
    // When showDialog is false, nothing is emitted at all, so the dialog leaves the composition
    // and is rebuilt from scratch the next time it shows.
    if (showDialog)
        // The clip comes before the background in the modifier chain, so the background is painted
        // inside the rounded shape. Reversing the two would draw square corners behind the clip.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .clip(RoundedCornerShape(LocalDim.current.containerCornerRadius8dp))
                .background(colorResource(R.color.background_default))
        ) {
            // The column's top padding stacks with the first child's own top padding. With a
            // title, the gap above the title is the sum of both values. Without a title, the gap
            // above the description is the column padding plus the description's smaller top
            // padding.
            Column(
                modifier = Modifier.padding(
                    top = LocalDim.current.containerPadding16dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null title skips the Text entirely rather than rendering an empty line. An
                // empty string still emits a Text with its top padding.
                title?.apply {
                    Text(
                        text = this,
                        modifier = Modifier.padding(
                            top = LocalDim.current.containerPadding16dp,
                        ),
                        color = colorResource(R.color.text_emphasis),
                        style = LocalStyle.current.subBody16Semibold
                    )
                }

                // The horizontal padding on both sides keeps long descriptions narrower than the
                // divider and buttons, which span the full dialog width.
                Text(
                    text = description,
                    modifier = Modifier.padding(
                        top = LocalDim.current.containerPadding4dp,
                        start = LocalDim.current.containerPadding32dp,
                        end = LocalDim.current.containerPadding32dp,
                    ),
                    color = colorResource(R.color.text_emphasis),
                    textAlign = TextAlign.Center,
                    style = LocalStyle.current.body14Regular
                )

                // This divider carries top padding to separate the buttons from the text. The
                // divider between the two buttons has none.
                HorizontalDivider(
                    modifier = Modifier.padding(
                        top = LocalDim.current.containerPadding16dp
                    ),
                    thickness = LocalDim.current.borderStroke1dp,
                    color = colorResource(R.color.outline_medium)
                )

                // The positive action runs before onDismiss. Any state it changes is already
                // updated when the caller reacts to the dismissal and hides the dialog.
                Card(
                    onClick = {
                        positiveButtonAction()
                        onDismiss()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(),
                    colors = CardColors(
                        containerColor = colorResource(R.color.background_default),
                        contentColor = colorResource(R.color.text_emphasis),
                        disabledContainerColor = colorResource(R.color.background_default),
                        disabledContentColor = colorResource(R.color.background_default),
                    )
                ) {
                    // The text fills the card's width and gets vertical padding, so the whole row
                    // is the tap target, not just the glyphs.
                    Text(
                        text = positiveButtonText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = LocalDim.current.containerPadding14dp),
                        textAlign = TextAlign.Center,
                        style = LocalStyle.current.body14Semibold
                    )
                }

                // This divider separates the two actions with no extra spacing, keeping the
                // buttons flush against it.
                HorizontalDivider(
                    thickness = LocalDim.current.borderStroke1dp,
                    color = colorResource(R.color.outline_medium)
                )

                // The negative action has no callback of its own and only dismisses. Tapping it is
                // indistinguishable, to the caller, from dismissing the dialog from outside.
                Card(
                    onClick = {
                        onDismiss()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(),
                    colors = CardColors(
                        containerColor = colorResource(R.color.background_default),
                        contentColor = colorResource(R.color.text_emphasis),
                        disabledContainerColor = colorResource(R.color.background_default),
                        disabledContentColor = colorResource(R.color.background_default),
                    )
                ) {
                    // The regular weight here, against the semibold positive label, is the only
                    // visual difference between the two buttons.
                    Text(
                        text = negativeButtonText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = LocalDim.current.containerPadding14dp),
                        textAlign = TextAlign.Center,
                        style = LocalStyle.current.body14Regular
                    )
                }
            }
        }
}
