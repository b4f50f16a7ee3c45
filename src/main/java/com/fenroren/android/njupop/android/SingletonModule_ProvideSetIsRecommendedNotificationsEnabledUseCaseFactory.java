/*
 * Builds a SetIsRecommendedNotificationsEnabledUseCase for the dependency graph by handing an
 * ApplicationSettingsRepository to SingletonModule. The constructor or create stores a repository
 * provider. Each get call takes a repository from that provider and routes it through the static
 * provide method, which calls the module and rejects a null result. Callers that already hold a
 * repository can call the static method directly and skip the provider.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.usecase.SetIsRecommendedNotificationsEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetIsRecommendedNotificationsEnabledUseCaseFactory implements Factory<SetIsRecommendedNotificationsEnabledUseCase> {
  /**
   * Asked for a repository on every get call; this class keeps no copy of the repository or of any
   * use case it has built.
   */
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetIsRecommendedNotificationsEnabledUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetIsRecommendedNotificationsEnabledUseCase get() {
    return provideSetIsRecommendedNotificationsEnabledUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetIsRecommendedNotificationsEnabledUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetIsRecommendedNotificationsEnabledUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetIsRecommendedNotificationsEnabledUseCase provideSetIsRecommendedNotificationsEnabledUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetIsRecommendedNotificationsEnabledUseCase(applicationSettingsRepository));
  }
}
