/*
 * Joins the address parts into one line: the street, then the postal code followed by the city.
 */
package com.fenroren.android.njupop.utils

object AddressUtils {
    fun mapAddress(city: String, postalCode: String, street: String): String {
        return "$street, $postalCode $city"
    }
}
