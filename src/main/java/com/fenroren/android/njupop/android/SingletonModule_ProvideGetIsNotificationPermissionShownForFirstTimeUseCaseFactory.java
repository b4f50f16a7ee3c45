/*
 * Provides a GetIsNotificationPermissionShownForFirstTimeUseCase by passing an
 * ApplicationSettingsRepository to SingletonModule.INSTANCE. Construction only captures the
 * provider. Resolution waits until get(), which funnels the repository through the static provide
 * method so the null rule holds on both the injected and the direct path.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetIsNotificationPermissionShownForFirstTimeUseCaseFactory implements Factory<GetIsNotificationPermissionShownForFirstTimeUseCase> {
  /**
   * The only dependency; it is read anew on each get() and never cached by this class.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetIsNotificationPermissionShownForFirstTimeUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetIsNotificationPermissionShownForFirstTimeUseCase get() {
    // Each call performs one provider lookup followed by one module call, in that order.
    return provideGetIsNotificationPermissionShownForFirstTimeUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetIsNotificationPermissionShownForFirstTimeUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetIsNotificationPermissionShownForFirstTimeUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static GetIsNotificationPermissionShownForFirstTimeUseCase provideGetIsNotificationPermissionShownForFirstTimeUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // Null from the module triggers NullPointerException here rather than reaching the requester.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetIsNotificationPermissionShownForFirstTimeUseCase(applicationSettingsRepository));
  }
}
