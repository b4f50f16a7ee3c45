/*
 * Supplies a NotificationMapper built from an ApplicationSettingsRepository. The repository comes
 * from a provider that is read lazily inside get(). The module's result is null-checked before it
 * is returned.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.NotificationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideNotificationMapperFactory implements Factory<NotificationMapper> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideNotificationMapperFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // The provider is kept as passed in. A null provider would only fail later, when get()
    // dereferences it.
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public NotificationMapper get() {
    // The settings repository is resolved on every call, because this factory holds no mapper of
    // its own.
    return provideNotificationMapper(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideNotificationMapperFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // Returns a new factory each time. Unlike the no-argument factories, it cannot share one
    // instance, because it carries a provider.
    return new SingletonModule_ProvideNotificationMapperFactory(applicationSettingsRepositoryProvider);
  }

  public static NotificationMapper provideNotificationMapper(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // A null mapper from SingletonModule causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideNotificationMapper(applicationSettingsRepository));
  }
}
