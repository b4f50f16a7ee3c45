/*
 * Fully qualified class name used as the lazy map key for SearchResultsViewModelWrapper's
 * ViewModel binding.
 */
package com.fenroren.android.njupop.android.ui.screens.search;

public final class SearchResultsViewModelWrapper_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchResultsViewModelWrapper keepFieldType;

  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.search.SearchResultsViewModelWrapper";
}
