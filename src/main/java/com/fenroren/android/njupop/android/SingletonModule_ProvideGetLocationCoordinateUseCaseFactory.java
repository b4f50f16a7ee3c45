/*
 * Builds the GetLocationCoordinateUseCase type that the catalogue details and company stores
 * factories take as an input, using an ApplicationSettingsRepository passed to
 * SingletonModule.INSTANCE. get() resolves the settings provider and routes it through the static
 * provide method, which rejects a null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetLocationCoordinateUseCaseFactory implements Factory<GetLocationCoordinateUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetLocationCoordinateUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetLocationCoordinateUseCase get() {
    // The provider is asked again on each call, so the factory itself never holds a built use
    // case.
    return provideGetLocationCoordinateUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetLocationCoordinateUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetLocationCoordinateUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static GetLocationCoordinateUseCase provideGetLocationCoordinateUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // A null returned by the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetLocationCoordinateUseCase(applicationSettingsRepository));
  }
}
