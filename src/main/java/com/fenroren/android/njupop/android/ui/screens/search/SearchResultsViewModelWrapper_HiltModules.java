/*
 * Registers SearchResultsViewModelWrapper with Hilt's ViewModel maps. KeyModule contributes true
 * under the class key to the key set Hilt consults to decide the class is injectable. BindsModule
 * maps the same key to the wrapper as a ViewModel, so both must keep that key.
 */
package com.fenroren.android.njupop.android.ui.screens.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchResultsViewModelWrapper_HiltModules {
  private SearchResultsViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SearchResultsViewModelWrapper.class)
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
    @LazyClassKey(SearchResultsViewModelWrapper.class)
    public abstract ViewModel binds(SearchResultsViewModelWrapper vm);
  }
}
