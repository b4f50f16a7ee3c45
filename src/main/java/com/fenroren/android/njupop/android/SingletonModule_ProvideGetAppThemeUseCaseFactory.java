/*
 * Builds GetAppThemeUseCase for Dagger from ApplicationSettingsRepository. get() resolves the
 * settings repository from its provider and passes it to the module's provideGetAppThemeUseCase,
 * returning the module's result without caching it.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.settings.GetAppThemeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetAppThemeUseCaseFactory implements Factory<GetAppThemeUseCase> {
  /**
   * The settings repository source; this factory reads it on each get().
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetAppThemeUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetAppThemeUseCase get() {
    return provideGetAppThemeUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetAppThemeUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetAppThemeUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  /**
   * Static path for a caller that already has the settings repository. checkNotNullFromProvides
   * throws NullPointerException if the module returns null, so a null use case never reaches the
   * code being injected.
   */
  public static GetAppThemeUseCase provideGetAppThemeUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetAppThemeUseCase(applicationSettingsRepository));
  }
}
