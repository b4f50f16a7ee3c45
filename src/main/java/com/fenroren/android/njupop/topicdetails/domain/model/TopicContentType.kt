/*
 * Maps each content kind to the lowercase name held in apiName.
 */
package com.fenroren.android.njupop.topicdetails.domain.model

enum class TopicContentType(val apiName: String) {
    CATALOGUE("catalogues"),
    OFFER("offers");

    companion object {
        fun fromApiValue(value: String): TopicContentType {
            // Matching ignores case, so "Offers" gives OFFER, while an unknown value such as
            // "books" throws IllegalArgumentException.
            return entries.firstOrNull { it.apiName.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("Invalid enum value name: $value")
        }
    }
}
