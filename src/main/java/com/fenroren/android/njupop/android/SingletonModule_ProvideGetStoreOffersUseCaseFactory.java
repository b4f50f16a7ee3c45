/*
 * Builds a GetStoreOffersUseCase from a StoreDetailsRepository and a GetLocationCoordinateUseCase.
 * The two providers are stored unresolved. get() resolves the repository first and then the
 * coordinate use case. The values go to the static provide method, which forwards to
 * SingletonModule.INSTANCE and rejects a null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreOffersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetStoreOffersUseCaseFactory implements Factory<GetStoreOffersUseCase> {
  /**
   * Queried on every get(), so this class adds no caching of the repository or the resulting use
   * case.
   */
  private final Provider<StoreDetailsRepository> storeDetailsRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetStoreOffersUseCaseFactory(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    this.storeDetailsRepositoryProvider = storeDetailsRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetStoreOffersUseCase get() {
    // Both dependencies are obtained fresh per call before the module method runs.
    return provideGetStoreOffersUseCase(storeDetailsRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetStoreOffersUseCaseFactory create(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // Provider order matches the constructor: repository, then coordinate use case.
    return new SingletonModule_ProvideGetStoreOffersUseCaseFactory(storeDetailsRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetStoreOffersUseCase provideGetStoreOffersUseCase(
      StoreDetailsRepository storeDetailsRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // Throws a NullPointerException if the module's provide method returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetStoreOffersUseCase(storeDetailsRepository, getLocationCoordinateUseCase));
  }
}
