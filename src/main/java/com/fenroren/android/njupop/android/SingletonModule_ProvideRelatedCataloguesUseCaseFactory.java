/*
 * Produces a GetRelatedCataloguesUseCase by resolving a CataloguesRepository and a
 * GetLocationCoordinateUseCase from their providers and passing them to SingletonModule.INSTANCE.
 * get() does the resolving, while the static provideRelatedCataloguesUseCase calls the module and
 * refuses a null result. The factory holds only the two providers, so each get() produces whatever
 * the module returns for freshly resolved dependencies.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository;
import com.fenroren.android.njupop.catalogues.domain.usecase.GetRelatedCataloguesUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideRelatedCataloguesUseCaseFactory implements Factory<GetRelatedCataloguesUseCase> {
  private final Provider<CataloguesRepository> cataloguesRepositoryProvider;

  /**
   * Resolved on every get(), not at construction, so its provider decides whether the same
   * coordinate use case is shared.
   */
  private final Provider<GetLocationCoordinateUseCase> locationCoordinateUseCaseProvider;

  public SingletonModule_ProvideRelatedCataloguesUseCaseFactory(
      Provider<CataloguesRepository> cataloguesRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> locationCoordinateUseCaseProvider) {
    this.cataloguesRepositoryProvider = cataloguesRepositoryProvider;
    this.locationCoordinateUseCaseProvider = locationCoordinateUseCaseProvider;
  }

  @Override
  public GetRelatedCataloguesUseCase get() {
    // The repository is obtained first and the coordinate use case second, matching the parameter
    // order of the static method.
    return provideRelatedCataloguesUseCase(cataloguesRepositoryProvider.get(), locationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideRelatedCataloguesUseCaseFactory create(
      Provider<CataloguesRepository> cataloguesRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> locationCoordinateUseCaseProvider) {
    return new SingletonModule_ProvideRelatedCataloguesUseCaseFactory(cataloguesRepositoryProvider, locationCoordinateUseCaseProvider);
  }

  public static GetRelatedCataloguesUseCase provideRelatedCataloguesUseCase(
      CataloguesRepository cataloguesRepository,
      GetLocationCoordinateUseCase locationCoordinateUseCase) {
    // Throws NullPointerException if the module returns null, keeping a null use case out of the
    // graph.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideRelatedCataloguesUseCase(cataloguesRepository, locationCoordinateUseCase));
  }
}
