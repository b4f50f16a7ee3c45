/*
 * Loads the next offers page each time the collected flow emits true.
 */
package com.fenroren.android.njupop.android.ui.screens.article

import com.fenroren.android.njupop.articledetails.ArticleDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class OffersPageCollector(
    private val viewModel: ArticleDetailsViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // False values are ignored without any call.
        if (value) {
            viewModel.loadNextOffersPage()
        }
    }
}
