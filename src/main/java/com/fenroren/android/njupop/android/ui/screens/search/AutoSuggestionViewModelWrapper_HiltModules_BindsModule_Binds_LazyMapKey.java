/*
 * Holds the class name that serves as AutoSuggestionViewModelWrapper's key in the ViewModel map;
 * renaming the class requires this string to change too.
 */
package com.fenroren.android.njupop.android.ui.screens.search;

public final class AutoSuggestionViewModelWrapper_HiltModules_BindsModule_Binds_LazyMapKey {
  static AutoSuggestionViewModelWrapper keepFieldType;

  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.search.AutoSuggestionViewModelWrapper";
}
