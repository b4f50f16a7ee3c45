/*
 * Holds one catalogue as a serializable SuperContent subtype, whose nullable fields let decoding
 * accept null title, image, validity, page count, company or discount.
 */
package com.fenroren.android.njupop.supercontent.domain.model

import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.image.domain.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic kotlinx serialization, this serial name rather than the class name identifies
 * the subtype, so encoded payloads carry "catalogues" as the discriminator.
 */
@SerialName("catalogues")
@Serializable
data class SuperContentCatalogue(
    override val id: String,
    override val type: SuperContentType = SuperContentType.CATALOGUE,
    val title: String?,
    val imageData: Image?,
    val validFrom: String?,
    val validUntil: String?,

    val validForever: Boolean?,
    val pageCount: Int?,
    val company: Company?,
    val discountPercent: String?
) : SuperContent()
