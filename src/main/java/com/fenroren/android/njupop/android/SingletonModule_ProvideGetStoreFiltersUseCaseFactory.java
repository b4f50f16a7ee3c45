/*
 * Creates a GetStoreFiltersUseCase from a FiltersRepository. get() resolves the stored provider
 * and passes its value to the static provide method. That method delegates to
 * SingletonModule.INSTANCE and throws rather than returning null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.filters.domain.FiltersRepository;
import com.fenroren.android.njupop.filters.domain.usecase.GetStoreFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetStoreFiltersUseCaseFactory implements Factory<GetStoreFiltersUseCase> {
  /**
   * Resolved only inside get() and again on each call.
   */
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public SingletonModule_ProvideGetStoreFiltersUseCaseFactory(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public GetStoreFiltersUseCase get() {
    return provideGetStoreFiltersUseCase(filtersRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetStoreFiltersUseCaseFactory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new SingletonModule_ProvideGetStoreFiltersUseCaseFactory(filtersRepositoryProvider);
  }

  public static GetStoreFiltersUseCase provideGetStoreFiltersUseCase(
      FiltersRepository filtersRepository) {
    // The static method applies the same null check when invoked directly with a repository
    // instead of through get().
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetStoreFiltersUseCase(filtersRepository));
  }
}
