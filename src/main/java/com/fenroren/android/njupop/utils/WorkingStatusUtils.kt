package com.fenroren.android.njupop.utils

import com.fenroren.android.njupop.storedetails.domain.model.WorkingHours
import com.fenroren.android.njupop.storedetails.domain.model.WorkingHoursIntervals
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Utility object to handle specific logic for parsing and formatting store working hours.
 */
object WorkingStatusUtils {

    /**
     * Maps the open/closed status integer to its string representation.
     */
    fun mapWorkingStatus(open: Int?): String {
        // 1 means open and 0 closed; 2, null and any other value all show the unknown label.
        return when (open) {
            1 -> Translations.getValue(TranslationsKey.OPEN)
            0 -> Translations.getValue(TranslationsKey.CLOSED)
            2 -> Translations.getValue(TranslationsKey.UNKNOWN)
            else -> Translations.getValue(TranslationsKey.UNKNOWN)
        }
    }

    /**
     * Maps raw working hours data into a [WorkingHours] object.
     * Formats the intervals and replaces the day label with the "today" label if the timestamp is today.
     */
    fun mapWorkingHours(
        name: String?,
        isClosed: Int?,
        timestamp: String?,
        intervals: List<WorkingHoursIntervals>?
    ): WorkingHours {
        // Null intervals count as an empty list, so they end up as the unknown label unless the
        // store is marked closed.
        val formattedIntervals = formatWorkingIntervals(isClosed, intervals ?: emptyList())
        // A null or unparsable timestamp keeps the given name, or an empty string when the name is
        // null.
        val finalName = if (timestamp != null && isToday(timestamp)) {
            Translations.getValue(TranslationsKey.TODAY)
        } else {
            name ?: ""
        }

        return WorkingHours(finalName, formattedIntervals)
    }

    private fun isToday(timestamp: String): Boolean {
        // Today is taken in the device's default time zone, so the result shifts with the device
        // setting.
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        return try {
            // The timestamp must be a bare ISO date; midnight is appended so LocalDateTime.parse
            // accepts it.
            val inputDate = LocalDateTime.parse("${timestamp}T00:00:00")
            inputDate.date == today.date
        } catch (e: Exception) {
            false
        }
    }

    private fun formatWorkingIntervals(isClosed: Int?, intervals: List<WorkingHoursIntervals>): String {
        // Only the value 1 overrides the intervals; 0, null and other values fall through to the
        // hours.
        return if (isClosed == 1) {
            Translations.getValue(TranslationsKey.CLOSED)
        } else {
            // For example, intervals 08:00-12:00 and 14:00-18:00 give "08:00 - 12:00 / 14:00 -
            // 18:00".
            val formatted = intervals.joinToString(" / ") { "${it.start} - ${it.end}" }
            if (formatted.isEmpty()) Translations.getValue(TranslationsKey.UNKNOWN) else formatted
        }
    }
}
