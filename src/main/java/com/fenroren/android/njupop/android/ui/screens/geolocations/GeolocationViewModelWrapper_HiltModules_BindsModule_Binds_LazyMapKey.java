/*
 * Keeps, as a string, the fully qualified name used by the binds entry's lazy class key for
 * GeolocationViewModelWrapper. keepFieldType is never assigned here and stays null.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

public final class GeolocationViewModelWrapper_HiltModules_BindsModule_Binds_LazyMapKey {
  static GeolocationViewModelWrapper keepFieldType;

  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.geolocations.GeolocationViewModelWrapper";
}
