/*
 * Provides an OffersRepository created from an ApiService. get() resolves the service and
 * delegates through the static provideOffersRepository to SingletonModule.INSTANCE, null-checking
 * the returned repository.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.data.ApiService;
import com.fenroren.android.njupop.offers.domain.OffersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideOffersRepositoryFactory implements Factory<OffersRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideOffersRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    // The ApiService provider is held, not the service, which defers its creation until the first
    // get().
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OffersRepository get() {
    // Each call resolves the ApiService again and asks the module again. This class keeps no
    // repository.
    return provideOffersRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideOffersRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideOffersRepositoryFactory(apiServiceProvider);
  }

  public static OffersRepository provideOffersRepository(ApiService apiService) {
    // Throws NullPointerException when SingletonModule.provideOffersRepository returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideOffersRepository(apiService));
  }
}
