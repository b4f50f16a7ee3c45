/*
 * Registers ArticleDetailsViewModelWrapper with Hilt through two Dagger modules. BindsModule maps
 * the view model under its class key, and KeyModule adds the same key to the key set.
 */
package com.fenroren.android.njupop.android.ui.screens.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArticleDetailsViewModelWrapper_HiltModules {
  private ArticleDetailsViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ArticleDetailsViewModelWrapper.class)
    public abstract ViewModel binds(ArticleDetailsViewModelWrapper vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ArticleDetailsViewModelWrapper.class)
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
