/*
 * Hands out the PushNotificationHandler from SingletonModule. Creating it needs no inputs, so a
 * single shared factory instance suffices.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.PushNotificationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidePushNotificationHandlerFactory implements Factory<PushNotificationHandler> {
  @Override
  public PushNotificationHandler get() {
    return providePushNotificationHandler();
  }

  public static SingletonModule_ProvidePushNotificationHandlerFactory create() {
    // Always returns the one factory held by InstanceHolder, never a new object.
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationHandler providePushNotificationHandler() {
    // Each call asks the module again. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providePushNotificationHandler());
  }

  /**
   * Lazy holder: INSTANCE is created once, thread-safely, when create() first touches this class.
   */
  private static final class InstanceHolder {
    static final SingletonModule_ProvidePushNotificationHandlerFactory INSTANCE = new SingletonModule_ProvidePushNotificationHandlerFactory();
  }
}
