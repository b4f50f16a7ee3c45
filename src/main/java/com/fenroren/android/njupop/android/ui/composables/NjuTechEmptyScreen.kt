/*
 * Renders a full-screen empty state: an illustration above a centered message, on the default
 * background. The column scrolls vertically, so the content stays reachable when the screen is too
 * short to hold it. The message defaults to a translated empty-state text and is reused as its own
 * accessibility description. A preview renders that default case.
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
import androidx.compose.ui.tooling.preview.Preview

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun NjuTechEmptyScreen(
  modifier: Modifier = Modifier,
  description: String = Translations.getValue(TranslationsKey.EMPTY_STATE_TEXT),
) {
  // The caller's modifier is chained after the fixed size, background, scroll and padding. It adds
  // to them rather than replacing them, and any padding it brings stacks inside the built-in
  // padding.
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .background(colorResource(R.color.background_default))
        .verticalScroll(rememberScrollState())
        .padding(
          horizontal = LocalDim.current.containerPadding48dp,
          vertical = LocalDim.current.containerPadding16dp,
        )
        .then(modifier),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Image(
      painter = painterResource(R.drawable.ic_empty_screen_state),
      contentDescription = null,
      modifier =
        Modifier.size(LocalDim.current.size200dp).semantics {
          contentDescription = Translations.getValue(TranslationsKey.EMPTY_STATE_ICON)
        },
    )
    // A square spacer of the 4dp padding size separates the illustration from the message.
    Spacer(modifier = Modifier.size(LocalDim.current.containerPadding4dp))
    Text(
      text = description,
      modifier =
        Modifier.semantics {
          // A custom description passed by the caller is read aloud exactly as it is shown.
          contentDescription = description
        },
      color = colorResource(R.color.text_emphasis),
      textAlign = TextAlign.Center,
      style = LocalStyle.current.body14Regular,
    )
  }
}

@Composable
@Preview
fun NjuTechEmptyScreenPreview() {
  NjuTechEmptyScreen()
}
