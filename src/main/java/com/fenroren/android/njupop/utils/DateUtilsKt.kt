/*
 * Builds validity labels from ISO date strings, each date reformatted by DateUtils.formattedDate
 * and joined with translated words.
 */
package com.fenroren.android.njupop.utils

import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

fun mapValidUntil(
    validUntil: String?
) = "${Translations.getValue(TranslationsKey.VALID_UNTIL)} ${validUntil?.let { DateUtils.formattedDate(it) }}"

fun mapValidFromUntil(
    validFromDate: String?,
    validUntilDate: String?
) = "${Translations.getValue(TranslationsKey.VALID_FROM)} " +
        "${validFromDate?.let { DateUtils.formattedDate(it) }} " +
        "${Translations.getValue(TranslationsKey.UNTIL)} " +
        validUntilDate?.let { DateUtils.formattedDate(it) }

/**
 * Returns null rather than text when the date is null.
 */
fun mapDate(date: String?): String? =
    date?.let { DateUtils.formattedDate(it) }
