package com.fenroren.android.njupop.android;

/**
 * Global resources ids
 */
public final class R {

    private R() {
        // no impl
    }

    public static final class string {
                
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820595;
        
        public static int project_id = 2131821000;
        
        public static int gcm_defaultSenderId = 2131820824;
        
        public static int google_storage_bucket = 2131820828;
        
        public static int default_web_client_id = 2131820619;
        
        public static int firebase_database_url = 2131820823;
        
        public static int google_app_id = 2131820826;
        
        public static int google_api_key = 2131820825;
        
        public static int google_crash_reporting_api_key = 2131820827;
        
        public static int apps_flyer_deeplink = 2131820574;
        
        public static int apps_flyer_deeplink_test = 2131820575;
        
        public static int app_name = 2131820572;
        
        public static int deep_link_host_main = 2131820616;
        
        public static int cd_back = 2131821001;
        
        public static int confirm_notification_confirm_notifications = 2131821002;
        
        public static int open_settings_and_enable_notifications = 2131821003;

        private string() {
        }
    }

    public static final class style {
        
        public static int AppTheme = 2131886091;
        
        public static int SplashScreenTheme = 2131886571;

        private style() {
        }
    }

    public static final class drawable {
        
        public static int ic_notification_active_24 = 2131230956;
        
        public static int ic_back_24 = 2131230912;
        
        public static int ic_catalogue_24 = 2131230919;
        
        public static int ic_geolocations = 2131230939;
        
        public static int ic_share_24 = 2131230965;
        
        public static int ic_empty_screen_state = 2131230935;
        
        public static int ic_placeholder = 2131230959;
        
        public static int ic_location_24 = 2131230945;
        
        public static int ic_info_24 = 2131230941;
        
        public static int ic_notification_dot = 2131230958;
        
        public static int ic_error_state = 2131230936;
        
        public static int ic_settings_active_24 = 2131230964;
        
        public static int ic_chevron_up_24 = 2131230927;
        
        public static int ic_splash_logo = 2131230966;
        
        public static int ic_launcher = 2131230943;
        
        public static int ic_notification_disabled_24 = 2131230957;
        
        public static int ic_chevron_right_24 = 2131230926;
        
        public static int ic_chevron_right_16 = 2131230924;
        
        public static int ic_clock_24 = 2131230931;
        
        public static int ic_clock_16 = 2131230930;
        
        public static int ic_notification_24 = 2131230955;
        
        public static int ic_chevron_right_16_in_24 = 2131230925;
        
        public static int ic_search_24 = 2131230961;
        
        public static int ic_more_24 = 2131230950;
        
        public static int ic_info_20_in_24 = 2131230940;
        
        public static int ic_external_link_24 = 2131230938;
        
        public static int ic_app_theme_24 = 2131230909;
        
        public static int ic_store_24 = 2131230969;
        
        public static int ic_external_link = 2131230937;
        
        public static int ic_store_20_top_aline = 2131230968;
        
        public static int ic_click_out_link = 2131230929;
        
        public static int ic_catalogue_active_24 = 2131230920;
        
        public static int ic_store_20_center_aline = 2131230967;
        
        public static int ic_settings_24 = 2131230963;
        
        public static int ic_chevron_16_down = 2131230921;
        
        public static int ic_chevron_16_up = 2131230922;
        
        public static int ic_store_active_24 = 2131230970;
        
        public static int ic_close_24 = 2131230934;
        
        public static int ic_chevron_left_24 = 2131230923;
        
        public static int ic_close_16 = 2131230933;
        
        public static int ic_search_20_top_aline = 2131230960;
        
        public static int ic_location_16 = 2131230944;
        
        public static int ic_location_active_24 = 2131230946;
        
        public static int ic_arrow_back_120 = 2131230971;
        
        public static int ic_arrow_back_24 = 2131230972;
        
        
        
        public static int ic_chevron_left = 2131230975;
        
        public static int ic_close_circle_24 = 2131230976;
        
        

        private drawable() {
        }
    }

    public static final class color {
        public static int primary = 2131100461;

        public static int text_on_primary = 2131100484;

        public static int icon_outline_active = 2131099800;

        public static int background_default = 2131099679;

        public static int background_container_low = 2131099677;

        public static int background_container_medium = 2131099678;

        public static int background_image_container = 2131099682;

        public static int text_emphasis = 2131100482;

        public static int text_emphasis_low = 2131100483;

        public static int outline_medium = 2131100457;

        public static int overlay_default = 2131100458;

        public static int overlay_thumbnail = 2131100459;

        public static int transparent = 2131100487;


        public static int divider = 2131099790;

        public static int icon_low = 2131099799;

        public static int icon_emphasis = 2131099797;

        public static int icon_emphasis_medium = 2131099798;

        public static int cta_primary_default = 2131100488;

        public static int icon_default = 2131100489;

        public static int text_disabled = 2131100490;


        private color() {
        }
    }

    public static final class dimen {
        
        public static int container_padding80 = 2131165335;
        
        public static int container_cornerRadius10 = 2131165284;
        
        public static int container_padding108 = 2131165298;
        
        public static int container_padding26 = 2131165318;
        
        public static int container_padding16 = 2131165307;
        
        public static int container_padding12 = 2131165301;
        
        public static int container_size120 = 2131165341;
        
        public static int container_padding78 = 2131165333;
        
        public static int container_padding4 = 2131165322;
        
        public static int button_height48 = 2131165271;
        
        public static int container_padding2 = 2131165311;
        
        public static int container_padding44 = 2131165323;
        
        public static int container_cornerRadius8 = 2131165292;

        public static int elevation_2dp = 2131165462;
        
        public static int container_padding7 = 2131165332;
        
        public static int toolbar_height48 = 2131166158;
        
        public static int icon_size14 = 2131165492;
        
        public static int max_size_196 = 2131165924;
        
        public static int container_padding64 = 2131165330;
        
        public static int container_padding24 = 2131165316;
        
        public static int container_padding90 = 2131165337;
        
        public static int container_padding110 = 2131165300;
        
        public static int icon_size16 = 2131165493;
        
        public static int container_padding150 = 2131165306;
        
        public static int container_padding11 = 2131165299;
        
        public static int tooltip_arrow_offset153 = 2131166159;
        
        public static int container_padding10 = 2131165295;
        
        public static int container_padding172 = 2131165308;
        
        public static int icon_button_size16 = 2131165489;
        
        public static int container_size16 = 2131165345;
        
        public static int container_padding8 = 2131165334;
        
        public static int button_height40 = 2131165270;
        
        public static int size_152dp = 2131166146;
        
        public static int container_padding0 = 2131165293;
        
        public static int container_padding18 = 2131165309;
        
        public static int font_size_26 = 2131165478;
        
        public static int font_size_12 = 2131165470;
        
        public static int icon_size40 = 2131165495;
        
        public static int elevation_16dp = 2131165461;
        
        public static int container_cornerRadius0 = 2131165283;
        
        public static int container_padding14 = 2131165304;
        
        public static int container_padding32 = 2131165320;
        
        public static int size_88dp = 2131166149;
        
        public static int font_size_20 = 2131165475;
        
        public static int container_size208 = 2131165347;
        
        public static int font_size_24 = 2131165477;
        
        public static int container_padding23 = 2131165315;
        
        public static int container_cornerRadius20 = 2131165288;
        
        public static int font_size_16 = 2131165473;
        
        public static int container_padding100 = 2131165296;
        
        public static int container_cornerRadius24 = 2131165289;
        
        public static int container_padding20 = 2131165312;
        
        public static int container_padding1000 = 2131165297;
        
        public static int container_padding5 = 2131165325;
        
        public static int container_padding210 = 2131165313;
        
        public static int container_size212 = 2131165348;
        
        public static int font_size_10 = 2131165469;
        
        public static int font_size_13 = 2131165471;
        
        public static int container_padding248 = 2131165317;
        
        public static int font_size_28 = 2131165479;
        
        public static int container_padding22 = 2131165314;
        
        public static int container_size136 = 2131165342;
        
        public static int font_size_0 = 2131165468;
        
        public static int elevation_4dp = 2131165463;
        
        public static int container_size344 = 2131165351;
        
        public static int elevation_8dp = 2131165464;
        
        public static int font_size_22 = 2131165476;
        
        public static int container_padding56 = 2131165327;
        
        public static int container_padding6 = 2131165329;
        
        public static int container_size60 = 2131165353;
        
        public static int border_stroke1 = 2131165266;
        
        public static int container_padding66 = 2131165331;
        
        public static int container_cornerRadius12 = 2131165285;
        
        public static int container_size72 = 2131165355;
        
        public static int container_size56 = 2131165352;
        
        public static int container_padding120 = 2131165302;
        
        public static int icon_button_size32 = 2131165491;
        
        public static int container_cornerRadius16 = 2131165286;
        
        public static int border_stroke2 = 2131165267;
        
        public static int container_padding1 = 2131165294;
        
        public static int container_size160 = 2131165346;
        
        public static int container_size32 = 2131165350;
        
        public static int container_size88 = 2131165356;
        
        public static int container_size102 = 2131165339;
        
        public static int container_size308 = 2131165349;
        
        public static int container_padding52 = 2131165326;
        
        public static int icon_button_size24 = 2131165490;
        
        public static int container_size64 = 2131165354;
        
        public static int container_padding92 = 2131165338;
        
        public static int font_size_18 = 2131165474;
        
        public static int container_size156 = 2131165344;
        
        public static int size_40dp = 2131166148;
        
        public static int elevation_0dp = 2131165460;
        
        public static int container_size110 = 2131165340;
        
        public static int container_padding84 = 2131165336;
        
        public static int icon_size24 = 2131165494;
        
        public static int size_112dp = 2131166145;
        
        public static int container_cornerRadius6 = 2131165291;
        
        public static int container_padding19 = 2131165310;
        
        public static int container_padding15 = 2131165305;
        
        public static int container_padding13 = 2131165303;
        
        public static int container_size144 = 2131165343;
        
        public static int container_padding28 = 2131165319;
        
        public static int container_padding48 = 2131165324;
        
        public static int container_cornerRadius2 = 2131165287;
        
        public static int container_padding58 = 2131165328;
        
        public static int container_padding36 = 2131165321;
        
        public static int container_cornerRadius4 = 2131165290;
        
        public static int size_16dp = 2131166147;
        
        public static int font_size_8 = 2131165481;
        
        public static int font_size_14 = 2131165472;
        
        public static int font_size_30 = 2131165480;
        
        public static int size_98dp = 2131166150;
        
        public static int offersListBottomPadding = 2131166160;
        

        private dimen() {
        }
    }

    public static final class font {
        /**
         * Adio Roboto Bold
         */
        public static int adio_roboto_bold = 2131296256;

        /**
         * Adio Roboto Light
         */
        public static int adio_roboto_light = 2131296257;

        /**
         * Adio Roboto Medium
         */
        public static int adio_roboto_medium = 2131296258;

        /**
         * Adio Roboto Regular
         */
        public static int adio_roboto_regular = 2131296259;

        /**
         * Inter Medium
         */
        public static int inter_medium = 2131296260;

        /**
         * Inter Regular
         */
        public static int inter_regular = 2131296261;

        /**
         * Inter SemiBold
         */
        public static int inter_semibold = 2131296262;

        private font() {
        }
    }

    public static final class array {
        public static int com_google_firebase_crashlytics_build_ids_arch = 2130903040;
        public static int com_google_firebase_crashlytics_build_ids_build_id = 2130903041;
        public static int com_google_firebase_crashlytics_build_ids_lib = 2130903042;

        private array() {
        }
    }
}
