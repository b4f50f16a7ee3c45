/*
 * Formats euro prices with dots between thousands and a comma before two cent digits. The amount
 * can take an optional prefix and is followed by the translated currency word.
 */
package com.fenroren.android.njupop.utils

import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * Returns null for null, zero or negative amounts.
 */
fun Double?.toPriceLabel(pricePrefix: String? = null): String? =
    if (this != null && this > 0.0) {
        buildString {
            if (!pricePrefix.isNullOrBlank()) {
                append(pricePrefix)
                append(" ")
            }
            append(toEuroPriceString())
            append(" ")
            append(Translations.getValue(TranslationsKey.EUR))
        }
    } else {
        null
    }

fun Double.toEuroPriceString(): String {
    // Rounded so that binary fractions like 0.29 * 100 don't lose a cent
    val totalCents = Math.round(this * 100)
    // Example: 1234567.5 becomes 123456750 cents, which splits into 1234567 euros and cents "50".
    val euros = totalCents / 100
    val cents = (totalCents % 100).toString().padStart(2, '0')

    // Digits are grouped in threes from the right, so 1234567 gives 1.234.567.
    val integerPart = euros.toString()
        .reversed()
        .chunked(3)
        .joinToString(".")
        .reversed()

    return "$integerPart,$cents"
}
