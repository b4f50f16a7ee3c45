/*
 * Builds an UpdateDeviceSettingsUseCase from a NotificationRepository, unlike the settings-backed
 * use cases in this package, which take an ApplicationSettingsRepository. get resolves the
 * repository from the stored provider and passes it to the static provide method. That method
 * delegates to SingletonModule.INSTANCE and rejects a null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.domain.NotificationRepository;
import com.fenroren.android.njupop.notification.domain.usecase.UpdateDeviceSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideUpdateDeviceSettingsUseCaseFactory implements Factory<UpdateDeviceSettingsUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SingletonModule_ProvideUpdateDeviceSettingsUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public UpdateDeviceSettingsUseCase get() {
    return provideUpdateDeviceSettingsUseCase(notificationRepositoryProvider.get());
  }

  public static SingletonModule_ProvideUpdateDeviceSettingsUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SingletonModule_ProvideUpdateDeviceSettingsUseCaseFactory(notificationRepositoryProvider);
  }

  public static UpdateDeviceSettingsUseCase provideUpdateDeviceSettingsUseCase(
      NotificationRepository notificationRepository) {
    // Builds the use case through the module on each call and throws a NullPointerException if the
    // module returns null, so get either yields a non-null use case or fails.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideUpdateDeviceSettingsUseCase(notificationRepository));
  }
}
