/*
 * Stores the wrapper's fully qualified class name as the string key that backs BindsModule's
 * LazyClassKey entry.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

public final class NotificationBottomSheetViewModelWrapper_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationBottomSheetViewModelWrapper keepFieldType;

  public static String lazyClassKeyName =
        "com.fenroren.android.njupop.android.ui.screens.notifications.NotificationBottomSheetViewModelWrapper";
}
