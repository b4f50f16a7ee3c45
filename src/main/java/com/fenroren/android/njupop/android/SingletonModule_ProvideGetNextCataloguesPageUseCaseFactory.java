/*
 * Produces a GetNextCataloguesPageUseCase by pulling a CataloguesRepository from the stored
 * provider and delegating to SingletonModule.INSTANCE. get() resolves the dependency lazily on
 * every call. The static provide method both calls the module and enforces a non-null result, so
 * it is the single place where the use case is obtained.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository;
import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetNextCataloguesPageUseCaseFactory implements Factory<GetNextCataloguesPageUseCase> {
  private final Provider<CataloguesRepository> cataloguesRepositoryProvider;

  public SingletonModule_ProvideGetNextCataloguesPageUseCaseFactory(
      Provider<CataloguesRepository> cataloguesRepositoryProvider) {
    this.cataloguesRepositoryProvider = cataloguesRepositoryProvider;
  }

  @Override
  public GetNextCataloguesPageUseCase get() {
    // Each invocation resolves the repository anew; whether the same repository or use case comes
    // back depends on the provider and the module, not on this class.
    return provideGetNextCataloguesPageUseCase(cataloguesRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetNextCataloguesPageUseCaseFactory create(
      Provider<CataloguesRepository> cataloguesRepositoryProvider) {
    return new SingletonModule_ProvideGetNextCataloguesPageUseCaseFactory(cataloguesRepositoryProvider);
  }

  public static GetNextCataloguesPageUseCase provideGetNextCataloguesPageUseCase(
      CataloguesRepository cataloguesRepository) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetNextCataloguesPageUseCase(cataloguesRepository));
  }
}
