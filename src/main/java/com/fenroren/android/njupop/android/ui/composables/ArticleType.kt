/*
 * Two article variants, DEFAULT and ONLY_STORE, carrying no data.
 */
package com.fenroren.android.njupop.android.ui.composables

enum class ArticleType {

    DEFAULT,
    ONLY_STORE;

}
