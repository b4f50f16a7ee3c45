/*
 * Supplies a ConsentManager that needs the Application, a DotmetricsManager and a
 * MarketingAnalyticsToolManager. The constructor and create() keep the three providers. get()
 * resolves all three and hands them to the static provideConsentManager, which delegates to
 * SingletonModule.INSTANCE and throws NullPointerException if it returns null. The static method
 * can also be called with instances already in hand, bypassing the providers.
 */
package com.fenroren.android.njupop.android;

import android.app.Application;

import com.fenroren.android.njupop.tracking.appsflyer.MarketingAnalyticsToolManager;
import com.fenroren.android.njupop.utils.tracking.didomi.ConsentManager;
import com.fenroren.android.njupop.utils.tracking.dotmetrics.DotmetricsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideConsentManagerFactory implements Factory<ConsentManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<DotmetricsManager> dotmetricsManagerProvider;

  private final Provider<MarketingAnalyticsToolManager> marketingAnalyticsToolManagerProvider;

  public SingletonModule_ProvideConsentManagerFactory(Provider<Application> applicationProvider,
      Provider<DotmetricsManager> dotmetricsManagerProvider,
      Provider<MarketingAnalyticsToolManager> marketingAnalyticsToolManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.dotmetricsManagerProvider = dotmetricsManagerProvider;
    this.marketingAnalyticsToolManagerProvider = marketingAnalyticsToolManagerProvider;
  }

  @Override
  public ConsentManager get() {
    // Providers are resolved left to right: Application first, then DotmetricsManager, then the
    // marketing manager. Any set-up they do runs in that order, and an exception in one stops the
    // later ones from being resolved.
    return provideConsentManager(applicationProvider.get(), dotmetricsManagerProvider.get(), marketingAnalyticsToolManagerProvider.get());
  }

  public static SingletonModule_ProvideConsentManagerFactory create(
      Provider<Application> applicationProvider,
      Provider<DotmetricsManager> dotmetricsManagerProvider,
      Provider<MarketingAnalyticsToolManager> marketingAnalyticsToolManagerProvider) {
    return new SingletonModule_ProvideConsentManagerFactory(applicationProvider, dotmetricsManagerProvider, marketingAnalyticsToolManagerProvider);
  }

  public static ConsentManager provideConsentManager(Application application,
      DotmetricsManager dotmetricsManager,
      MarketingAnalyticsToolManager marketingAnalyticsToolManager) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideConsentManager(application, dotmetricsManager, marketingAnalyticsToolManager));
  }
}
