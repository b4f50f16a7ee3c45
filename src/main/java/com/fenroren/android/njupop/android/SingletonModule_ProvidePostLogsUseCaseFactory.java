/*
 * Builds PostLogsUseCase instances from a LogsRepository and a GetLocationCoordinateUseCase. get()
 * resolves both providers and passes the values to the static providePostLogsUseCase, which gets
 * the use case from SingletonModule.INSTANCE and null-checks it.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.logs.domain.LogsRepository;
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvidePostLogsUseCaseFactory implements Factory<PostLogsUseCase> {
  private final Provider<LogsRepository> logsRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvidePostLogsUseCaseFactory(
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // The providers are stored as given and read only when a use case is requested.
    this.logsRepositoryProvider = logsRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public PostLogsUseCase get() {
    // The logs repository is resolved first, then the location use case. Both are requested again
    // on every call, because this class caches nothing.
    return providePostLogsUseCase(logsRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvidePostLogsUseCaseFactory create(
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    return new SingletonModule_ProvidePostLogsUseCaseFactory(logsRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static PostLogsUseCase providePostLogsUseCase(LogsRepository logsRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // A null PostLogsUseCase from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providePostLogsUseCase(logsRepository, getLocationCoordinateUseCase));
  }
}
