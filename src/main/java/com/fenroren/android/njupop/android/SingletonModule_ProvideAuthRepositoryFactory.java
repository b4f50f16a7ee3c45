/*
 * Dagger factory for AuthRepository. Each get() call asks the ApiService provider again and hands
 * the result to the static provideAuthRepository, which delegates to SingletonModule; nothing is
 * cached here.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.auth.AuthRepository;
import com.fenroren.android.njupop.network.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideAuthRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideAuthRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideAuthRepositoryFactory(apiServiceProvider);
  }

  public static AuthRepository provideAuthRepository(ApiService apiService) {
    // Throws if the module method returns null, because a provides method must not supply null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideAuthRepository(apiService));
  }
}
