/*
 * Assembles a GetStoreContentUseCase from a StoreDetailsRepository and a
 * GetLocationCoordinateUseCase. The constructor and create only store the two providers. get()
 * resolves the repository and then the coordinate use case and passes both to the static provide
 * method. That method delegates to SingletonModule.INSTANCE and rejects null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetStoreContentUseCaseFactory implements Factory<GetStoreContentUseCase> {
  /**
   * Not resolved at construction, only inside get(), so building the factory does not build the
   * repository.
   */
  private final Provider<StoreDetailsRepository> storeDetailsRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetStoreContentUseCaseFactory(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    this.storeDetailsRepositoryProvider = storeDetailsRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetStoreContentUseCase get() {
    // Each call resolves both providers and invokes the module method again; this class itself
    // returns no shared instance.
    return provideGetStoreContentUseCase(storeDetailsRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetStoreContentUseCaseFactory create(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // Provider order in the call matches the constructor's parameter order: repository first, then
    // coordinate use case.
    return new SingletonModule_ProvideGetStoreContentUseCaseFactory(storeDetailsRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetStoreContentUseCase provideGetStoreContentUseCase(
      StoreDetailsRepository storeDetailsRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetStoreContentUseCase(storeDetailsRepository, getLocationCoordinateUseCase));
  }
}
