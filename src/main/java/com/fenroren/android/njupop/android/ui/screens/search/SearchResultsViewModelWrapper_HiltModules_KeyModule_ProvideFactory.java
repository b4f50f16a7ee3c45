/*
 * Returns the true value for SearchResultsViewModelWrapper's key-set entry, with get boxing the
 * result of KeyModule.provide. The factory is stateless and shared: create returns a single
 * instance from a nested holder class initialized on first access.
 */
package com.fenroren.android.njupop.android.ui.screens.search;

import dagger.internal.Factory;

public final class SearchResultsViewModelWrapper_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchResultsViewModelWrapper_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchResultsViewModelWrapper_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchResultsViewModelWrapper_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultsViewModelWrapper_HiltModules_KeyModule_ProvideFactory();
  }
}
