/*
 * Supplies an AppController assembled from a GetAppThemeUseCase and a
 * MarketingAnalyticsToolManager. get() resolves both providers, then passes the pair to the static
 * provideAppController, which calls SingletonModule.INSTANCE and fails on a null result. create()
 * and the constructor only store the providers, so nothing is resolved until get() runs.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.android.controller.AppController;
import com.fenroren.android.njupop.settings.GetAppThemeUseCase;
import com.fenroren.android.njupop.tracking.appsflyer.MarketingAnalyticsToolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideAppControllerFactory implements Factory<AppController> {
  private final Provider<GetAppThemeUseCase> getAppThemeUseCaseProvider;

  private final Provider<MarketingAnalyticsToolManager> marketingAnalyticsToolManagerProvider;

  public SingletonModule_ProvideAppControllerFactory(
      Provider<GetAppThemeUseCase> getAppThemeUseCaseProvider,
      Provider<MarketingAnalyticsToolManager> marketingAnalyticsToolManagerProvider) {
    this.getAppThemeUseCaseProvider = getAppThemeUseCaseProvider;
    this.marketingAnalyticsToolManagerProvider = marketingAnalyticsToolManagerProvider;
  }

  @Override
  public AppController get() {
    // Arguments are evaluated left to right, so the theme use case is obtained before the
    // analytics manager. Each call to get() resolves both again, and any reuse of instances is
    // left to the providers.
    return provideAppController(getAppThemeUseCaseProvider.get(), marketingAnalyticsToolManagerProvider.get());
  }

  public static SingletonModule_ProvideAppControllerFactory create(
      Provider<GetAppThemeUseCase> getAppThemeUseCaseProvider,
      Provider<MarketingAnalyticsToolManager> marketingAnalyticsToolManagerProvider) {
    return new SingletonModule_ProvideAppControllerFactory(getAppThemeUseCaseProvider, marketingAnalyticsToolManagerProvider);
  }

  public static AppController provideAppController(GetAppThemeUseCase getAppThemeUseCase,
      MarketingAnalyticsToolManager marketingAnalyticsToolManager) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideAppController(getAppThemeUseCase, marketingAnalyticsToolManager));
  }
}
