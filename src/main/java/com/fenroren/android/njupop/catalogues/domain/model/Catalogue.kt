/*
 * Holds one catalogue as a serializable data class in which only id is required; title, validity,
 * page count, discount, image and company may be null.
 */
package com.fenroren.android.njupop.catalogues.domain.model

import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.image.domain.Image
import kotlinx.serialization.Serializable

@Serializable
data class Catalogue(
    val id: String,
    val title: String?,
    val validFrom: String?,
    val validUntil: String?,
    val validForever: Boolean?,
    val pageCount: Int?,
    val discountPercent: String?,
    val imageData: Image?,
    val company: Company?,
)
