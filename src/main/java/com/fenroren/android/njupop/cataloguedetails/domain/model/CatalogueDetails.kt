/*
 * Holds the domain view of one catalogue, with its validity dates and labels, pages, image data,
 * company, store and content provider.
 */
package com.fenroren.android.njupop.cataloguedetails.domain.model

import com.fenroren.android.njupop.cataloguedetails.data.model.CataloguePage
import com.fenroren.android.njupop.cataloguedetails.data.model.ContentProvider
import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.image.domain.Image

data class CatalogueDetails(
    val id: String,
    val title: String?,
    val validFrom: String?,
    val validFromLabel: String?,
    val validUntil: String?,
    val validUntilLabel: String?,
    val validForever: Boolean?,
    val pageCount: Int?,
    val url: String?,
    val imageData: Image?,
    val pages: List<CataloguePage>,
    val company: Company?,
    val storeId: String?,
    val contentProvider: ContentProvider?
)
