/*
 * Yields a SetCachedCataloguesUseCase built by SingletonModule.INSTANCE from an
 * ApplicationSettingsRepository obtained through a provider. get() resolves the repository, and
 * the static method calls the module and rejects null. No use case is kept, so each get() goes
 * through the whole path again.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.catalogues.domain.usecase.SetCachedCataloguesUseCase;
import com.fenroren.android.njupop.data.ApplicationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetCachedCataloguesUseCaseFactory implements Factory<SetCachedCataloguesUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetCachedCataloguesUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // The provider is held rather than its value, delaying the repository lookup until get().
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetCachedCataloguesUseCase get() {
    // One provider lookup and one module call happen on every invocation.
    return provideSetCachedCataloguesUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetCachedCataloguesUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetCachedCataloguesUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetCachedCataloguesUseCase provideSetCachedCataloguesUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // Throws NullPointerException if the module returns null, so consumers never see a null use
    // case.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetCachedCataloguesUseCase(applicationSettingsRepository));
  }
}
