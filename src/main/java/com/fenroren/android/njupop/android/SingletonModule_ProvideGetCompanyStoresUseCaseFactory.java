/*
 * Creates a GetCompanyStoresUseCase from a StoresRepository and a GetLocationCoordinateUseCase,
 * the same pairing of a repository with the coordinate use case that the catalogue details factory
 * uses. Both providers are stored at construction and resolved only inside get(). The resolved
 * values go through the static provide method to SingletonModule.INSTANCE, and a null result is
 * rejected there.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.stores.domain.StoresRepository;
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetCompanyStoresUseCaseFactory implements Factory<GetCompanyStoresUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  /**
   * Read on every get(), never stored as a resolved value, so the factory always passes whatever
   * this provider currently yields.
   */
  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetCompanyStoresUseCaseFactory(
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetCompanyStoresUseCase get() {
    // The stores repository is resolved first, then the coordinate use case, following
    // left-to-right argument evaluation.
    return provideGetCompanyStoresUseCase(storesRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetCompanyStoresUseCaseFactory create(
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    return new SingletonModule_ProvideGetCompanyStoresUseCaseFactory(storesRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetCompanyStoresUseCase provideGetCompanyStoresUseCase(
      StoresRepository storesRepository, GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // A null returned by the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetCompanyStoresUseCase(storesRepository, getLocationCoordinateUseCase));
  }
}
