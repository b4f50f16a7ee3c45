/*
 * Registers CatalogueDetailsViewModelWrapper with Hilt through two Dagger modules. BindsModule
 * maps the view model under its class key, and KeyModule adds that same key to the key set.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CatalogueDetailsViewModelWrapper_HiltModules {
  private CatalogueDetailsViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CatalogueDetailsViewModelWrapper.class)
    public abstract ViewModel binds(CatalogueDetailsViewModelWrapper vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CatalogueDetailsViewModelWrapper.class)
    public static boolean provide() {
      // The true value is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
