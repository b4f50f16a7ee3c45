/*
 * Models a store's relationships for kotlinx.serialization, holding an optional company link.
 */
package com.fenroren.android.njupop.storedetails.data.model

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.Serializable

/**
 * The null default lets decoding succeed when the company key is absent.
 */
@Serializable
data class StoreDetailsRelationships(
	val company: SingleRelationship? = null,
)
