/*
 * Gives each of the four app tabs a lowercase snake_case identifier string.
 */
package com.fenroren.android.njupop.utils.tracking.piano

enum class Level2Site(val identifier: String) {
    CATALOGUE_TAB("catalogues_tab"),
    STORE_TAB("store_tab"),
    NOTIFICATION_TAB("notification_tab"),
    SETTINGS_TAB("settings_tab")
}
