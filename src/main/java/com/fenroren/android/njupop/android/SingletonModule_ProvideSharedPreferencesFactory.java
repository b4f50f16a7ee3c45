/*
 * Dagger factory for SharedPreferences. get() pulls a Context from its provider on every call and
 * forwards it through the static provideSharedPreferences to SingletonModule, with no caching at
 * this level.
 */
package com.fenroren.android.njupop.android;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SingletonModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // A null from the module method throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSharedPreferences(context));
  }
}
