// Stand-in for the Didomi consent SDK (not served by any registry): only what the app calls.
package io.didomi.sdk

class DidomiInitializeParameters(
    val apiKey: String,
    val languageCode: String
)
