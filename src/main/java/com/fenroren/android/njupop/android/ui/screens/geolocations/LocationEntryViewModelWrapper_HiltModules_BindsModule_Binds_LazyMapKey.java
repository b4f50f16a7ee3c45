/*
 * Keeps the string form of LocationEntryViewModelWrapper's fully qualified name for the binds
 * entry's lazy class key. keepFieldType is never assigned here and stays null.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

public final class LocationEntryViewModelWrapper_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocationEntryViewModelWrapper keepFieldType;

  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.geolocations.LocationEntryViewModelWrapper";
}
