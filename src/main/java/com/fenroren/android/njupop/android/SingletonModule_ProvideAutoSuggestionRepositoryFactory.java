/*
 * Supplies an AutoSuggestionRepository that depends only on ApiService. get() resolves the service
 * from its provider, and the static provideAutoSuggestionRepository forwards it to
 * SingletonModule.INSTANCE, throwing NullPointerException on a null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.data.ApiService;
import com.fenroren.android.njupop.search.autosuggestion.domain.AutoSuggestionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideAutoSuggestionRepositoryFactory implements Factory<AutoSuggestionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideAutoSuggestionRepositoryFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AutoSuggestionRepository get() {
    // The ApiService is looked up on every get() and is not cached in this factory. Any sharing of
    // one service instance therefore relies on the provider passed to the constructor.
    return provideAutoSuggestionRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideAutoSuggestionRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideAutoSuggestionRepositoryFactory(apiServiceProvider);
  }

  public static AutoSuggestionRepository provideAutoSuggestionRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideAutoSuggestionRepository(apiService));
  }
}
