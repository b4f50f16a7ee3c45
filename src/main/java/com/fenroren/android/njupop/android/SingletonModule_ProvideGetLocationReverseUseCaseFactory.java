/*
 * Supplies a GetLocationReverseUseCase by resolving a GeolocationRepository from its provider and
 * handing it to SingletonModule.INSTANCE. get() runs that chain on each call. The static provide
 * method wraps the module call in a null check, so it can also be called directly when a
 * repository is already at hand.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.GeolocationRepository;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetLocationReverseUseCaseFactory implements Factory<GetLocationReverseUseCase> {
  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  public SingletonModule_ProvideGetLocationReverseUseCaseFactory(
      Provider<GeolocationRepository> geolocationRepositoryProvider) {
    // Only stores the provider; the repository is not resolved until get() runs.
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
  }

  @Override
  public GetLocationReverseUseCase get() {
    // Nothing is cached here: every call resolves the repository again and invokes the module
    // method again.
    return provideGetLocationReverseUseCase(geolocationRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetLocationReverseUseCaseFactory create(
      Provider<GeolocationRepository> geolocationRepositoryProvider) {
    return new SingletonModule_ProvideGetLocationReverseUseCaseFactory(geolocationRepositoryProvider);
  }

  public static GetLocationReverseUseCase provideGetLocationReverseUseCase(
      GeolocationRepository geolocationRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetLocationReverseUseCase(geolocationRepository));
  }
}
