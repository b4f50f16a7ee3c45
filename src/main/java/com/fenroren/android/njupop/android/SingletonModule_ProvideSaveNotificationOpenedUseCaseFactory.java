/*
 * Creates a SaveNotificationOpenedUseCase from an ApplicationSettingsRepository and a
 * NotificationMapper. get() resolves both from their providers, then the static
 * provideSaveNotificationOpenedUseCase passes them to SingletonModule.INSTANCE and checks the
 * result for null. Only the providers are stored, so no use case survives between calls to get().
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.NotificationMapper;
import com.fenroren.android.njupop.notification.domain.usecase.SaveNotificationOpenedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSaveNotificationOpenedUseCaseFactory implements Factory<SaveNotificationOpenedUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  /**
   * Stored unresolved; the mapper is fetched only when get() runs, once per call.
   */
  private final Provider<NotificationMapper> notificationMapperProvider;

  public SingletonModule_ProvideSaveNotificationOpenedUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
    this.notificationMapperProvider = notificationMapperProvider;
  }

  @Override
  public SaveNotificationOpenedUseCase get() {
    // Settings repository first, mapper second, because Java evaluates arguments left to right.
    return provideSaveNotificationOpenedUseCase(applicationSettingsRepositoryProvider.get(), notificationMapperProvider.get());
  }

  public static SingletonModule_ProvideSaveNotificationOpenedUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    return new SingletonModule_ProvideSaveNotificationOpenedUseCaseFactory(applicationSettingsRepositoryProvider, notificationMapperProvider);
  }

  public static SaveNotificationOpenedUseCase provideSaveNotificationOpenedUseCase(
      ApplicationSettingsRepository applicationSettingsRepository,
      NotificationMapper notificationMapper) {
    // Usable without a factory instance when both dependencies are already at hand;
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSaveNotificationOpenedUseCase(applicationSettingsRepository, notificationMapper));
  }
}
