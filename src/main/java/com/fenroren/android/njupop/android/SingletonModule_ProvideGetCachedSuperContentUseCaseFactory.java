/*
 * Builds a GetCachedSuperContentUseCase for the dependency graph by handing an
 * ApplicationSettingsRepository to SingletonModule.INSTANCE. get() pulls the repository from the
 * stored provider and routes it through the static provide method, so injected and direct callers
 * both get the same non-null check.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.supercontent.domain.usecase.GetCachedSuperContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetCachedSuperContentUseCaseFactory implements Factory<GetCachedSuperContentUseCase> {
  /**
   * Queried again on every get() call; the factory keeps no instance of its own, so any reuse
   * depends on what this provider returns.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetCachedSuperContentUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetCachedSuperContentUseCase get() {
    return provideGetCachedSuperContentUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetCachedSuperContentUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetCachedSuperContentUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static GetCachedSuperContentUseCase provideGetCachedSuperContentUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // use case never reaches injected code.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetCachedSuperContentUseCase(applicationSettingsRepository));
  }
}
