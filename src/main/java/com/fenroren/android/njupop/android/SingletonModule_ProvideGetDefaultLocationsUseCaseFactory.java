/*
 * Yields a GetDefaultLocationsUseCase that SingletonModule.INSTANCE builds from a
 * GeolocationRepository. The stored provider is consulted once per get() call, and its value goes
 * through the static provide method, which applies the non-null rule.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.GeolocationRepository;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetDefaultLocationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetDefaultLocationsUseCaseFactory implements Factory<GetDefaultLocationsUseCase> {
  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  public SingletonModule_ProvideGetDefaultLocationsUseCaseFactory(
      Provider<GeolocationRepository> geolocationRepositoryProvider) {
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
  }

  @Override
  public GetDefaultLocationsUseCase get() {
    // No caching happens here; repeated get() calls repeat both the provider lookup and the module
    // call.
    return provideGetDefaultLocationsUseCase(geolocationRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetDefaultLocationsUseCaseFactory create(
      Provider<GeolocationRepository> geolocationRepositoryProvider) {
    return new SingletonModule_ProvideGetDefaultLocationsUseCaseFactory(geolocationRepositoryProvider);
  }

  public static GetDefaultLocationsUseCase provideGetDefaultLocationsUseCase(
      GeolocationRepository geolocationRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetDefaultLocationsUseCase(geolocationRepository));
  }
}
