/*
 * Carries one store category; nodeLevel and parentId are nullable Ints, while id is a String.
 */
package com.fenroren.android.njupop.storedetails.domain.model

data class StoreCategory(
    val id: String,
    val name: String,
    val nodeLevel: Int?,
    val parentId: Int?
)
