/*
 * Declares five constant kinds, with no fields or methods attached.
 */
package com.fenroren.android.njupop.android.ui.composables

enum class StoreInfoType {
    STORE_LIST, SEARCH_LIST, STORE_DETAILS, COMPANY_STORES_LIST, ARTICLE
}
