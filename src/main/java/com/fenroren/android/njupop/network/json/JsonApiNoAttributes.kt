/*
 * Serializable singleton with no properties, which kotlinx.serialization encodes as an empty
 * object.
 */
package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable

@Serializable
object JsonApiNoAttributes
