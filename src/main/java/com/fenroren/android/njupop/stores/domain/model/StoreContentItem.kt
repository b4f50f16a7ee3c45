/*
 * Common contract for store content entries: a nullable id plus a type tag.
 */
package com.fenroren.android.njupop.stores.domain.model

interface StoreContentItem {
    val id: String?
    val type: StoreContentItemType
}
