/*
 * Supplies a GetSearchFiltersUseCase built by SingletonModule.INSTANCE from a FiltersRepository.
 * The stored provider is resolved inside get() on every call, and the repository is passed to the
 * static provide method. That method returns the module's use case or throws if it is null, and
 * can also be called directly with a repository.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.filters.domain.FiltersRepository;
import com.fenroren.android.njupop.filters.domain.GetSearchFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetSearchFiltersUseCaseFactory implements Factory<GetSearchFiltersUseCase> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public SingletonModule_ProvideGetSearchFiltersUseCaseFactory(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    // Only keeps the provider; the repository is fetched later, in get().
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public GetSearchFiltersUseCase get() {
    // No caching: each call resolves the repository and invokes the module method again.
    return provideGetSearchFiltersUseCase(filtersRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetSearchFiltersUseCaseFactory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new SingletonModule_ProvideGetSearchFiltersUseCaseFactory(filtersRepositoryProvider);
  }

  public static GetSearchFiltersUseCase provideGetSearchFiltersUseCase(
      FiltersRepository filtersRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetSearchFiltersUseCase(filtersRepository));
  }
}
