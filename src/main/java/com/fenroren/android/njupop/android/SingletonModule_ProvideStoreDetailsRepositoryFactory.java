/*
 * Creates a StoreDetailsRepository from an ApiService. get pulls the service from the stored
 * provider and forwards it to the static method. That method asks SingletonModule.INSTANCE for the
 * repository and refuses a null return.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.data.ApiService;
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideStoreDetailsRepositoryFactory implements Factory<StoreDetailsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideStoreDetailsRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StoreDetailsRepository get() {
    return provideStoreDetailsRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideStoreDetailsRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideStoreDetailsRepositoryFactory(apiServiceProvider);
  }

  public static StoreDetailsRepository provideStoreDetailsRepository(ApiService apiService) {
    // Usable without a factory instance when an ApiService is already available. A null from the
    // module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideStoreDetailsRepository(apiService));
  }
}
