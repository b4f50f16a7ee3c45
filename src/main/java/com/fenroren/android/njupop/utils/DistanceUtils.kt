/*
 * Turns a distance in meters into a translated label. Values below 1000 stay in meters; larger
 * values become kilometers with a comma decimal.
 */
package com.fenroren.android.njupop.utils

import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

object DistanceUtils {
    fun mapDistance(distance: Int?): String {
        if (distance == null) return ""
        if (distance < 1000) return "$distance ${Translations.getValue(TranslationsKey.METERS)}"

        val km = distance / 1000.0
        // A remainder under 100 m drops the decimal, so 2050 gives 2 km. Otherwise the tenth is
        // truncated, so 2350 and 2399 both give 2,3 km.
        val formatted = if (distance % 1000 < 100) {
            km.toInt().toString()
        } else {
            ((km * 10).toInt() / 10.0).toString()
        }

        return "${formatted.replace(".", ",")} ${Translations.getValue(TranslationsKey.KILOMETERS)}"
    }
}
