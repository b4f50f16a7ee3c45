/*
 * Supplies a CataloguesRepository from an ApiService that is resolved on each get(). The static
 * provideCataloguesRepository hands the service to SingletonModule.INSTANCE and checks that the
 * result is not null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository;
import com.fenroren.android.njupop.network.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideCataloguesRepositoryFactory implements Factory<CataloguesRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideCataloguesRepositoryFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CataloguesRepository get() {
    return provideCataloguesRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideCataloguesRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    // Only stores the provider, so creating this factory does not build an ApiService; the first
    // lookup happens in get().
    return new SingletonModule_ProvideCataloguesRepositoryFactory(apiServiceProvider);
  }

  public static CataloguesRepository provideCataloguesRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideCataloguesRepository(apiService));
  }
}
