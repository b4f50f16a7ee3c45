/*
 * Configures Piano, sets or clears the user id, and sends events singly or in lists.
 */
package com.fenroren.android.njupop.utils.tracking.piano

interface PianoManager {
    fun configurePiano()
    fun setUser(id: String)
    fun deleteUser()
    fun sendEvent(event: PianoEvent)
    fun sendEvents(events: List<PianoEvent>)
}
