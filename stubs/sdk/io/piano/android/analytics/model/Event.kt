// Stand-in for the Piano Analytics SDK (not served by any registry): only what the app calls.
package io.piano.android.analytics.model

data class PropertyName(val key: String)

data class Property(val name: PropertyName, val value: String)

data class User(val id: String, val category: String)

class Event private constructor(val name: String, val properties: List<Property>) {
    class Builder(private val name: String) {
        private var properties: List<Property> = emptyList()

        fun properties(properties: List<Property>) = apply { this.properties = properties }

        fun build() = Event(name, properties)
    }
}
