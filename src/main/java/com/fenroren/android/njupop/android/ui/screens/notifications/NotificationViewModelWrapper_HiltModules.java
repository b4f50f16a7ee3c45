/*
 * Registers NotificationViewModelWrapper with Hilt's ViewModel maps using two modules keyed by the
 * same class. KeyModule adds a true flag to the HiltViewModelMap.KeySet map. BindsModule adds the
 * wrapper, typed as ViewModel, to the HiltViewModelMap map.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationViewModelWrapper_HiltModules {
  private NotificationViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the entry's key is what marks the class, not the value.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(NotificationViewModelWrapper.class)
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
    @LazyClassKey(NotificationViewModelWrapper.class)
    public abstract ViewModel binds(NotificationViewModelWrapper vm);
  }
}
