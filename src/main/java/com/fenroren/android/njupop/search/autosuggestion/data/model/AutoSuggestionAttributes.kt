/*
 * Serializable attributes of one suggestion, read with kotlinx.serialization, where suggestionType
 * is read from the JSON key suggestion_type.
 */
package com.fenroren.android.njupop.search.autosuggestion.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutoSuggestionAttributes(
    val label: String,
    val description: String?,
    @SerialName("suggestion_type") val suggestionType: String?
)
