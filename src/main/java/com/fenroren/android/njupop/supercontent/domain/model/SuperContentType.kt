/*
 * Lists the super content kinds, each with its API string, which matches its serialized name.
 */
package com.fenroren.android.njupop.supercontent.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SuperContentType(val apiName: String) {
    @SerialName("topics")
    TOPIC("topics"),

    @SerialName("catalogues")
    CATALOGUE("catalogues");

    companion object {

        fun fromApiValue(value: String): SuperContentType? {
            // Matching ignores case, so "Topics" gives TOPIC, and any unknown string returns null.
            return SuperContentType.entries.find { it.apiName.equals(value, ignoreCase = true) }
        }
    }
}
