// A stand-in for the app's backend API, not the real service: the content reads, answered from data.json as JSON:API documents.
package stubs.server

import java.net.URLEncoder
import java.text.Normalizer
import java.time.LocalDate
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** Small on purpose, so that the app's paging is exercised with a few items. */
private const val PAGE_SIZE = 4

private const val EARTH_RADIUS_METRES = 6_371_000.0

private val DAY_NAMES = listOf("Ponedjeljak", "Utorak", "Srijeda", "Četvrtak", "Petak", "Subota", "Nedjelja")

/** Attributes that catalogues and offers carry over from data.json unchanged. */
private val CATALOGUE_KEYS = listOf("title", "valid_from", "valid_until", "valid_forever", "discount_percent")
private val OFFER_KEYS = CATALOGUE_KEYS + listOf(
    "price", "original_price", "currency", "group_offer", "top_seller", "featured", "featured_text",
    "price_prefix", "original_price_prefix", "description",
)

internal class NotFoundException(message: String) : Exception(message)

internal fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content

internal fun JsonObject.number(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull

internal fun JsonObject.items(key: String): List<JsonObject> = this[key]?.jsonArray?.map { it.jsonObject }.orEmpty()

private fun List<JsonObject>.byId(id: String?, kind: String): JsonObject =
    firstOrNull { it.text("id") == id } ?: throw NotFoundException("no $kind with id $id")

/** Lower case without diacritics, so that "sampon" finds "Šampon". */
private fun String.normalized(): String =
    Normalizer.normalize(lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").replace('đ', 'd')

private fun slug(text: String?): String = text.orEmpty().normalized().replace(Regex("[^a-z0-9]+"), "-").trim('-')

private fun JsonObject.matches(term: String, vararg more: String?): Boolean =
    term.isNotBlank() && (listOf(text("title"), text("name")) + more).any { it?.normalized()?.contains(term.normalized()) == true }

/** Great-circle distance in whole metres, or null when either point is unknown. */
internal fun distance(latitude: Double?, longitude: Double?, toLatitude: Double?, toLongitude: Double?): Int? {
    if (latitude == null || longitude == null || toLatitude == null || toLongitude == null) return null
    val radians = Math.PI / 180
    val haversine = sin((toLatitude - latitude) * radians / 2).pow(2) +
        cos(latitude * radians) * cos(toLatitude * radians) * sin((toLongitude - longitude) * radians / 2).pow(2)
    return (2 * EARTH_RADIUS_METRES * asin(sqrt(haversine))).roundToInt()
}

internal class StubApi(data: JsonObject) {
    private val industries = data.items("industries")
    private val companies = data.items("companies")
    private val stores = data.items("stores")
    private val categories = data.items("categories")
    private val catalogues = data.items("catalogues")
    private val offers = data.items("offers")
    private val topics = data.items("topics")
    private val superContentItems = data.items("super_content")
    private val localities = data.items("localities")
    private val notifications = data.items("notifications")

    fun superContent(request: StubRequest, ids: List<String>) =
        Document(request).let { document -> document.list(superContentItems) { document.reference(it) } }

    fun industries(request: StubRequest, ids: List<String>) =
        Document(request).list(industries) { resource("industries", it.text("id"), buildJsonObject { put("name", it.text("name")) }) }

    fun facilities(request: StubRequest, ids: List<String>): StubResponse {
        val industryId = request.query["filter[industry_id]"] ?: "0"
        val document = Document(request)
        return document.page(document.nearestFirst(stores.filter { industryId == "0" || companyOf(it).text("industry_id") == industryId })) { document.store(it) }
    }

    fun companyStores(request: StubRequest, ids: List<String>): StubResponse {
        companies.byId(ids[0], "company")
        val open = request.query["filter[store_open]"]?.toIntOrNull()
        val document = Document(request)
        val found = stores.filter { it.text("company_id") == ids[0] && (open == null || it.number("open")?.toInt() == open) }
        return document.page(document.nearestFirst(found)) { document.store(it) }
    }

    fun allCatalogues(request: StubRequest, ids: List<String>): StubResponse {
        val document = Document(request)
        return document.page(document.nearestCompanyFirst(catalogues)) { document.catalogue(it) }
    }

    fun catalogueDetails(request: StubRequest, ids: List<String>) =
        Document(request).let { it.single(it.catalogue(catalogues.byId(ids[0], "catalogue"), withPages = true)) }

    /** Other catalogues of the same industry, nearest company first. */
    fun relatedCatalogues(request: StubRequest, ids: List<String>): StubResponse {
        val industryId = companyOf(catalogues.byId(ids[0], "catalogue")).text("industry_id")
        val document = Document(request)
        val related = catalogues.filter { it.text("id") != ids[0] && companyOf(it).text("industry_id") == industryId }
        return document.page(document.nearestCompanyFirst(related)) { document.catalogue(it) }
    }

    fun pageMarker(request: StubRequest, ids: List<String>): StubResponse {
        val marker = catalogues.byId(ids[0], "catalogue").items("markers").byId(ids[1], "page marker")
        val document = Document(request)
        return document.list(listOf(marker)) { document.marker(it) }
    }

    fun offer(request: StubRequest, ids: List<String>) =
        Document(request).let { it.single(it.offer(offers.byId(ids[0], "offer"))) }

    /** Other offers of the same company first, then of the same industry. */
    fun relatedOffers(request: StubRequest, ids: List<String>): StubResponse {
        val offer = offers.byId(ids[0], "offer")
        val industryId = companyOf(offer).text("industry_id")
        val related = offers.filter { it !== offer && companyOf(it).text("industry_id") == industryId }
            .sortedBy { if (it.text("company_id") == offer.text("company_id")) 0 else 1 }
        val document = Document(request)
        return document.page(related) { document.offer(it) }
    }

    fun storeDetails(request: StubRequest, ids: List<String>) =
        Document(request).let { it.single(it.storeDetails(stores.byId(ids[0], "store"))) }

    fun storeCatalogues(request: StubRequest, ids: List<String>): StubResponse {
        val store = stores.byId(ids[0], "store")
        val document = Document(request)
        return document.page(catalogues.filter { it.text("company_id") == store.text("company_id") }) { document.catalogue(it) }
    }

    fun storeOffers(request: StubRequest, ids: List<String>): StubResponse {
        val store = stores.byId(ids[0], "store")
        val document = Document(request)
        return document.page(offers.filter { it.text("company_id") == store.text("company_id") }) { document.offer(it) }
    }

    /** The categories of the store's offers, with their parents. */
    fun storeCategories(request: StubRequest, ids: List<String>): StubResponse {
        val store = stores.byId(ids[0], "store")
        val used = offers.filter { it.text("company_id") == store.text("company_id") }.map { categories.byId(it.text("category_id"), "category") }
        val withParents = used.flatMap { listOfNotNull(categories.firstOrNull { parent -> parent.text("id") == it.text("parent_id") }, it) }.distinct()
        return Document(request).list(withParents) {
            resource("categories", it.text("id"), buildJsonObject {
                put("name", it.text("name"))
                put("node_level", it.number("node_level")?.toInt())
                put("parent_id", it.number("parent_id")?.toInt())
            })
        }
    }

    /** The store's offers in a category or its subcategories; an empty category means all. */
    fun storeContent(request: StubRequest, ids: List<String>): StubResponse {
        val store = stores.byId(ids[0], "store")
        val categoryId = request.query["filter[category_id]"].orEmpty()
        val found = offers.filter { offer ->
            val category = categories.firstOrNull { it.text("id") == offer.text("category_id") }
            offer.text("company_id") == store.text("company_id") &&
                (categoryId.isEmpty() || categoryId == category?.text("id") || categoryId == category?.number("parent_id")?.toInt()?.toString())
        }
        val document = Document(request)
        return document.page(found) { document.offer(it) }
    }

    fun topic(request: StubRequest, ids: List<String>): StubResponse {
        val topic = topics.byId(ids[0], "topic")
        val document = Document(request)
        return document.single(resource("topics", topic.text("id"), buildJsonObject {
            put("title", topic.text("title"))
            put("headline", topic.text("headline"))
            put("description", topic.text("description"))
        }, buildJsonObject { put("image", document.image(topic.text("image"))) }))
    }

    fun topicContent(request: StubRequest, ids: List<String>) =
        Document(request).let { document -> document.page(topics.byId(ids[0], "topic").items("content")) { document.reference(it) } }

    fun search(request: StubRequest, ids: List<String>): StubResponse {
        val term = request.query["filter[term]"].orEmpty()
        val document = Document(request)
        val found = document.nearestCompanyFirst(catalogues.filter { it.matches(term, companyOf(it).text("name")) }) +
            document.nearestCompanyFirst(offers.filter { it.matches(term, companyOf(it).text("name")) }) +
            document.nearestFirst(stores.filter { it.matches(term, companyOf(it).text("name"), it.text("city"), it.text("street")) })
        return document.page(found) { item ->
            when (item) {
                in catalogues -> document.catalogue(item)
                in offers -> document.offer(item)
                else -> resource("stores", item.text("id"), document.storeAttributes(item), buildJsonObject {
                    put("main_image", document.image(companyOf(item).text("logo")))
                    put("company", document.companyRelationship(item.text("company_id")))
                })
            }
        }
    }

    fun autoSuggestions(request: StubRequest, ids: List<String>): StubResponse {
        val term = request.query["filter[term]"].orEmpty()
        fun suggestion(type: String, item: JsonObject, description: String?) =
            resource("autosuggestions", "$type-${item.text("id")}", buildJsonObject {
                put("label", item.text("name") ?: item.text("title"))
                put("description", description)
                put("suggestion_type", type)
            })
        val suggestions = companies.filter { it.matches(term) }.map { suggestion("company", it, industries.byId(it.text("industry_id"), "industry").text("name")) } +
            catalogues.filter { it.matches(term) }.map { suggestion("catalogue", it, companyOf(it).text("name")) } +
            offers.filter { it.matches(term) }.map { suggestion("offer", it, companyOf(it).text("name")) }
        return Document(request).list(suggestions.take(10)) { it }
    }

    /** Localities whose name or postal code holds the text, each with its city. */
    fun geocoderAutocomplete(request: StubRequest, ids: List<String>): StubResponse {
        val address = request.query["filter[address]"].orEmpty()
        val found = localities.filter { it.matches(address) || address.isNotBlank() && it.text("zip")?.startsWith(address.trim()) == true }
        val document = Document(request)
        return document.list(found) { locality ->
            val town = city(locality)
            resource("geocoder-suggestions", locality.text("id"), buildJsonObject {
                put("rank", "${found.indexOf(locality) + 1}")
                put("title", listOfNotNull(locality.text("title"), town.text("title").takeIf { town !== locality }).joinToString(", "))
                put("street", null as String?)
                put("houseNumber", null as String?)
                put("zipCode", locality.text("zip"))
                put("town", town.text("title"))
                put("country", "Hrvatska")
                putJsonObject("coordinate") {
                    put("longitude", locality.number("long"))
                    put("latitude", locality.number("lat"))
                }
            }, buildJsonObject {
                putJsonObject("locality") {
                    put("data", JsonArray(listOf(locality, town).distinct().map { document.include(locality(it)) }))
                }
            })
        }
    }

    /** The locality nearest to the point (a district comes with its city), as the app expects levels 2 and 1. */
    fun geocoderReverse(request: StubRequest, ids: List<String>): StubResponse {
        val document = Document(request)
        val nearest = document.nearestFirst(localities).first()
        return document.list(listOf(nearest, city(nearest)).distinct()) { locality(it) }
    }

    fun notifications(request: StubRequest, ids: List<String>): StubResponse {
        val document = Document(request)
        return document.page(notifications.sortedByDescending { it.text("created") }) { notification ->
            resource("notifications", notification.text("id"), buildJsonObject {
                for (key in listOf("open_action", "open_action_id", "category_id", "open_tab", "title", "message", "created")) {
                    put(key, notification.text(key))
                }
                put("visible", (notification["visible"] as? JsonPrimitive)?.booleanOrNull ?: true)
            }, buildJsonObject {
                put("logo", document.image(notification.text("company_id")?.let { companies.byId(it, "company").text("logo") }))
            })
        }
    }

    fun company(id: String?): JsonObject = companies.byId(id, "company")

    private fun companyOf(item: JsonObject): JsonObject = company(item.text("company_id"))

    private fun city(locality: JsonObject): JsonObject =
        locality.text("city_id")?.let { localities.byId(it, "locality") } ?: locality

    private fun locality(locality: JsonObject) = resource("localities", locality.text("id"), buildJsonObject {
        put("title", locality.text("title"))
        put("lat", locality.number("lat"))
        put("long", locality.number("long"))
        put("level", locality.number("level")?.toInt())
    })

    /** One response being built: its included resources, each once, and the location of the request. */
    inner class Document(private val request: StubRequest) {
        private val included = LinkedHashMap<String, JsonObject>()
        private val latitude = request.query["filter[lat]"]?.toDoubleOrNull()
        private val longitude = request.query["filter[lng]"]?.toDoubleOrNull()

        fun single(resource: JsonObject) = document(resource, null)

        fun <T> list(items: List<T>, render: (T) -> JsonObject) = document(JsonArray(items.map(render)), null)

        /** A page of the items, by the query's page[number]; links.next is the absolute URL of the next page, or null. */
        fun <T> page(items: List<T>, render: (T) -> JsonObject): StubResponse {
            val number = request.query["page[number]"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val rendered = JsonArray(items.drop((number - 1) * PAGE_SIZE).take(PAGE_SIZE).map(render))
            val next = if (number * PAGE_SIZE < items.size) {
                (request.query + ("page[number]" to "${number + 1}")).entries.joinToString("&", "${request.origin}${request.path}?") {
                    "${URLEncoder.encode(it.key, Charsets.UTF_8)}=${URLEncoder.encode(it.value, Charsets.UTF_8)}"
                }
            } else {
                null
            }
            return document(rendered, next)
        }

        private fun document(data: JsonElement, next: String?) = StubResponse.json(200, buildJsonObject {
            put("data", data)
            put("included", JsonArray(included.values.toList()))
            putJsonObject("links") { put("next", next) }
        })

        /** Adds the resource to the included ones, and gives its identifier. */
        fun include(resource: JsonObject): JsonObject {
            included.putIfAbsent("${resource.text("type")}-${resource.text("id")}", resource)
            return buildJsonObject {
                put("type", resource.text("type"))
                put("id", resource.text("id"))
            }
        }

        /** A to-one relationship whose resource is included. */
        private fun relationship(resource: JsonObject?) = buildJsonObject { put("data", resource?.let { include(it) } ?: JsonNull) }

        /** A to-one relationship that names its resource without including it. */
        private fun identifier(resource: JsonObject?) = buildJsonObject {
            put("data", resource?.let { buildJsonObject { put("type", it.text("type")); put("id", it.text("id")) } } ?: JsonNull)
        }

        /** Images are solid-colour placeholders served by this server, one per colour. */
        fun image(color: String?) = relationship(color?.let {
            val url = "${request.origin}/images/$it.png"
            resource("images", it, buildJsonObject {
                put("thumbnail", url)
                put("original", url)
            })
        })

        fun companyRelationship(id: String?) = relationship(id?.let {
            val company = companies.byId(it, "company")
            resource("companies", it, buildJsonObject { put("name", company.text("name")) }, buildJsonObject {
                put("logo", image(company.text("logo")))
            })
        })

        private fun distanceTo(item: JsonObject) =
            distance(latitude, longitude, item.number("latitude") ?: item.number("lat"), item.number("longitude") ?: item.number("long"))

        fun nearestFirst(items: List<JsonObject>) = items.sortedBy { distanceTo(it) ?: 0 }

        private fun nearestStore(companyId: String?) = nearestFirst(stores.filter { it.text("company_id") == companyId }).firstOrNull()

        fun nearestCompanyFirst(items: List<JsonObject>) =
            items.sortedBy { item -> nearestStore(item.text("company_id"))?.let { distanceTo(it) } ?: 0 }

        fun storeAttributes(store: JsonObject) = buildJsonObject {
            for (key in listOf("name", "city", "postal_code", "street")) put(key, store.text(key))
            put("latitude", store.number("latitude"))
            put("longitude", store.number("longitude"))
            put("distance", distanceTo(store))
            put("offers_count", offers.count { it.text("company_id") == store.text("company_id") })
            put("catalogues_count", catalogues.count { it.text("company_id") == store.text("company_id") })
            put("open", store.number("open")?.toInt())
            put("upsold", false)
        }

        /** A store of a list, with its company's catalogues and offers as content. */
        fun store(store: JsonObject) = resource("stores", store.text("id"), storeAttributes(store), buildJsonObject {
            putJsonObject("content") {
                val content = catalogues.filter { it.text("company_id") == store.text("company_id") }.map { catalogue(it) } +
                    offers.filter { it.text("company_id") == store.text("company_id") }.map { offer(it) }
                put("data", JsonArray(content.map { include(it) }))
            }
            put("company", companyRelationship(store.text("company_id")))
        })

        /** A store with its opening hours for the coming week, starting today. */
        fun storeDetails(store: JsonObject): JsonObject {
            val hours = store["hours"]?.jsonArray?.map { (it as JsonPrimitive).content }.orEmpty()
            val attributes = JsonObject(storeAttributes(store) + buildJsonObject {
                putJsonArray("working_hours") {
                    for (day in 0L..6L) {
                        val date = LocalDate.now().plusDays(day)
                        val intervals = hours.getOrNull(date.dayOfWeek.value - 1).orEmpty().split(",").filter { it.contains("-") }
                        add(buildJsonObject {
                            put("name", DAY_NAMES[date.dayOfWeek.value - 1])
                            put("timestamp", date.toString())
                            putJsonArray("intervals") {
                                for (interval in intervals) add(buildJsonObject {
                                    put("start", interval.substringBefore("-"))
                                    put("end", interval.substringAfter("-"))
                                })
                            }
                            put("closed", if (intervals.isEmpty()) 1 else 0)
                        })
                    }
                }
                put("external_url", "${request.origin}/trgovine/${slug(store.text("name"))}-${store.text("id")}")
            })
            return resource("stores", store.text("id"), attributes, buildJsonObject { put("company", companyRelationship(store.text("company_id"))) })
        }

        /** A catalogue; its content provider is the company's store nearest to the request's location. */
        fun catalogue(catalogue: JsonObject, withPages: Boolean = false): JsonObject {
            val id = catalogue.text("id")
            val pages = catalogue["pages"]?.jsonArray?.map { (it as JsonPrimitive).content }.orEmpty()
            val attributes = buildJsonObject {
                for (key in CATALOGUE_KEYS) put(key, catalogue[key] ?: JsonNull)
                put("page_count", pages.size)
                put("url", "${request.origin}/katalog/${slug(catalogue.text("title"))}-$id")
            }
            return resource("catalogues", id, attributes, buildJsonObject {
                put("main_image", image(catalogue.text("image")))
                put("company", companyRelationship(catalogue.text("company_id")))
                val store = nearestStore(catalogue.text("company_id"))?.let { resource("stores", it.text("id"), buildJsonObject { put("name", it.text("name")) }) }
                put("content_provider", if (withPages) relationship(store) else identifier(store))
                if (withPages) putJsonObject("pages") {
                    put("data", JsonArray(pages.mapIndexed { index, color ->
                        val markers = catalogue.items("markers").filter { it.number("page")?.toInt() == index + 1 }
                        include(resource("catalogue-pages", "$id-${index + 1}", JsonObject(emptyMap()), buildJsonObject {
                            put("image", image(color))
                            putJsonObject("markers") {
                                put("data", JsonArray(markers.map { marker ->
                                    include(resource("page-markers", marker.text("id"), buildJsonObject {
                                        put("x", marker.number("x"))
                                        put("y", marker.number("y"))
                                    }))
                                }))
                            }
                        }))
                    }))
                }
            })
        }

        /** A page marker with its links; a link to an offer gets the offer's title and page. */
        fun marker(marker: JsonObject) = resource("page-markers", marker.text("id"), buildJsonObject { put("title", marker.text("title")) }, buildJsonObject {
            putJsonObject("links") {
                put("data", JsonArray(marker.items("links").map { link ->
                    val offer = link.text("offer_id")?.let { offers.byId(it, "offer") }
                    include(resource("marker-links", link.text("id"), buildJsonObject {
                        put("link_title", link.text("link_title"))
                        put("action_type", link.text("action_type"))
                        put("offer_id", offer?.text("id")?.toLong())
                        put("offer_title", offer?.text("title"))
                        val url = link.text("external_url") ?: offer?.let { "${request.origin}/akcija/${slug(it.text("title"))}-${it.text("id")}" }
                        put("external_url", url)
                        put("share_url", url)
                    }))
                }))
            }
        })

        fun offer(offer: JsonObject): JsonObject {
            val id = offer.text("id")
            val attributes = buildJsonObject {
                for (key in OFFER_KEYS) offer[key]?.let { put(key, it) }
                if ("currency" !in offer) put("currency", "EUR")
                put("price_label", offer.number("price")?.let { "%.2f €".format(it).replace('.', ',') })
                put("detail_view_url", "${request.origin}/akcija/${slug(offer.text("title"))}-$id")
            }
            return resource("offers", id, attributes, buildJsonObject {
                put("main_image", image(offer.text("image")))
                put("company", companyRelationship(offer.text("company_id")))
                put("content_provider", identifier(nearestStore(offer.text("company_id"))?.let { resource("stores", it.text("id"), JsonObject(emptyMap())) }))
                putJsonObject("multimedia") {
                    put("data", JsonArray(offer["multimedia"]?.jsonArray.orEmpty().map { image((it as JsonPrimitive).content)["data"]!! }))
                }
            })
        }

        /** An entry of super content or of a topic: a topic, catalogue or offer by type and id. */
        fun reference(reference: JsonObject): JsonObject = when (reference.text("type")) {
            "topics" -> topics.byId(reference.text("id"), "topic").let { topic ->
                resource("topics", topic.text("id"), buildJsonObject { put("title", topic.text("title")) }, buildJsonObject {
                    put("image", image(topic.text("image")))
                })
            }
            "catalogues" -> catalogue(catalogues.byId(reference.text("id"), "catalogue"))
            else -> offer(offers.byId(reference.text("id"), "offer"))
        }
    }
}

internal fun resource(type: String, id: String?, attributes: JsonObject, relationships: JsonObject = JsonObject(emptyMap())) = buildJsonObject {
    put("type", type)
    put("id", id)
    put("attributes", attributes)
    put("relationships", relationships)
}
