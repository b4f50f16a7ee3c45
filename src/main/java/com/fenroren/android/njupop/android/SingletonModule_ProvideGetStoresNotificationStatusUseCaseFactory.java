/*
 * Supplies a GetStoresNotificationStatusUseCase assembled from four dependencies: a
 * NotificationMapper, the notifications-enabled use case, the first-time-permission use case and a
 * GetDeviceSubscriptionUseCase. It extends the store-details notification factory's inputs with
 * the device subscription use case. Providers are stored at construction and resolved only in
 * get(), in declaration order. The values then go to the static provide method, which forwards to
 * SingletonModule.INSTANCE and throws on null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.NotificationMapper;
import com.fenroren.android.njupop.notification.domain.usecase.GetAreNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetStoresNotificationStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetStoresNotificationStatusUseCaseFactory implements Factory<GetStoresNotificationStatusUseCase> {
  /**
   * First of the four providers resolved on each get() call.
   */
  private final Provider<NotificationMapper> notificationMapperProvider;

  /**
   * Resolved second and yields the use case reporting whether notifications are enabled.
   */
  private final Provider<GetAreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider;

  /**
   * Resolved third and yields the use case about the permission prompt's first showing.
   */
  private final Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider;

  /**
   * Resolved last, and this dependency is what distinguishes this factory from the store-details
   * notification one.
   */
  private final Provider<GetDeviceSubscriptionUseCase> getDeviceSubscriptionUseCaseProvider;

  /**
   * The constructor assigns the providers without resolving or checking them, so no dependency is
   * built when the factory is created.
   */
  public SingletonModule_ProvideGetStoresNotificationStatusUseCaseFactory(
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<GetAreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider,
      Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider,
      Provider<GetDeviceSubscriptionUseCase> getDeviceSubscriptionUseCaseProvider) {
    this.notificationMapperProvider = notificationMapperProvider;
    this.areNotificationsEnabledUseCaseProvider = areNotificationsEnabledUseCaseProvider;
    this.getIsNotificationPermissionShownForFirstTimeUseCaseProvider = getIsNotificationPermissionShownForFirstTimeUseCaseProvider;
    this.getDeviceSubscriptionUseCaseProvider = getDeviceSubscriptionUseCaseProvider;
  }

  @Override
  public GetStoresNotificationStatusUseCase get() {
    // Arguments are evaluated left to right: mapper, enabled-state, first-time permission, device
    // subscription. If an earlier provider throws, the later ones are never asked.
    return provideGetStoresNotificationStatusUseCase(notificationMapperProvider.get(), areNotificationsEnabledUseCaseProvider.get(), getIsNotificationPermissionShownForFirstTimeUseCaseProvider.get(), getDeviceSubscriptionUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetStoresNotificationStatusUseCaseFactory create(
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<GetAreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider,
      Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider,
      Provider<GetDeviceSubscriptionUseCase> getDeviceSubscriptionUseCaseProvider) {
    // Passes the four providers to the constructor in the same order.
    return new SingletonModule_ProvideGetStoresNotificationStatusUseCaseFactory(notificationMapperProvider, areNotificationsEnabledUseCaseProvider, getIsNotificationPermissionShownForFirstTimeUseCaseProvider, getDeviceSubscriptionUseCaseProvider);
  }

  public static GetStoresNotificationStatusUseCase provideGetStoresNotificationStatusUseCase(
      NotificationMapper notificationMapper,
      GetAreNotificationsEnabledUseCase areNotificationsEnabledUseCase,
      GetIsNotificationPermissionShownForFirstTimeUseCase getIsNotificationPermissionShownForFirstTimeUseCase,
      GetDeviceSubscriptionUseCase getDeviceSubscriptionUseCase) {
    // A null from the module method surfaces here as a NullPointerException instead of reaching
    // the graph.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetStoresNotificationStatusUseCase(notificationMapper, areNotificationsEnabledUseCase, getIsNotificationPermissionShownForFirstTimeUseCase, getDeviceSubscriptionUseCase));
  }
}
