/*
 * Builds the GeolocationRepository for Dagger over ApiService. Each get() resolves ApiService from
 * its provider, then calls the module's provideGeolocationRepository, so the module is asked again
 * on every call.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.GeolocationRepository;
import com.fenroren.android.njupop.network.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGeolocationRepositoryFactory implements Factory<GeolocationRepository> {
  /**
   * Source of the ApiService passed to the module. Dagger's create() wires it once, and get()
   * reads it on every call.
   */
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideGeolocationRepositoryFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GeolocationRepository get() {
    return provideGeolocationRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideGeolocationRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideGeolocationRepositoryFactory(apiServiceProvider);
  }

  /**
   * Static path that bypasses the Provider. The module's result must not be null, or
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static GeolocationRepository provideGeolocationRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGeolocationRepository(apiService));
  }
}
