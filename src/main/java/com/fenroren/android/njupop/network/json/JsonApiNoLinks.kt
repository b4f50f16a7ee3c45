/*
 * Property-less serializable singleton; kotlinx.serialization writes it as an empty JSON object.
 */
package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable

@Serializable
object JsonApiNoLinks
