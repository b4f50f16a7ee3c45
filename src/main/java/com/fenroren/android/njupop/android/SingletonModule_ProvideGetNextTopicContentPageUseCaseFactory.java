/*
 * Supplies a GetNextTopicContentPageUseCase made by SingletonModule.INSTANCE from a
 * TopicDetailsRepository. The constructor and create() only capture the repository provider. get()
 * resolves it at call time and passes it to the static provide method, which returns the module's
 * use case after checking that it is not null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.topicdetails.domain.TopicDetailsRepository;
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetNextTopicContentPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetNextTopicContentPageUseCaseFactory implements Factory<GetNextTopicContentPageUseCase> {
  private final Provider<TopicDetailsRepository> topicDetailsRepositoryProvider;

  public SingletonModule_ProvideGetNextTopicContentPageUseCaseFactory(
      Provider<TopicDetailsRepository> topicDetailsRepositoryProvider) {
    // Keeps the provider for later; the repository is not looked up during construction.
    this.topicDetailsRepositoryProvider = topicDetailsRepositoryProvider;
  }

  @Override
  public GetNextTopicContentPageUseCase get() {
    // Every invocation goes through the provider and the module again; this class caches nothing.
    return provideGetNextTopicContentPageUseCase(topicDetailsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetNextTopicContentPageUseCaseFactory create(
      Provider<TopicDetailsRepository> topicDetailsRepositoryProvider) {
    return new SingletonModule_ProvideGetNextTopicContentPageUseCaseFactory(topicDetailsRepositoryProvider);
  }

  public static GetNextTopicContentPageUseCase provideGetNextTopicContentPageUseCase(
      TopicDetailsRepository topicDetailsRepository) {
    // A null result from the module becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetNextTopicContentPageUseCase(topicDetailsRepository));
  }
}
