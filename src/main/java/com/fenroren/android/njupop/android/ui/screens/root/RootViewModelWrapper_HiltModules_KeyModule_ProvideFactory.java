/*
 * Supplies the key-set entry value for RootViewModelWrapper by delegating to KeyModule.provide.
 * create returns one shared instance held in a nested class, which the JVM initializes on first
 * use.
 */
package com.fenroren.android.njupop.android.ui.screens.root;

import dagger.internal.Factory;

public final class RootViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RootViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RootViewModelWrapper_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RootViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
