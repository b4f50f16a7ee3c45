/*
 * Builds a RegisterDeviceUseCase from a PushService and a PostDeviceUseCase, both taken from
 * providers at get() time and handed to SingletonModule.INSTANCE.provideRegisterDeviceUseCase.
 * Nothing is cached, so each get() repeats both provider lookups and the module call.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceUseCase;
import com.fenroren.android.njupop.push.PushService;
import com.fenroren.android.njupop.push.usecase.RegisterDeviceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideRegisterDeviceUseCaseFactory implements Factory<RegisterDeviceUseCase> {
  private final Provider<PushService> pushServiceProvider;

  private final Provider<PostDeviceUseCase> postDeviceUseCaseProvider;

  public SingletonModule_ProvideRegisterDeviceUseCaseFactory(
      Provider<PushService> pushServiceProvider,
      Provider<PostDeviceUseCase> postDeviceUseCaseProvider) {
    this.pushServiceProvider = pushServiceProvider;
    this.postDeviceUseCaseProvider = postDeviceUseCaseProvider;
  }

  @Override
  public RegisterDeviceUseCase get() {
    // Arguments are evaluated left to right, so the push service is resolved before the
    // post-device use case.
    return provideRegisterDeviceUseCase(pushServiceProvider.get(), postDeviceUseCaseProvider.get());
  }

  public static SingletonModule_ProvideRegisterDeviceUseCaseFactory create(
      Provider<PushService> pushServiceProvider,
      Provider<PostDeviceUseCase> postDeviceUseCaseProvider) {
    return new SingletonModule_ProvideRegisterDeviceUseCaseFactory(pushServiceProvider, postDeviceUseCaseProvider);
  }

  /**
   * Can be called directly with ready instances to bypass the providers; a null from the module
   * still raises NullPointerException through checkNotNullFromProvides.
   */
  public static RegisterDeviceUseCase provideRegisterDeviceUseCase(PushService pushService,
      PostDeviceUseCase postDeviceUseCase) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideRegisterDeviceUseCase(pushService, postDeviceUseCase));
  }
}
