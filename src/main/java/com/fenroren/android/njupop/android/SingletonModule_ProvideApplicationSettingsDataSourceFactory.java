/*
 * Supplies an ApplicationSettingsDataSource backed by SharedPreferences. The preferences are
 * resolved through a stored Provider only when get() is called, then handed to
 * SingletonModule.INSTANCE. Because create() and the constructor do no lookups, the factory can be
 * built before the preferences are needed.
 */
package com.fenroren.android.njupop.android;

import android.content.SharedPreferences;

import com.fenroren.android.njupop.data.ApplicationSettingsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideApplicationSettingsDataSourceFactory implements Factory<ApplicationSettingsDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SingletonModule_ProvideApplicationSettingsDataSourceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ApplicationSettingsDataSource get() {
    return provideApplicationSettingsDataSource(sharedPreferencesProvider.get());
  }

  public static SingletonModule_ProvideApplicationSettingsDataSourceFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SingletonModule_ProvideApplicationSettingsDataSourceFactory(sharedPreferencesProvider);
  }

  public static ApplicationSettingsDataSource provideApplicationSettingsDataSource(
      SharedPreferences sharedPreferences) {
    // A null return from the module method raises NullPointerException here, so a missing data
    // source never reaches its users.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideApplicationSettingsDataSource(sharedPreferences));
  }
}
