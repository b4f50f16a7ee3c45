/*
 * Builds GetTopicContentUseCase instances for injection from a TopicDetailsRepository and a
 * GetLocationCoordinateUseCase. The instance method get() resolves both providers and forwards
 * them to the static provideGetTopicContentUseCase. That method asks SingletonModule.INSTANCE for
 * the object and rejects a null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.topicdetails.domain.TopicDetailsRepository;
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetTopicContentUseCaseFactory implements Factory<GetTopicContentUseCase> {
  private final Provider<TopicDetailsRepository> topicDetailsRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetTopicContentUseCaseFactory(
      Provider<TopicDetailsRepository> topicDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // The fields are final and set only here, so one factory always draws from the same two
    // providers for its whole life.
    this.topicDetailsRepositoryProvider = topicDetailsRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetTopicContentUseCase get() {
    // The repository is requested first, then the location use case. Each call goes back to the
    // providers, so any sharing of instances depends on them, not on this factory.
    return provideGetTopicContentUseCase(topicDetailsRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetTopicContentUseCaseFactory create(
      Provider<TopicDetailsRepository> topicDetailsRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    return new SingletonModule_ProvideGetTopicContentUseCaseFactory(topicDetailsRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetTopicContentUseCase provideGetTopicContentUseCase(
      TopicDetailsRepository topicDetailsRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // A null from the module stops here with a NullPointerException rather than being handed to a
    // consumer.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetTopicContentUseCase(topicDetailsRepository, getLocationCoordinateUseCase));
  }
}
