/*
 * Builds GetAreAppNotificationsEnabledUseCase for Dagger from a NotificationRepository. get()
 * resolves the repository through its provider and passes it to the module's
 * provideGetAreAppNotificationsEnabledUseCase. The result also serves as one of the two inputs of
 * the GetAreNotificationsEnabledUseCase factory below.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.domain.NotificationRepository;
import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetAreAppNotificationsEnabledUseCaseFactory implements Factory<GetAreAppNotificationsEnabledUseCase> {
  /**
   * The repository source, consulted on each get(), since this factory keeps no instance.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SingletonModule_ProvideGetAreAppNotificationsEnabledUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public GetAreAppNotificationsEnabledUseCase get() {
    return provideGetAreAppNotificationsEnabledUseCase(notificationRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetAreAppNotificationsEnabledUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SingletonModule_ProvideGetAreAppNotificationsEnabledUseCaseFactory(notificationRepositoryProvider);
  }

  /**
   * Static entry that skips the provider. The module's result goes through
   * checkNotNullFromProvides, which throws NullPointerException on null.
   */
  public static GetAreAppNotificationsEnabledUseCase provideGetAreAppNotificationsEnabledUseCase(
      NotificationRepository notificationRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetAreAppNotificationsEnabledUseCase(notificationRepository));
  }
}
