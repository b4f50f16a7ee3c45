/*
 * Exposes KeyModule's true value to Dagger. provide() delegates directly, and get() boxes the
 * result.
 */
package com.fenroren.android.njupop.android.ui.screens.main;

import dagger.internal.Factory;

public final class MainViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainViewModelWrapper_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialisation runs once, on first use, so every create() call yields this same
   * instance.
   */
  private static final class InstanceHolder {
    static final MainViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
