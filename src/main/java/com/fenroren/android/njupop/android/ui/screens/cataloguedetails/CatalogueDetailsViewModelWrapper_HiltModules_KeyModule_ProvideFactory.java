/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() hands out one shared
 * instance from a nested holder class, which the JVM initializes lazily on first use.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails;

import dagger.internal.Factory;

public final class CatalogueDetailsViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by the module.
    return provide();
  }

  public static CatalogueDetailsViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CatalogueDetailsViewModelWrapper_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CatalogueDetailsViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new CatalogueDetailsViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
