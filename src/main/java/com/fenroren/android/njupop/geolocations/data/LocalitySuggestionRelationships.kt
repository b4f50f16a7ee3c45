/*
 * Holds a locality suggestion's relationships for kotlinx serialization, with an optional locality
 * link.
 */
package com.fenroren.android.njupop.geolocations.data

import com.fenroren.android.njupop.network.json.ManyRelationship
import kotlinx.serialization.Serializable

/**
 * The null default lets decoding succeed when the locality key is absent.
 */
@Serializable
data class LocalitySuggestionRelationships(
    val locality: ManyRelationship? = null
)
