/*
 * Supplies a GetNotificationPermissionsStatusUseCase that SingletonModule.INSTANCE builds from two
 * other use cases: one for whether app notifications are enabled and one for whether the
 * permission prompt is shown for the first time. Both dependencies stay behind their providers
 * until get() runs. get() resolves the two, in a fixed order, and passes them to the static
 * provide method. That method calls the module and rejects a null result, so it is the one place
 * the combined status use case is created.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationPermissionsStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetNotificationPermissionsStatusUseCaseFactory implements Factory<GetNotificationPermissionsStatusUseCase> {
  /**
   * Provider for the use case reporting whether app notifications are enabled; it becomes the
   * first argument to the module.
   */
  private final Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider;

  /**
   * Provider for the first-time permission prompt use case; it becomes the second argument to the
   * module.
   */
  private final Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider;

  public SingletonModule_ProvideGetNotificationPermissionsStatusUseCaseFactory(
      Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider,
      Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider) {
    // The two providers are only stored; neither is called during construction.
    this.getAreAppNotificationsEnabledUseCaseProvider = getAreAppNotificationsEnabledUseCaseProvider;
    this.getIsNotificationPermissionShownForFirstTimeUseCaseProvider = getIsNotificationPermissionShownForFirstTimeUseCaseProvider;
  }

  @Override
  public GetNotificationPermissionsStatusUseCase get() {
    // Java evaluates arguments left to right, so the notifications-enabled use case is always
    // resolved before the first-time use case. Both lookups and the module call repeat on every
    // get(), because nothing is cached here.
    return provideGetNotificationPermissionsStatusUseCase(getAreAppNotificationsEnabledUseCaseProvider.get(), getIsNotificationPermissionShownForFirstTimeUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetNotificationPermissionsStatusUseCaseFactory create(
      Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider,
      Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider) {
    // Argument order must match the constructor, since both parameters are providers of different
    // use cases in the same positions.
    return new SingletonModule_ProvideGetNotificationPermissionsStatusUseCaseFactory(getAreAppNotificationsEnabledUseCaseProvider, getIsNotificationPermissionShownForFirstTimeUseCaseProvider);
  }

  public static GetNotificationPermissionsStatusUseCase provideGetNotificationPermissionsStatusUseCase(
      GetAreAppNotificationsEnabledUseCase getAreAppNotificationsEnabledUseCase,
      GetIsNotificationPermissionShownForFirstTimeUseCase getIsNotificationPermissionShownForFirstTimeUseCase) {
    // Throws NullPointerException if the module returns null for this pair of use cases.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetNotificationPermissionsStatusUseCase(getAreAppNotificationsEnabledUseCase, getIsNotificationPermissionShownForFirstTimeUseCase));
  }
}
