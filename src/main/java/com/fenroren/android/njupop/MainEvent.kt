/*
 * Closed set of events for the main screen, covering navigation targets and a show/hide toggle
 * pair; variants with an id carry the target's identifier as a string.
 */
package com.fenroren.android.njupop

sealed class MainEvent : BaseViewEvent {
    /**
     * Object variants carry no data, so equal events compare equal.
     */
    data object Default : MainEvent()
    data class OpenArticle(val id: String) : MainEvent()
    data class OpenCatalogue(val id: String) : MainEvent()
    data object OpenHome : MainEvent()
    data object OpenNotifications : MainEvent()
    data class OpenStoreDetails(val id: String) : MainEvent()
    data object OpenStores : MainEvent()
    data class OpenTopic(val id: String) : MainEvent()
    data object ShowDidomi : MainEvent()
    data object HideDidomi : MainEvent()
}
