// Stand-in for the Didomi consent SDK (not served by any registry): only what the app calls.
package io.didomi.sdk.events

class ReadyEvent

class ConsentChangedEvent

class ErrorEvent

/**
 * Receives the SDK's events; every callback does nothing unless overridden.
 */
open class EventListener {
    open fun ready(event: ReadyEvent) {}

    open fun consentChanged(event: ConsentChangedEvent) {}

    open fun error(event: ErrorEvent) {}
}
