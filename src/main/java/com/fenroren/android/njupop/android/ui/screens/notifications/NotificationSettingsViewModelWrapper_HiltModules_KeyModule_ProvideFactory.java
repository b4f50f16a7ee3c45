/*
 * Supplies the KeyModule flag through one shared, stateless factory. create always returns a
 * single instance built lazily by the holder class. get boxes the boolean that provide forwards
 * from KeyModule.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

import dagger.internal.Factory;

public final class NotificationSettingsViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationSettingsViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationSettingsViewModelWrapper_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create call, and JVM class initialization makes that
   * single construction thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final NotificationSettingsViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingsViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
