/*
 * Builds a TopicDetailsRepository by passing an ApiService to SingletonModule. create or the
 * constructor records the service provider. get resolves it on every call and routes the service
 * through the null-checked static provide method.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.network.data.ApiService;
import com.fenroren.android.njupop.topicdetails.domain.TopicDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideTopicDetailsRepositoryFactory implements Factory<TopicDetailsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SingletonModule_ProvideTopicDetailsRepositoryFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TopicDetailsRepository get() {
    // The service provider is consulted before the module. A failure while obtaining the service
    // stops get before any repository is built.
    return provideTopicDetailsRepository(apiServiceProvider.get());
  }

  public static SingletonModule_ProvideTopicDetailsRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new SingletonModule_ProvideTopicDetailsRepositoryFactory(apiServiceProvider);
  }

  public static TopicDetailsRepository provideTopicDetailsRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideTopicDetailsRepository(apiService));
  }
}
