/*
 * Serializable sealed base for super content variants, each exposing an id and a SuperContentType.
 */
package com.fenroren.android.njupop.supercontent.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed class SuperContent {
    abstract val id: String
    abstract val type: SuperContentType
}
