/*
 * Builds NotificationBottomSheetViewModelWrapper objects for Dagger from ten notification use-case
 * providers. These cover permission-prompt flags, notification toggles, device settings and device
 * subscriptions. The constructor, or the static create(), stores each provider in a final field
 * and resolves none of them, so building the factory costs only ten assignments. get() asks every
 * provider for one value and passes the ten results to newInstance(), which forwards them to the
 * wrapper's constructor. The fields, both constructors' parameters, create() and newInstance()
 * keep one order of dependencies.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

import com.fenroren.android.njupop.notification.domain.usecase.GetAreNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionsFromCacheUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceSubscriptionUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.PutDeviceSubscriptionUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.SetIsCatalogueAndArticleNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.SetIsNotificationPermissionShownForFirstTimeUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.SetIsRecommendedNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.UpdateDeviceSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationBottomSheetViewModelWrapper_Factory implements Factory<NotificationBottomSheetViewModelWrapper> {
  /**
   * This is the first of ten providers. It comes first in get(), create(), newInstance() and the
   * wrapper constructor call, and moving it in one place means moving it in all.
   */
  private final Provider<GetAreNotificationsEnabledUseCase> getAreNotificationsEnabledUseCaseProvider;

  /**
   * The get and set use cases for the first-time permission flag come from separate providers of
   * different types, so the wrapper always receives two separate objects.
   */
  private final Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider;

  private final Provider<SetIsNotificationPermissionShownForFirstTimeUseCase> setIsNotificationPermissionShownForFirstTimeUseCaseProvider;

  private final Provider<UpdateDeviceSettingsUseCase> updateDeviceSettingsUseCaseProvider;

  /**
   * This field name is used exactly as written in the constructor and in get(). The create() and
   * newInstance() parameters take their names from the matching positions.
   */
  private final Provider<SetIsCatalogueAndArticleNotificationsEnabledUseCase> setIsCatalogueAndArticleNotificationsEnabledUseCasProvider;

  private final Provider<SetIsRecommendedNotificationsEnabledUseCase> setIsRecommendedNotificationsEnabledUseCaseProvider;

  /**
   * The put and post subscription use cases are separate dependencies, and both are handed to the
   * wrapper on every get() call.
   */
  private final Provider<PutDeviceSubscriptionUseCase> putDeviceSubscriptionUseCaseProvider;

  private final Provider<PostDeviceSubscriptionUseCase> postDeviceSubscriptionUseCaseProvider;

  private final Provider<GetDeviceSubscriptionUseCase> getDeviceSubscriptionUseCaseProvider;

  /**
   * This is the last of the ten providers and matches the last parameter of every method here.
   */
  private final Provider<GetDeviceSubscriptionsFromCacheUseCase> getDeviceSubscriptionsFromCacheUseCaseProvider;

  /**
   * The constructor only assigns fields and makes no null check, so a null provider shows up as an
   * exception only when get() reads it.
   */
  public NotificationBottomSheetViewModelWrapper_Factory(
      Provider<GetAreNotificationsEnabledUseCase> getAreNotificationsEnabledUseCaseProvider,
      Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider,
      Provider<SetIsNotificationPermissionShownForFirstTimeUseCase> setIsNotificationPermissionShownForFirstTimeUseCaseProvider,
      Provider<UpdateDeviceSettingsUseCase> updateDeviceSettingsUseCaseProvider,
      Provider<SetIsCatalogueAndArticleNotificationsEnabledUseCase> setIsCatalogueAndArticleNotificationsEnabledUseCasProvider,
      Provider<SetIsRecommendedNotificationsEnabledUseCase> setIsRecommendedNotificationsEnabledUseCaseProvider,
      Provider<PutDeviceSubscriptionUseCase> putDeviceSubscriptionUseCaseProvider,
      Provider<PostDeviceSubscriptionUseCase> postDeviceSubscriptionUseCaseProvider,
      Provider<GetDeviceSubscriptionUseCase> getDeviceSubscriptionUseCaseProvider,
      Provider<GetDeviceSubscriptionsFromCacheUseCase> getDeviceSubscriptionsFromCacheUseCaseProvider) {
    this.getAreNotificationsEnabledUseCaseProvider = getAreNotificationsEnabledUseCaseProvider;
    this.getIsNotificationPermissionShownForFirstTimeUseCaseProvider = getIsNotificationPermissionShownForFirstTimeUseCaseProvider;
    this.setIsNotificationPermissionShownForFirstTimeUseCaseProvider = setIsNotificationPermissionShownForFirstTimeUseCaseProvider;
    this.updateDeviceSettingsUseCaseProvider = updateDeviceSettingsUseCaseProvider;
    this.setIsCatalogueAndArticleNotificationsEnabledUseCasProvider = setIsCatalogueAndArticleNotificationsEnabledUseCasProvider;
    this.setIsRecommendedNotificationsEnabledUseCaseProvider = setIsRecommendedNotificationsEnabledUseCaseProvider;
    this.putDeviceSubscriptionUseCaseProvider = putDeviceSubscriptionUseCaseProvider;
    this.postDeviceSubscriptionUseCaseProvider = postDeviceSubscriptionUseCaseProvider;
    this.getDeviceSubscriptionUseCaseProvider = getDeviceSubscriptionUseCaseProvider;
    this.getDeviceSubscriptionsFromCacheUseCaseProvider = getDeviceSubscriptionsFromCacheUseCaseProvider;
  }

  /**
   * Each call invokes the ten providers once each, left to right in field order, and constructs a
   * new wrapper. Three calls mean thirty lookups and three distinct wrappers, though the use cases
   * inside may be shared if a provider returns the same object. If a provider throws, the
   * providers after it are never called and no wrapper is created.
   */
  @Override
  public NotificationBottomSheetViewModelWrapper get() {
    return newInstance(getAreNotificationsEnabledUseCaseProvider.get(), getIsNotificationPermissionShownForFirstTimeUseCaseProvider.get(), setIsNotificationPermissionShownForFirstTimeUseCaseProvider.get(), updateDeviceSettingsUseCaseProvider.get(), setIsCatalogueAndArticleNotificationsEnabledUseCasProvider.get(), setIsRecommendedNotificationsEnabledUseCaseProvider.get(), putDeviceSubscriptionUseCaseProvider.get(), postDeviceSubscriptionUseCaseProvider.get(), getDeviceSubscriptionUseCaseProvider.get(), getDeviceSubscriptionsFromCacheUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, with no caching. Two create() calls with the same
   * providers give two separate factories that behave the same.
   */
  public static NotificationBottomSheetViewModelWrapper_Factory create(
      Provider<GetAreNotificationsEnabledUseCase> getAreNotificationsEnabledUseCaseProvider,
      Provider<GetIsNotificationPermissionShownForFirstTimeUseCase> getIsNotificationPermissionShownForFirstTimeUseCaseProvider,
      Provider<SetIsNotificationPermissionShownForFirstTimeUseCase> setIsNotificationPermissionShownForFirstTimeUseCaseProvider,
      Provider<UpdateDeviceSettingsUseCase> updateDeviceSettingsUseCaseProvider,
      Provider<SetIsCatalogueAndArticleNotificationsEnabledUseCase> setIsCatalogueAndArticleNotificationsEnabledUseCasProvider,
      Provider<SetIsRecommendedNotificationsEnabledUseCase> setIsRecommendedNotificationsEnabledUseCaseProvider,
      Provider<PutDeviceSubscriptionUseCase> putDeviceSubscriptionUseCaseProvider,
      Provider<PostDeviceSubscriptionUseCase> postDeviceSubscriptionUseCaseProvider,
      Provider<GetDeviceSubscriptionUseCase> getDeviceSubscriptionUseCaseProvider,
      Provider<GetDeviceSubscriptionsFromCacheUseCase> getDeviceSubscriptionsFromCacheUseCaseProvider) {
    return new NotificationBottomSheetViewModelWrapper_Factory(getAreNotificationsEnabledUseCaseProvider, getIsNotificationPermissionShownForFirstTimeUseCaseProvider, setIsNotificationPermissionShownForFirstTimeUseCaseProvider, updateDeviceSettingsUseCaseProvider, setIsCatalogueAndArticleNotificationsEnabledUseCasProvider, setIsRecommendedNotificationsEnabledUseCaseProvider, putDeviceSubscriptionUseCaseProvider, postDeviceSubscriptionUseCaseProvider, getDeviceSubscriptionUseCaseProvider, getDeviceSubscriptionsFromCacheUseCaseProvider);
  }

  /**
   * newInstance() can be called with use cases built by hand, bypassing the providers entirely.
   * All ten parameter types differ, so a misordered argument fails to compile instead of reaching
   * the wrong constructor slot.
   */
  public static NotificationBottomSheetViewModelWrapper newInstance(
      GetAreNotificationsEnabledUseCase getAreNotificationsEnabledUseCase,
      GetIsNotificationPermissionShownForFirstTimeUseCase getIsNotificationPermissionShownForFirstTimeUseCase,
      SetIsNotificationPermissionShownForFirstTimeUseCase setIsNotificationPermissionShownForFirstTimeUseCase,
      UpdateDeviceSettingsUseCase updateDeviceSettingsUseCase,
      SetIsCatalogueAndArticleNotificationsEnabledUseCase setIsCatalogueAndArticleNotificationsEnabledUseCase,
      SetIsRecommendedNotificationsEnabledUseCase setIsRecommendedNotificationsEnabledUseCase,
      PutDeviceSubscriptionUseCase putDeviceSubscriptionUseCase,
      PostDeviceSubscriptionUseCase postDeviceSubscriptionUseCase,
      GetDeviceSubscriptionUseCase getDeviceSubscriptionUseCase,
      GetDeviceSubscriptionsFromCacheUseCase getDeviceSubscriptionsFromCacheUseCase) {
    return new NotificationBottomSheetViewModelWrapper(getAreNotificationsEnabledUseCase, getIsNotificationPermissionShownForFirstTimeUseCase, setIsNotificationPermissionShownForFirstTimeUseCase, updateDeviceSettingsUseCase, setIsCatalogueAndArticleNotificationsEnabledUseCase, setIsRecommendedNotificationsEnabledUseCase, putDeviceSubscriptionUseCase, postDeviceSubscriptionUseCase, getDeviceSubscriptionUseCase, getDeviceSubscriptionsFromCacheUseCase);
  }
}
