/*
 * Registers GeolocationViewModelWrapper in Hilt's ViewModel maps through two Dagger modules.
 * BindsModule contributes the wrapper as a ViewModel, and KeyModule puts true into the key set
 * under the same class key.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeolocationViewModelWrapper_HiltModules {
  /**
   * The private constructors stop anyone from instantiating the holder or its modules, since
   * Dagger reads them only through their annotated methods.
   */
  private GeolocationViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GeolocationViewModelWrapper.class)
    public abstract ViewModel binds(GeolocationViewModelWrapper viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(GeolocationViewModelWrapper.class)
    public static boolean provide() {
      // The constant true carries no data of its own, so the entry's meaning lies in its class
      // key.
      return true;
    }
  }
}
