/*
 * Exposes KeyModule's constant true as a shared Factory, so the key-set entry for
 * TopicDetailsViewModelWrapper needs no module instance.
 */
package com.fenroren.android.njupop.android.ui.screens.topicdetails;

import dagger.internal.Factory;

public final class TopicDetailsViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive true from provide() into a Boolean for the Factory contract.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopicDetailsViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopicDetailsViewModelWrapper_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily creates the single instance on first create() call, made thread-safe by JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final TopicDetailsViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicDetailsViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
