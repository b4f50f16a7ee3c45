/*
 * Must hold the same key string as the BindsModule key holder, or the key set and instance map
 * would name different classes.
 */
package com.fenroren.android.njupop.android.ui.screens.topicdetails;

public final class TopicDetailsViewModelWrapper_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopicDetailsViewModelWrapper keepFieldType;

  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.topicdetails.TopicDetailsViewModelWrapper";
}
