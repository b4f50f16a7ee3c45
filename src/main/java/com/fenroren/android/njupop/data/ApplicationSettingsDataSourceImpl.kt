/*
 * Stores the app's settings, one-time UI flags and offline list caches as SharedPreferences
 * entries, and reads them back. Flags are plain booleans and the theme is an enum name. Lists,
 * sets and the last location are kept as JSON strings. Notifications, device subscriptions,
 * catalogues and store filters go through Gson. Super content, stores and the location go through
 * kotlinx.serialization. Every getter falls back to a fixed default when its key has never been
 * written. Every setter replaces the whole stored value and saves with apply(), which updates
 * memory at once and writes to disk in the background.
 */
package com.fenroren.android.njupop.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.notification.domain.model.DeviceSubscription
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Holds no state besides the injected preferences and the two parsers below, so the same keys read
 * through another instance over the same preferences give the same values.
 */
class ApplicationSettingsDataSourceImpl(private val sharedPreferences: SharedPreferences) :
    ApplicationSettingsDataSource {


    /**
     * Reads and writes the super content cache. Polymorphic entries name their subtype in a
     * "superContentType" field, and JSON keys the model lacks are skipped rather than failing the
     * whole list.
     */
    private val superContentJsonParser = Json {
        ignoreUnknownKeys = true
        classDiscriminator = "superContentType"
    }

    /**
     * Reads and writes the stores cache. Here the subtype field is "status". Reads and writes must
     * use this same parser, or the discriminator written would not match the one expected on read.
     */
    private val storeJsonParser = Json {
        ignoreUnknownKeys = true
        classDiscriminator = "status"
    }

    companion object{
        /**
         * Holds the enum constant's name, not its ordinal.
         */
        private const val KEY_APP_THEME_TYPE = "dark_mode_type"
    }


    override fun setAppThemeType(type: AppThemeType) {
        sharedPreferences.edit().putString(KEY_APP_THEME_TYPE, type.name).apply()
    }

    override fun getAppThemeType(): AppThemeType {
        val string = sharedPreferences.getString(KEY_APP_THEME_TYPE, AppThemeType.SYSTEM.name)
        // With no entry this yields SYSTEM. A stored name that matches no constant makes valueOf
        // throw.
        return string?.let { AppThemeType.valueOf(it)} ?: AppThemeType.SYSTEM
    }

    override fun getLastLocation(): Coordinate? {
        val string = sharedPreferences.getString("LAST_LOCATION", null)
        // Uses the default Json, which does not ignore unknown keys. A stored object with an extra
        // field therefore throws instead of decoding. No entry yields null.
        return string?.let { Json.decodeFromString<Coordinate?>(string)  }
    }

    override fun setLastLocation(coordinate : Coordinate) {
        val stringify = Json.encodeToString(coordinate)
        sharedPreferences.edit().putString("LAST_LOCATION", stringify).apply()
    }

    override fun setShouldShowLocationConsentScreen(shouldShow: Boolean) {
        sharedPreferences.edit().putBoolean("SHOULD_OPEN_LOCATION_CONSENT_SCREEN", shouldShow).apply()
    }

    override fun getShouldShowLocationConsentScreen(): Boolean {
        // Defaults to true, so the consent screen counts as due until the setter stores false.
        return sharedPreferences.getBoolean("SHOULD_OPEN_LOCATION_CONSENT_SCREEN", true)
    }

    override fun setNotificationsOpened(data: Set<Notification>) {
        sharedPreferences
            .edit()
            .putString(
                "KEY_OPENED_NOTIFICATIONS",
                Gson().toJson(data)
            )
            .apply()

    }

    override fun getNotificationsOpened(): Set<Notification> {
        val json = sharedPreferences.getString("KEY_OPENED_NOTIFICATIONS", null)
        // The anonymous TypeToken subclass keeps the generic type Set<Notification> at runtime,
        // which Gson needs to build Notification elements. Without it Gson would not know the
        // element class.
        val type = object : TypeToken<Set<Notification>>() {}.type
       // If no entry was ever written, the result is an empty set.
       return json?.let { Gson().fromJson<Set<Notification>>(json, type) } ?: setOf()
    }

    override fun setIsCatalogueAndArticleNotificationEnabled( isEnabled: Boolean) {
        sharedPreferences.edit().putBoolean("KEY_IS_CATALOGUE_AND_ARTICLE_NOTIFICATIONS_ENABLED", isEnabled).apply()
    }

    override fun getIsCatalogueAndArticleNotificationEnabled() : Boolean {
        val preference = sharedPreferences.getBoolean(
            "KEY_IS_CATALOGUE_AND_ARTICLE_NOTIFICATIONS_ENABLED",
            false
        )
        return preference
    }
    override fun setIsRecommendedNotificationsEnabled( isEnabled: Boolean) {
        sharedPreferences.edit().putBoolean("KEY_IS_RECOMMENDED_NOTIFICATIONS_ENABLED", isEnabled).apply()
    }

    override fun getIsRecommendedNotificationsEnabled() : Boolean {
        val preference = sharedPreferences.getBoolean(
            "KEY_IS_RECOMMENDED_NOTIFICATIONS_ENABLED",
            false
        )
        return preference
    }


    override fun setIsNotificationPermissionShownForFirstTime(isShown: Boolean) {
        sharedPreferences.edit().putBoolean("KEY_IS_NOTIFICATION_PERMISSION_SHOWN_FOR_FIRST_TIME", isShown).apply()
    }

    override fun getIsNotificationPermissionShownForFirstTime(): Boolean {
        val preference = sharedPreferences.getBoolean("KEY_IS_NOTIFICATION_PERMISSION_SHOWN_FOR_FIRST_TIME", false)
        return preference
    }

    override fun setDeviceSubscription(deviceSubscription: Set<DeviceSubscription>) {
        // Overwrites the entire stored set, so adding or removing one subscription means reading
        // the set, changing it and writing it back.
        val json: String = Gson().toJson(deviceSubscription)
        sharedPreferences.edit().putString("KEY_DEVICE_SUBSCRIPTION", json).apply()
    }

    override fun getDeviceSubscription(): Set<DeviceSubscription> {
        val json: String? = sharedPreferences.getString("KEY_DEVICE_SUBSCRIPTION", null)
        val typeToken = object : TypeToken<Set<DeviceSubscription>?>() {}.type
        // A missing key, or JSON that Gson parses to null, gives an empty set.
        val fromJson: Set<DeviceSubscription>? = json?.let { Gson().fromJson<Set<DeviceSubscription>>(json, typeToken) }
        return fromJson ?: setOf()
    }

    override fun getSuperContentCache(): List<SuperContent> {
        val string =
            sharedPreferences.getString("KEY_SUPER_CONTENT_LIST_CACHE", null)
        // A missing key gives an empty list. Malformed JSON throws a serialization exception
        // instead of falling back.
        val fromJson : List<SuperContent> = string?.let { superContentJsonParser.decodeFromString(ListSerializer(SuperContent.serializer()), string) } ?: listOf()
        return fromJson
    }

    /**
     * This is an expression body whose value is apply()'s Unit, so it behaves like the
     * block-bodied setters.
     */
    override fun setSuperContentCache( data: List<SuperContent>) =
        sharedPreferences.edit().putString("KEY_SUPER_CONTENT_LIST_CACHE",
             superContentJsonParser.encodeToString(ListSerializer(SuperContent.serializer()), data)
        ).apply()



    override fun getCataloguesCache(): List<Catalogue> {
        val json =
            sharedPreferences.getString("KEY_CATALOGUES_LIST_CACHE", null)
        val type = object : TypeToken<List<Catalogue>>() {}.type
        // A missing key gives an empty list. The same TypeToken pattern keeps the element type for
        // Gson.
        val fromJson : List<Catalogue> = json?.let { Gson().fromJson<List<Catalogue>>(json, type) } ?: listOf()
        return fromJson
    }

    override fun setCataloguesCache( data: List<Catalogue>) =
        sharedPreferences.edit().putString("KEY_CATALOGUES_LIST_CACHE",
            Gson().toJson(data)
        ).apply()

    override fun getStoresCache(): List<Store> {
        val json =
            sharedPreferences.getString("KEY_STORES_LIST_CACHE", null)
        return json?.let {
            // Decodes the list with an explicit element serializer so each store is matched to its
            // subtype through the "status" field.
            storeJsonParser.decodeFromString<List<Store>>(
                ListSerializer(Store.serializer()),
                json
            )
        } ?: listOf()
    }

    override fun setStoresCache( data: List<Store>) =
        sharedPreferences.edit().putString("KEY_STORES_LIST_CACHE",
            storeJsonParser.encodeToString(ListSerializer(Store.serializer()),data)
        ).apply()

    override fun getStoreFiltersCache(): List<FilterChip> {
        val json =
            sharedPreferences.getString("KEY_STORES_FILTER_LIST_CACHE", null)
        val type = object : TypeToken<List<FilterChip>>() {}.type
        // A missing key gives an empty list.
        val fromJson : List<FilterChip> = json?.let { Gson().fromJson<List<FilterChip>>(json, type) } ?: listOf()
        return fromJson
    }

    override fun setStoreFiltersCache( data: List<FilterChip>) =
        sharedPreferences.edit().putString("KEY_STORES_FILTER_LIST_CACHE",
            Gson().toJson(data)
        ).apply()

    override fun getNotificationsCache(): List<Notification> {
        val json =
            sharedPreferences.getString("KEY_NOTIFICATIONS_LIST_CACHE", null)
        val type = object : TypeToken<List<Notification>>() {}.type
        // This cache is separate from the opened set under KEY_OPENED_NOTIFICATIONS. One holds the
        // full list, the other the notifications the user opened.
        val fromJson : List<Notification> = json?.let { Gson().fromJson<List<Notification>>(json, type) } ?: listOf()
        return fromJson
    }

    override fun setNotificationsCache( data: List<Notification>) =
        sharedPreferences.edit().putString("KEY_NOTIFICATIONS_LIST_CACHE",
            Gson().toJson(data)
        ).apply()

    override fun setLocationPermissionDialogShown(isShown: Boolean) {
        sharedPreferences.edit().putBoolean("LOCATION_PERMISSION_DIALOG_SHOWN", isShown).apply()
    }

    override fun getLocationPermissionDialogShown(): Boolean {
        // Defaults to false, so the dialog counts as not yet shown until the setter records it.
        val preference = sharedPreferences.getBoolean("LOCATION_PERMISSION_DIALOG_SHOWN", false)
        return preference
    }
}
