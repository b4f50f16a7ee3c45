/*
 * Maps each store content kind to its lowercase API name; fromApiValue converts an incoming name
 * back to a kind, ignoring case.
 */
package com.fenroren.android.njupop.stores.domain.model

enum class StoreContentItemType(val apiName: String) {
    CATALOGUE("catalogues"),
    OFFER("offers"),
    ;

    companion object {
        /**
         * For example "Offers" yields OFFER; a value matching no apiName throws
         * IllegalArgumentException rather than returning null.
         */
        fun fromApiValue(value: String): StoreContentItemType {
            return entries.find { it.apiName.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("Invalid enum value name: $value")
        }
    }

}
