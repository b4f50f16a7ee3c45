package com.fenroren.android.njupop.cataloguedetails.data.model

/**
 * The store that publishes a catalogue; only its id and type are known.
 */
data class ContentProvider(
    val id: String,
    val type: String
)
