/*
 * Provides a SetAppThemeUseCase by resolving an ApplicationSettingsRepository and handing it to
 * SingletonModule.INSTANCE. get() does the lookup and the static method performs the module call
 * and the null check; nothing is cached between calls.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.settings.SetAppThemeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetAppThemeUseCaseFactory implements Factory<SetAppThemeUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetAppThemeUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // Kept unresolved so the settings repository is looked up lazily, once per get().
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetAppThemeUseCase get() {
    // Each call asks the provider again, so sharing of the repository depends on that provider
    // alone.
    return provideSetAppThemeUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetAppThemeUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetAppThemeUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetAppThemeUseCase provideSetAppThemeUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetAppThemeUseCase(applicationSettingsRepository));
  }
}
