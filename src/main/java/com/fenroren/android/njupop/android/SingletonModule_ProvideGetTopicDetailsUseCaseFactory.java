/*
 * Provides GetTopicDetailsUseCase to the dependency graph. It takes the same two inputs as the
 * topic content factory, a TopicDetailsRepository and a GetLocationCoordinateUseCase, but calls a
 * different SingletonModule method. get() reads both providers lazily and routes them through the
 * static provideGetTopicDetailsUseCase, which null-checks what the module returns.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.topicdetails.domain.TopicDetailsRepository;
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetTopicDetailsUseCaseFactory implements Factory<GetTopicDetailsUseCase> {
  private final Provider<TopicDetailsRepository> topicDetailsRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetTopicDetailsUseCaseFactory(
      Provider<TopicDetailsRepository> topicDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // Storing providers instead of values defers creating the repository and location use case
    // until a GetTopicDetailsUseCase is actually requested.
    this.topicDetailsRepositoryProvider = topicDetailsRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetTopicDetailsUseCase get() {
    // Arguments are evaluated left to right, repository before location use case. Nothing is
    // cached here, so repeated calls reach the module every time.
    return provideGetTopicDetailsUseCase(topicDetailsRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetTopicDetailsUseCaseFactory create(
      Provider<TopicDetailsRepository> topicDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // Equivalent to calling the constructor. It keeps the way every factory in this package is
    // built the same.
    return new SingletonModule_ProvideGetTopicDetailsUseCaseFactory(topicDetailsRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetTopicDetailsUseCase provideGetTopicDetailsUseCase(
      TopicDetailsRepository topicDetailsRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // A NullPointerException is thrown if SingletonModule returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetTopicDetailsUseCase(topicDetailsRepository, getLocationCoordinateUseCase));
  }
}
