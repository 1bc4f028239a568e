package com.google.android.exoplayer2.source.smoothstreaming;

public final class R {

    public static final class attr {
        public static final int alpha = 2130968632;
        public static final int font = 2130969168;
        public static final int fontProviderAuthority = 2130969170;
        public static final int fontProviderCerts = 2130969171;
        public static final int fontProviderFetchStrategy = 2130969173;
        public static final int fontProviderFetchTimeout = 2130969174;
        public static final int fontProviderPackage = 2130969175;
        public static final int fontProviderQuery = 2130969176;
        public static final int fontProviderSystemFontFamily = 2130969177;
        public static final int fontStyle = 2130969178;
        public static final int fontVariationSettings = 2130969179;
        public static final int fontWeight = 2130969180;
        public static final int lStar = 2130969319;
        public static final int nestedScrollViewStyle = 2130969601;
        public static final int queryPatterns = 2130969685;
        public static final int shortcutMatchRequired = 2130969790;
        public static final int ttcIndex = 2130970091;

        private attr() {
        }
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099676;
        public static final int androidx_core_secondary_text_default_material_light = 2131099677;
        public static final int notification_action_color_filter = 2131100632;
        public static final int notification_icon_bg_color = 2131100636;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165288;
        public static final int compat_button_inset_vertical_material = 2131165289;
        public static final int compat_button_padding_horizontal_material = 2131165290;
        public static final int compat_button_padding_vertical_material = 2131165291;
        public static final int compat_control_corner_material = 2131165292;
        public static final int compat_notification_large_icon_max_height = 2131165293;
        public static final int compat_notification_large_icon_max_width = 2131165294;
        public static final int notification_action_icon_size = 2131166055;
        public static final int notification_action_text_size = 2131166056;
        public static final int notification_big_circle_margin = 2131166057;
        public static final int notification_content_margin_start = 2131166058;
        public static final int notification_large_icon_height = 2131166059;
        public static final int notification_large_icon_width = 2131166060;
        public static final int notification_main_column_padding_top = 2131166061;
        public static final int notification_media_narrow_margin = 2131166062;
        public static final int notification_right_icon_size = 2131166063;
        public static final int notification_right_side_padding_top = 2131166064;
        public static final int notification_small_icon_background_padding = 2131166065;
        public static final int notification_small_icon_size_as_large = 2131166066;
        public static final int notification_subtext_size = 2131166067;
        public static final int notification_top_pad = 2131166068;
        public static final int notification_top_pad_large_text = 2131166069;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231500;
        public static final int notification_bg = 2131231501;
        public static final int notification_bg_low = 2131231502;
        public static final int notification_bg_low_normal = 2131231503;
        public static final int notification_bg_low_pressed = 2131231504;
        public static final int notification_bg_normal = 2131231505;
        public static final int notification_bg_normal_pressed = 2131231506;
        public static final int notification_icon_background = 2131231509;
        public static final int notification_template_icon_bg = 2131231511;
        public static final int notification_template_icon_low_bg = 2131231512;
        public static final int notification_tile_bg = 2131231513;
        public static final int notify_panel_notification_icon_bg = 2131231515;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131361808;
        public static final int accessibility_custom_action_0 = 2131361809;
        public static final int accessibility_custom_action_1 = 2131361810;
        public static final int accessibility_custom_action_10 = 2131361811;
        public static final int accessibility_custom_action_11 = 2131361812;
        public static final int accessibility_custom_action_12 = 2131361813;
        public static final int accessibility_custom_action_13 = 2131361814;
        public static final int accessibility_custom_action_14 = 2131361815;
        public static final int accessibility_custom_action_15 = 2131361816;
        public static final int accessibility_custom_action_16 = 2131361817;
        public static final int accessibility_custom_action_17 = 2131361818;
        public static final int accessibility_custom_action_18 = 2131361819;
        public static final int accessibility_custom_action_19 = 2131361820;
        public static final int accessibility_custom_action_2 = 2131361821;
        public static final int accessibility_custom_action_20 = 2131361822;
        public static final int accessibility_custom_action_21 = 2131361823;
        public static final int accessibility_custom_action_22 = 2131361824;
        public static final int accessibility_custom_action_23 = 2131361825;
        public static final int accessibility_custom_action_24 = 2131361826;
        public static final int accessibility_custom_action_25 = 2131361827;
        public static final int accessibility_custom_action_26 = 2131361828;
        public static final int accessibility_custom_action_27 = 2131361829;
        public static final int accessibility_custom_action_28 = 2131361830;
        public static final int accessibility_custom_action_29 = 2131361831;
        public static final int accessibility_custom_action_3 = 2131361832;
        public static final int accessibility_custom_action_30 = 2131361833;
        public static final int accessibility_custom_action_31 = 2131361834;
        public static final int accessibility_custom_action_4 = 2131361835;
        public static final int accessibility_custom_action_5 = 2131361836;
        public static final int accessibility_custom_action_6 = 2131361837;
        public static final int accessibility_custom_action_7 = 2131361838;
        public static final int accessibility_custom_action_8 = 2131361839;
        public static final int accessibility_custom_action_9 = 2131361840;
        public static final int action_container = 2131361858;
        public static final int action_divider = 2131361861;
        public static final int action_image = 2131361863;
        public static final int action_text = 2131361870;
        public static final int actions = 2131361872;
        public static final int async = 2131361916;
        public static final int blocking = 2131361959;
        public static final int chronometer = 2131362021;
        public static final int dialog_button = 2131362222;
        public static final int forever = 2131362365;
        public static final int icon = 2131362414;
        public static final int icon_group = 2131362416;
        public static final int info = 2131362487;
        public static final int italic = 2131362492;
        public static final int line1 = 2131362571;
        public static final int line3 = 2131362572;
        public static final int normal = 2131362866;
        public static final int notification_background = 2131362868;
        public static final int notification_main_column = 2131362870;
        public static final int notification_main_column_container = 2131362871;
        public static final int right_icon = 2131362990;
        public static final int right_side = 2131362991;
        public static final int tag_accessibility_actions = 2131363102;
        public static final int tag_accessibility_clickable_spans = 2131363103;
        public static final int tag_accessibility_heading = 2131363104;
        public static final int tag_accessibility_pane_title = 2131363105;
        public static final int tag_on_apply_window_listener = 2131363106;
        public static final int tag_on_receive_content_listener = 2131363107;
        public static final int tag_on_receive_content_mime_types = 2131363108;
        public static final int tag_screen_reader_focusable = 2131363109;
        public static final int tag_state_description = 2131363110;
        public static final int tag_transition_group = 2131363111;
        public static final int tag_unhandled_key_event_manager = 2131363112;
        public static final int tag_unhandled_key_listeners = 2131363113;
        public static final int tag_window_insets_animation_callback = 2131363114;
        public static final int text = 2131363124;
        public static final int text2 = 2131363125;
        public static final int time = 2131363166;
        public static final int title = 2131363173;
        public static final int view_tree_lifecycle_owner = 2131363389;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427400;

        private integer() {
        }
    }

    public static final class layout {
        public static final int custom_dialog = 2131558496;
        public static final int notification_action = 2131558686;
        public static final int notification_action_tombstone = 2131558687;
        public static final int notification_template_custom_big = 2131558695;
        public static final int notification_template_icon_group = 2131558696;
        public static final int notification_template_part_chronometer = 2131558700;
        public static final int notification_template_part_time = 2131558701;

        private layout() {
        }
    }

    public static final class string {
        public static final int exo_download_completed = 2131951818;
        public static final int exo_download_description = 2131951819;
        public static final int exo_download_downloading = 2131951820;
        public static final int exo_download_failed = 2131951821;
        public static final int exo_download_notification_channel_name = 2131951822;
        public static final int exo_download_paused = 2131951823;
        public static final int exo_download_paused_for_network = 2131951824;
        public static final int exo_download_paused_for_wifi = 2131951825;
        public static final int exo_download_removing = 2131951826;
        public static final int status_bar_notification_info_overflow = 2131952133;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017726;
        public static final int TextAppearance_Compat_Notification_Info = 2132017727;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017729;
        public static final int TextAppearance_Compat_Notification_Time = 2132017732;
        public static final int TextAppearance_Compat_Notification_Title = 2132017734;
        public static final int Widget_Compat_NotificationActionContainer = 2132018103;
        public static final int Widget_Compat_NotificationActionText = 2132018104;

        private style() {
        }
    }

    public static final class styleable {
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] Capability = {2130969685, 2130969790};
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968632, 2130969319};
        public static final int[] FontFamily = {2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969168, 2130969178, 2130969179, 2130969180, 2130970091};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    private R() {
    }
}
