/*
 * Holds the class-name string that keys the BindsModule map entry. It must equal the wrapper's
 * fully qualified class name.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

public final class NotificationSettingsViewModelWrapper_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.notifications.NotificationSettingsViewModelWrapper";

  static NotificationSettingsViewModelWrapper keepFieldType;
}
