/*
 * Produces a GetStoreCataloguesUseCase by pairing a StoreDetailsRepository with a
 * GetLocationCoordinateUseCase. The two providers are held unresolved until get() is called. get()
 * resolves them in parameter order and hands them to the static provide method. That method
 * delegates construction to SingletonModule.INSTANCE and guarantees a non-null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreCataloguesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetStoreCataloguesUseCaseFactory implements Factory<GetStoreCataloguesUseCase> {
  /**
   * This provider and the coordinate provider below are each asked for a value on every get(), so
   * repeated calls may see different instances if the providers are unscoped.
   */
  private final Provider<StoreDetailsRepository> storeDetailsRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetStoreCataloguesUseCaseFactory(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    this.storeDetailsRepositoryProvider = storeDetailsRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetStoreCataloguesUseCase get() {
    // Arguments are resolved left to right: repository first, then the coordinate use case.
    return provideGetStoreCataloguesUseCase(storeDetailsRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetStoreCataloguesUseCaseFactory create(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // The static factory passes both providers straight to the constructor in the same order, and
    // nothing is resolved at creation time.
    return new SingletonModule_ProvideGetStoreCataloguesUseCaseFactory(storeDetailsRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetStoreCataloguesUseCase provideGetStoreCataloguesUseCase(
      StoreDetailsRepository storeDetailsRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // The static method can be called directly with ready-made dependencies, bypassing the
    // providers, and it still applies the null check on the module's result.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetStoreCataloguesUseCase(storeDetailsRepository, getLocationCoordinateUseCase));
  }
}
