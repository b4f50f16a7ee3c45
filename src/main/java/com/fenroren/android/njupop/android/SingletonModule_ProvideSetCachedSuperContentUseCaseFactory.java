/*
 * Produces a SetCachedSuperContentUseCase by resolving an ApplicationSettingsRepository and giving
 * it to SingletonModule.INSTANCE. get() does the lookup, and the static
 * provideSetCachedSuperContentUseCase calls the module and checks the result for null. Only the
 * provider is stored, so each get() runs the full path again.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.supercontent.domain.usecase.SetCachedSuperContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetCachedSuperContentUseCaseFactory implements Factory<SetCachedSuperContentUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetCachedSuperContentUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // Lookup of the repository is deferred to get() by keeping the provider itself.
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetCachedSuperContentUseCase get() {
    // One provider lookup and one module call per invocation; no result is remembered.
    return provideSetCachedSuperContentUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetCachedSuperContentUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetCachedSuperContentUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetCachedSuperContentUseCase provideSetCachedSuperContentUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides raises NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetCachedSuperContentUseCase(applicationSettingsRepository));
  }
}
