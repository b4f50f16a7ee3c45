// Stand-in for the Piano Analytics SDK (not served by any registry): only what the app calls.
package io.piano.android.analytics

class Configuration private constructor(val collectDomain: String, val site: Int) {
    class Builder(private val collectDomain: String, private val site: Int) {
        fun build() = Configuration(collectDomain, site)
    }
}
