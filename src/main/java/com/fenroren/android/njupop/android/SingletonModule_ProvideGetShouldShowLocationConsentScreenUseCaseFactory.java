/*
 * Supplies a GetShouldShowLocationConsentScreenUseCase built from an
 * ApplicationSettingsRepository. get() resolves the single stored provider and passes its value to
 * the static provide method. That method forwards to SingletonModule.INSTANCE and throws instead
 * of returning null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetShouldShowLocationConsentScreenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetShouldShowLocationConsentScreenUseCaseFactory implements Factory<GetShouldShowLocationConsentScreenUseCase> {
  /**
   * The settings repository is looked up once per get() call and is not cached here.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetShouldShowLocationConsentScreenUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetShouldShowLocationConsentScreenUseCase get() {
    return provideGetShouldShowLocationConsentScreenUseCase(applicationSettingsRepositoryProvider.get());
  }

  /**
   * Like the constructor, create only stores the provider and does not resolve it, so no
   * repository is obtained until get() runs.
   */
  public static SingletonModule_ProvideGetShouldShowLocationConsentScreenUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetShouldShowLocationConsentScreenUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static GetShouldShowLocationConsentScreenUseCase provideGetShouldShowLocationConsentScreenUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // A null from the module method becomes a NullPointerException at this line rather than a null
    // use case later.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetShouldShowLocationConsentScreenUseCase(applicationSettingsRepository));
  }
}
