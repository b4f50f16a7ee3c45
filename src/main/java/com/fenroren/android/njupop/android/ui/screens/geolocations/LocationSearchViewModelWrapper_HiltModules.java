/*
 * Registers LocationSearchViewModelWrapper with Hilt's view-model lookup through two Dagger
 * modules that share one class key. BindsModule puts the wrapper into the ViewModel map. KeyModule
 * puts a true entry under the same key into the key set.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationSearchViewModelWrapper_HiltModules {
  private LocationSearchViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete wrapper as a ViewModel, keyed by its class name rather than a loaded
     * Class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(
        LocationSearchViewModelWrapper.class
    )
    public abstract ViewModel binds(LocationSearchViewModelWrapper vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(
        LocationSearchViewModelWrapper.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
