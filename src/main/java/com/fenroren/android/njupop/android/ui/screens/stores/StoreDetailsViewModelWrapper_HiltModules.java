/*
 * Hooks the store details wrapper into Hilt's ViewModel maps under one lazy class key, used once
 * to list the class and once to bind its instance.
 */
package com.fenroren.android.njupop.android.ui.screens.stores;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register {@link StoreDetailsViewModelWrapper} in the {@link ViewModel} maps keyed by its class.
 */
public final class StoreDetailsViewModelWrapper_HiltModules {
  private StoreDetailsViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(StoreDetailsViewModelWrapper.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete wrapper to ViewModel, so the map value is built through the wrapper's own
     * factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(StoreDetailsViewModelWrapper.class)
    public abstract ViewModel binds(StoreDetailsViewModelWrapper viewModel);
  }
}
