/*
 * Builds NotificationSettingsViewModelWrapper instances from eight notification use cases. It
 * holds a Provider for each one and resolves them only when an instance is requested. The static
 * create method wraps the eight providers into a factory. get pulls one object from every provider
 * and passes them to newInstance, which calls the wrapper's constructor directly. Because
 * providers rather than objects are stored, the factory can exist before any use case is built,
 * and each get call yields a fresh wrapper.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsRecommendedNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationPermissionsStatusUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.SetIsCatalogueAndArticleNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.SetIsNotificationPermissionShownForFirstTimeUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.SetIsRecommendedNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.UpdateDeviceSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationSettingsViewModelWrapper_Factory implements Factory<NotificationSettingsViewModelWrapper> {
  /**
   * The provider fields are set once by the constructor and never reassigned. None is checked for
   * null here, so a null provider only shows up as a NullPointerException when get runs.
   */
  private final Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider;

  private final Provider<SetIsCatalogueAndArticleNotificationsEnabledUseCase> setIsCatalogueAndArticleNotificationsEnabledUseCasProvider;

  private final Provider<SetIsRecommendedNotificationsEnabledUseCase> setIsRecommendedNotificationsEnabledUseCaseProvider;

  private final Provider<GetIsCatalogueAndArticleNotificationsEnabledUseCase> getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider;

  private final Provider<GetIsRecommendedNotificationsEnabledUseCase> getIsRecommendedNotificationsEnabledUseCaseProvider;

  private final Provider<UpdateDeviceSettingsUseCase> updateDeviceSettingsUseCaseProvider;

  private final Provider<SetIsNotificationPermissionShownForFirstTimeUseCase> setIsNotificationPermissionShownForFirstTimeUseCaseProvider;

  private final Provider<GetNotificationPermissionsStatusUseCase> getNotificationPermissionsStatusUseCaseProvider;

  /**
   * Every parameter carries a distinct use case type, so a reordered argument list fails to
   * compile rather than silently wiring the wrong dependency into a field.
   */
  public NotificationSettingsViewModelWrapper_Factory(
      Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider,
      Provider<SetIsCatalogueAndArticleNotificationsEnabledUseCase> setIsCatalogueAndArticleNotificationsEnabledUseCasProvider,
      Provider<SetIsRecommendedNotificationsEnabledUseCase> setIsRecommendedNotificationsEnabledUseCaseProvider,
      Provider<GetIsCatalogueAndArticleNotificationsEnabledUseCase> getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider,
      Provider<GetIsRecommendedNotificationsEnabledUseCase> getIsRecommendedNotificationsEnabledUseCaseProvider,
      Provider<UpdateDeviceSettingsUseCase> updateDeviceSettingsUseCaseProvider,
      Provider<SetIsNotificationPermissionShownForFirstTimeUseCase> setIsNotificationPermissionShownForFirstTimeUseCaseProvider,
      Provider<GetNotificationPermissionsStatusUseCase> getNotificationPermissionsStatusUseCaseProvider) {
    this.getAreAppNotificationsEnabledUseCaseProvider = getAreAppNotificationsEnabledUseCaseProvider;
    this.setIsCatalogueAndArticleNotificationsEnabledUseCasProvider = setIsCatalogueAndArticleNotificationsEnabledUseCasProvider;
    this.setIsRecommendedNotificationsEnabledUseCaseProvider = setIsRecommendedNotificationsEnabledUseCaseProvider;
    this.getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider = getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider;
    this.getIsRecommendedNotificationsEnabledUseCaseProvider = getIsRecommendedNotificationsEnabledUseCaseProvider;
    this.updateDeviceSettingsUseCaseProvider = updateDeviceSettingsUseCaseProvider;
    this.setIsNotificationPermissionShownForFirstTimeUseCaseProvider = setIsNotificationPermissionShownForFirstTimeUseCaseProvider;
    this.getNotificationPermissionsStatusUseCaseProvider = getNotificationPermissionsStatusUseCaseProvider;
  }

  /**
   * All eight providers are resolved left to right, in the wrapper constructor's parameter order,
   * on every call. Whether two wrappers share a use case instance therefore depends on each
   * provider's own scoping, not on this factory.
   */
  @Override
  public NotificationSettingsViewModelWrapper get() {
    return newInstance(getAreAppNotificationsEnabledUseCaseProvider.get(), setIsCatalogueAndArticleNotificationsEnabledUseCasProvider.get(), setIsRecommendedNotificationsEnabledUseCaseProvider.get(), getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider.get(), getIsRecommendedNotificationsEnabledUseCaseProvider.get(), updateDeviceSettingsUseCaseProvider.get(), setIsNotificationPermissionShownForFirstTimeUseCaseProvider.get(), getNotificationPermissionsStatusUseCaseProvider.get());
  }

  /**
   * Behaves the same as the public constructor and adds no caching, so two calls give two
   * independent factories over the same providers.
   */
  public static NotificationSettingsViewModelWrapper_Factory create(
      Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider,
      Provider<SetIsCatalogueAndArticleNotificationsEnabledUseCase> setIsCatalogueAndArticleNotificationsEnabledUseCasProvider,
      Provider<SetIsRecommendedNotificationsEnabledUseCase> setIsRecommendedNotificationsEnabledUseCaseProvider,
      Provider<GetIsCatalogueAndArticleNotificationsEnabledUseCase> getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider,
      Provider<GetIsRecommendedNotificationsEnabledUseCase> getIsRecommendedNotificationsEnabledUseCaseProvider,
      Provider<UpdateDeviceSettingsUseCase> updateDeviceSettingsUseCaseProvider,
      Provider<SetIsNotificationPermissionShownForFirstTimeUseCase> setIsNotificationPermissionShownForFirstTimeUseCaseProvider,
      Provider<GetNotificationPermissionsStatusUseCase> getNotificationPermissionsStatusUseCaseProvider) {
    return new NotificationSettingsViewModelWrapper_Factory(getAreAppNotificationsEnabledUseCaseProvider, setIsCatalogueAndArticleNotificationsEnabledUseCasProvider, setIsRecommendedNotificationsEnabledUseCaseProvider, getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider, getIsRecommendedNotificationsEnabledUseCaseProvider, updateDeviceSettingsUseCaseProvider, setIsNotificationPermissionShownForFirstTimeUseCaseProvider, getNotificationPermissionsStatusUseCaseProvider);
  }

  /**
   * Lets callers that already hold the eight use cases build a wrapper without any providers. If
   * the wrapper's constructor signature changes, this method, get, create and the factory
   * constructor must change together.
   */
  public static NotificationSettingsViewModelWrapper newInstance(
      GetAreAppNotificationsEnabledUseCase getAreAppNotificationsEnabledUseCase,
      SetIsCatalogueAndArticleNotificationsEnabledUseCase setIsCatalogueAndArticleNotificationsEnabledUseCase,
      SetIsRecommendedNotificationsEnabledUseCase setIsRecommendedNotificationsEnabledUseCase,
      GetIsCatalogueAndArticleNotificationsEnabledUseCase getIsCatalogueAndArticleNotificationsEnabledUseCase,
      GetIsRecommendedNotificationsEnabledUseCase getIsRecommendedNotificationsEnabledUseCase,
      UpdateDeviceSettingsUseCase updateDeviceSettingsUseCase,
      SetIsNotificationPermissionShownForFirstTimeUseCase setIsNotificationPermissionShownForFirstTimeUseCase,
      GetNotificationPermissionsStatusUseCase getNotificationPermissionsStatusUseCase) {
    // A new wrapper is constructed on every call; no earlier instance is reused.
    return new NotificationSettingsViewModelWrapper(getAreAppNotificationsEnabledUseCase, setIsCatalogueAndArticleNotificationsEnabledUseCase, setIsRecommendedNotificationsEnabledUseCase, getIsCatalogueAndArticleNotificationsEnabledUseCase, getIsRecommendedNotificationsEnabledUseCase, updateDeviceSettingsUseCase, setIsNotificationPermissionShownForFirstTimeUseCase, getNotificationPermissionsStatusUseCase);
  }
}
