/*
 * Builds a GetStoreDetailsNotificationUseCase from a NotificationMapper and two notification-state
 * use cases, one about whether notifications are enabled and one about whether the permission
 * prompt has been shown for the first time. The three providers are kept unresolved until get().
 * get() resolves them in declaration order and passes the values to the static provide method.
 * That method forwards to SingletonModule.INSTANCE and throws if the module returns null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.NotificationMapper;
import com.fenroren.android.njupop.notification.domain.usecase.GetAreNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetStoreDetailsNotificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetStoreDetailsNotificationUseCaseFactory implements Factory<GetStoreDetailsNotificationUseCase> {
  /**
   * The mapper is the first dependency resolved on each get() call.
   */
  private final Provider<NotificationMapper> notificationMapperProvider;

  /**
   * Supplies the notifications-enabled use case, which is resolved second.
   */
  private final Provider<GetAreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider;

  /**
   * Supplies the first-time permission use case, which is resolved last of the three.
   */
  private final Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider;

  /**
   * Only stores the providers, so constructing the factory triggers none of the underlying
   * objects.
   */
  public SingletonModule_ProvideGetStoreDetailsNotificationUseCaseFactory(
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<GetAreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider,
      Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider) {
    this.notificationMapperProvider = notificationMapperProvider;
    this.areNotificationsEnabledUseCaseProvider = areNotificationsEnabledUseCaseProvider;
    this.getIsNotificationPermissionShownForFirstTimeUseCaseProvider = getIsNotificationPermissionShownForFirstTimeUseCaseProvider;
  }

  @Override
  public GetStoreDetailsNotificationUseCase get() {
    // Resolution follows argument order: mapper, enabled-state use case, then
    // first-time-permission use case. A failure in an earlier provider prevents the later ones
    // from being queried.
    return provideGetStoreDetailsNotificationUseCase(notificationMapperProvider.get(), areNotificationsEnabledUseCaseProvider.get(), getIsNotificationPermissionShownForFirstTimeUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetStoreDetailsNotificationUseCaseFactory create(
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<GetAreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider,
      Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider) {
    // Forwards the three providers unchanged to the constructor.
    return new SingletonModule_ProvideGetStoreDetailsNotificationUseCaseFactory(notificationMapperProvider, areNotificationsEnabledUseCaseProvider, getIsNotificationPermissionShownForFirstTimeUseCaseProvider);
  }

  public static GetStoreDetailsNotificationUseCase provideGetStoreDetailsNotificationUseCase(
      NotificationMapper notificationMapper,
      GetAreNotificationsEnabledUseCase areNotificationsEnabledUseCase,
      GetIsNotificationPermissionShownForFirstTimeUseCase getIsNotificationPermissionShownForFirstTimeUseCase) {
    // Delegates to the module singleton and converts a null return into a NullPointerException, so
    // the graph never receives null for this use case.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetStoreDetailsNotificationUseCase(notificationMapper, areNotificationsEnabledUseCase, getIsNotificationPermissionShownForFirstTimeUseCase));
  }
}
