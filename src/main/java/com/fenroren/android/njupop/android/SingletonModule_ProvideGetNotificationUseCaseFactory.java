/*
 * Supplies a GetNotificationsUseCase that SingletonModule.INSTANCE assembles from a
 * NotificationRepository, a GetLocationCoordinateUseCase and a NotificationMapper. Each dependency
 * sits behind its own provider until get(). get() resolves all three and passes them to the static
 * provide method, which calls the module and null-checks the result. The static method can also be
 * called directly when all three objects are already available.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.notification.NotificationMapper;
import com.fenroren.android.njupop.notification.domain.NotificationRepository;
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetNotificationUseCaseFactory implements Factory<GetNotificationsUseCase> {
  /**
   * Source of the repository passed first to the module.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Source of the coordinate use case passed second to the module.
   */
  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  /**
   * Source of the mapper passed third to the module.
   */
  private final Provider<NotificationMapper> notificationMapperProvider;

  public SingletonModule_ProvideGetNotificationUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    // The three providers are stored in constructor order and none is invoked here.
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.notificationMapperProvider = notificationMapperProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Arguments are evaluated left to right, so the providers are queried in the order repository,
    // coordinate use case, then mapper. Every call repeats all three lookups and the module call.
    return provideGetNotificationUseCase(notificationRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get(), notificationMapperProvider.get());
  }

  public static SingletonModule_ProvideGetNotificationUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    // Parameter order is fixed: repository, coordinate use case, mapper, matching the constructor.
    return new SingletonModule_ProvideGetNotificationUseCaseFactory(notificationRepositoryProvider, getLocationCoordinateUseCaseProvider, notificationMapperProvider);
  }

  public static GetNotificationsUseCase provideGetNotificationUseCase(
      NotificationRepository notificationRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase,
      NotificationMapper notificationMapper) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetNotificationUseCase(notificationRepository, getLocationCoordinateUseCase, notificationMapper));
  }
}
