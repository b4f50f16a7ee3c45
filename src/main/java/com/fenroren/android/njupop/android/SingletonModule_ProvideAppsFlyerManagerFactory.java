/*
 * Supplies a MarketingAnalyticsToolManager from the Application. get() resolves the Application
 * through its provider and passes it to the static provideAppsFlyerManager, which calls
 * SingletonModule.INSTANCE and throws if the result is null.
 */
package com.fenroren.android.njupop.android;

import android.app.Application;

import com.fenroren.android.njupop.tracking.appsflyer.MarketingAnalyticsToolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideAppsFlyerManagerFactory implements Factory<MarketingAnalyticsToolManager> {
  private final Provider<Application> applicationProvider;

  public SingletonModule_ProvideAppsFlyerManagerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketingAnalyticsToolManager get() {
    return provideAppsFlyerManager(applicationProvider.get());
  }

  public static SingletonModule_ProvideAppsFlyerManagerFactory create(
      Provider<Application> applicationProvider) {
    return new SingletonModule_ProvideAppsFlyerManagerFactory(applicationProvider);
  }

  /**
   * Callers that already hold the Application can call this static method directly and skip the
   * provider; the null check still applies.
   */
  public static MarketingAnalyticsToolManager provideAppsFlyerManager(Application application) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideAppsFlyerManager(application));
  }
}
