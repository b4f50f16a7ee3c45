/*
 * Route strings naming each nested graph. Builders register under them and navigate calls target
 * them, so each must be unique and match exactly.
 */
package com.fenroren.android.njupop.android.ui.navigations

object Graph {
    const val ROOT = "root_graph"

    const val GEOLOCATION = "geolocation_graph"
    const val MAIN = "main_graph"
    const val CATALOGUES = "catalogues_graph"
    const val ARTICLE = "article_graph"
    const val STORES = "stores_graph"
    const val NOTIFICATIONS = "notifications_graph"
    const val SETTINGS = "settings_graph"
}
