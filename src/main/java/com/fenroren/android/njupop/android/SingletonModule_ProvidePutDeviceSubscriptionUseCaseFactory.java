/*
 * Supplies a PutDeviceSubscriptionUseCase to Dagger's object graph by taking a
 * NotificationRepository and an ApplicationSettingsRepository from their providers and passing
 * both to SingletonModule.INSTANCE. Control runs from get() to the static
 * providePutDeviceSubscriptionUseCase, which calls the module and rejects a null result. No
 * instance is kept here, so every get() asks both providers and the module again.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.NotificationRepository;
import com.fenroren.android.njupop.notification.domain.usecase.PutDeviceSubscriptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvidePutDeviceSubscriptionUseCaseFactory implements Factory<PutDeviceSubscriptionUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvidePutDeviceSubscriptionUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // Providers are only stored, not resolved, so no dependency is looked up until get() runs; a
    // null provider would surface only then, as a NullPointerException.
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public PutDeviceSubscriptionUseCase get() {
    // Java evaluates arguments left to right, so the notification repository is fetched before the
    // settings repository.
    return providePutDeviceSubscriptionUseCase(notificationRepositoryProvider.get(), applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvidePutDeviceSubscriptionUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvidePutDeviceSubscriptionUseCaseFactory(notificationRepositoryProvider, applicationSettingsRepositoryProvider);
  }

  public static PutDeviceSubscriptionUseCase providePutDeviceSubscriptionUseCase(
      NotificationRepository notificationRepository,
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a caller never receives a null use case.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providePutDeviceSubscriptionUseCase(notificationRepository, applicationSettingsRepository));
  }
}
