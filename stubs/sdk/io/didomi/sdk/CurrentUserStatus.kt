// Stand-in for the Didomi consent SDK (not served by any registry): only what the app calls.
package io.didomi.sdk

class ConsentStatus(val id: String, val enabled: Boolean)

/**
 * The user's choices: one status per purpose, and the one partners choice for every vendor id.
 * Both are empty until the user has chosen.
 */
class CurrentUserStatus(
    val purposes: Map<String, ConsentStatus>,
    val vendors: Map<String, ConsentStatus>
)

internal class AllVendors(private val enabled: Boolean) : AbstractMap<String, ConsentStatus>() {
    override val entries: Set<Map.Entry<String, ConsentStatus>> get() = emptySet()

    override fun get(key: String): ConsentStatus = ConsentStatus(key, enabled)

    override fun containsKey(key: String): Boolean = true
}
