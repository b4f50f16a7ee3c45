/*
 * Builds GetCachedStoresUseCase for Dagger from ApplicationSettingsRepository. get() resolves the
 * repository and passes it to the module's provideGetCachedStoresUseCase, and the module is called
 * again on every get().
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.stores.domain.usecase.GetCachedStoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetCachedStoresUseCaseFactory implements Factory<GetCachedStoresUseCase> {
  /**
   * The settings repository source; only the provider is kept, and it is consulted per call.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetCachedStoresUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetCachedStoresUseCase get() {
    return provideGetCachedStoresUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetCachedStoresUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetCachedStoresUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  /**
   * Static entry that skips the provider. checkNotNullFromProvides throws NullPointerException if
   * the module returns null, so the failure surfaces here rather than later in use.
   */
  public static GetCachedStoresUseCase provideGetCachedStoresUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetCachedStoresUseCase(applicationSettingsRepository));
  }
}
