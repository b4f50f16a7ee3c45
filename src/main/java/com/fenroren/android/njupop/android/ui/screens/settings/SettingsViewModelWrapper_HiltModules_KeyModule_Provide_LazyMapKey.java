/*
 * Provides the string form of the settings key, which must match the wrapper's fully qualified
 * name.
 */
package com.fenroren.android.njupop.android.ui.screens.settings;

public final class SettingsViewModelWrapper_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.settings.SettingsViewModelWrapper";

  static SettingsViewModelWrapper keepFieldType;
}
