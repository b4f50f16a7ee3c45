/*
 * Stores the wrapper's fully qualified class name as the string key that backs KeyModule's
 * LazyClassKey entry, next to a static wrapper-typed field that is never assigned.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

public final class NotificationBottomSheetViewModelWrapper_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationBottomSheetViewModelWrapper keepFieldType;

  public static String lazyClassKeyName =
        "com.fenroren.android.njupop.android.ui.screens.notifications.NotificationBottomSheetViewModelWrapper";
}
