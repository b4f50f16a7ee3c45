/*
 * Supplies a GetLocationSearchUseCase by taking a GeolocationRepository from the stored provider
 * and passing it to SingletonModule.INSTANCE. get() is the usual entry point, while create() and
 * the constructor only wire the provider in. The static provide method does the actual work and
 * can be used on its own with a ready repository.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.GeolocationRepository;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetLocationSearchUseCaseFactory implements Factory<GetLocationSearchUseCase> {
  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  public SingletonModule_ProvideGetLocationSearchUseCaseFactory(
      Provider<GeolocationRepository> geolocationRepositoryProvider) {
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
  }

  @Override
  public GetLocationSearchUseCase get() {
    // The repository is fetched at call time, so each get() goes through the provider and the
    // module method again.
    return provideGetLocationSearchUseCase(geolocationRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetLocationSearchUseCaseFactory create(
      Provider<GeolocationRepository> geolocationRepositoryProvider) {
    return new SingletonModule_ProvideGetLocationSearchUseCaseFactory(geolocationRepositoryProvider);
  }

  public static GetLocationSearchUseCase provideGetLocationSearchUseCase(
      GeolocationRepository geolocationRepository) {
    // A null return from the module is turned into a NullPointerException here rather than passed
    // on.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetLocationSearchUseCase(geolocationRepository));
  }
}
