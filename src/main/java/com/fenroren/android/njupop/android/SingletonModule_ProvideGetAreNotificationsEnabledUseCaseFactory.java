/*
 * Builds GetAreNotificationsEnabledUseCase for Dagger by combining two other use cases: the
 * app-level notifications check and the catalogue-and-article check. get() resolves both from
 * their providers and passes them to the module's provideGetAreNotificationsEnabledUseCase. Its
 * first input comes from a use case that another factory builds, so two steps of Dagger resolution
 * feed this factory.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetAreNotificationsEnabledUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetAreNotificationsEnabledUseCaseFactory implements Factory<GetAreNotificationsEnabledUseCase> {
  /**
   * Resolved first in get(). If this provider throws, the second provider and the module are not
   * called.
   */
  private final Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider;

  /**
   * Resolved second, after the app-level use case, because Java evaluates method arguments from
   * left to right.
   */
  private final Provider<GetIsCatalogueAndArticleNotificationsEnabledUseCase> getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider;

  public SingletonModule_ProvideGetAreNotificationsEnabledUseCaseFactory(
      Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider,
      Provider<GetIsCatalogueAndArticleNotificationsEnabledUseCase> getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider) {
    this.getAreAppNotificationsEnabledUseCaseProvider = getAreAppNotificationsEnabledUseCaseProvider;
    this.getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider = getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider;
  }

  @Override
  public GetAreNotificationsEnabledUseCase get() {
    // No caching: every call resolves both inputs again and asks the module for a new result.
    return provideGetAreNotificationsEnabledUseCase(getAreAppNotificationsEnabledUseCaseProvider.get(), getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetAreNotificationsEnabledUseCaseFactory create(
      Provider<GetAreAppNotificationsEnabledUseCase> getAreAppNotificationsEnabledUseCaseProvider,
      Provider<GetIsCatalogueAndArticleNotificationsEnabledUseCase> getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider) {
    return new SingletonModule_ProvideGetAreNotificationsEnabledUseCaseFactory(getAreAppNotificationsEnabledUseCaseProvider, getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both use cases. The parameter order, app-level
   * first, must match the module method. A null return from the module throws NullPointerException
   * here.
   */
  public static GetAreNotificationsEnabledUseCase provideGetAreNotificationsEnabledUseCase(
      GetAreAppNotificationsEnabledUseCase getAreAppNotificationsEnabledUseCase,
      GetIsCatalogueAndArticleNotificationsEnabledUseCase getIsCatalogueAndArticleNotificationsEnabledUseCase) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetAreNotificationsEnabledUseCase(getAreAppNotificationsEnabledUseCase, getIsCatalogueAndArticleNotificationsEnabledUseCase));
  }
}
