/*
 * Supplies a StoresRepository built by SingletonModule from an ApiService. The provider is queried
 * on each get call, and the module's result passes a null check before being returned.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.data.ApiService;
import com.fenroren.android.njupop.stores.domain.StoresRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideStoresRepositoryFactory implements Factory<StoresRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideStoresRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StoresRepository get() {
    // Each call resolves the ApiService first and then invokes the module. This class caches
    // neither the service nor the repository, so repeated calls repeat both steps.
    return provideStoresRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideStoresRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideStoresRepositoryFactory(apiServiceProvider);
  }

  public static StoresRepository provideStoresRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideStoresRepository(apiService));
  }
}
