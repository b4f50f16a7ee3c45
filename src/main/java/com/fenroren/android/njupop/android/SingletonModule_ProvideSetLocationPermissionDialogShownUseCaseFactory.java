/*
 * Produces a SetLocationPermissionDialogShownUseCase from an ApplicationSettingsRepository. The
 * stored provider supplies the repository, the static method passes it to
 * SingletonModule.INSTANCE, and the module's result is checked for null before it is returned.
 * create and the public constructor do the same thing: each only records the provider.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationPermissionDialogShownUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetLocationPermissionDialogShownUseCaseFactory implements Factory<SetLocationPermissionDialogShownUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetLocationPermissionDialogShownUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetLocationPermissionDialogShownUseCase get() {
    // The provider is resolved before the module method runs. If obtaining the repository fails,
    // the module is never called and the failure propagates out of get unchanged.
    return provideSetLocationPermissionDialogShownUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetLocationPermissionDialogShownUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetLocationPermissionDialogShownUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetLocationPermissionDialogShownUseCase provideSetLocationPermissionDialogShownUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetLocationPermissionDialogShownUseCase(applicationSettingsRepository));
  }
}
