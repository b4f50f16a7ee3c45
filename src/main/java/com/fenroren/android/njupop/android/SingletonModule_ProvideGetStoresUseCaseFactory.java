/*
 * Creates a GetStoresUseCase from a StoresRepository and a GetLocationCoordinateUseCase. The
 * factory holds two providers. get() resolves them in order and passes the results to the static
 * provide method. That method builds the use case through SingletonModule.INSTANCE and throws if
 * it receives null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.stores.domain.StoresRepository;
import com.fenroren.android.njupop.stores.domain.usecase.GetStoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetStoresUseCaseFactory implements Factory<GetStoresUseCase> {
  /**
   * Resolved on every get() call, so repeated gets invoke the provider each time.
   */
  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetStoresUseCaseFactory(
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetStoresUseCase get() {
    // The stores repository is obtained before the coordinate use case, and a failure in the first
    // skips the second.
    return provideGetStoresUseCase(storesRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetStoresUseCaseFactory create(
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // Stores both providers via the constructor without resolving either.
    return new SingletonModule_ProvideGetStoresUseCaseFactory(storesRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetStoresUseCase provideGetStoresUseCase(
      StoresRepository storesRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // checkNotNullFromProvides guarantees the returned use case is non-null or throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetStoresUseCase(storesRepository, getLocationCoordinateUseCase));
  }
}
