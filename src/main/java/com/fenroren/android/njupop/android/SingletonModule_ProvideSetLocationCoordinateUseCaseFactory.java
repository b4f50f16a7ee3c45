/*
 * Supplies a SetLocationCoordinateUseCase to the dependency graph. get takes an
 * ApplicationSettingsRepository from the stored provider and passes it to the static provide
 * method, which delegates to SingletonModule.INSTANCE.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetLocationCoordinateUseCaseFactory implements Factory<SetLocationCoordinateUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetLocationCoordinateUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetLocationCoordinateUseCase get() {
    return provideSetLocationCoordinateUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetLocationCoordinateUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetLocationCoordinateUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetLocationCoordinateUseCase provideSetLocationCoordinateUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null. The module is called again on every invocation, and nothing is
    // cached in this class, so any reuse of one instance has to come from whoever wraps this
    // factory.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetLocationCoordinateUseCase(applicationSettingsRepository));
  }
}
