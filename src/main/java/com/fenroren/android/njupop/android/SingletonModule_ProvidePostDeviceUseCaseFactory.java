/*
 * Provides a PostDeviceUseCase built from a NotificationRepository. get() resolves the repository
 * provider and hands the repository to SingletonModule.INSTANCE via the static
 * providePostDeviceUseCase, rejecting a null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.domain.NotificationRepository;
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvidePostDeviceUseCaseFactory implements Factory<PostDeviceUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SingletonModule_ProvidePostDeviceUseCaseFactory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // The repository provider is stored unresolved, so the repository is created only when a use
    // case is first requested.
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public PostDeviceUseCase get() {
    // This factory memoises nothing, so each call resolves the repository and asks the module
    // again.
    return providePostDeviceUseCase(notificationRepositoryProvider.get());
  }

  public static SingletonModule_ProvidePostDeviceUseCaseFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SingletonModule_ProvidePostDeviceUseCaseFactory(notificationRepositoryProvider);
  }

  public static PostDeviceUseCase providePostDeviceUseCase(
      NotificationRepository notificationRepository) {
    // Can be called directly with an existing repository. A null return from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providePostDeviceUseCase(notificationRepository));
  }
}
