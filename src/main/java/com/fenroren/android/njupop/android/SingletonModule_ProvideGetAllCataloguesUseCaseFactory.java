/*
 * Builds GetAllCataloguesUseCase for Dagger from two inputs, the CataloguesRepository and
 * GetLocationCoordinateUseCase. get() resolves both providers and passes the results to the
 * module's provideGetAllCataloguesUseCase, whose null-checked result it returns. Nothing is
 * cached, so each get() resolves both inputs again.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository;
import com.fenroren.android.njupop.catalogues.domain.usecase.GetAllCataloguesUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetAllCataloguesUseCaseFactory implements Factory<GetAllCataloguesUseCase> {
  /**
   * Resolved first in get(), ahead of the location use case.
   */
  private final Provider<CataloguesRepository> cataloguesRepositoryProvider;

  /**
   * Resolved second in get(). Java evaluates arguments from left to right, so a failure in the
   * repository provider means this one is never called.
   */
  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetAllCataloguesUseCaseFactory(
      Provider<CataloguesRepository> cataloguesRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    this.cataloguesRepositoryProvider = cataloguesRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetAllCataloguesUseCase get() {
    // Both inputs are fetched on every call. If either provider throws, the module method is not
    // reached.
    return provideGetAllCataloguesUseCase(cataloguesRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetAllCataloguesUseCaseFactory create(
      Provider<CataloguesRepository> cataloguesRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    return new SingletonModule_ProvideGetAllCataloguesUseCaseFactory(cataloguesRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  /**
   * Static entry for callers that already hold both inputs. The argument order matches the module
   * method: repository first, then the location use case.
   */
  public static GetAllCataloguesUseCase provideGetAllCataloguesUseCase(
      CataloguesRepository cataloguesRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetAllCataloguesUseCase(cataloguesRepository, getLocationCoordinateUseCase));
  }
}
