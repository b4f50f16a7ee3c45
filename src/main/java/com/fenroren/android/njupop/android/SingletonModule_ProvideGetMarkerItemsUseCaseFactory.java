/*
 * Builds a GetMarkerItemsUseCase from a CataloguesRepository via SingletonModule.INSTANCE. The
 * provider is held until get(), which resolves the repository and forwards it to the static
 * provide method. That method null-checks the module's result, so a missing use case fails fast
 * instead of reaching callers.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository;
import com.fenroren.android.njupop.catalogues.domain.usecase.GetMarkerItemsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetMarkerItemsUseCaseFactory implements Factory<GetMarkerItemsUseCase> {
  private final Provider<CataloguesRepository> cataloguesRepositoryProvider;

  public SingletonModule_ProvideGetMarkerItemsUseCaseFactory(
      Provider<CataloguesRepository> cataloguesRepositoryProvider) {
    // Keeps the provider unresolved; no repository lookup happens during construction.
    this.cataloguesRepositoryProvider = cataloguesRepositoryProvider;
  }

  @Override
  public GetMarkerItemsUseCase get() {
    // No memoisation: each call resolves the repository and asks the module for a use case again.
    return provideGetMarkerItemsUseCase(cataloguesRepositoryProvider.get());
  }

  /**
   * Same effect as calling the constructor with this provider.
   */
  public static SingletonModule_ProvideGetMarkerItemsUseCaseFactory create(
      Provider<CataloguesRepository> cataloguesRepositoryProvider) {
    return new SingletonModule_ProvideGetMarkerItemsUseCaseFactory(cataloguesRepositoryProvider);
  }

  public static GetMarkerItemsUseCase provideGetMarkerItemsUseCase(
      CataloguesRepository cataloguesRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetMarkerItemsUseCase(cataloguesRepository));
  }
}
