/*
 * Supplies a PostDeviceSubscriptionUseCase that combines a NotificationRepository with an
 * ApplicationSettingsRepository. Both arrive as providers and are resolved only inside get(). They
 * are forwarded to SingletonModule.INSTANCE through the static
 * providePostDeviceSubscriptionUseCase, which throws when the module returns null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.NotificationRepository;
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceSubscriptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvidePostDeviceSubscriptionUseCaseFactory implements Factory<PostDeviceSubscriptionUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvidePostDeviceSubscriptionUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // Both fields are final and assigned only here, so the providers a factory uses never change
    // after construction.
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public PostDeviceSubscriptionUseCase get() {
    // The notification repository is requested before the settings repository. If the first
    // provider throws, the second is never called. No result is cached, so every call goes back to
    // the module.
    return providePostDeviceSubscriptionUseCase(notificationRepositoryProvider.get(), applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvidePostDeviceSubscriptionUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // Returns a new factory for each pair of providers, identical to calling the constructor.
    return new SingletonModule_ProvidePostDeviceSubscriptionUseCaseFactory(notificationRepositoryProvider, applicationSettingsRepositoryProvider);
  }

  public static PostDeviceSubscriptionUseCase providePostDeviceSubscriptionUseCase(
      NotificationRepository notificationRepository,
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides guarantees callers never receive a null use case: a null from the
    // module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providePostDeviceSubscriptionUseCase(notificationRepository, applicationSettingsRepository));
  }
}
