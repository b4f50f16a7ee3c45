/*
 * Supplies Hilt's application-wide component with the objects the app injects. The Android context
 * and shared preferences feed one settings store, a single network service feeds the feature
 * repositories, and small use cases sit on top of those repositories. Dagger matches each
 * provider's parameters by type and calls providers when they are needed, so objects are built in
 * dependency order, not in the order the functions appear here. The logger, app controller, shared
 * preferences, network service, notification manager, settings data source and settings repository
 * are marked @Singleton and built once. Every other binding is unscoped, so each injection point
 * gets a freshly built object, though those objects still reach the same shared singletons
 * underneath.
 */
package com.fenroren.android.njupop.android

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.fenroren.android.njupop.android.controller.AppController
import com.fenroren.android.njupop.android.controller.AppControllerImpl
import com.fenroren.android.njupop.android.push.FirebaseServiceImpl
import com.fenroren.android.njupop.android.push.NotificationManager
import com.fenroren.android.njupop.android.push.NotificationManagerImpl
import com.fenroren.android.njupop.android.tracking.appsflyer.AppsFlyerManagerImpl
import com.fenroren.android.njupop.android.ui.screens.geolocations.manager.GeolocationManagerImpl
import com.fenroren.android.njupop.android.utils.ConsentManagerImpl
import com.fenroren.android.njupop.android.utils.DotMetricsManagerImpl
import com.fenroren.android.njupop.android.utils.PianoManagerImpl
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferRelatedUseCase
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferUseCase
import com.fenroren.android.njupop.cataloguedetails.data.CatalogueDetailsRepositoryImpl
import com.fenroren.android.njupop.cataloguedetails.domain.CatalogueDetailsRepository
import com.fenroren.android.njupop.cataloguedetails.domain.usecase.GetCatalogueDetailsUseCase
import com.fenroren.android.njupop.catalogues.data.CataloguesRepositoryImpl
import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository
import com.fenroren.android.njupop.catalogues.domain.usecase.GetAllCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetCachedCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetMarkerItemsUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetRelatedCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.SetCachedCataloguesUseCase
import com.fenroren.android.njupop.data.ApplicationSettingsDataSource
import com.fenroren.android.njupop.data.ApplicationSettingsDataSourceImpl
import com.fenroren.android.njupop.data.ApplicationSettingsRepository
import com.fenroren.android.njupop.data.ApplicationSettingsRepositoryImpl
import com.fenroren.android.njupop.deeplink.DeeplinkHandler
import com.fenroren.android.njupop.deeplink.DeeplinkHandlerImpl
import com.fenroren.android.njupop.filters.data.FiltersRepositoryImpl
import com.fenroren.android.njupop.filters.domain.FiltersRepository
import com.fenroren.android.njupop.filters.domain.GetSearchFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetCachedStoreFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetCatalogueFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetCompanyStoresFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetStoreFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.SetCachedStoreFiltersUseCase
import com.fenroren.android.njupop.geolocations.data.GeolocationRepositoryImpl
import com.fenroren.android.njupop.geolocations.domain.GeolocationManager
import com.fenroren.android.njupop.geolocations.domain.GeolocationRepository
import com.fenroren.android.njupop.geolocations.domain.usecase.GetDefaultLocationsUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationPermissionDialogShownUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationSearchUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetShouldShowLocationConsentScreenUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationPermissionDialogShownUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetShouldShowLocationConsentScreenUseCase
import com.fenroren.android.njupop.logs.data.LogsRepositoryImpl
import com.fenroren.android.njupop.logs.domain.LogsRepository
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase
import com.fenroren.android.njupop.network.auth.AuthRepository
import com.fenroren.android.njupop.network.auth.data.AuthRepositoryImpl
import com.fenroren.android.njupop.network.auth.usecase.SetAuthCookieUseCase
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.notification.NotificationMapper
import com.fenroren.android.njupop.notification.NotificationMapperImpl
import com.fenroren.android.njupop.notification.PushNotificationHandler
import com.fenroren.android.njupop.notification.PushNotificationHandlerImpl
import com.fenroren.android.njupop.notification.data.NotificationRepositoryImpl
import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetAreNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetCachedNotificationUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionsFromCacheUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsRecommendedNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNextNotificationPageUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationPermissionsStatusUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationsUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetStoreDetailsNotificationUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetStoresNotificationStatusUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PutDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SaveNotificationOpenedUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetCachedNotificationUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsRecommendedNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.UpdateDeviceSettingsUseCase
import com.fenroren.android.njupop.offers.data.OffersRepositoryImpl
import com.fenroren.android.njupop.offers.domain.OffersRepository
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase
import com.fenroren.android.njupop.push.NotificationController
import com.fenroren.android.njupop.push.NotificationControllerImpl
import com.fenroren.android.njupop.push.PushService
import com.fenroren.android.njupop.push.usecase.RegisterDeviceUseCase
import com.fenroren.android.njupop.search.autosuggestion.data.AutoSuggestionRepositoryImpl
import com.fenroren.android.njupop.search.autosuggestion.domain.AutoSuggestionRepository
import com.fenroren.android.njupop.search.autosuggestion.domain.usecase.GetAutoSuggestionsUseCase
import com.fenroren.android.njupop.search.searchresult.data.SearchRepositoryImpl
import com.fenroren.android.njupop.search.searchresult.domain.SearchRepository
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetNextSearchResulPageUseCase
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetSearchResultsUseCase
import com.fenroren.android.njupop.settings.GetAppThemeUseCase
import com.fenroren.android.njupop.settings.SetAppThemeUseCase
import com.fenroren.android.njupop.storedetails.data.StoreDetailsRepositoryImpl
import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreCataloguesUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreCategoriesUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreContentUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreOffersUseCase
import com.fenroren.android.njupop.stores.data.StoresRepositoryImpl
import com.fenroren.android.njupop.stores.domain.StoresRepository
import com.fenroren.android.njupop.stores.domain.usecase.GetCachedStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetNextStoresPageUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.SetCachedStoresUseCase
import com.fenroren.android.njupop.supercontent.data.SuperContentRepositoryImpl
import com.fenroren.android.njupop.supercontent.domain.SuperContentRepository
import com.fenroren.android.njupop.supercontent.domain.usecase.GetCachedSuperContentUseCase
import com.fenroren.android.njupop.supercontent.domain.usecase.GetSuperContentUseCase
import com.fenroren.android.njupop.supercontent.domain.usecase.SetCachedSuperContentUseCase
import com.fenroren.android.njupop.topicdetails.data.TopicDetailsRepositoryImpl
import com.fenroren.android.njupop.topicdetails.domain.TopicDetailsRepository
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetNextTopicContentPageUseCase
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicContentUseCase
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicDetailsUseCase
import com.fenroren.android.njupop.tracking.appsflyer.MarketingAnalyticsToolManager
import com.fenroren.android.njupop.utils.AndroidDeviceIdProvider
import com.fenroren.android.njupop.utils.DeviceIdProvider
import com.fenroren.android.njupop.utils.ErrorLogger
import com.fenroren.android.njupop.utils.ErrorLoggerImpl
import com.fenroren.android.njupop.utils.markdown.HtmlMarkdownParser
import com.fenroren.android.njupop.utils.markdown.MarkdownParser
import com.fenroren.android.njupop.utils.tracking.didomi.ConsentManager
import com.fenroren.android.njupop.utils.tracking.dotmetrics.DotmetricsManager
import com.fenroren.android.njupop.utils.tracking.piano.PianoManager
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import com.fenroren.android.njupop.utils.tracking.piano.PianoTrackerImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SingletonModule {

    /**
     * Android stores preferences under this name, so changing it points the app at a different,
     * empty file, and settings saved earlier are no longer read.
     */
    private const val SHARED_PREF_NAME = "njuskalo_app_prefs"

    /**
     * Scoped, so the whole app shares one logger instance. It takes no dependencies, so it can be
     * built before anything else in the graph.
     */
    @Provides
    @Singleton
    fun provideLogger(): ErrorLogger {
        return ErrorLoggerImpl()
    }

    /**
     * Built once for the app's lifetime. It keeps the theme use case and marketing manager it is
     * given at creation. Both are unscoped bindings, so other consumers receive separate objects,
     * although the theme use case is built on the shared settings repository.
     */
    @Provides
    @Singleton
    fun provideAppController(
        getAppThemeUseCase: GetAppThemeUseCase,
        marketingAnalyticsToolManager: MarketingAnalyticsToolManager
    ): AppController {
        return AppControllerImpl(getAppThemeUseCase, marketingAnalyticsToolManager)
    }

    /**
     * Unscoped, so each request gets a new FirebaseServiceImpl, including the one made for every
     * RegisterDeviceUseCase further down.
     */
    @Provides
    fun provideFirebaseService(): PushService {
        return FirebaseServiceImpl()
    }

    /**
     * Combines the singleton notification manager and ApiService with a fresh mapper. The
     * repository is rebuilt on every injection, so any state it keeps lasts only as long as the
     * object that asked for it.
     */
    @Provides
    fun provideNotificationRepository(
        notificationManager: NotificationManager,
        apiService: ApiService,
        notificationMapper: NotificationMapper
    ): NotificationRepository {
        return NotificationRepositoryImpl(notificationManager, apiService, notificationMapper)
    }

    /**
     * Each injection creates a new mapper, but every mapper wraps the same singleton settings
     * repository.
     */
    @Provides
    fun provideNotificationMapper(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): NotificationMapper {
        return NotificationMapperImpl(applicationSettingsRepository)
    }

    /**
     * Needs PostDeviceUseCase, which is built on NotificationRepository, so resolving the
     * controller also reaches the ApiService and notification manager singletons.
     */
    @Provides
    fun provideNotificationController(postDeviceUseCase: PostDeviceUseCase): NotificationController {
        return NotificationControllerImpl(postDeviceUseCase)
    }

    /**
     * Scoped so the app keeps one SharedPreferences handle. The settings data source below takes
     * this handle, and through it so does the whole settings stack.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // Uses the application context, so the handle does not depend on any screen's lifetime.
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Because this provider is a singleton, it runs once per component, so
     * RemoteDataSourceProvider is initialized only once and every repository receives the same
     * ApiService.
     */
    @Provides
    @Singleton
    fun provideApiService(deviceIdProvider: DeviceIdProvider): ApiService {
        // Hands the device id to the provider before the service is requested. Keep this call
        // ahead of getApiService so the service is fetched only after initialization has run.
        RemoteDataSourceProvider.initialize(deviceIdProvider.deviceId)
        // Dagger caches whatever getApiService returns here as the app's single ApiService
        // binding.
        return RemoteDataSourceProvider.getApiService()
    }

    /**
     * Unscoped, so each consumer gets its own HtmlMarkdownParser built on the application context.
     */
    @Provides
    fun provideHtmlMarkdownParser(@ApplicationContext context: Context): MarkdownParser {
        return HtmlMarkdownParser(context)
    }

    /**
     * The NotificationManager bound here is the app's own interface from its push package, not the
     * Android system class with the same simple name. Every NotificationRepository shares this one
     * instance.
     */
    @Provides
    @Singleton
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManager {
        return NotificationManagerImpl(context)
    }

    /**
     * Singleton, so every use case that takes the settings repository gets this same object.
     * Together with the singleton data source below, it is the only route to the preferences file
     * shown here.
     */
    @Provides
    @Singleton
    fun provideApplicationSettingsRepository(
        applicationSettingsDataSource: ApplicationSettingsDataSource
    ): ApplicationSettingsRepository {
        return ApplicationSettingsRepositoryImpl(applicationSettingsDataSource)
    }

    /**
     * Wraps the singleton SharedPreferences. Dagger resolves that parameter by type, so
     * provideSharedPreferences must stay in the component for this to build.
     */
    @Provides
    @Singleton
    fun provideApplicationSettingsDataSource(
        sharedPreferences: SharedPreferences
    ): ApplicationSettingsDataSource {
        return ApplicationSettingsDataSourceImpl(sharedPreferences)
    }

    /**
     * The set-theme and get-theme use cases receive the same singleton settings repository
     * instance.
     */
    @Provides
    fun provideSetAppThemeUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetAppThemeUseCase {
        return SetAppThemeUseCase(applicationSettingsRepository)
    }

    /**
     * From here down to the logs repository, each feature repository is unscoped and takes only
     * the shared ApiService. Every repository works against the same ApiService instance, while
     * each injection creates a new repository object. FiltersRepository backs the catalogue,
     * company-store, store and search filter use cases. The cached store filters go through the
     * settings repository instead.
     */
    @Provides
    fun provideFiltersRepository(apiService: ApiService): FiltersRepository {
        return FiltersRepositoryImpl(apiService)
    }

    /**
     * CataloguesRepository backs four use cases below: all catalogues, next catalogue page,
     * related catalogues and marker items. The cached-catalogue pair uses the settings repository
     * instead.
     */
    @Provides
    fun provideCataloguesRepository(apiService: ApiService): CataloguesRepository {
        return CataloguesRepositoryImpl(apiService)
    }

    /**
     * Backs only the super-content fetch. Its cached get and set use cases go through the settings
     * repository.
     */
    @Provides
    fun provideSuperContentRepository(apiService: ApiService): SuperContentRepository {
        return SuperContentRepositoryImpl(apiService)
    }

    @Provides
    fun provideCataloguesDetailsRepository(apiService: ApiService): CatalogueDetailsRepository {
        return CatalogueDetailsRepositoryImpl(apiService)
    }

    /**
     * OffersRepository backs three use cases: next offers page, single offer and related offers.
     */
    @Provides
    fun provideOffersRepository(apiService: ApiService): OffersRepository {
        return OffersRepositoryImpl(apiService)
    }

    /**
     * GeolocationRepository backs only the search, reverse and default-location lookups. The
     * location-coordinate use cases are built on the settings repository instead.
     */
    @Provides
    fun provideGeolocationRepository(apiService: ApiService): GeolocationRepository {
        return GeolocationRepositoryImpl(apiService)
    }

    /**
     * StoresRepository backs three use cases: stores, next stores page and company stores.
     */
    @Provides
    fun provideStoresRepository(apiService: ApiService): StoresRepository {
        return StoresRepositoryImpl(apiService)
    }

    /**
     * StoreDetailsRepository backs five use cases: store details, catalogues, offers, content and
     * categories.
     */
    @Provides
    fun provideStoreDetailsRepository(apiService: ApiService): StoreDetailsRepository {
        return StoreDetailsRepositoryImpl(apiService)
    }

    /**
     * TopicDetailsRepository backs topic details, topic content and the next topic content page.
     */
    @Provides
    fun provideTopicDetailsRepository(apiService: ApiService): TopicDetailsRepository {
        return TopicDetailsRepositoryImpl(apiService)
    }

    @Provides
    fun provideAutoSuggestionRepository(apiService: ApiService): AutoSuggestionRepository {
        return AutoSuggestionRepositoryImpl(apiService)
    }

    /**
     * SearchRepository backs the first results page and the next-page use case.
     */
    @Provides
    fun provideSearchRepository(apiService: ApiService): SearchRepository {
        return SearchRepositoryImpl(apiService)
    }

    /**
     * Used only by PostLogsUseCase in this module.
     */
    @Provides
    fun provideLogsRepository(apiService: ApiService): LogsRepository {
        return LogsRepositoryImpl(apiService)
    }

    /**
     * Getter and setter use cases like this one take nothing but the settings repository, which
     * sits on the shared-preferences data source rather than on the ApiService.
     */
    @Provides
    fun provideGetLocationPermissionDialogShownUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetLocationPermissionDialogShownUseCase {
        return GetLocationPermissionDialogShownUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideSetLocationPermissionDialogShownUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetLocationPermissionDialogShownUseCase {
        return SetLocationPermissionDialogShownUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideGetAppThemeUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetAppThemeUseCase {
        return GetAppThemeUseCase(applicationSettingsRepository)
    }

    /**
     * NotificationController and RegisterDeviceUseCase both take this use case. Each receives its
     * own instance and its own NotificationRepository.
     */
    @Provides
    fun providePostDeviceUseCase(notificationRepository: NotificationRepository): PostDeviceUseCase {
        return PostDeviceUseCase(notificationRepository)
    }

    @Provides
    fun provideGetCatalogueFiltersUseCase(filtersRepository: FiltersRepository): GetCatalogueFiltersUseCase {
        return GetCatalogueFiltersUseCase(filtersRepository)
    }

    /**
     * A building block for two composite use cases below, the notifications-enabled check and the
     * permission-status check. Each composite gets a separate instance.
     */
    @Provides
    fun provideGetAreAppNotificationsEnabledUseCase(
        notificationRepository: NotificationRepository
    ): GetAreAppNotificationsEnabledUseCase {
        return GetAreAppNotificationsEnabledUseCase(notificationRepository)
    }

    /**
     * Joins the app-level check with the catalogue-and-article setting. The first dependency
     * brings a new NotificationRepository and mapper, and the second takes the shared settings
     * repository.
     */
    @Provides
    fun provideGetAreNotificationsEnabledUseCase(
        getAreAppNotificationsEnabledUseCase: GetAreAppNotificationsEnabledUseCase,
        getIsCatalogueAndArticleNotificationsEnabledUseCase: GetIsCatalogueAndArticleNotificationsEnabledUseCase
    ): GetAreNotificationsEnabledUseCase {
        return GetAreNotificationsEnabledUseCase(
            getAreAppNotificationsEnabledUseCase,
            getIsCatalogueAndArticleNotificationsEnabledUseCase
        )
    }

    /**
     * Like the use case above, it reuses the app-level check, here paired with the first-time
     * permission flag, so resolving it also builds a fresh NotificationRepository.
     */
    @Provides
    fun provideGetNotificationPermissionsStatusUseCase(
        getAreAppNotificationsEnabledUseCase: GetAreAppNotificationsEnabledUseCase,
        getIsNotificationPermissionShownForFirstTimeUseCase: GetIsNotificationPermissionShownForFirstTimeUseCase
    ): GetNotificationPermissionsStatusUseCase {
        return GetNotificationPermissionsStatusUseCase(
            getAreAppNotificationsEnabledUseCase,
            getIsNotificationPermissionShownForFirstTimeUseCase
        )
    }

    /**
     * Writes through the same singleton settings repository that the matching getter below
     * receives.
     */
    @Provides
    fun provideSetIsNotificationPermissionShownForFirstTimeUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetIsNotificationPermissionShownForFirstTimeUseCase {
        return SetIsNotificationPermissionShownForFirstTimeUseCase(
            applicationSettingsRepository
        )
    }

    @Provides
    fun provideGetIsNotificationPermissionShownForFirstTimeUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetIsNotificationPermissionShownForFirstTimeUseCase {
        return GetIsNotificationPermissionShownForFirstTimeUseCase(
            applicationSettingsRepository
        )
    }

    /**
     * Setter paired with the getter further down. Both take the one settings repository, so they
     * are wired to the same store.
     */
    @Provides
    fun provideSetIsCatalogueAndArticleNotificationsEnabledUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetIsCatalogueAndArticleNotificationsEnabledUseCase {
        return SetIsCatalogueAndArticleNotificationsEnabledUseCase(
            applicationSettingsRepository
        )
    }

    /**
     * The recommended-notifications setter. Its getter is provided further down with the same
     * single dependency.
     */
    @Provides
    fun provideSetIsRecommendedNotificationsEnabledUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetIsRecommendedNotificationsEnabledUseCase {
        return SetIsRecommendedNotificationsEnabledUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideGetIsCatalogueAndArticleNotificationsEnabledUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetIsCatalogueAndArticleNotificationsEnabledUseCase {
        return GetIsCatalogueAndArticleNotificationsEnabledUseCase(
            applicationSettingsRepository
        )
    }

    @Provides
    fun provideGetIsRecommendedNotificationsEnabledUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetIsRecommendedNotificationsEnabledUseCase {
        return GetIsRecommendedNotificationsEnabledUseCase(
            applicationSettingsRepository
        )
    }

    /**
     * The only notification use case here that takes the network repository, the settings
     * repository and a mapper together. One injection therefore builds a new
     * NotificationRepository, which has its own mapper, plus a second mapper passed in directly.
     */
    @Provides
    fun provideGetDeviceSubscriptionUseCase(
        notificationRepository: NotificationRepository,
        applicationSettingsRepository: ApplicationSettingsRepository,
        notificationMapper: NotificationMapper
    ): GetDeviceSubscriptionUseCase {
        return GetDeviceSubscriptionUseCase(
            notificationRepository,
            applicationSettingsRepository,
            notificationMapper
        )
    }

    /**
     * Put and post subscription use cases share the same two dependencies. Each is given a new
     * NotificationRepository and the singleton settings repository.
     */
    @Provides
    fun providePutDeviceSubscriptionUseCase(
        notificationRepository: NotificationRepository,
        applicationSettingsRepository: ApplicationSettingsRepository
    ): PutDeviceSubscriptionUseCase {
        return PutDeviceSubscriptionUseCase(
            notificationRepository,
            applicationSettingsRepository
        )
    }

    @Provides
    fun providePostDeviceSubscriptionUseCase(
        notificationRepository: NotificationRepository,
        applicationSettingsRepository: ApplicationSettingsRepository
    ): PostDeviceSubscriptionUseCase {
        return PostDeviceSubscriptionUseCase(
            notificationRepository,
            applicationSettingsRepository
        )
    }

    /**
     * Takes only the settings repository, unlike GetDeviceSubscriptionUseCase above, which also
     * needs the network repository.
     */
    @Provides
    fun provideGetDeviceSubscriptionsFromCacheUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetDeviceSubscriptionsFromCacheUseCase {
        return GetDeviceSubscriptionsFromCacheUseCase(
            applicationSettingsRepository
        )
    }

    /**
     * One injection here builds a deep chain. The notifications-enabled check and the
     * device-subscription use case each bring their own NotificationRepository and mappers, so
     * several repository and mapper objects are created, all sharing the singleton services
     * underneath.
     */
    @Provides
    fun provideGetStoresNotificationStatusUseCase(
        notificationMapper: NotificationMapper,
        areNotificationsEnabledUseCase: GetAreNotificationsEnabledUseCase,
        getIsNotificationPermissionShownForFirstTimeUseCase: GetIsNotificationPermissionShownForFirstTimeUseCase,
        getDeviceSubscriptionUseCase: GetDeviceSubscriptionUseCase
    ): GetStoresNotificationStatusUseCase {
        // Dagger fills the provider's parameters by type, so their order above is free. This
        // constructor call is positional and passes the permission-shown use case before the
        // notifications-enabled one, so edits must follow the constructor's own parameter order.
        return GetStoresNotificationStatusUseCase(
            notificationMapper,
            getIsNotificationPermissionShownForFirstTimeUseCase,
            areNotificationsEnabledUseCase,
            getDeviceSubscriptionUseCase
        )
    }

    @Provides
    fun provideGetStoreDetailsNotificationUseCase(
        notificationMapper: NotificationMapper,
        areNotificationsEnabledUseCase: GetAreNotificationsEnabledUseCase,
        getIsNotificationPermissionShownForFirstTimeUseCase: GetIsNotificationPermissionShownForFirstTimeUseCase
    ): GetStoreDetailsNotificationUseCase {
        // As in the provider above, the arguments here are passed in the constructor's order, not
        // the provider's parameter order.
        return GetStoreDetailsNotificationUseCase(
            notificationMapper,
            getIsNotificationPermissionShownForFirstTimeUseCase,
            areNotificationsEnabledUseCase
        )
    }

    /**
     * Takes only the notification repository, so each injection builds one new repository and its
     * mapper.
     */
    @Provides
    fun provideUpdateDeviceSettingsUseCase(
        notificationRepository: NotificationRepository
    ): UpdateDeviceSettingsUseCase {
        return UpdateDeviceSettingsUseCase(notificationRepository)
    }

    /**
     * The function name differs from the bound type GetNotificationsUseCase. Dagger binds by
     * return type only, so renaming the function does not affect injection.
     */
    @Provides
    fun provideGetNotificationUseCase(
        notificationRepository: NotificationRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
        notificationMapper: NotificationMapper
    ): GetNotificationsUseCase {
        return GetNotificationsUseCase(
            notificationRepository,
            getLocationCoordinateUseCase,
            notificationMapper
        )
    }

    /**
     * The cached notification getter and setter both go through the settings repository, not the
     * network.
     */
    @Provides
    fun provideGetCachedNotificationUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetCachedNotificationUseCase {
        return GetCachedNotificationUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideSetCachedNotificationUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetCachedNotificationUseCase {
        return SetCachedNotificationUseCase(applicationSettingsRepository)
    }

    /**
     * Like every next-page use case in this module, it takes only its repository.
     */
    @Provides
    fun provideGetNextNotificationPageUseCase(
        notificationRepository: NotificationRepository
    ): GetNextNotificationPageUseCase {
        return GetNextNotificationPageUseCase(notificationRepository)
    }

    /**
     * Takes the settings repository and a fresh mapper, and no network repository.
     */
    @Provides
    fun provideSaveNotificationOpenedUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository,
        notificationMapper: NotificationMapper
    ): SaveNotificationOpenedUseCase {
        return SaveNotificationOpenedUseCase(applicationSettingsRepository, notificationMapper)
    }

    /**
     * Like many content-fetching use cases here, it pairs a network-backed repository with
     * GetLocationCoordinateUseCase, which is built on the settings repository. One injection
     * therefore reaches both the ApiService and the shared settings store.
     */
    @Provides
    fun provideGetCataloguesDetailsUseCase(
        cataloguesDetailsRepository: CatalogueDetailsRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetCatalogueDetailsUseCase {
        return GetCatalogueDetailsUseCase(cataloguesDetailsRepository, getLocationCoordinateUseCase)
    }

    @Provides
    fun provideGetCompanyStoresFiltersUseCase(filtersRepository: FiltersRepository): GetCompanyStoresFiltersUseCase {
        return GetCompanyStoresFiltersUseCase(filtersRepository)
    }

    @Provides
    fun provideGetStoreFiltersUseCase(filtersRepository: FiltersRepository): GetStoreFiltersUseCase {
        return GetStoreFiltersUseCase(filtersRepository)
    }

    /**
     * The cached store-filter pair is built on the settings repository, while the filter fetches
     * above go through FiltersRepository.
     */
    @Provides
    fun provideGetCachedStoreFiltersUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetCachedStoreFiltersUseCase {
        return GetCachedStoreFiltersUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideSetCachedStoreFiltersUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetCachedStoreFiltersUseCase {
        return SetCachedStoreFiltersUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideGetSearchFiltersUseCase(filtersRepository: FiltersRepository): GetSearchFiltersUseCase {
        return GetSearchFiltersUseCase(filtersRepository)
    }

    @Provides
    fun provideGetNextSearchResulPageUseCase(searchRepository: SearchRepository): GetNextSearchResulPageUseCase {
        return GetNextSearchResulPageUseCase(searchRepository)
    }

    /**
     * Gets its own CataloguesRepository plus a coordinate use case. The cached pair below reads
     * and writes through the settings repository.
     */
    @Provides
    fun provideGetAllCataloguesUseCase(
        cataloguesRepository: CataloguesRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetAllCataloguesUseCase {
        return GetAllCataloguesUseCase(cataloguesRepository, getLocationCoordinateUseCase)
    }

    @Provides
    fun provideGetCachedCataloguesUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetCachedCataloguesUseCase {
        return GetCachedCataloguesUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideSetCachedCataloguesUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetCachedCataloguesUseCase {
        return SetCachedCataloguesUseCase(applicationSettingsRepository)
    }


    /**
     * These three location lookups go through GeolocationRepository and therefore the ApiService.
     */
    @Provides
    fun provideGetLocationSearchUseCase(geolocationRepository: GeolocationRepository): GetLocationSearchUseCase {
        return GetLocationSearchUseCase(geolocationRepository)
    }

    @Provides
    fun provideGetLocationReverseUseCase(geolocationRepository: GeolocationRepository): GetLocationReverseUseCase {
        return GetLocationReverseUseCase(geolocationRepository)
    }

    @Provides
    fun provideGetDefaultLocationsUseCase(geolocationRepository: GeolocationRepository): GetDefaultLocationsUseCase {
        return GetDefaultLocationsUseCase(geolocationRepository)
    }

    /**
     * Same repository-plus-coordinate pattern as the other first-page fetches. The cached-store
     * pair below takes only the settings repository.
     */
    @Provides
    fun provideGetStoresUseCase(
        storesRepository: StoresRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetStoresUseCase {
        return GetStoresUseCase(storesRepository, getLocationCoordinateUseCase)
    }

    @Provides
    fun provideGetCachedStoresUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetCachedStoresUseCase {
        return GetCachedStoresUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideSetCachedStoresUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetCachedStoresUseCase {
        return SetCachedStoresUseCase(applicationSettingsRepository)
    }

    /**
     * The next-page use cases for catalogues, offers, stores, search, topic content and
     * notifications take only their repository. The first-page use cases also get
     * GetLocationCoordinateUseCase.
     */
    @Provides
    fun provideGetNextCataloguesPageUseCase(
        cataloguesRepository: CataloguesRepository
    ): GetNextCataloguesPageUseCase {
        return GetNextCataloguesPageUseCase(cataloguesRepository)
    }

    @Provides
    fun provideGetNextOffersPageUseCase(
        offersRepository: OffersRepository
    ): GetNextOffersPageUseCase {
        return GetNextOffersPageUseCase(offersRepository)
    }

    @Provides
    fun provideGetNextStoresPageUseCase(storesRepository: StoresRepository): GetNextStoresPageUseCase {
        return GetNextStoresPageUseCase(storesRepository)
    }

    /**
     * The only use case here that also receives a GeolocationManager. That binding is unscoped, so
     * each injection creates a new GeolocationManagerImpl.
     */
    @Provides
    fun provideGetStoreDetailsUseCase(
        storeDetailsRepository: StoreDetailsRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
        geolocationManager: GeolocationManager
    ): GetStoreDetailsUseCase {
        return GetStoreDetailsUseCase(
            storeDetailsRepository,
            getLocationCoordinateUseCase,
            geolocationManager
        )
    }

    @Provides
    fun provideGetStoreCataloguesUseCase(
        storeDetailsRepository: StoreDetailsRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetStoreCataloguesUseCase {
        return GetStoreCataloguesUseCase(
            storeDetailsRepository,
            getLocationCoordinateUseCase
        )
    }

    @Provides
    fun provideGetCompanyStoresUseCase(
        storesRepository: StoresRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetCompanyStoresUseCase {
        return GetCompanyStoresUseCase(storesRepository, getLocationCoordinateUseCase)
    }

    @Provides
    fun provideGetStoreOffersUseCase(
        storeDetailsRepository: StoreDetailsRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetStoreOffersUseCase {
        return GetStoreOffersUseCase(storeDetailsRepository, getLocationCoordinateUseCase)
    }

    @Provides
    fun provideGetStoreContentUseCase(
        storeDetailsRepository: StoreDetailsRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetStoreContentUseCase {
        return GetStoreContentUseCase(storeDetailsRepository, getLocationCoordinateUseCase)
    }

    /**
     * Unlike the other store-detail use cases, this one takes no coordinate use case.
     */
    @Provides
    fun provideGetStoreCategoriesUseCase(storeDetailsRepository: StoreDetailsRepository): GetStoreCategoriesUseCase {
        return GetStoreCategoriesUseCase(storeDetailsRepository)
    }

    /**
     * Pairs SuperContentRepository with the coordinate use case. The cached get and set use cases
     * below use the settings repository.
     */
    @Provides
    fun provideGetSuperContentUseCase(
        superContentRepository: SuperContentRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetSuperContentUseCase {
        return GetSuperContentUseCase(superContentRepository, getLocationCoordinateUseCase)
    }

    @Provides
    fun provideGetCachedSuperContentUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetCachedSuperContentUseCase {
        return GetCachedSuperContentUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideSetCachedSuperContentUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetCachedSuperContentUseCase {
        return SetCachedSuperContentUseCase(applicationSettingsRepository)
    }

    /**
     * Each injection builds a new AutoSuggestionRepository and coordinate use case.
     */
    @Provides
    fun provideGetAutoSuggestionsUseCase(
        autoSuggestionRepository: AutoSuggestionRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetAutoSuggestionsUseCase {
        return GetAutoSuggestionsUseCase(autoSuggestionRepository, getLocationCoordinateUseCase)
    }

    @Provides
    fun provideGetSearchResultUseCase(
        searchRepository: SearchRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetSearchResultsUseCase {
        return GetSearchResultsUseCase(searchRepository, getLocationCoordinateUseCase)
    }

    /**
     * The set and get coordinate use cases share the singleton settings repository. Every use case
     * that takes GetLocationCoordinateUseCase therefore depends on that one repository instance.
     */
    @Provides
    fun provideSetLocationCoordinateUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetLocationCoordinateUseCase {
        return SetLocationCoordinateUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideGetLocationCoordinateUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetLocationCoordinateUseCase {
        return GetLocationCoordinateUseCase(applicationSettingsRepository)
    }

    /**
     * The consent-screen setter and its getter below both take only the settings repository.
     */
    @Provides
    fun provideSetShouldShowLocationConsentScreenUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): SetShouldShowLocationConsentScreenUseCase {
        return SetShouldShowLocationConsentScreenUseCase(applicationSettingsRepository)
    }

    @Provides
    fun provideGetShouldShowLocationConsentScreenUseCase(
        applicationSettingsRepository: ApplicationSettingsRepository
    ): GetShouldShowLocationConsentScreenUseCase {
        return GetShouldShowLocationConsentScreenUseCase(applicationSettingsRepository)
    }

    /**
     * The topic details and topic content use cases each get their own TopicDetailsRepository and
     * coordinate use case.
     */
    @Provides
    fun provideGetTopicDetailsUseCase(
        topicDetailsRepository: TopicDetailsRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetTopicDetailsUseCase {
        return GetTopicDetailsUseCase(topicDetailsRepository, getLocationCoordinateUseCase)
    }

    @Provides
    fun provideGetTopicContentUseCase(
        topicDetailsRepository: TopicDetailsRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetTopicContentUseCase {
        return GetTopicContentUseCase(topicDetailsRepository, getLocationCoordinateUseCase)
    }

    @Provides
    fun provideGetNextTopicContentPageUseCase(
        topicDetailsRepository: TopicDetailsRepository
    ): GetNextTopicContentPageUseCase {
        return GetNextTopicContentPageUseCase(topicDetailsRepository)
    }

    /**
     * AuthRepository is unscoped and takes the shared ApiService. SetAuthCookieUseCase below
     * receives a new repository on each injection.
     */
    @Provides
    fun provideAuthRepository(apiService: ApiService): AuthRepository {
        return AuthRepositoryImpl(apiService)
    }

    @Provides
    fun provideSetAuthCookiesUseCase(authRepository: AuthRepository): SetAuthCookieUseCase {
        return SetAuthCookieUseCase(authRepository)
    }

    /**
     * The single-offer and related-offer use cases have identical dependencies but receive
     * separate OffersRepository instances.
     */
    @Provides
    fun provideGetOfferUseCase(
        offersRepository: OffersRepository,
        locationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetOfferUseCase {
        return GetOfferUseCase(offersRepository, locationCoordinateUseCase)
    }

    @Provides
    fun provideGetOfferRelatedUseCase(
        offersRepository: OffersRepository,
        locationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetOfferRelatedUseCase {
        return GetOfferRelatedUseCase(offersRepository, locationCoordinateUseCase)
    }

    @Provides
    fun provideRelatedCataloguesUseCase(
        cataloguesRepository: CataloguesRepository,
        locationCoordinateUseCase: GetLocationCoordinateUseCase
    ): GetRelatedCataloguesUseCase {
        return GetRelatedCataloguesUseCase(cataloguesRepository, locationCoordinateUseCase)
    }

    /**
     * Each injection pairs a new FirebaseServiceImpl with a new PostDeviceUseCase and its
     * NotificationRepository.
     */
    @Provides
    fun provideRegisterDeviceUseCase(
        pushService: PushService,
        postDeviceUseCase: PostDeviceUseCase
    ): RegisterDeviceUseCase {
        return RegisterDeviceUseCase(pushService, postDeviceUseCase)
    }

    /**
     * Logs are posted with a coordinate use case as well as the logs repository, so this injection
     * also reaches the settings repository.
     */
    @Provides
    fun providePostLogsUseCase(
        logsRepository: LogsRepository,
        getLocationCoordinateUseCase: GetLocationCoordinateUseCase
    ): PostLogsUseCase {
        return PostLogsUseCase(logsRepository, getLocationCoordinateUseCase)
    }

    /**
     * Takes only CataloguesRepository, without the coordinate use case the other catalogue fetches
     * get.
     */
    @Provides
    fun provideGetMarkerItemsUseCase(cataloguesRepository: CataloguesRepository): GetMarkerItemsUseCase {
        return GetMarkerItemsUseCase(cataloguesRepository)
    }

    /**
     * Binds the domain-layer GeolocationManager interface to an implementation from the UI
     * package, built on the application context.
     */
    @Provides
    fun provideGeolocationManager(@ApplicationContext context: Context): GeolocationManager {
        return GeolocationManagerImpl(context)
    }

    /**
     * The deeplink and push-notification handlers take no dependencies, and each injection gets a
     * new instance.
     */
    @Provides
    fun provideDeeplinkHandler(): DeeplinkHandler {
        return DeeplinkHandlerImpl()
    }

    @Provides
    fun providePushNotificationHandler(): PushNotificationHandler {
        return PushNotificationHandlerImpl()
    }

    /**
     * The function name differs from the bound type DeviceIdProvider. Within this module its only
     * consumer is the singleton provideApiService, so the id it supplies is read there once per
     * component.
     */
    @Provides
    fun provideDeviceId(
        @ApplicationContext context: Context
    ): DeviceIdProvider {
        return AndroidDeviceIdProvider(context)
    }

    /**
     * Resolving the tracker builds a chain: PianoManager needs ConsentManager, which needs the
     * dotmetrics and marketing managers. None of these is scoped, so each tracker injection
     * creates the whole chain again.
     */
    @Provides
    fun provideTracker(pianoManager: PianoManager): PianoTracker {
        return PianoTrackerImpl(pianoManager)
    }

    /**
     * Receives the application context and its own ConsentManager instance.
     */
    @Provides
    fun providePianoManager(
        @ApplicationContext context: Context,
        consentManager: ConsentManager
    ): PianoManager {
        return PianoManagerImpl(context, consentManager)
    }

    /**
     * Takes Application from Hilt's built-in binding. Unscoped, so AppController and each
     * ConsentManager hold different AppsFlyerManagerImpl objects.
     */
    @Provides
    fun provideAppsFlyerManager(application: Application): MarketingAnalyticsToolManager {
        return AppsFlyerManagerImpl(application)
    }

    /**
     * Holds the dotmetrics and marketing managers it is given. None of the three is scoped, so
     * every consent manager comes with its own pair of tracking managers.
     */
    @Provides
    fun provideConsentManager(
        application: Application,
        dotmetricsManager: DotmetricsManager,
        marketingAnalyticsToolManager: MarketingAnalyticsToolManager
    ): ConsentManager {
        return ConsentManagerImpl(application, dotmetricsManager, marketingAnalyticsToolManager)
    }

    /**
     * Built from the Application binding, and injected here only into ConsentManager.
     */
    @Provides
    fun provideDotMetricsManager(application: Application): DotmetricsManager {
        return DotMetricsManagerImpl(application)
    }

}
