/*
 * Wires a SetShouldShowLocationConsentScreenUseCase into the dependency graph. The constructor or
 * create stores an ApplicationSettingsRepository provider. Each get call then fetches a repository
 * from it and delegates construction to SingletonModule, guarding the returned value against null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.geolocations.domain.usecase.SetShouldShowLocationConsentScreenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetShouldShowLocationConsentScreenUseCaseFactory implements Factory<SetShouldShowLocationConsentScreenUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetShouldShowLocationConsentScreenUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetShouldShowLocationConsentScreenUseCase get() {
    return provideSetShouldShowLocationConsentScreenUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetShouldShowLocationConsentScreenUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetShouldShowLocationConsentScreenUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetShouldShowLocationConsentScreenUseCase provideSetShouldShowLocationConsentScreenUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // Calls the module and passes its return value through checkNotNullFromProvides. A null result
    // fails here with a NullPointerException instead of surfacing later where the use case is
    // used. Each call builds through the module again, with no memoisation in this class.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetShouldShowLocationConsentScreenUseCase(applicationSettingsRepository));
  }
}
