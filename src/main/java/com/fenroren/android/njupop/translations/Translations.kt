/*
 * Holds a fixed, in-memory table of Croatian user interface strings and returns the one that
 * matches a given key. The table is a read-only map from TranslationsKey to String. It is created
 * lazily the first time getValue reads it, and every later call reuses it. Lookups never fail: a
 * key with no entry comes back as the key's own name instead of translated text. Besides visible
 * labels, the table also holds accessibility descriptions, unit and currency symbols, and several
 * web address strings under the *_URL keys, all read through the same lookup call.
 */
package com.fenroren.android.njupop.translations

/**
 * Being a singleton object, it has one instance that callers reach without constructing or
 * injecting anything. Its only field is the lazily built map, and its only public entry point is
 * getValue, so the text a key resolves to cannot change while the app runs. Adding a string means
 * adding a constant to TranslationsKey and a pair to the map below. If the pair is left out,
 * nothing fails at build time or at run time; the caller just receives the raw constant name.
 */
object Translations {

    /**
     * The lazy delegate builds the map on its first read, not when the object is initialised. The
     * cost of creating well over a hundred string pairs is therefore paid only when a string is
     * first requested. Kotlin's lazy uses synchronized initialisation by default, so concurrent
     * first calls from several threads still produce a single map that they all share. The map is
     * private and read-only, so it can only be reached through getValue, and nothing here writes
     * to it after construction.
     */
    private val dictionary: Map<TranslationsKey, String> by lazy {
        // mapOf builds an insertion-ordered, read-only map, and when a key is listed more than
        // once the later pair replaces the earlier one without any error. For example, BACK
        // appears first with "Nazad" and later with "Natrag", so getValue(TranslationsKey.BACK)
        // returns "Natrag". ARTICLE_PREFIX, PICTURE_RIGHT, NOTIFICATIONS_DISABLED_DESCRIPTION and
        // RECOMMENDED_CATALOGUES are also listed twice, each time with the same text, so their
        // results are unaffected. Reordering pairs, or adding a pair for an existing key further
        // down, changes which text wins. Blank lines only group related entries and have no
        // effect.
        mapOf(
            TranslationsKey.CATALOGUE to "Katalog",
            TranslationsKey.OFFER_FROM_STORE to "Artikl iz trgovine",
            TranslationsKey.STORE to "Trgovina",
            TranslationsKey.BRAND_BOOST_PAGE to "Brand boost page",
            TranslationsKey.CATALOGUES to "Katalozi",
            TranslationsKey.STORES to "Trgovine",
            TranslationsKey.NOTIFICATIONS to "Obavijesti",
            TranslationsKey.NOTIFICATION_SETTINGS_DESCRIPTION to "Primanje obavijesti je isključeno. Kako bi bili obaviješteni o novostima uključite primanje obavijesti u postavkama.",
            TranslationsKey.TURN_ON_NOTIFICATION_IN_SETTINGS_TO_RECEIVE_NEWS to "Kako bi bili obaviješteni o novostima uključite primanje obavijesti u postavkama.",
            TranslationsKey.NOTIFICATIONS_WILL_BE_DELETED_AFTER_THIRTY_DAYS to "Obavijesti se brišu nakon 30 dana",
            TranslationsKey.SETTINGS to "Postavke",
            TranslationsKey.RECEIVE_NOTIFICATIONS_FOR to "Primaj obavijesti za",
            TranslationsKey.NOTIFICATIONS_WILL_BE_RECEIVED_FOR_NEW_CATALOGUES_OR_ARTICLES_FOR_THIS_STORE to "Obavijesti ćeš primati za nove kataloge i/ili artikle ove trgovine.",
            TranslationsKey.NOTIFICATIONS_SETTINGS to "Postavke obavijesti",
            TranslationsKey.CATALOGUES_AND_ARTICLES_FROM_STORE to "Katalozi i Artikli iz trgovine",
            TranslationsKey.RECEIVE_NOTIFICATIONS_ABOUT_CATALOGUES_AND_ARTICLES to "Primaj obavijesti o katalozima i artiklima iz omiljenih trgovina",
            TranslationsKey.OUR_RECOMMENDATIONS to "Kupolino preporuke",
            TranslationsKey.RECEIVE_NOTIFICATIONS_ABOUT_OUR_SPECIAL_OFFERS to "Primaj obavijesti o posebnim ponudama putem Kupolino preporuka",
            TranslationsKey.LOCATION_ACCESS to "Pristup lokaciji",
            TranslationsKey.LOCATION_ACCESS_EXPLANATION to "Za dohvat lokacije, potrebno je omogućiti lokaciju u postavkama mobitela.",
            TranslationsKey.LOCATION_AUTHORIZATION_VIEW_DESCRIPTION to "Dopusti nam pristup lokaciji i odmah ćemo ti pokazati trgovine s aktualnim katalozima i akcijama u tvojoj blizini!",
            TranslationsKey.ALLOW_LOCATION_ACCESS to "Dopusti pristup lokaciji",
            TranslationsKey.ALLOW_NOTIFICATION_ACCESS to "Dopusti pristup obavijestima",
            TranslationsKey.ALLOW_NOTIFICATION_ACCESS_DESCRIPTION to "Primanje obavijesti trenutno nije dopušteno. Ovo možeš promijeniti u Postavkama.",
            TranslationsKey.ADD_LOCATION_BY_HAND to "Unesi podatke ručno",
            TranslationsKey.INSERT_YOUR_LOCATION to "Unesi svoju lokaciju",
            TranslationsKey.LOCATION to "Lokacija",
            TranslationsKey.CHOSE_LOCATION to "Odaberi lokaciju",
            TranslationsKey.FETCH_MY_LOCATION to "Dohvati moju lokaciju",
            TranslationsKey.FETCH_MY_LOCATION_AGAIN to "Ponovno dohvati moju lokaciju",
            TranslationsKey.SUGGESTED_LOCATION to "Izdvojene lokacije",
            TranslationsKey.YOUR_GPS_LOCATION_IS_FETCHED to "Tvoja GPS lokacija je dohvaćena",
            TranslationsKey.MY_LOCATION to "Moja lokacija",
            TranslationsKey.ZAGREB to "Zagreb",
            TranslationsKey.RIJEKA to "Rijeka",
            TranslationsKey.OSIJEK to "Osijek",
            TranslationsKey.SPLIT to "Split",
            TranslationsKey.ZADAR to "Zadar",
            TranslationsKey.APP_THEME to "Tema aplikacije",
            TranslationsKey.CHOSE_APP_THEME to "Odaberi način prikaza aplikacije",
            TranslationsKey.ABOUT_APPLICATION to "O aplikaciji",
            TranslationsKey.SYSTEM to "Automatski",
            TranslationsKey.DARK to "Tamna tema",
            TranslationsKey.LIGHT to "Svijetla tema",
            TranslationsKey.RECOMMENDED to "Preporučeno",
            TranslationsKey.ALL_CATALOGUES to "Svi katalozi",
            TranslationsKey.RECOMMENDED_CATALOGUES to "Preporučeni katalozi",
            TranslationsKey.OOPS to "Ups!",
            TranslationsKey.ERROR_STATE_DESCRIPTION to "Nanjušili smo problem, ali ubrzo ćemo ga riješiti.",
            TranslationsKey.TRY_AGAIN to "Pokušaj ponovno",
            TranslationsKey.FILTER_PREFIX to "Filter: ",
            TranslationsKey.SELECTED to "odabran",
            TranslationsKey.UNSELECTED to "neodabran",
            TranslationsKey.CATALOGUE_PREFIX to "Katalog:",
            TranslationsKey.CATALOGUE_TITLE to "Naslov kataloga:",
            TranslationsKey.CATALOGUE_IMAGE to "Slika kataloga",
            TranslationsKey.LOADING_DESCRIPTION to "Učitavanje, molim vas pričekajte",
            TranslationsKey.ERROR_ICON to "Ikona error stanja",
            TranslationsKey.ERROR_TITLE to "Naslov greške:",
            TranslationsKey.ERROR_DESCRIPTION to "Opis greške:",
            TranslationsKey.EMPTY_STATE_ICON to "Ikona prazne liste",
            TranslationsKey.EMPTY_STATE_TEXT to "Ovdje nema ničega",
            TranslationsKey.CANCEL to "Odustani",
            TranslationsKey.TERMS_AND_CONDITIONS to "Uvjeti i pravila korištenja",
            TranslationsKey.PRIVACY_POLICY to "Politika privatnosti",
            TranslationsKey.RANKING_ITEMS_ON_LISTS to "Rangiranje sadržaja na listama",
            TranslationsKey.COOKIES to "Postavke kolačića",
            TranslationsKey.TERMS_AND_CONDITIONS_URL to "https://iapi.kupolino.example/?alias=disclaimer&ctl=show_static_page&action=_execute",
            TranslationsKey.PRIVACY_POLICY_URL to "https://iapi.kupolino.example/?ctl=help&topic_id=2&section_id=33&content_id=359",
            TranslationsKey.RANKING_ITEMS_ON_LISTS_URL to "https://iapi.kupolino.example/?ctl=help&content_id=375",
            TranslationsKey.COOKIES_URL to "https://www.kupolino.example/info/politika-kolacica",
            TranslationsKey.NJUSKALO_CATALOGUES to "Kupolino katalozi",
            TranslationsKey.BOTTOM_NAVIGATION to "Donja navigacijska traka",
            TranslationsKey.JUMP_ON_TOP to "Skoči na vrh",
            TranslationsKey.DISCOUNT_INDICATOR to "Popust od",
            TranslationsKey.ARTICLES to "Artikli",
            TranslationsKey.OPEN to "Otvoreno",
            TranslationsKey.CLOSE to "Zatvori",
            TranslationsKey.CLOSED to "Zatvoreno",
            TranslationsKey.SEARCH_TEXT to "Pretraži trgovine i artikle",
            TranslationsKey.TURNED_ON to "Uključeno",
            TranslationsKey.TURNED_OFF to "Isključeno",
            TranslationsKey.DISABLED to "Neomogućeno",
            TranslationsKey.ARTICLE_PREFIX to "Artikl:",
            TranslationsKey.ARTICLE_PREFIX to "Artikl:",
            TranslationsKey.ONLY to "Samo",
            TranslationsKey.BEFORE to "Prije",
            TranslationsKey.ALL to "Sve",
            TranslationsKey.KILOMETERS to "km",

            TranslationsKey.ALL_EMPTY_NOTIFICATIONS_TITLE to "Nema nijedne obavijesti... još!",
            TranslationsKey.ALL_EMPTY_NOTIFICATIONS_DESCRIPTION to "Pretplati se na novosti omiljenih trgovina i budi među prvima koji saznaju za nove ponude.",

            TranslationsKey.UNREAD_EMPTY_NOTIFICATIONS_TITLE to "Nema nepročitanih obavijesti",

            TranslationsKey.CATALOGUES_EMPTY_NOTIFICATIONS_TITLE to "Još nema novih kataloga, ali možeš prvi saznati kada stignu!",
            TranslationsKey.CATALOGUES_EMPTY_NOTIFICATIONS_DESCRIPTION to "Pretplati se na trgovine koje voliš i uvijek imaj uvid u svježe popuste i ponude.",

            TranslationsKey.ARTICLES_EMPTY_NOTIFICATIONS_TITLE to "Još nema novih artikala iz trgovina",
            TranslationsKey.ARTICLES_EMPTY_NOTIFICATIONS_DESCRIPTION to "Pretplati se na artikle svojih oiljenih trgovina tako da nikad ne propustiš nove proizvode i snižene cijene!",

            TranslationsKey.NJU_SALES_EMPTY_NOTIFICATIONS_TITLE to "Još ništa novo, ali možemo ti pomoći pronaći najbolje ponude!",
            TranslationsKey.NJU_SALES_EMPTY_NOTIFICATIONS_DESCRIPTION to "Uskoro stižu obavijesti s preporučenim ponudama koje bi ti mogle biti zanimljive.",

            TranslationsKey.FIND_FAVORITE_STORES to "Pronađi omiljene trgovine",
            TranslationsKey.FIND_FAVORITE_CATALOGUES to "Prikaži sve kataloge",

            TranslationsKey.NOTIFICATIONS_SILENCED_DESCRIPTION to "Primanje obavijesti za Kupolino preporuke je isključeno. Kako bi bili obaviješteni o novostima uključite primanje obavijesti u postavkama.",
            TranslationsKey.OPEN_SETTINGS to "Otvori postavke",

            TranslationsKey.RECEIVE_NOTIFICATIONS_TITLE to "Primaj obavijesti za",
            TranslationsKey.RECEIVE_NOTIFICATIONS_DESCRIPTION to "Obavijesti ćeš primati za nove kataloge i/ili artikle ove trgovine.",
            TranslationsKey.NEW_CATALOGUES to "Novi katalozi",
            TranslationsKey.NEW_ARTICLES to "Novi artikli",
            TranslationsKey.NOTIFICATIONS_DISABLED_TITLE to "Primanje obavijesti je isključeno",
            TranslationsKey.NOTIFICATIONS_DISABLED_DESCRIPTION to "Kako bi bili obaviješteni o novostima uključite primanje obavijesti u postavkama.",

            TranslationsKey.BACK to "Nazad",
            TranslationsKey.CLEAR_TEXT to "Obriši unos",
            TranslationsKey.SEARCH_BAR to "Tražilica",
            TranslationsKey.METERS to "m",
            TranslationsKey.UNKNOWN to "Nepoznato",
            TranslationsKey.EUR to "€",
            TranslationsKey.SEARCHES to "Pretrage",
            TranslationsKey.EMPTY_INPUT to "Prazan unos",
            TranslationsKey.OPEN_SEARCH to "Otvori tražilicu",
            TranslationsKey.RECEIVE_NOTIFICATIONS to "Primaj obavijesti",

            TranslationsKey.SEE_STORE to "Otvori trgovinu",
            TranslationsKey.SHARE_CATALOGUE to "Podijeli katalog",
            TranslationsKey.MORE to "Više",
            TranslationsKey.NAVIGATION_LEFT to "Navigacija lijevo",
            TranslationsKey.NAVIGATION_RIGHT to "Navigacija desno",
            TranslationsKey.VALID_UNTIL to "Traje do",
            TranslationsKey.UNTIL to "do",

            TranslationsKey.VALID_FROM to "Traje od",

            TranslationsKey.NOTIFICATIONS_DISABLED_DESCRIPTION to "Kako bi bili obaviješteni o novostima uključite primanje obavijesti u postavkama.",

            TranslationsKey.LOWEST_PRICE_IN_LAST_MONTH to "*najniža cijena proizvoda u razdoblju od 30 dana prije provođenja posebnog oblika prodaje",

            TranslationsKey.YOU_COULD_LIKE_THIS to "Ovo bi ti se moglo svidjeti",
            TranslationsKey.YOUR_NEAREST_STORE to "Tvoja najbliža trgovina",
            TranslationsKey.PICTURE_NUMBER_OUT_OF to "Slika %1$ od %2$",
            TranslationsKey.DESCRIPTION to "Opis",
            TranslationsKey.PICTURE_LEFT to "Slika lijevo",
            TranslationsKey.PICTURE_RIGHT to "Slika desno",
            TranslationsKey.BACK to "Natrag",
            TranslationsKey.PICTURE_RIGHT to "Slika desno",
            TranslationsKey.TODAY to "Danas",
            TranslationsKey.ALL_BRANCHES to "Sve poslovnice",
            TranslationsKey.STORE_DETAILS_WORKING_HOURS_NOTICE to "Radno vrijeme nedjeljom može varirati. Informacije o točnom radnom vremenu potražite na web stranici trgovine.",
            TranslationsKey.ALL_STORES to "Sve trgovine",
            TranslationsKey.OPEN_NOW to "Trenutno otvoreno",
            TranslationsKey.SHARE_ARTICLE to "Podijeli artikl",
            TranslationsKey.NEXT to "Sljedeće",
            TranslationsKey.PREVIOUS to "Prethodno",

            TranslationsKey.PICTURE to "Slika",
            TranslationsKey.ARTICLE_PICTURE to "Slika artikla",

            TranslationsKey.OPEN_GOOGLE_MAPS to "Otvori u aplikaciji Google Karte",
            TranslationsKey.OPEN_APPLE_MAPS to "Otvori u aplikaciji Apple Karte",
            TranslationsKey.OPEN_WAZE to "Otvori u aplikaciji Waze",

            TranslationsKey.ALLOW_LOCATION_TITLE to "Dopusti lokaciju",
            TranslationsKey.ALLOW_LOCATION_DESCRIPTION to "Za dohvat lokacije, potrebno je omogućiti lokaciju u postavkama mobitela.",

            TranslationsKey.NO_RESULTS_FOR_THIS_SEARCH to "Nema rezultata za ovu pretragu",

            TranslationsKey.APP_VERSION to "Verzija aplikacije:",

            TranslationsKey.EXTERNAL_LINK_ERROR to "Preusmjeravanje na vanjsku stranicu nije uspjelo.",
            TranslationsKey.AVAILABLE_IN_LOCATIONS to "Dostupno na lokacijama",
            TranslationsKey.ALL_LOCATIONS to "Sve lokacije",

            TranslationsKey.RECOMMENDED_CATALOGUES to "Preporučeni katalozi",
            TranslationsKey.OK to "U redu",
        )
    }

    /**
     * Returns the stored text without formatting it. FILTER_PREFIX (which ends in a space),
     * CATALOGUE_PREFIX and PICTURE_NUMBER_OUT_OF (which contains %1$ and %2$ markers) come back
     * exactly as stored, so joining them with other text or filling those markers is up to the
     * caller. The first call triggers construction of the dictionary, and every later call is a
     * plain map lookup. The return type is non-null, so callers never need a null check, even for
     * keys that have no entry.
     */
    fun getValue(key: TranslationsKey): String {
        // The elvis operator supplies key.name when the map holds no entry for the key, so a
        // missing translation shows up as the constant's identifier instead of an exception or
        // blank text. For example, if the CATALOGUE pair were removed,
        // getValue(TranslationsKey.CATALOGUE) would return "CATALOGUE" rather than "Katalog".
        // Every stored value is a non-null String, so the fallback is reached only for absent
        // keys.
        return this.dictionary[key] ?: key.name
    }
}
