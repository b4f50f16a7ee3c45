/*
 * Stores the wrapper's fully qualified class name, matching BindsModule's LazyClassKey.
 */
package com.fenroren.android.njupop.android.ui.screens.main;

public final class MainViewModelWrapper_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModelWrapper keepFieldType;

  public static String lazyClassKeyName =
        "com.fenroren.android.njupop.android.ui.screens.main.MainViewModelWrapper";
}
