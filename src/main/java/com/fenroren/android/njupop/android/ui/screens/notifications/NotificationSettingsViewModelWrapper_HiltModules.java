/*
 * Registers NotificationSettingsViewModelWrapper in Hilt's ViewModel maps through two modules
 * keyed by the same class. KeyModule puts a true flag into the HiltViewModelMap.KeySet map.
 * BindsModule adds the wrapper itself, typed as ViewModel, to the HiltViewModelMap map.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationSettingsViewModelWrapper_HiltModules {
  private NotificationSettingsViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the class key in this set matters.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(NotificationSettingsViewModelWrapper.class)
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
    @LazyClassKey(NotificationSettingsViewModelWrapper.class)
    public abstract ViewModel binds(NotificationSettingsViewModelWrapper vm);
  }
}
