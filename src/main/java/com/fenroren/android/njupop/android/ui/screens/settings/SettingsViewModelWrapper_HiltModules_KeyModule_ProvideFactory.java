/*
 * Exposes the settings key-set marker as a Dagger factory that always yields true.
 */
package com.fenroren.android.njupop.android.ui.screens.settings;

import dagger.internal.Factory;

public final class SettingsViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() into a Boolean.
    return provide();
  }

  public static SettingsViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised once, on first use, so every create() call returns the same
    // stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsViewModelWrapper_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SettingsViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
