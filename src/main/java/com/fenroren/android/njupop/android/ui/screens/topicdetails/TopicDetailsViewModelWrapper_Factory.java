/*
 * Builds TopicDetailsViewModelWrapper instances for dependency injection from four providers:
 * three topic use cases and a tracker. create or the constructor captures the providers once. Each
 * get() resolves all four in parameter order and passes them through newInstance to the wrapper's
 * constructor. The only state is the final provider references.
 */
package com.fenroren.android.njupop.android.ui.screens.topicdetails;

import com.fenroren.android.njupop.topicdetails.domain.usecase.GetNextTopicContentPageUseCase;
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicContentUseCase;
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicDetailsUseCase;
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicDetailsViewModelWrapper_Factory implements Factory<TopicDetailsViewModelWrapper> {
  private final Provider<GetTopicDetailsUseCase> getTopicDetailsUseCaseProvider;

  private final Provider<GetTopicContentUseCase> getTopicContentUseCaseProvider;

  private final Provider<GetNextTopicContentPageUseCase> getNextTopicContentPageUseCaseProvider;

  private final Provider<PianoTracker> pianoTrackerProvider;

  /**
   * Stores providers unchecked; a null one fails with NullPointerException only once get() calls
   * it.
   */
  public TopicDetailsViewModelWrapper_Factory(
      Provider<GetTopicDetailsUseCase> getTopicDetailsUseCaseProvider,
      Provider<GetTopicContentUseCase> getTopicContentUseCaseProvider,
      Provider<GetNextTopicContentPageUseCase> getNextTopicContentPageUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    this.getTopicDetailsUseCaseProvider = getTopicDetailsUseCaseProvider;
    this.getTopicContentUseCaseProvider = getTopicContentUseCaseProvider;
    this.getNextTopicContentPageUseCaseProvider = getNextTopicContentPageUseCaseProvider;
    this.pianoTrackerProvider = pianoTrackerProvider;
  }

  /**
   * Returns a new wrapper on each call, with no caching; if a provider throws, the later ones are
   * not called and nothing is built.
   */
  @Override
  public TopicDetailsViewModelWrapper get() {
    return newInstance(getTopicDetailsUseCaseProvider.get(), getTopicContentUseCaseProvider.get(), getNextTopicContentPageUseCaseProvider.get(), pianoTrackerProvider.get());
  }

  /**
   * Equivalent to the constructor, but static, so callers need no existing instance.
   */
  public static TopicDetailsViewModelWrapper_Factory create(
      Provider<GetTopicDetailsUseCase> getTopicDetailsUseCaseProvider,
      Provider<GetTopicContentUseCase> getTopicContentUseCaseProvider,
      Provider<GetNextTopicContentPageUseCase> getNextTopicContentPageUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    return new TopicDetailsViewModelWrapper_Factory(getTopicDetailsUseCaseProvider, getTopicContentUseCaseProvider, getNextTopicContentPageUseCaseProvider, pianoTrackerProvider);
  }

  /**
   * Direct construction path from resolved dependencies; get() delegates here, and tracker takes
   * pianoTrackerProvider's value.
   */
  public static TopicDetailsViewModelWrapper newInstance(GetTopicDetailsUseCase getTopicDetailsUseCase,
      GetTopicContentUseCase getTopicContentUseCase,
      GetNextTopicContentPageUseCase getNextTopicContentPageUseCase, PianoTracker tracker) {
    return new TopicDetailsViewModelWrapper(getTopicDetailsUseCase, getTopicContentUseCase, getNextTopicContentPageUseCase, tracker);
  }
}
