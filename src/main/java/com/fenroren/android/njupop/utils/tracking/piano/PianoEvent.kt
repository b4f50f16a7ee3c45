/*
 * Carries one analytics event: its type name and a key-value payload.
 */
package com.fenroren.android.njupop.utils.tracking.piano

class PianoEvent(
    val eventType: String,
    val data: Map<String, Any>
)
