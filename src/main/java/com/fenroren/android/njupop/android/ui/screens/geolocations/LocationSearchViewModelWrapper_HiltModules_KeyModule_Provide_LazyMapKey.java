/*
 * Holds the wrapper's fully qualified class name for KeyModule's LazyClassKey entry, beside a
 * static wrapper-typed field that is never assigned.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

public final class LocationSearchViewModelWrapper_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocationSearchViewModelWrapper keepFieldType;

  public static String lazyClassKeyName =
        "com.fenroren.android.njupop.android.ui.screens.geolocations.LocationSearchViewModelWrapper";
}
