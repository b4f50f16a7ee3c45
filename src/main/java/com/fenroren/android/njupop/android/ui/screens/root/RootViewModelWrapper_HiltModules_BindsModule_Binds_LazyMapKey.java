/*
 * Holds the fully qualified name used as the lazy class key, which must match
 * RootViewModelWrapper's real name.
 */
package com.fenroren.android.njupop.android.ui.screens.root;

public final class RootViewModelWrapper_HiltModules_BindsModule_Binds_LazyMapKey {
  static RootViewModelWrapper keepFieldType;

  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.root.RootViewModelWrapper";
}
