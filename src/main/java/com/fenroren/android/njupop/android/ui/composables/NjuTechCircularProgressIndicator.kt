/*
 * Shows a circular loading spinner in the app's primary color, centered in a box that screen
 * readers can focus and announce with a translated loading label.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun NjuTechCircularProgressIndicator(
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier
      .semantics {
        // The label is looked up from the translations rather than a string resource, so the
        // announced text follows the app's translation keys.
        this.contentDescription = Translations.getValue(TranslationsKey.LOADING_DESCRIPTION)
        // A polite live region lets accessibility services announce the label without cutting into
        // speech already in progress.
        this.liveRegion = LiveRegionMode.Polite
      }
      .focusable(),
    contentAlignment = Alignment.TopStart,
  ) {
    // The spinner centers itself with its own align modifier, overriding the box's TopStart
    // content alignment.
    CircularProgressIndicator(
      modifier = Modifier.align(Alignment.Center),
      color = colorResource(R.color.primary),
    )
  }
}
