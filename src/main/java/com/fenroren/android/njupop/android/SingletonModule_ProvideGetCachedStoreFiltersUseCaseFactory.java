/*
 * Builds GetCachedStoreFiltersUseCase for Dagger from ApplicationSettingsRepository. get() pulls
 * the repository from its provider and hands it to the module's
 * provideGetCachedStoreFiltersUseCase, returning the result without storing it.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.filters.domain.usecase.GetCachedStoreFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetCachedStoreFiltersUseCaseFactory implements Factory<GetCachedStoreFiltersUseCase> {
  /**
   * The repository source, resolved on each get() instead of once at construction.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetCachedStoreFiltersUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetCachedStoreFiltersUseCase get() {
    return provideGetCachedStoreFiltersUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetCachedStoreFiltersUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetCachedStoreFiltersUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  /**
   * Static path for callers holding the repository already. A null from the module is rejected by
   * checkNotNullFromProvides with NullPointerException, so it never reaches the code being
   * injected.
   */
  public static GetCachedStoreFiltersUseCase provideGetCachedStoreFiltersUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetCachedStoreFiltersUseCase(applicationSettingsRepository));
  }
}
