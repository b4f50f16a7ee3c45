/*
 * Supplies the constant true for KeyModule's key-set entry by delegating to KeyModule.provide().
 * It shares one stateless instance of itself among all callers.
 */
package com.fenroren.android.njupop.android.ui.screens.catalogues;

import dagger.internal.Factory;

public final class CataloguesViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into Boolean to meet the Factory<Boolean> contract.
    return provide();
  }

  public static CataloguesViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CataloguesViewModelWrapper_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder, and INSTANCE with it, once, on the first call to create().
   * Every caller then gets the same object.
   */
  private static final class InstanceHolder {
    static final CataloguesViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new CataloguesViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
