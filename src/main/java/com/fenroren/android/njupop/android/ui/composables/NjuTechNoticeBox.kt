/*
 * Shows a full-width notice row with an info icon on the left and the given text beside it. The
 * text wraps in the space the icon leaves. A preview renders it with a long sample message.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle

@Composable
fun NjuTechNoticeBox(
    modifier: Modifier = Modifier,
    text: String
) {
    // The caller's modifier comes first and fillMaxWidth is applied after it, so the row always
    // spans the available width.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Top alignment keeps the icon level with the first line when the text runs over several
        // lines.
        Icon(
            painter = painterResource(id = R.drawable.ic_info_20_in_24),
            contentDescription = null,
            modifier = Modifier.padding(end = LocalDim.current.containerPadding8dp),
            tint = colorResource(id = R.color.icon_emphasis_medium)
        )
        // weight(1f) gives the text only the width left after the icon and its padding, so long
        // text wraps instead of pushing the icon out.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f),
            color = colorResource(id = R.color.text_emphasis),
            style = LocalStyle.current.body14Regular
        )
    }
}


/**
 * The long sample string shows how the text wraps next to the icon.
 */
@Preview
@Composable
fun NjuTechNoticeBoxPreview() {
    NjuTechNoticeBox( text = "Radno vrijeme nedjeljom može varirati. Informacije o točnom radnom vremenu potražite na web stranici trgovine.")
}
