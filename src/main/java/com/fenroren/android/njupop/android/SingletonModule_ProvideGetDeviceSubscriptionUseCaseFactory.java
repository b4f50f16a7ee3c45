/*
 * Wires a GetDeviceSubscriptionUseCase from three inputs: a NotificationRepository, an
 * ApplicationSettingsRepository and a NotificationMapper. The constructor and create() store one
 * provider for each, in that order. get() resolves all three and passes them to
 * SingletonModule.INSTANCE through the static provide method, which enforces a non-null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.NotificationMapper;
import com.fenroren.android.njupop.notification.domain.NotificationRepository;
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetDeviceSubscriptionUseCaseFactory implements Factory<GetDeviceSubscriptionUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * The same settings repository type feeds several other factories in this package; this one
   * combines it with notification data and a mapper.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  /**
   * Resolved last on each get(), after both repositories.
   */
  private final Provider<NotificationMapper> notificationMapperProvider;

  public SingletonModule_ProvideGetDeviceSubscriptionUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
    this.notificationMapperProvider = notificationMapperProvider;
  }

  @Override
  public GetDeviceSubscriptionUseCase get() {
    // The three providers are called left to right on every get(). An exception from an earlier
    // provider means the later ones are never called and the module is not reached.
    return provideGetDeviceSubscriptionUseCase(notificationRepositoryProvider.get(), applicationSettingsRepositoryProvider.get(), notificationMapperProvider.get());
  }

  public static SingletonModule_ProvideGetDeviceSubscriptionUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    // All three parameter types differ, so a misordered call fails to compile instead of silently
    // swapping dependencies.
    return new SingletonModule_ProvideGetDeviceSubscriptionUseCaseFactory(notificationRepositoryProvider, applicationSettingsRepositoryProvider, notificationMapperProvider);
  }

  public static GetDeviceSubscriptionUseCase provideGetDeviceSubscriptionUseCase(
      NotificationRepository notificationRepository,
      ApplicationSettingsRepository applicationSettingsRepository,
      NotificationMapper notificationMapper) {
    // The module result is null-checked, and null causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetDeviceSubscriptionUseCase(notificationRepository, applicationSettingsRepository, notificationMapper));
  }
}
