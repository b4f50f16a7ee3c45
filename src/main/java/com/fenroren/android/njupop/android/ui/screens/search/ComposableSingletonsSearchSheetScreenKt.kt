/*
 * Holds the header items for the searches and stores sections of the search sheet list, each a
 * SectionHeader whose text comes from Translations by key.
 */
package com.fenroren.android.njupop.android.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * The text is looked up when a header composes, not when this object is created.
 */
object ComposableSingletonsSearchSheetScreenKt {
  /**
   * Header for searches section
   */
  internal val searchesHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(Translations.getValue(TranslationsKey.SEARCHES))
  }

  /**
   * Header for stores section
   */
  internal val storesHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(Translations.getValue(TranslationsKey.STORES))
  }
}
