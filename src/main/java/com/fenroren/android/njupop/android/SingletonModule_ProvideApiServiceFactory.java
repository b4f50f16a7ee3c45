/*
 * Supplies an ApiService built from a DeviceIdProvider. get() pulls the device-id dependency from
 * its provider and hands it to the static provideApiService, which delegates to the
 * SingletonModule singleton and rejects a null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.data.ApiService;
import com.fenroren.android.njupop.utils.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  public SingletonModule_ProvideApiServiceFactory(Provider<DeviceIdProvider> deviceIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(deviceIdProvider.get());
  }

  public static SingletonModule_ProvideApiServiceFactory create(
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new SingletonModule_ProvideApiServiceFactory(deviceIdProvider);
  }

  public static ApiService provideApiService(DeviceIdProvider deviceIdProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideApiService(deviceIdProvider));
  }
}
