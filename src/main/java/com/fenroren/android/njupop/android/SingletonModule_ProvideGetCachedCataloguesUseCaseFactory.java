/*
 * Builds GetCachedCataloguesUseCase for Dagger from ApplicationSettingsRepository. get() resolves
 * the settings repository and passes it to the module's provideGetCachedCataloguesUseCase. The
 * same repository type feeds the theme, cached notification, cached store filters and cached
 * stores factories as well.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.catalogues.domain.usecase.GetCachedCataloguesUseCase;
import com.fenroren.android.njupop.data.ApplicationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetCachedCataloguesUseCaseFactory implements Factory<GetCachedCataloguesUseCase> {
  /**
   * The settings repository source, read again on every get().
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetCachedCataloguesUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetCachedCataloguesUseCase get() {
    return provideGetCachedCataloguesUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetCachedCataloguesUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetCachedCataloguesUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  /**
   * Static path that bypasses the provider. If the module returns null, checkNotNullFromProvides
   * throws NullPointerException, so the failure appears at the point of provision.
   */
  public static GetCachedCataloguesUseCase provideGetCachedCataloguesUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetCachedCataloguesUseCase(applicationSettingsRepository));
  }
}
