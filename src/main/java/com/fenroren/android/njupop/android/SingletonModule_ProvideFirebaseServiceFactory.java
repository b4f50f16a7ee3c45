/*
 * Supplies the PushService to Dagger with no inputs. One shared factory from create() serves all
 * callers, and each get() calls the module's provideFirebaseService afresh.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.push.PushService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvideFirebaseServiceFactory implements Factory<PushService> {
  @Override
  public PushService get() {
    return provideFirebaseService();
  }

  public static SingletonModule_ProvideFirebaseServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushService provideFirebaseService() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideFirebaseService());
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created lazily and only once.
   */
  private static final class InstanceHolder {
    static final SingletonModule_ProvideFirebaseServiceFactory INSTANCE = new SingletonModule_ProvideFirebaseServiceFactory();
  }
}
