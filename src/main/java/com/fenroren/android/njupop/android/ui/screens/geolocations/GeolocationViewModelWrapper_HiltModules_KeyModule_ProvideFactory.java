/*
 * Provides the constant true for the geolocation KeyModule's key-set entry by delegating to
 * KeyModule.provide(). One stateless instance of this factory is shared by every create() call.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

import dagger.internal.Factory;

public final class GeolocationViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Auto-boxes the primitive result so that it fits Factory<Boolean>.
    return provide();
  }

  public static GeolocationViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeolocationViewModelWrapper_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested holder the first time create() reads INSTANCE, so the single
   * instance is built once and then reused.
   */
  private static final class InstanceHolder {
    static final GeolocationViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeolocationViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
