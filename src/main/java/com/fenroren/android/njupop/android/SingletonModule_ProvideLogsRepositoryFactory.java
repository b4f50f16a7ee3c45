/*
 * Supplies a LogsRepository built from an ApiService. get() resolves the ApiService provider and
 * passes the service to SingletonModule through the static provideLogsRepository, which rejects a
 * null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.logs.domain.LogsRepository;
import com.fenroren.android.njupop.network.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideLogsRepositoryFactory implements Factory<LogsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideLogsRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LogsRepository get() {
    // The ApiService is resolved only at this point, not when the factory is created, and it is
    // asked for again on every call.
    return provideLogsRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideLogsRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideLogsRepositoryFactory(apiServiceProvider);
  }

  public static LogsRepository provideLogsRepository(ApiService apiService) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException at
    // the point where it is provided.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideLogsRepository(apiService));
  }
}
