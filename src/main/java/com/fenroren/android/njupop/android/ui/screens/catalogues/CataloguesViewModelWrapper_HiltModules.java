/*
 * Registers CataloguesViewModelWrapper in Hilt's ViewModel maps through two Dagger modules.
 * BindsModule adds the wrapper as a ViewModel entry, and KeyModule adds a true entry under the
 * same class key.
 */
package com.fenroren.android.njupop.android.ui.screens.catalogues;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CataloguesViewModelWrapper_HiltModules {
  /**
   * The private constructors keep the holder and both modules from being instantiated, because
   * Dagger uses them only through their annotated methods.
   */
  private CataloguesViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CataloguesViewModelWrapper.class)
    public abstract ViewModel binds(CataloguesViewModelWrapper viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CataloguesViewModelWrapper.class)
    public static boolean provide() {
      // The value is a constant, so the entry's meaning lies in its class key.
      return true;
    }
  }
}
