/*
 * Supplies a GetNextNotificationPageUseCase built from a NotificationRepository by
 * SingletonModule.INSTANCE. The constructor and create() only store the repository provider. Each
 * get() resolves the repository, passes it to the static provide method, and returns the module's
 * use case after a null check that throws rather than returning null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.domain.NotificationRepository;
import com.fenroren.android.njupop.notification.domain.usecase.GetNextNotificationPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetNextNotificationPageUseCaseFactory implements Factory<GetNextNotificationPageUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SingletonModule_ProvideGetNextNotificationPageUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // The provider is kept as is and not called until get().
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public GetNextNotificationPageUseCase get() {
    // Both the repository lookup and the module call repeat on every invocation; this class holds
    // no result.
    return provideGetNextNotificationPageUseCase(notificationRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetNextNotificationPageUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SingletonModule_ProvideGetNextNotificationPageUseCaseFactory(notificationRepositoryProvider);
  }

  public static GetNextNotificationPageUseCase provideGetNextNotificationPageUseCase(
      NotificationRepository notificationRepository) {
    // A null from the module surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetNextNotificationPageUseCase(notificationRepository));
  }
}
