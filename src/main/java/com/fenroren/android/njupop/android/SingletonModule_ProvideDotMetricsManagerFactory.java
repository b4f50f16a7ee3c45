/*
 * Builds the DotmetricsManager for Dagger from the Application. Each get() resolves the
 * Application from its provider and hands it to the module's provideDotMetricsManager, so repeated
 * calls ask the module each time.
 */
package com.fenroren.android.njupop.android;

import android.app.Application;

import com.fenroren.android.njupop.utils.tracking.dotmetrics.DotmetricsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideDotMetricsManagerFactory implements Factory<DotmetricsManager> {
  /**
   * Holds the Application source; the Application itself is resolved only when get() runs.
   */
  private final Provider<Application> applicationProvider;

  public SingletonModule_ProvideDotMetricsManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DotmetricsManager get() {
    return provideDotMetricsManager(applicationProvider.get());
  }

  public static SingletonModule_ProvideDotMetricsManagerFactory create(
      Provider<Application> applicationProvider) {
    return new SingletonModule_ProvideDotMetricsManagerFactory(applicationProvider);
  }

  /**
   * Static path that skips the provider when an Application is already at hand. A null result from
   * the module is rejected with NullPointerException by checkNotNullFromProvides.
   */
  public static DotmetricsManager provideDotMetricsManager(Application application) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideDotMetricsManager(application));
  }
}
