/*
 * Keeps the wrapper's fully qualified name as the string behind the key-set entry's lazy class
 * key. keepFieldType is never assigned here and stays null.
 */
package com.fenroren.android.njupop.android.ui.screens.catalogues;

public final class CataloguesViewModelWrapper_HiltModules_KeyModule_Provide_LazyMapKey {
  static CataloguesViewModelWrapper keepFieldType;

  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.catalogues.CataloguesViewModelWrapper";
}
