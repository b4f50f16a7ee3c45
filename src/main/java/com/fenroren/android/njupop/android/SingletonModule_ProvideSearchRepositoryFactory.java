/*
 * Supplies a SearchRepository by resolving an ApiService from its provider and passing it to
 * SingletonModule.INSTANCE.provideSearchRepository. Every get() repeats the lookup and the module
 * call.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.data.ApiService;
import com.fenroren.android.njupop.search.searchresult.domain.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideSearchRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchRepository get() {
    // The ApiService is resolved here, not in the constructor, so building the factory touches no
    // dependency.
    return provideSearchRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideSearchRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideSearchRepositoryFactory(apiServiceProvider);
  }

  public static SearchRepository provideSearchRepository(ApiService apiService) {
    // A null returned by the module becomes a NullPointerException instead of a null repository.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSearchRepository(apiService));
  }
}
