/*
 * Supplies KeyModule's constant true to Dagger as a Boolean. provide() calls KeyModule.provide(),
 * and get() boxes that result.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

import dagger.internal.Factory;

public final class NotificationBottomSheetViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationBottomSheetViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationBottomSheetViewModelWrapper_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialised once, on first access from create(), so every caller shares
   * this single factory.
   */
  private static final class InstanceHolder {
    static final NotificationBottomSheetViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationBottomSheetViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
