/*
 * Builds the GeolocationManager for Dagger from a Context. get() resolves the Context from its
 * provider and passes it to the module's provideGeolocationManager, with no result kept between
 * calls.
 */
package com.fenroren.android.njupop.android;

import android.content.Context;

import com.fenroren.android.njupop.geolocations.domain.GeolocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGeolocationManagerFactory implements Factory<GeolocationManager> {
  /**
   * The Context source, read on every get() rather than once in the constructor.
   */
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideGeolocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeolocationManager get() {
    return provideGeolocationManager(contextProvider.get());
  }

  public static SingletonModule_ProvideGeolocationManagerFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideGeolocationManagerFactory(contextProvider);
  }

  /**
   * Static entry for a caller that already has a Context. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException, so the failure shows where the value is
   * provided.
   */
  public static GeolocationManager provideGeolocationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGeolocationManager(context));
  }
}
