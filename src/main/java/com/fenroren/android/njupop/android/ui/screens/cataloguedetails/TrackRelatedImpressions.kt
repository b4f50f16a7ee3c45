/*
 * After a 600 ms wait while the related page is current, sends impressions for the first related
 * catalogues, recording each id in the shared map so it is sent once.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import kotlinx.coroutines.delay

internal suspend fun trackRelatedImpressions(
    isRelatedPageCurrent: Boolean,
    relatedCatalogues: List<Catalogue>,
    preTriggeredImpressions: SnapshotStateMap<String, Boolean>,
    impressionCatalogueTrackingAction: (String) -> Unit,
) {
    if (isRelatedPageCurrent && relatedCatalogues.isNotEmpty()) {
        delay(600L)

        // 为前几个相关项目触发印象
        val itemsToTrack = minOf(2, relatedCatalogues.size)
        for (i in 0 until itemsToTrack) {
            val catalogueId = relatedCatalogues[i].id

            // 若该项的印象尚未触发,则现在发送
            if (catalogueId.isNotEmpty() && preTriggeredImpressions.put(catalogueId, true) == null) {
                impressionCatalogueTrackingAction(catalogueId)
            }
        }
    }
}
