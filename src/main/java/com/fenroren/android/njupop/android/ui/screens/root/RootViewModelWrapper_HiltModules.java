/*
 * Registers RootViewModelWrapper with Hilt's ViewModel maps. KeyModule adds the class key with the
 * value true to the key set Hilt checks to know the class is injectable. BindsModule maps the same
 * key to the instance typed as ViewModel.
 */
package com.fenroren.android.njupop.android.ui.screens.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RootViewModelWrapper_HiltModules {
  private RootViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RootViewModelWrapper.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RootViewModelWrapper.class)
    public abstract ViewModel binds(RootViewModelWrapper vm);
  }
}
