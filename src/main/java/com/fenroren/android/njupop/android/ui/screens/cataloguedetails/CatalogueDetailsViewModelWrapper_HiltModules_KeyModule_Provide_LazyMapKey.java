/*
 * Holds the view model's fully qualified name as its lazy map key, alongside a field of its type.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails;

public final class CatalogueDetailsViewModelWrapper_HiltModules_KeyModule_Provide_LazyMapKey {
  static CatalogueDetailsViewModelWrapper keepFieldType;

  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.cataloguedetails.CatalogueDetailsViewModelWrapper";
}
