/*
 * Holds a reusable grid item that adds spacing at the bottom of the topic details grid.
 */
package com.fenroren.android.njupop.android.ui.screens.topicdetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.fenroren.android.njupop.android.R

/**
 * As a val in an object, the lambda is created once and shared by every caller. Its height is
 * resolved from the dimension resource each time it composes.
 */
internal object ComposableSingletonsTopicDetailsScreenKt {
    // Grid item that only adds bottom spacing to the list
    internal val bottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(dimensionResource(id = R.dimen.offersListBottomPadding))
                .fillMaxWidth()
        )
    }
}
