/*
 * Sets App's appController field from a provider, fetching a value each time injectMembers runs.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.android.controller.AppController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AppController> appControllerProvider;

  public App_MembersInjector(Provider<AppController> appControllerProvider) {
    this.appControllerProvider = appControllerProvider;
  }

  public static MembersInjector<App> create(Provider<AppController> appControllerProvider) {
    return new App_MembersInjector(appControllerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is called on every injection; whether repeated calls return one shared
    // controller depends on the AppController binding's scope.
    injectAppController(instance, appControllerProvider.get());
  }

  /**
   * Writes the field directly, so appController must not be private.
   */
  public static void injectAppController(App instance, AppController appController) {
    instance.appController = appController;
  }
}
