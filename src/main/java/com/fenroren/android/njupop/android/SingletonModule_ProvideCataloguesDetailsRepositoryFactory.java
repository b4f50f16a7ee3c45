/*
 * Supplies a CatalogueDetailsRepository over ApiService. The constructor and create() only keep
 * the provider. get() resolves the service and calls the static
 * provideCataloguesDetailsRepository, which delegates to
 * SingletonModule.INSTANCE.provideCataloguesDetailsRepository.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.cataloguedetails.domain.CatalogueDetailsRepository;
import com.fenroren.android.njupop.network.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideCataloguesDetailsRepositoryFactory implements Factory<CatalogueDetailsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideCataloguesDetailsRepositoryFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CatalogueDetailsRepository get() {
    return provideCataloguesDetailsRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideCataloguesDetailsRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideCataloguesDetailsRepositoryFactory(apiServiceProvider);
  }

  public static CatalogueDetailsRepository provideCataloguesDetailsRepository(
      ApiService apiService) {
    // Wrapping the module call in checkNotNullFromProvides turns a null repository into an
    // immediate NullPointerException at provision time, rather than a later failure in a caller.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideCataloguesDetailsRepository(apiService));
  }
}
