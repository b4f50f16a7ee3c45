/*
 * Turns a PianoManager into a PianoTracker via SingletonModule. get takes the manager from the
 * stored provider and passes it to the static provideTracker method, which returns the module's
 * tracker only if it is non-null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.utils.tracking.piano.PianoManager;
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideTrackerFactory implements Factory<PianoTracker> {
  private final Provider<PianoManager> pianoManagerProvider;

  public SingletonModule_ProvideTrackerFactory(Provider<PianoManager> pianoManagerProvider) {
    this.pianoManagerProvider = pianoManagerProvider;
  }

  @Override
  public PianoTracker get() {
    return provideTracker(pianoManagerProvider.get());
  }

  public static SingletonModule_ProvideTrackerFactory create(
      Provider<PianoManager> pianoManagerProvider) {
    return new SingletonModule_ProvideTrackerFactory(pianoManagerProvider);
  }

  public static PianoTracker provideTracker(PianoManager pianoManager) {
    // checkNotNullFromProvides throws a NullPointerException on a null tracker. Every call reaches
    // the module again, and this class holds no tracker of its own.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideTracker(pianoManager));
  }
}
