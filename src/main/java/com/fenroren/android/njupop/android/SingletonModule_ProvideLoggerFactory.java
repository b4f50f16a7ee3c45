/*
 * Hands out the ErrorLogger from SingletonModule. It takes no inputs, so one shared factory object
 * serves all callers.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.utils.ErrorLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvideLoggerFactory implements Factory<ErrorLogger> {
  @Override
  public ErrorLogger get() {
    return provideLogger();
  }

  public static SingletonModule_ProvideLoggerFactory create() {
    // Every call returns the same factory object held in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static ErrorLogger provideLogger() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideLogger());
  }

  /**
   * The JVM initialises this nested class, and so INSTANCE, once and thread-safely, on the first
   * call to create().
   */
  private static final class InstanceHolder {
    static final SingletonModule_ProvideLoggerFactory INSTANCE = new SingletonModule_ProvideLoggerFactory();
  }
}
