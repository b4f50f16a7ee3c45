/*
 * Shows a full-screen error state with an icon, a title, a description and a retry button, all
 * stacked and centred in a scrollable column. Every visible string and accessibility label comes
 * from Translations. The screen keeps no state of its own, and tapping the button simply calls the
 * caller's onClick.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * The title and description defaults are looked up in Translations each time the screen is called
 * without them, so callers only pass text when they want to override it.
 */
@Composable
fun NjuTechErrorScreen(
    modifier: Modifier = Modifier,
    title: String = Translations.getValue(TranslationsKey.OOPS),
    description: String = Translations.getValue(TranslationsKey.ERROR_STATE_DESCRIPTION),
    onClick: () -> Unit
) {
    // The caller's modifier is chained after the built-in fill, background, scroll and padding, so
    // it adds to these settings rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_default))
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = LocalDim.current.containerPadding48dp,
                vertical = LocalDim.current.containerPadding16dp
            )
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The painter's own contentDescription is null because the translated label is set through
        // the semantics modifier instead.
        Image(
            painter = painterResource(id = R.drawable.ic_error_state),
            contentDescription = null,
            modifier = Modifier
                .size(LocalDim.current.size200dp)
                .semantics { contentDescription = Translations.getValue(TranslationsKey.ERROR_ICON) }
        )

        Spacer(modifier = Modifier.size(LocalDim.current.containerPadding8dp))

        // The spoken description puts a translated label before the visible title. For example,
        // with the title "Oops", it is announced as that label followed by "Oops".
        Text(
            text = title,
            style = LocalStyle.current.title24Medium,
            color = colorResource(R.color.text_emphasis),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .semantics { contentDescription = "${Translations.getValue(TranslationsKey.ERROR_TITLE)} $title" }
        )

        Spacer(modifier = Modifier.size(LocalDim.current.containerPadding4dp))

        Text(
            text = description,
            style = LocalStyle.current.body14Regular,
            color = colorResource(R.color.text_emphasis),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .semantics { contentDescription = "${Translations.getValue(TranslationsKey.ERROR_DESCRIPTION)} $description" }
        )

        Spacer(modifier = Modifier.size(LocalDim.current.containerPadding24dp))

        // The retry label is always the translated TRY_AGAIN text, and the tap is passed straight
        // through to onClick.
        NjuTechButton(
            Modifier.align(Alignment.CenterHorizontally),
            Translations.getValue(TranslationsKey.TRY_AGAIN),
            onClick = onClick
        )
    }
}
