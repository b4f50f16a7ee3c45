/*
 * Registers MainViewModelWrapper with Hilt's view-model lookup through two Dagger modules keyed by
 * the same class. BindsModule adds the wrapper to the ViewModel map. KeyModule adds a true entry
 * to the key set.
 */
package com.fenroren.android.njupop.android.ui.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainViewModelWrapper_HiltModules {
  private MainViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the class name string, so the map entry can be looked up without loading the
     * Class object.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(
        MainViewModelWrapper.class
    )
    public abstract ViewModel binds(MainViewModelWrapper vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Hilt reads this entry through the KeySet map under the same LazyClassKey.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(
        MainViewModelWrapper.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
