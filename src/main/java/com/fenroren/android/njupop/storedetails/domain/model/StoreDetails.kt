/*
 * Holds one store's details as returned by getStoreDetails; most fields are nullable, so absent
 * data stays null.
 */
package com.fenroren.android.njupop.storedetails.domain.model

import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate

/**
 * Only distance has a default of null, so callers may omit it; every other field must be passed.
 */
data class StoreDetails(
    val id: String,
    val name: String,
    val company: Company?,
    val workingStatus: String,
    val cataloguesCount: Int?,
    val offersCount: Int?,
    val externalUrl: String?,
    val workingHours: List<WorkingHours>?,
    val location: Coordinate?,
    val distance: String? = null,
    val logoUrl: String?
)
