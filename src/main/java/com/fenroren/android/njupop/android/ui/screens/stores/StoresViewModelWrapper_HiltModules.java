/*
 * Registers StoresViewModelWrapper with Hilt's view-model lookup through two modules keyed by the
 * same lazy class key. Both must use that key so the key-set entry and the instance-map entry
 * agree.
 */
package com.fenroren.android.njupop.android.ui.screens.stores;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoresViewModelWrapper_HiltModules {
  private StoresViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: the binding just exposes StoresViewModelWrapper as a ViewModel entry in
     * the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(StoresViewModelWrapper.class)
    public abstract ViewModel binds(StoresViewModelWrapper vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(StoresViewModelWrapper.class)
    public static boolean provide() {
      return true;
    }
  }
}
