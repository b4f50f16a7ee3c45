/*
 * Enumerates two view impression kinds: CATALOGUE and OFFER.
 */
package com.fenroren.android.njupop.utils.tracking.piano

enum class ViewImpressionType {
    CATALOGUE, OFFER
}
