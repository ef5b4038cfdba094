package ir.evridex.sad24compose;

/**
 * R class for Compose module.
 */
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int chart_gradient = 2131231053;
        public static int empty_vector = 2131231104;
        public static int error_vector = 2131231105;
        public static int ic_security_comment = 2131231343;

        public static int ic_add_circle = 2131231208;
        public static int ic_advanced_chart = 2131231209;
        public static int ic_alert = 2131231210;
        public static int ic_arrow_down = 2131231212;
        public static int ic_arrow_right = 2131231214;
        public static int ic_clear = 2131231231;
        public static int ic_clock = 2131231233;
        public static int ic_close_circle = 2131231236;
        public static int ic_danger_circle = 2131231242;
        public static int ic_date_picker = 2131231243;
        public static int ic_document = 2131231247;
        public static int ic_dollar_analysis = 2131231248;
        public static int ic_down_chart = 2131231249;
        public static int ic_empty = 2131231253;
        public static int ic_empty_vector = 2131231254;
        public static int ic_error_danger = 2131231255;
        public static int ic_error_vector = 2131231257;
        public static int ic_factor = 2131231260;
        public static int ic_full_screen = 2131231264;
        public static int ic_gift = 2131231265;
        public static int ic_graph_ai_model = 2131231266;
        public static int ic_mellat = 2131231288;
        public static int ic_polygon = 2131231327;
        public static int ic_possibility = 2131231328;
        public static int ic_sadad = 2131231339;
        public static int ic_search = 2131231341;
        public static int ic_tick = 2131231359;
        public static int ic_tick_circle = 2131231360;
        public static int ic_up_chart = 2131231395;

        public static int ic_help_dollar = 2131231268;
        public static int ic_history_subscription = 2131231271;
        public static int ic_info = 2131231272;
        public static int ic_info_alert = 2131231273;
        public static int ic_lock = 2131231282;
        public static int ic_logo_placeholder = 2131231283;
        public static int ic_logout = 2131231284;
        public static int ic_mines_circle = 2131231311;
        public static int ic_question = 2131231333;
        public static int ic_question_circle = 2131231334;
        public static int ic_users = 2131231400;
        public static int ic_warning = 2131231404;
        public static int spin_wheel_bg = 2131231608;
        public static int profile_user = 2131231574;
        public static int intro = 2131231460;

        public static int fade_green = 2131231187;
        public static int fade_blue = 2131231186;
    }

    public static final class id {
        private id() {}
        public static int tvDate = 2131363968;
        public static int tvRealPrice = 2131363971;
        public static int realPriceLayout = 2131363517;
        public static int tvPredictedPrice = 2131363970;
        public static int text = 2131363747;
        public static int icon = 2131362859;
    }

    public static final class layout {
        private layout() {}
        public static int toast_custom = 2131558955;
        public static int custom_marker_view = 2131558658;
    }

    public static final class string {
        private string() {}
        public static int title_activity_investment = 2132017555;
        public static int title_activity_news = 2132017556;
        
        // Firebase Strings
        public static int gcm_defaultSenderId = 2132017324;
        public static int google_api_key = 2132017328;
        public static int google_app_id = 2132017329;
        public static int google_crash_reporting_api_key = 2132017330;
        public static int google_storage_bucket = 2132017331;
        public static int project_id = 2132017532;
    }
    
    public static final class style {
        private style() {}
        public static int Theme_Sad24 = 2132083414;
    }
    
    public static final class font {
        private font() {}
        public static int icomoon = 2131296256;
        public static int sans_bold_fa = 2131296272;
        public static int sans_medium_fa = 2131296273;
        public static int sans_regular_fa = 2131296274;
    }
}
