/*
 * Holds the list item shown while search results load: a full-width box with a circular progress
 * spinner centered in it.
 */
package com.fenroren.android.njupop.android.ui.screens.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposableSingletonsSearchResultScreenKt {
  /**
   * As a val in an object, one lambda instance is shared by every list that adds it.
   */
  internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
      CircularProgressIndicator()
    }
  }
}
