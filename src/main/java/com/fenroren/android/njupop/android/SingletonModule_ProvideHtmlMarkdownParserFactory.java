/*
 * Supplies a MarkdownParser by passing an Android Context, taken from a provider, to
 * SingletonModule.INSTANCE.provideHtmlMarkdownParser and null-checking the result.
 */
package com.fenroren.android.njupop.android;

import android.content.Context;

import com.fenroren.android.njupop.utils.markdown.MarkdownParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideHtmlMarkdownParserFactory implements Factory<MarkdownParser> {
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideHtmlMarkdownParserFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MarkdownParser get() {
    // The Context is fetched anew on each call. This factory keeps no parser of its own.
    return provideHtmlMarkdownParser(contextProvider.get());
  }

  public static SingletonModule_ProvideHtmlMarkdownParserFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideHtmlMarkdownParserFactory(contextProvider);
  }

  public static MarkdownParser provideHtmlMarkdownParser(Context context) {
    // This method can be called without a factory when a Context is already at hand. A null parser
    // from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideHtmlMarkdownParser(context));
  }
}
