/*
 * Produces a GetStoreDetailsUseCase from three dependencies: a StoreDetailsRepository, a
 * GetLocationCoordinateUseCase and a GeolocationManager. The factory stores one provider per
 * dependency. get() resolves all three in that order and passes them to the static provide method.
 * That method builds the use case through SingletonModule.INSTANCE and rejects null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.GeolocationManager;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetStoreDetailsUseCaseFactory implements Factory<GetStoreDetailsUseCase> {
  /**
   * All three providers are queried on every get(), and no resolved value is kept between calls.
   */
  private final Provider<StoreDetailsRepository> storeDetailsRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  /**
   * This is the only factory here that also takes a GeolocationManager, in addition to the
   * coordinate use case.
   */
  private final Provider<GeolocationManager> geolocationManagerProvider;

  public SingletonModule_ProvideGetStoreDetailsUseCaseFactory(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GeolocationManager> geolocationManagerProvider) {
    this.storeDetailsRepositoryProvider = storeDetailsRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.geolocationManagerProvider = geolocationManagerProvider;
  }

  @Override
  public GetStoreDetailsUseCase get() {
    // Resolution order is repository, coordinate use case, geolocation manager. An exception from
    // an earlier provider stops the later ones from being called.
    return provideGetStoreDetailsUseCase(storeDetailsRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get(), geolocationManagerProvider.get());
  }

  public static SingletonModule_ProvideGetStoreDetailsUseCaseFactory create(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GeolocationManager> geolocationManagerProvider) {
    // Passes the providers to the constructor in the same order without resolving them.
    return new SingletonModule_ProvideGetStoreDetailsUseCaseFactory(storeDetailsRepositoryProvider, getLocationCoordinateUseCaseProvider, geolocationManagerProvider);
  }

  public static GetStoreDetailsUseCase provideGetStoreDetailsUseCase(
      StoreDetailsRepository storeDetailsRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase,
      GeolocationManager geolocationManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers can rely on a non-null use case.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetStoreDetailsUseCase(storeDetailsRepository, getLocationCoordinateUseCase, geolocationManager));
  }
}
