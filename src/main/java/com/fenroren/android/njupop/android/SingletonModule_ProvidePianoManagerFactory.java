/*
 * Supplies a PianoManager that needs both an Android Context and a ConsentManager. get() pulls the
 * two from their providers and passes them to SingletonModule.INSTANCE through the static
 * providePianoManager, which refuses a null result.
 */
package com.fenroren.android.njupop.android;

import android.content.Context;

import com.fenroren.android.njupop.utils.tracking.didomi.ConsentManager;
import com.fenroren.android.njupop.utils.tracking.piano.PianoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvidePianoManagerFactory implements Factory<PianoManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  public SingletonModule_ProvidePianoManagerFactory(Provider<Context> contextProvider,
      Provider<ConsentManager> consentManagerProvider) {
    // Neither provider is invoked here, so the Context and the ConsentManager are obtained only
    // when a PianoManager is requested.
    this.contextProvider = contextProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public PianoManager get() {
    // The Context is resolved before the ConsentManager, because Java evaluates arguments left to
    // right. Both are fetched again on every call.
    return providePianoManager(contextProvider.get(), consentManagerProvider.get());
  }

  public static SingletonModule_ProvidePianoManagerFactory create(Provider<Context> contextProvider,
      Provider<ConsentManager> consentManagerProvider) {
    return new SingletonModule_ProvidePianoManagerFactory(contextProvider, consentManagerProvider);
  }

  public static PianoManager providePianoManager(Context context, ConsentManager consentManager) {
    // A null PianoManager from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providePianoManager(context, consentManager));
  }
}
