/*
 * Builds GetCachedNotificationUseCase for Dagger from ApplicationSettingsRepository. Each get()
 * resolves the repository from its provider and calls the module's
 * provideGetCachedNotificationUseCase with it, so the module is asked again on every call.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.usecase.GetCachedNotificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetCachedNotificationUseCaseFactory implements Factory<GetCachedNotificationUseCase> {
  /**
   * The settings repository source; this factory holds only the provider, never the repository
   * itself.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetCachedNotificationUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetCachedNotificationUseCase get() {
    return provideGetCachedNotificationUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetCachedNotificationUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetCachedNotificationUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  /**
   * Static entry for a caller that already has the settings repository. The result is checked by
   * checkNotNullFromProvides, which throws NullPointerException when the module yields null.
   */
  public static GetCachedNotificationUseCase provideGetCachedNotificationUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetCachedNotificationUseCase(applicationSettingsRepository));
  }
}
