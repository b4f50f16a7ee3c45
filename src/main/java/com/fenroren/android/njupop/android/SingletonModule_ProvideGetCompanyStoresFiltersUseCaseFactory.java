/*
 * Produces a GetCompanyStoresFiltersUseCase from a FiltersRepository via SingletonModule.INSTANCE.
 * It takes the same repository type as the catalogue filters factory, but it calls a different
 * module method. get() reads the provider, then delegates to the static provide method for
 * construction and the null check.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.filters.domain.FiltersRepository;
import com.fenroren.android.njupop.filters.domain.usecase.GetCompanyStoresFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetCompanyStoresFiltersUseCaseFactory implements Factory<GetCompanyStoresFiltersUseCase> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public SingletonModule_ProvideGetCompanyStoresFiltersUseCaseFactory(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public GetCompanyStoresFiltersUseCase get() {
    // Re-queries the provider on each call, so the factory itself keeps no use case.
    return provideGetCompanyStoresFiltersUseCase(filtersRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetCompanyStoresFiltersUseCaseFactory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new SingletonModule_ProvideGetCompanyStoresFiltersUseCaseFactory(filtersRepositoryProvider);
  }

  public static GetCompanyStoresFiltersUseCase provideGetCompanyStoresFiltersUseCase(
      FiltersRepository filtersRepository) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetCompanyStoresFiltersUseCase(filtersRepository));
  }
}
