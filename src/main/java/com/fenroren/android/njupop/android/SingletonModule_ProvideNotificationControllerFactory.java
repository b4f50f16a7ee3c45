/*
 * Produces a NotificationController from a PostDeviceUseCase. get() resolves the use case from its
 * provider and hands it to SingletonModule.INSTANCE via the static provideNotificationController,
 * which throws if the module yields null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceUseCase;
import com.fenroren.android.njupop.push.NotificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideNotificationControllerFactory implements Factory<NotificationController> {
  private final Provider<PostDeviceUseCase> postDeviceUseCaseProvider;

  public SingletonModule_ProvideNotificationControllerFactory(
      Provider<PostDeviceUseCase> postDeviceUseCaseProvider) {
    // The provider is stored unresolved, so the PostDeviceUseCase and everything it needs are
    // built only when a controller is requested.
    this.postDeviceUseCaseProvider = postDeviceUseCaseProvider;
  }

  @Override
  public NotificationController get() {
    // Nothing is memoised here, so each call resolves the use case again and asks the module for a
    // controller.
    return provideNotificationController(postDeviceUseCaseProvider.get());
  }

  public static SingletonModule_ProvideNotificationControllerFactory create(
      Provider<PostDeviceUseCase> postDeviceUseCaseProvider) {
    return new SingletonModule_ProvideNotificationControllerFactory(postDeviceUseCaseProvider);
  }

  public static NotificationController provideNotificationController(
      PostDeviceUseCase postDeviceUseCase) {
    // Usable directly when a PostDeviceUseCase is already available, skipping the provider step.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideNotificationController(postDeviceUseCase));
  }
}
