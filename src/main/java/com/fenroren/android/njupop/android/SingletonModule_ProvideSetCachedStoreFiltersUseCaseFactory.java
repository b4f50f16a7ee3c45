/*
 * Provides a SetCachedStoreFiltersUseCase from an ApplicationSettingsRepository obtained through a
 * provider and handed to SingletonModule.INSTANCE. get() resolves the repository; the static
 * method calls the module and refuses a null result. The factory stores no use case, so each get()
 * repeats the work.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.filters.domain.usecase.SetCachedStoreFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetCachedStoreFiltersUseCaseFactory implements Factory<SetCachedStoreFiltersUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetCachedStoreFiltersUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // Holding the provider defers the repository lookup until a use case is requested.
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetCachedStoreFiltersUseCase get() {
    // Each call resolves the repository again before asking the module.
    return provideSetCachedStoreFiltersUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetCachedStoreFiltersUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetCachedStoreFiltersUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetCachedStoreFiltersUseCase provideSetCachedStoreFiltersUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetCachedStoreFiltersUseCase(applicationSettingsRepository));
  }
}
