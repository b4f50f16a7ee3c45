/*
 * Builds a "district, city" label from reverse-geocoding localities, taking the first level 2
 * entry as district.
 */
@file:JvmName("GetLocationReverseUseCaseKt")

package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.model.Locality

fun mapLocationAddress(localities: List<Locality>): String {
    val city = localities.find {
        it.level == 1
    }?.title.orEmpty()

    val district = localities.find {
        it.level == 2
    }?.title.orEmpty()

    // For [level 1 "A", level 2 "B"] this yields "B, A"; a missing level leaves its side blank, as
    // in ", A".
    return "$district, $city"
}
