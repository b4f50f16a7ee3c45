/*
 * Supplies a GetLocationPermissionDialogShownUseCase that SingletonModule.INSTANCE builds from an
 * ApplicationSettingsRepository. create() and the constructor only keep the provider. get()
 * resolves it on demand and passes the repository to the static provide method, which applies the
 * non-null rule for callers that inject the use case and for callers that supply a repository
 * directly.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationPermissionDialogShownUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetLocationPermissionDialogShownUseCaseFactory implements Factory<GetLocationPermissionDialogShownUseCase> {
  /**
   * The sole dependency, read on every get() rather than captured once at construction.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetLocationPermissionDialogShownUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetLocationPermissionDialogShownUseCase get() {
    // Provider lookup then module call, both repeated on each invocation.
    return provideGetLocationPermissionDialogShownUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetLocationPermissionDialogShownUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetLocationPermissionDialogShownUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static GetLocationPermissionDialogShownUseCase provideGetLocationPermissionDialogShownUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetLocationPermissionDialogShownUseCase(applicationSettingsRepository));
  }
}
