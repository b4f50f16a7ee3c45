/*
 * Exposes the KeyModule flag through a single shared factory. create always returns the holder's
 * one instance, and get boxes the value that provide takes from KeyModule.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

import dagger.internal.Factory;

public final class NotificationViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationViewModelWrapper_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create call; JVM class initialization guarantees one instance without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final NotificationViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
