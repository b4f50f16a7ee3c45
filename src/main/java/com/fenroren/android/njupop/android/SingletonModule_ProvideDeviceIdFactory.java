/*
 * Builds a DeviceIdProvider for Dagger from an Android Context. get() resolves the Context from
 * its provider, then passes it to the module's provideDeviceId, with no caching between calls.
 */
package com.fenroren.android.njupop.android;

import android.content.Context;

import com.fenroren.android.njupop.utils.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideDeviceIdFactory implements Factory<DeviceIdProvider> {
  /**
   * Resolved again on every get(), so this factory never holds a Context of its own.
   */
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideDeviceIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return provideDeviceId(contextProvider.get());
  }

  public static SingletonModule_ProvideDeviceIdFactory create(Provider<Context> contextProvider) {
    return new SingletonModule_ProvideDeviceIdFactory(contextProvider);
  }

  /**
   * Callers that already have a Context can use this static entry directly. If the module returns
   * null, checkNotNullFromProvides throws NullPointerException here rather than letting null reach
   * an injection site.
   */
  public static DeviceIdProvider provideDeviceId(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideDeviceId(context));
  }
}
