/*
 * Sets the DotmetricsManager field on a MainActivity that already exists. injectMembers takes the
 * value from the Provider stored at construction, and the static injectDotmetricsManager does only
 * the field write, so a caller that already holds a manager can skip the provider.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.utils.tracking.dotmetrics.DotmetricsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DotmetricsManager> dotmetricsManagerProvider;

  public MainActivity_MembersInjector(Provider<DotmetricsManager> dotmetricsManagerProvider) {
    this.dotmetricsManagerProvider = dotmetricsManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DotmetricsManager> dotmetricsManagerProvider) {
    return new MainActivity_MembersInjector(dotmetricsManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectDotmetricsManager(instance, dotmetricsManagerProvider.get());
  }

  public static void injectDotmetricsManager(MainActivity instance,
      DotmetricsManager dotmetricsManager) {
    // Plain field assignment, so the field must be reachable from this package. No null check is
    // made here.
    instance.dotmetricsManager = dotmetricsManager;
  }
}
