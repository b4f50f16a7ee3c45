/*
 * Builds the FiltersRepository for Dagger on top of ApiService. get() resolves ApiService first,
 * then calls the module's provideFiltersRepository with it, and returns whatever the module
 * builds.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.filters.domain.FiltersRepository;
import com.fenroren.android.njupop.network.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideFiltersRepositoryFactory implements Factory<FiltersRepository> {
  /**
   * The ApiService source; it is called on every get(), because this factory keeps no result.
   */
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideFiltersRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FiltersRepository get() {
    return provideFiltersRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideFiltersRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideFiltersRepositoryFactory(apiServiceProvider);
  }

  /**
   * Static form for callers holding an ApiService already. checkNotNullFromProvides turns a null
   * repository from the module into an immediate NullPointerException.
   */
  public static FiltersRepository provideFiltersRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideFiltersRepository(apiService));
  }
}
