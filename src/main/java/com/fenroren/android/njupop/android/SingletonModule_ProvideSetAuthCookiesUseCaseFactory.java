/*
 * Creates a SetAuthCookieUseCase by resolving an AuthRepository from its provider and passing it
 * to SingletonModule.INSTANCE.provideSetAuthCookiesUseCase. No instance is kept, so every get()
 * repeats both steps.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.auth.AuthRepository;
import com.fenroren.android.njupop.network.auth.usecase.SetAuthCookieUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetAuthCookiesUseCaseFactory implements Factory<SetAuthCookieUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SingletonModule_ProvideSetAuthCookiesUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    // Stored as a provider, so the auth repository is resolved only when get() runs.
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SetAuthCookieUseCase get() {
    return provideSetAuthCookiesUseCase(authRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetAuthCookiesUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SingletonModule_ProvideSetAuthCookiesUseCaseFactory(authRepositoryProvider);
  }

  public static SetAuthCookieUseCase provideSetAuthCookiesUseCase(AuthRepository authRepository) {
    // Callable directly with a ready repository; a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetAuthCookiesUseCase(authRepository));
  }
}
