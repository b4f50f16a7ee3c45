/*
 * Draws a full-width, rounded Material 3 button whose colors depend on NjuTechButtonType.
 * backgroundColor and contentColor map the type to color resource ids, while the corner radius,
 * padding and text style come from LocalDim and LocalStyle. Disabled colors match the enabled
 * ones, so a disabled button looks the same as an enabled one.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun NjuTechButton(
    modifier: Modifier = Modifier,
    text: String,
    type: NjuTechButtonType = NjuTechButtonType.PRIMARY,
    values: PaddingValues? = null,
    onClick: () -> Unit
) {

    // The caller's modifier is chained after fillMaxWidth and the button role, so those two always
    // apply.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .semantics { role = Role.Button }
            .then(modifier),
        shape = RoundedCornerShape(LocalDim.current.containerCornerRadius8dp),
        colors =
            ButtonDefaults.textButtonColors(
                containerColor = colorResource(id = backgroundColor(type)),
                contentColor = colorResource(id = R.color.text_on_primary),
                disabledContainerColor = colorResource(id = backgroundColor(type)),
                disabledContentColor = colorResource(id = R.color.text_on_primary)
            ),
        contentPadding =
            values ?: PaddingValues(
                horizontal = 0.dp,
                vertical = LocalDim.current.containerPadding12dp
            ),
    ) {

        // The label sets its own color from contentColor, so a SECONDARY button shows
        // text_emphasis text instead of the text_on_primary content color.
        Text(
            text = text,
            color = colorResource(id = contentColor(type)),
            textAlign = TextAlign.Center,
            style = LocalStyle.current.subBody16Semibold
        )

    }

}

/**
 * Returns a resource id that colorResource resolves at the call site; SECONDARY uses a transparent
 * background.
 */
private fun backgroundColor(type: NjuTechButtonType): Int =
    when (type) {
        NjuTechButtonType.PRIMARY -> R.color.primary
        NjuTechButtonType.SECONDARY -> R.color.transparent
    }

private fun contentColor(type: NjuTechButtonType): Int =
    when (type) {
        NjuTechButtonType.PRIMARY -> R.color.text_on_primary
        NjuTechButtonType.SECONDARY -> R.color.text_emphasis
    }

/**
 * Renders the SECONDARY variant with a translated label and a click handler that does nothing.
 */
@Preview
@Composable
fun NjuTechButtonPreview() {

    NjuTechButton(
        text = Translations.getValue(TranslationsKey.TRY_AGAIN),
        type = NjuTechButtonType.SECONDARY,
        onClick = { }
    )

}
