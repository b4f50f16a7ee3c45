/*
 * Supplies an ApplicationSettingsRepository on top of an ApplicationSettingsDataSource. get()
 * resolves the data source from its provider, and the static provideApplicationSettingsRepository
 * wraps it via SingletonModule.INSTANCE, throwing NullPointerException if the module returns null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsDataSource;
import com.fenroren.android.njupop.data.ApplicationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideApplicationSettingsRepositoryFactory implements Factory<ApplicationSettingsRepository> {
  private final Provider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider;

  public SingletonModule_ProvideApplicationSettingsRepositoryFactory(
      Provider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider) {
    this.applicationSettingsDataSourceProvider = applicationSettingsDataSourceProvider;
  }

  @Override
  public ApplicationSettingsRepository get() {
    // Each get() asks the provider again. Whether the same data source and repository come back
    // each time is decided by the provider and the module, not by this class.
    return provideApplicationSettingsRepository(applicationSettingsDataSourceProvider.get());
  }

  public static SingletonModule_ProvideApplicationSettingsRepositoryFactory create(
      Provider<ApplicationSettingsDataSource> applicationSettingsDataSourceProvider) {
    return new SingletonModule_ProvideApplicationSettingsRepositoryFactory(applicationSettingsDataSourceProvider);
  }

  public static ApplicationSettingsRepository provideApplicationSettingsRepository(
      ApplicationSettingsDataSource applicationSettingsDataSource) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideApplicationSettingsRepository(applicationSettingsDataSource));
  }
}
