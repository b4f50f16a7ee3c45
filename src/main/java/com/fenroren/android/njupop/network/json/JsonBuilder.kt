package com.fenroren.android.njupop.network.json

import kotlinx.serialization.json.JsonBuilder

/**
 * The decoding settings for included resources: unknown keys are skipped and enums match any
 * letter case.
 */
fun JsonBuilder.asJsonApiResourceDataJson() {
    decodeEnumsCaseInsensitive = true
    ignoreUnknownKeys = true
}
