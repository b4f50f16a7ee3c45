/*
 * Supplies a GetCatalogueFiltersUseCase that SingletonModule.INSTANCE builds from a
 * FiltersRepository. The constructor and create() only store the provider, and the repository is
 * fetched when get() runs. It is then passed to the static provide method, which callers that
 * already hold a repository can also call directly.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.filters.domain.FiltersRepository;
import com.fenroren.android.njupop.filters.domain.usecase.GetCatalogueFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetCatalogueFiltersUseCaseFactory implements Factory<GetCatalogueFiltersUseCase> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public SingletonModule_ProvideGetCatalogueFiltersUseCaseFactory(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public GetCatalogueFiltersUseCase get() {
    // Each get() does a fresh provider lookup and module call; nothing is cached here.
    return provideGetCatalogueFiltersUseCase(filtersRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetCatalogueFiltersUseCaseFactory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new SingletonModule_ProvideGetCatalogueFiltersUseCaseFactory(filtersRepositoryProvider);
  }

  public static GetCatalogueFiltersUseCase provideGetCatalogueFiltersUseCase(
      FiltersRepository filtersRepository) {
    // A null from the module ends here in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetCatalogueFiltersUseCase(filtersRepository));
  }
}
