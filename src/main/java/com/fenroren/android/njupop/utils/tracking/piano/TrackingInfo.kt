/*
 * Names tracked screens and sections by string values. Most values use underscores, but some use
 * hyphens, such as "alle-branchen--0". Values do not always match the constant names: TOGGLE_OFFER
 * is "toggle_offers".
 */
package com.fenroren.android.njupop.utils.tracking.piano

enum class TrackingInfo(val trackingValue: String) {
    CATALOGUE("catalogue"),
    CATALOGUE_RECOMMENDATIONS("catalogue_recommendations"),
    CATALOGUE_RECOMMEND("catalogue_recommend"),
    STORE("store"),
    STORE_TOP("store_top"),
    ALLE_BRANCHEN_0("alle-branchen--0"),
    HOMESCREEN_UPSOLD("homescreen-upsold"),
    HOMESCREEN_AROUND_YOU("homescreen-around_you"),
    HOMESCREEN("homescreen"),
    SUPER_OFFER("super_offer"),
    ALL_CATALOGUES("all_catalogues"),
    TOGGLE_CATALOGUES("toggle_catalogues"),
    TOGGLE_OFFER("toggle_offers"),
    CATALOGUE_LIST("catalogue_list"),
    OFFER_LIST("offer_list"),
    OFFER("offer"),
    TOPIC("topic"),
    ITEM_LIST("item_list")
}
