/*
 * Builds a NotificationRepository from three dependencies: a NotificationManager, an ApiService
 * and a NotificationMapper, each from its own provider. get() resolves all three and passes them,
 * in that order, to the static provideNotificationRepository. That method delegates to
 * SingletonModule.INSTANCE and throws when the result is null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.android.push.NotificationManager;
import com.fenroren.android.njupop.network.data.ApiService;
import com.fenroren.android.njupop.notification.NotificationMapper;
import com.fenroren.android.njupop.notification.domain.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NotificationMapper> notificationMapperProvider;

  public SingletonModule_ProvideNotificationRepositoryFactory(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    // All three providers are stored without being called, so none of the dependencies is created
    // until get() runs.
    this.notificationManagerProvider = notificationManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.notificationMapperProvider = notificationMapperProvider;
  }

  @Override
  public NotificationRepository get() {
    // Arguments are evaluated left to right: manager first, then the API service, then the mapper.
    // If any provider throws, the later ones are not called and no repository is built.
    return provideNotificationRepository(notificationManagerProvider.get(), apiServiceProvider.get(), notificationMapperProvider.get());
  }

  public static SingletonModule_ProvideNotificationRepositoryFactory create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    // The parameter order must match the constructor's manager, API service, mapper order. The
    // three providers have different types, so a mismatch fails at compile time.
    return new SingletonModule_ProvideNotificationRepositoryFactory(notificationManagerProvider, apiServiceProvider, notificationMapperProvider);
  }

  public static NotificationRepository provideNotificationRepository(
      NotificationManager notificationManager, ApiService apiService,
      NotificationMapper notificationMapper) {
    // A null repository returned by the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideNotificationRepository(notificationManager, apiService, notificationMapper));
  }
}
