/*
 * Serializable marker entry whose x and y coordinates default to null and whose loading flag
 * defaults to false.
 */
package com.fenroren.android.njupop.cataloguedetails.domain.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer, and input may omit any field that has a default.
 */
@Serializable
data class CataloguePageMarkerItem(
    val id: String,
    val xAxis: Float? = null,
    val yAxis: Float? = null,
    val isLoading: Boolean = false
)
