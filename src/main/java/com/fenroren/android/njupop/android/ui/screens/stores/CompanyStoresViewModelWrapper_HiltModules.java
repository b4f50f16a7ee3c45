/*
 * Makes the company stores wrapper available to Hilt's ViewModel creation. The key module lists
 * the class in the key set, and the binds module maps the same class key to the injected instance.
 */
package com.fenroren.android.njupop.android.ui.screens.stores;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register {@link CompanyStoresViewModelWrapper} in the {@link ViewModel} maps keyed by its class.
 */
public final class CompanyStoresViewModelWrapper_HiltModules {
  private CompanyStoresViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CompanyStoresViewModelWrapper.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the wrapper under its ViewModel supertype; Dagger supplies the value through the
     * wrapper's factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CompanyStoresViewModelWrapper.class)
    public abstract ViewModel binds(CompanyStoresViewModelWrapper viewModel);
  }
}
