/*
 * Holds the wrapper's fully qualified class name as the string key for BindsModule's LazyClassKey
 * entry.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

public final class LocationSearchViewModelWrapper_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocationSearchViewModelWrapper keepFieldType;

  public static String lazyClassKeyName =
        "com.fenroren.android.njupop.android.ui.screens.geolocations.LocationSearchViewModelWrapper";
}
