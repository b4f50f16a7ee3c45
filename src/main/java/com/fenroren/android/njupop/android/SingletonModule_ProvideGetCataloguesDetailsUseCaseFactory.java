/*
 * Assembles a GetCatalogueDetailsUseCase from a CatalogueDetailsRepository and a
 * GetLocationCoordinateUseCase, both taken from providers at get() time. The two providers are
 * fixed at construction, in the same order create() takes them. get() passes their results to
 * SingletonModule.INSTANCE through the static provide method, which rejects a null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.cataloguedetails.domain.CatalogueDetailsRepository;
import com.fenroren.android.njupop.cataloguedetails.domain.usecase.GetCatalogueDetailsUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetCataloguesDetailsUseCaseFactory implements Factory<GetCatalogueDetailsUseCase> {
  private final Provider<CatalogueDetailsRepository> cataloguesDetailsRepositoryProvider;

  /**
   * Resolved alongside the repository provider on every get(); the factory holds neither resolved
   * value between calls.
   */
  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetCataloguesDetailsUseCaseFactory(
      Provider<CatalogueDetailsRepository> cataloguesDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    this.cataloguesDetailsRepositoryProvider = cataloguesDetailsRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetCatalogueDetailsUseCase get() {
    // Java evaluates arguments left to right, so the repository is fetched before the coordinate
    // use case, and a failure in the first provider stops the second from being asked.
    return provideGetCataloguesDetailsUseCase(cataloguesDetailsRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetCataloguesDetailsUseCaseFactory create(
      Provider<CatalogueDetailsRepository> cataloguesDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // Argument order must match the constructor: both parameters have distinct types, so a swap
    // would not compile.
    return new SingletonModule_ProvideGetCataloguesDetailsUseCaseFactory(cataloguesDetailsRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetCatalogueDetailsUseCase provideGetCataloguesDetailsUseCase(
      CatalogueDetailsRepository cataloguesDetailsRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // The module result is checked for null and a NullPointerException is thrown instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetCataloguesDetailsUseCase(cataloguesDetailsRepository, getLocationCoordinateUseCase));
  }
}
