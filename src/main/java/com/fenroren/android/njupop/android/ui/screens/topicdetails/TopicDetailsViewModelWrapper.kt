/*
 * Wraps the shared TopicDetailsViewModel in a Hilt-injected Android ViewModel. It forwards the
 * three topic use cases and the tracker. It also ties the shared model's coroutines to
 * viewModelScope, so they stop when this ViewModel is cleared.
 */
package com.fenroren.android.njupop.android.ui.screens.topicdetails

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.topicdetails.TopicDetailsViewModel
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetNextTopicContentPageUseCase
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicContentUseCase
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicDetailsUseCase
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt fills these four parameters. They are not stored; they are used only to build viewModel.
 */
@HiltViewModel
class TopicDetailsViewModelWrapper @Inject constructor(
    getTopicDetailsUseCase: GetTopicDetailsUseCase,
    getTopicContentUseCase: GetTopicContentUseCase,
    getNextTopicContentPageUseCase: GetNextTopicContentPageUseCase,
    pianoTracker: PianoTracker
) : KmpViewModelWrapper<TopicDetailsViewModel>() {

    /**
     * Constructed once, when the wrapper itself is created.
     */
    override val viewModel = TopicDetailsViewModel(
        scope = viewModelScope,
        getTopicDetailsUseCase = getTopicDetailsUseCase,
        getTopicContentUseCase = getTopicContentUseCase,
        getNextTopicContentPageUseCase = getNextTopicContentPageUseCase,
        pianoTracker = pianoTracker
    )
}
