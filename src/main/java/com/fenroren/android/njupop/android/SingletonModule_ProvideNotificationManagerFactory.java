/*
 * Dagger factory for the app's NotificationManager. Each get() call takes a Context from its
 * provider and passes it to SingletonModule's provideNotificationManager through the static method
 * below, so this class itself keeps no instance.
 */
package com.fenroren.android.njupop.android;

import android.content.Context;

import com.fenroren.android.njupop.android.push.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideNotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static SingletonModule_ProvideNotificationManagerFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideNotificationManagerFactory(contextProvider);
  }

  public static NotificationManager provideNotificationManager(Context context) {
    // Throws if the module returns null instead of handing a null dependency to injection.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideNotificationManager(context));
  }
}
