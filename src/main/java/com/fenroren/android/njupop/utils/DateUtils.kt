/*
 * Formats dates in two ways. It turns an ISO-8601 instant into day.month.year text in the device's
 * time zone, and it produces the current time as an ISO-8601 timestamp with offset.
 */
package com.fenroren.android.njupop.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object DateUtils {
    fun formattedDate(isoDate: String): String {
        // Throws if the text is not a valid ISO-8601 instant with a zone or offset.
        val instant = Instant.parse(isoDate)

        // The conversion can move the calendar day: an instant at 23:30 UTC falls on the next day
        // in a UTC+1 zone.
        val localDate = instant
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date

        val day = localDate.dayOfMonth
        val month = localDate.monthNumber
        val year = localDate.year

        // Zero-padded with a trailing dot, so day 5 of month 3 prints as 05.03. followed by the
        // year.
        return String.format(
            Locale.getDefault(),
            "%02d.%02d.%04d.",
            day,
            month,
            year
        )
    }

    fun currentTimestamp(): String {
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            Locale.getDefault()
        )
        // The XXX pattern writes the local offset, such as +01:00, or Z for UTC.
        dateFormat.timeZone = java.util.TimeZone.getDefault()
        return dateFormat.format(Date())
    }
}
