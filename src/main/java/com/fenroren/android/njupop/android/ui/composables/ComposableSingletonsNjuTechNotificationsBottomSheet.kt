/*
 * Holds one shared lambda that draws an open-settings row for the notifications bottom sheet. It
 * needs a ColumnScope receiver, so it can only run inside a Column. Its spacing and text style
 * come from the LocalDim and LocalStyle composition locals rather than fixed values.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

internal object ComposableSingletonsNjuTechNotificationsBottomSheetKt {
    /**
     * The vertical padding comes from LocalDim's 16dp container padding, so changing that
     * dimension moves this row too. Inside the Row, the text has weight 1f, so it takes all the
     * width left over and pushes the chevron to the far right edge. Both children align to the
     * top. The chevron has a null description, so it is treated as decorative.
     */
    internal val openSettingsRow: @Composable ColumnScope.() -> Unit = {
        val horizontalArrangement = Arrangement.Start
        val verticalAlignment = Alignment.Top
        val verticalPadding = LocalDim.current.containerPadding16dp
        Row(
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            modifier = Modifier.padding(vertical = verticalPadding),
            content = {
                val text = Translations.getValue(TranslationsKey.OPEN_SETTINGS)
                val textStyle = LocalStyle.current.body14Medium
                Text(
                    text = text,
                    color = colorResource(id = R.color.text_emphasis),
                    style = textStyle,
                    modifier = Modifier.weight(1.0f),
                );
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right_16),
                    contentDescription = null,
                    tint = colorResource(id = R.color.icon_emphasis),
                );
            },
        );
    }
}
