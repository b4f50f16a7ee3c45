/*
 * Declares the suspend operations through which the app's features read and send remote data; no
 * implementation lives here. Nearly every call returns an ApiResult wrapping a JsonApiResponse
 * that holds either one resource or a list of them. The exceptions are setAuthCookie, which
 * returns bare Unit, and the three write calls that return ApiResult<Unit>. Most reads pair their
 * ids with a required latitude and longitude, so callers must have a position before calling. A
 * separate group of getNext...Page calls takes only a nullable nextPageUrl instead of ids or
 * coordinates.
 */
package com.fenroren.android.njupop.network.data

import com.fenroren.android.njupop.cataloguedetails.data.model.CatalogueDetailsResource
import com.fenroren.android.njupop.cataloguedetails.data.model.CataloguePageMarkerResource
import com.fenroren.android.njupop.catalogues.data.model.CatalogueResource
import com.fenroren.android.njupop.filters.data.model.IndustriesResource
import com.fenroren.android.njupop.geolocations.data.LocalityResource
import com.fenroren.android.njupop.geolocations.data.LocalitySuggestionResource
import com.fenroren.android.njupop.logs.data.model.LogsRequest
import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequest
import com.fenroren.android.njupop.network.auth.data.model.DevicesResource
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.notification.data.DeviceSettingsRequest
import com.fenroren.android.njupop.notification.data.DeviceSettingsResource
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionRequest
import com.fenroren.android.njupop.notification.data.DeviceSubscriptionsResource
import com.fenroren.android.njupop.notification.data.NotificationsItemsResource
import com.fenroren.android.njupop.offers.data.model.OfferResource
import com.fenroren.android.njupop.search.autosuggestion.data.model.AutoSuggestionResource
import com.fenroren.android.njupop.search.searchresult.data.model.SearchResultResource
import com.fenroren.android.njupop.storedetails.data.model.StoreCategoryResource
import com.fenroren.android.njupop.storedetails.data.model.StoreDetailsResource
import com.fenroren.android.njupop.stores.data.model.StoreResource
import com.fenroren.android.njupop.supercontent.data.model.SuperContentResource
import com.fenroren.android.njupop.topicdetails.data.model.TopicContentResource
import com.fenroren.android.njupop.topicdetails.data.model.TopicDetailsResource

interface ApiService {

	suspend fun getGeocoderReverse(latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<LocalityResource>>>

	suspend fun getGeocoderAutocomplete(query: String): ApiResult<JsonApiResponse<List<LocalitySuggestionResource>>>

	/**
	 * The only member that returns bare Unit rather than an ApiResult, so the caller receives no
	 * result value to inspect.
	 */
	suspend fun setAuthCookie()

	suspend fun postDevices(requestBody: DeviceRegistrationRequest): ApiResult<JsonApiResponse<DevicesResource>>

	suspend fun getAutoSuggestions(
			term: String, latitude: Double, longitude: Double
	): ApiResult<JsonApiResponse<List<AutoSuggestionResource>>>

	suspend fun getStoreIndustries(): ApiResult<JsonApiResponse<List<IndustriesResource>>>

	suspend fun getStores(industryId: String, latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<StoreResource>>>

	suspend fun getAllCatalogues(latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<CatalogueResource>>>

	suspend fun getRelatedCatalogues(
			catalogueId: String, latitude: Double, longitude: Double
	): ApiResult<JsonApiResponse<List<CatalogueResource>>>

	suspend fun getStoreCatalogues(
			storeId: String, latitude: Double, longitude: Double
	): ApiResult<JsonApiResponse<List<CatalogueResource>>>

	/**
	 * The only read whose coordinates are nullable Doubles, so it accepts callers without a
	 * position; what a null sends depends on the implementation.
	 */
	suspend fun getMarkerItems(
			catalogueId: String, markerId: String, latitude: Double?, longitude: Double?
	): ApiResult<JsonApiResponse<List<CataloguePageMarkerResource>>>

	suspend fun getCatalogueDetails(
			catalogueId: String, latitude: Double, longitude: Double
	): ApiResult<JsonApiResponse<CatalogueDetailsResource>>

	suspend fun getTopicContent(topicId: String, latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<TopicContentResource>>>

	suspend fun getTopicDetails(id: String, latitude: Double, longitude: Double): ApiResult<JsonApiResponse<TopicDetailsResource>>

	suspend fun getOfferRelated(id: String, latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<OfferResource>>>

	/**
	 * Returns a single OfferResource for the id, whereas getOfferRelated with the same three
	 * arguments returns a list.
	 */
	suspend fun getOffers(id: String, latitude: Double, longitude: Double): ApiResult<JsonApiResponse<OfferResource>>

	suspend fun getStoreDetails(
			storeId: String, latitude: Double, longitude: Double
	): ApiResult<JsonApiResponse<StoreDetailsResource>>

	/**
	 * Unlike the other store calls it takes no coordinates. The later getStoreContent call then
	 * needs both a categoryId and coordinates.
	 */
	suspend fun getStoreCategories(storeId: String): ApiResult<JsonApiResponse<List<StoreCategoryResource>>>

	suspend fun getStoreContent(
			storeId: String, categoryId: String, latitude: Double, longitude: Double
	): ApiResult<JsonApiResponse<List<OfferResource>>>

	suspend fun getStoreOffers(
			storeId: String, latitude: Double, longitude: Double
	): ApiResult<JsonApiResponse<List<OfferResource>>>

	suspend fun getDeviceSubscription(): ApiResult<JsonApiResponse<DeviceSubscriptionsResource>>

	/**
	 * The body is required here, while putDeviceSubscription below accepts null. Both return
	 * ApiResult<Unit>, so success carries no payload to read back.
	 */
	suspend fun postDeviceSubscription(requestBody: DeviceSubscriptionRequest): ApiResult<Unit>

	suspend fun putDeviceSubscription(requestBody: DeviceSubscriptionRequest?): ApiResult<Unit>

	/**
	 * Accepts a nullable body like putDeviceSubscription. Unlike the subscription writes, it
	 * returns the resulting DeviceSettingsResource.
	 */
	suspend fun updateDeviceSettings(requestBody: DeviceSettingsRequest?): ApiResult<JsonApiResponse<DeviceSettingsResource>>

	suspend fun getNotifications(latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<NotificationsItemsResource>>>

	/**
	 * Each getNext...Page call returns the same list type as its matching first-page query. For
	 * example, getNextStoresPage matches getStores and getNextTopicContentPage matches
	 * getTopicContent. Code that merges pages can therefore treat both results alike.
	 */
	suspend fun getNextSearchResulPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<SearchResultResource>>>

	suspend fun getNextOffersPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<OfferResource>>>

	suspend fun getNextStoresPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<StoreResource>>>

	suspend fun getNextCataloguesPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<CatalogueResource>>>

	suspend fun getNextTopicContentPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<TopicContentResource>>>

	suspend fun getNextNotificationPage(nextPageUrl: String?): ApiResult<JsonApiResponse<List<NotificationsItemsResource>>>

	/**
	 * Sends a LogsRequest and, like the subscription writes, expects only an ApiResult<Unit>.
	 */
	suspend fun postLogs(logs: LogsRequest): ApiResult<Unit>

	/**
	 * openStatus is the only nullable filter among the store queries, while latitude and longitude
	 * stay required.
	 */
	suspend fun getCompanyStores(
			companyId: String, openStatus: String?, latitude: Double, longitude: Double
	): ApiResult<JsonApiResponse<List<StoreResource>>>

	/**
	 * Yields SearchResultResource items, the same type that getNextSearchResulPage returns for
	 * later pages.
	 */
	suspend fun getOffersAndCatalogues(term: String, latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<SearchResultResource>>>

	suspend fun getSuperContent(latitude: Double, longitude: Double): ApiResult<JsonApiResponse<List<SuperContentResource>>>

}
