/*
 * Produces a GetIsRecommendedNotificationsEnabledUseCase from an ApplicationSettingsRepository
 * through SingletonModule.INSTANCE. get() resolves the stored provider and hands the result to the
 * static provide method. That method builds the use case and enforces that the module never
 * returns null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsRecommendedNotificationsEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetIsRecommendedNotificationsEnabledUseCaseFactory implements Factory<GetIsRecommendedNotificationsEnabledUseCase> {
  /**
   * Read on each get(); the factory keeps only this reference and no built use case.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetIsRecommendedNotificationsEnabledUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetIsRecommendedNotificationsEnabledUseCase get() {
    // Repeated calls repeat the provider lookup and the module call; reuse, if any, comes from
    // outside this factory.
    return provideGetIsRecommendedNotificationsEnabledUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetIsRecommendedNotificationsEnabledUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetIsRecommendedNotificationsEnabledUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static GetIsRecommendedNotificationsEnabledUseCase provideGetIsRecommendedNotificationsEnabledUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module result is null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetIsRecommendedNotificationsEnabledUseCase(applicationSettingsRepository));
  }
}
