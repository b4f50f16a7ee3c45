/*
 * Produces a SuperContentRepository for the dependency graph. get fetches an ApiService from the
 * stored provider and hands it to the static provide method, which calls SingletonModule.INSTANCE
 * and throws if that returns null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.data.ApiService;
import com.fenroren.android.njupop.supercontent.domain.SuperContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSuperContentRepositoryFactory implements Factory<SuperContentRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideSuperContentRepositoryFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SuperContentRepository get() {
    return provideSuperContentRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideSuperContentRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideSuperContentRepositoryFactory(apiServiceProvider);
  }

  public static SuperContentRepository provideSuperContentRepository(ApiService apiService) {
    // The module's return value goes through checkNotNullFromProvides, so callers of get or of
    // this method never receive null. Nothing is stored here between calls.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSuperContentRepository(apiService));
  }
}
