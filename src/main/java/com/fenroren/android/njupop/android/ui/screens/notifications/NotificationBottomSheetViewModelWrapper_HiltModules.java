/*
 * Registers NotificationBottomSheetViewModelWrapper with Hilt's view-model lookup through two
 * Dagger modules under one class key. BindsModule adds the wrapper to the ViewModel map, and
 * KeyModule adds a true entry to the key set. Both annotations name the same class, so renaming
 * the wrapper means changing both.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationBottomSheetViewModelWrapper_HiltModules {
  private NotificationBottomSheetViewModelWrapper_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the wrapper as a ViewModel without a provider method, keyed by the class name string.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(
        NotificationBottomSheetViewModelWrapper.class
    )
    public abstract ViewModel binds(NotificationBottomSheetViewModelWrapper vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(
        NotificationBottomSheetViewModelWrapper.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
