/*
 * Builds NotificationViewModelWrapper instances from six notification use cases and a
 * PushNotificationHandler. It stores a Provider for each dependency and resolves them only when
 * get is called. create wraps the seven providers into a factory. get fetches one object from each
 * provider and hands them to newInstance, which invokes the wrapper constructor. Since only
 * providers are held, the factory can be built before its dependencies exist, and every get call
 * produces a new wrapper.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications;

import com.fenroren.android.njupop.notification.PushNotificationHandler;
import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetCachedNotificationUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetNextNotificationPageUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationsUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.SaveNotificationOpenedUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.SetCachedNotificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationViewModelWrapper_Factory implements Factory<NotificationViewModelWrapper> {
  /**
   * These fields are assigned once in the constructor with no null check. A null provider fails
   * with a NullPointerException only when get dereferences it.
   */
  private final Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<GetCachedNotificationUseCase> getCachedNotificationUseCaseProvider;

  private final Provider<SetCachedNotificationUseCase> setCachedNotificationUseCaseProvider;

  private final Provider<GetNextNotificationPageUseCase> getNextNotificationPageUseCaseProvider;

  private final Provider<SaveNotificationOpenedUseCase> saveNotificationOpenedUseCaseProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  /**
   * The seven parameters all have different types, so a swapped argument order is a compile error
   * rather than a miswired field.
   */
  public NotificationViewModelWrapper_Factory(
      Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetCachedNotificationUseCase> getCachedNotificationUseCaseProvider,
      Provider<SetCachedNotificationUseCase> setCachedNotificationUseCaseProvider,
      Provider<GetNextNotificationPageUseCase> getNextNotificationPageUseCaseProvider,
      Provider<SaveNotificationOpenedUseCase> saveNotificationOpenedUseCaseProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.getAreAppNotificationsEnabledUseCaseProvider = getAreAppNotificationsEnabledUseCaseProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.getCachedNotificationUseCaseProvider = getCachedNotificationUseCaseProvider;
    this.setCachedNotificationUseCaseProvider = setCachedNotificationUseCaseProvider;
    this.getNextNotificationPageUseCaseProvider = getNextNotificationPageUseCaseProvider;
    this.saveNotificationOpenedUseCaseProvider = saveNotificationOpenedUseCaseProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  /**
   * Resolves the seven providers left to right, matching the wrapper constructor's order, on each
   * call. Instance sharing between wrappers is decided by each provider's scoping, not here.
   */
  @Override
  public NotificationViewModelWrapper get() {
    return newInstance(getAreAppNotificationsEnabledUseCaseProvider.get(), getNotificationsUseCaseProvider.get(), getCachedNotificationUseCaseProvider.get(), setCachedNotificationUseCaseProvider.get(), getNextNotificationPageUseCaseProvider.get(), saveNotificationOpenedUseCaseProvider.get(), pushNotificationHandlerProvider.get());
  }

  /**
   * Equivalent to calling the public constructor; no caching, so each call returns a separate
   * factory.
   */
  public static NotificationViewModelWrapper_Factory create(
      Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetCachedNotificationUseCase> getCachedNotificationUseCaseProvider,
      Provider<SetCachedNotificationUseCase> setCachedNotificationUseCaseProvider,
      Provider<GetNextNotificationPageUseCase> getNextNotificationPageUseCaseProvider,
      Provider<SaveNotificationOpenedUseCase> saveNotificationOpenedUseCaseProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new NotificationViewModelWrapper_Factory(getAreAppNotificationsEnabledUseCaseProvider, getNotificationsUseCaseProvider, getCachedNotificationUseCaseProvider, setCachedNotificationUseCaseProvider, getNextNotificationPageUseCaseProvider, saveNotificationOpenedUseCaseProvider, pushNotificationHandlerProvider);
  }

  /**
   * Builds a wrapper directly from already-resolved dependencies in fixed positional order. A
   * change to the wrapper constructor requires matching edits here, in get, in create and in the
   * factory constructor.
   */
  public static NotificationViewModelWrapper newInstance(
      GetAreAppNotificationsEnabledUseCase getAreAppNotificationsEnabledUseCase,
      GetNotificationsUseCase getNotificationsUseCase,
      GetCachedNotificationUseCase getCachedNotificationUseCase,
      SetCachedNotificationUseCase setCachedNotificationUseCase,
      GetNextNotificationPageUseCase getNextNotificationPageUseCase,
      SaveNotificationOpenedUseCase saveNotificationOpenedUseCase,
      PushNotificationHandler pushNotificationHandler) {
    return new NotificationViewModelWrapper(getAreAppNotificationsEnabledUseCase, getNotificationsUseCase, getCachedNotificationUseCase, setCachedNotificationUseCase, getNextNotificationPageUseCase, saveNotificationOpenedUseCase, pushNotificationHandler);
  }
}
