/*
 * Holds one suggestion; only id is required, other fields nullable.
 */
package com.fenroren.android.njupop.search.autosuggestion.domain.model

data class AutoSuggestion(
    val id: String,
    val label: String?,
    val description: String?,
    val suggestionType: String?,
)
