/*
 * Hands KeyModule's constant true to Dagger. get() boxes it as a Boolean, and provide() calls
 * KeyModule.provide() directly.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

import dagger.internal.Factory;

public final class LocationSearchViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationSearchViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationSearchViewModelWrapper_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on first access, so every create() call returns this one shared
   * factory.
   */
  private static final class InstanceHolder {
    static final LocationSearchViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSearchViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
