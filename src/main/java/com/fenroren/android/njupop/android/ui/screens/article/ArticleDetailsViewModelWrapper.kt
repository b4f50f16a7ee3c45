/*
 * Wraps the shared ArticleDetailsViewModel in an Android ViewModel that Hilt can create. Hilt
 * injects the use cases and the tracker, and they are passed straight to the inner model. The
 * wrapper's viewModelScope is the inner model's coroutine scope, so any work the inner model
 * launches is cancelled when the wrapper is cleared.
 */
package com.fenroren.android.njupop.android.ui.screens.article

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.articledetails.ArticleDetailsViewModel
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferRelatedUseCase
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferUseCase
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArticleDetailsViewModelWrapper @Inject constructor(
    getOfferUseCase: GetOfferUseCase,
    getOfferRelatedUseCase: GetOfferRelatedUseCase,
    getNextOffersPageUseCase: GetNextOffersPageUseCase,
    getStoreDetailsUseCase: GetStoreDetailsUseCase,
    postLogsUseCase: PostLogsUseCase,
    pianoTracker: PianoTracker
) :
    KmpViewModelWrapper<ArticleDetailsViewModel>() {
    /**
     * The wrapper creates the inner model once, during its own construction, so both share one
     * lifetime. The constructor parameters are only passed here and are not kept as fields.
     */
    override val viewModel = ArticleDetailsViewModel(
        scope = viewModelScope,
        getOfferUseCase = getOfferUseCase,
        getOfferRelatedUseCase = getOfferRelatedUseCase,
        getNextOffersPageUseCase = getNextOffersPageUseCase,
        getStoreDetailsUseCase = getStoreDetailsUseCase,
        postLogsUseCase = postLogsUseCase,
        pianoTracker = pianoTracker
    )
}
