/*
 * Supplies the deeplink handler to Dagger. Because it takes no inputs, one shared factory reached
 * through create() serves every caller, and each get() asks SingletonModule.INSTANCE for the
 * handler again.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.deeplink.DeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvideDeeplinkHandlerFactory implements Factory<DeeplinkHandler> {
  @Override
  public DeeplinkHandler get() {
    return provideDeeplinkHandler();
  }

  public static SingletonModule_ProvideDeeplinkHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkHandler provideDeeplinkHandler() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideDeeplinkHandler());
  }

  /**
   * The holder class is initialized on first use, so INSTANCE is built once and only when create()
   * is first called.
   */
  private static final class InstanceHolder {
    static final SingletonModule_ProvideDeeplinkHandlerFactory INSTANCE = new SingletonModule_ProvideDeeplinkHandlerFactory();
  }
}
