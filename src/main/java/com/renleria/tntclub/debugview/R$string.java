/*
 * Maps each name to one fixed int value, kept as public static final int constants with no methods
 * and no mutable state. Each initializer is a compile-time constant, so the Java compiler copies
 * the number into every class that reads a field; a changed value here only reaches callers once
 * they are recompiled too. The names run in alphabetical order and the values rise strictly with
 * them, so no two names share a value and each value leads back to one name. The private
 * constructor at the end leaves the static fields as the only way in.
 */
package com.renleria.tntclub.debugview;

/**
 * Final and holding only static members, so nothing can extend it and callers always go through
 * the class name, as in R$string.ok.
 */
public final class R$string {

    /**
     * The lowest value in the class; 0x7f130001 is 2131951617 in decimal, which is the form a
     * logged int shows. Renaming this to the bare word assert would not compile, because assert is
     * a reserved Java keyword.
     */
    public static final int _assert = 0x7f130001;

    /**
     * The abc_ names, from this one through abc_toolbar_collapse_description, take every value
     * from 0x7f130002 to 0x7f13001c with no gap, 27 names for 27 values. A new name inserted into
     * this run cannot take a free number between them, because none is left.
     */
    public static final int abc_action_bar_home_description = 0x7f130002;

    public static final int abc_action_bar_up_description = 0x7f130003;

    public static final int abc_action_menu_overflow_description = 0x7f130004;

    public static final int abc_action_mode_done = 0x7f130005;

    public static final int abc_activity_chooser_view_see_all = 0x7f130006;

    public static final int abc_activitychooserview_choose_application = 0x7f130007;

    public static final int abc_capital_off = 0x7f130008;

    public static final int abc_capital_on = 0x7f130009;

    public static final int abc_menu_alt_shortcut_label = 0x7f13000a;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f13000b;

    public static final int abc_menu_delete_shortcut_label = 0x7f13000c;

    public static final int abc_menu_enter_shortcut_label = 0x7f13000d;

    public static final int abc_menu_function_shortcut_label = 0x7f13000e;

    public static final int abc_menu_meta_shortcut_label = 0x7f13000f;

    public static final int abc_menu_shift_shortcut_label = 0x7f130010;

    public static final int abc_menu_space_shortcut_label = 0x7f130011;

    public static final int abc_menu_sym_shortcut_label = 0x7f130012;

    public static final int abc_prepend_shortcut_label = 0x7f130013;

    public static final int abc_search_hint = 0x7f130014;

    public static final int abc_searchview_description_clear = 0x7f130015;

    public static final int abc_searchview_description_query = 0x7f130016;

    public static final int abc_searchview_description_search = 0x7f130017;

    public static final int abc_searchview_description_submit = 0x7f130018;

    public static final int abc_searchview_description_voice = 0x7f130019;

    public static final int abc_shareactionprovider_share_with = 0x7f13001a;

    public static final int abc_shareactionprovider_share_with_application = 0x7f13001b;

    public static final int abc_toolbar_collapse_description = 0x7f13001c;

    /**
     * Follows directly on the abc_ run at 0x7f13001d, so the value sequence stays unbroken up to
     * ad just below.
     */
    public static final int action_settings = 0x7f13001d;

    /**
     * After ad at 0x7f13001e the next value is all_error_blank_email at 0x7f130023, so 0x7f13001f
     * through 0x7f130022 belong to no name here. Neighbouring values therefore cannot be derived
     * by adding one to a constant; each must be read from its own field.
     */
    public static final int ad = 0x7f13001e;

    public static final int all_error_blank_email = 0x7f130023;

    public static final int all_error_not_email = 0x7f130024;

    /**
     * Another single gap: 0x7f130025 sits unused between all_error_not_email at 0x7f130024 and
     * this value at 0x7f130026.
     */
    public static final int android = 0x7f130026;

    public static final int androidx_startup = 0x7f130027;

    public static final int app_name = 0x7f130029;

    public static final int appbar_scrolling_view_behavior = 0x7f13002a;

    public static final int apply = 0x7f13002b;

    /**
     * Jumps from apply at 0x7f13002b to 0x7f130049, a step of 30, which again shows the values are
     * sparse rather than a count of the names above.
     */
    public static final int bottom_sheet_behavior = 0x7f130049;

    public static final int bottomsheet_action_expand_halfway = 0x7f13004a;

    public static final int button_negative = 0x7f130051;

    public static final int button_positive = 0x7f130052;

    /**
     * The seven channel_ names hold consecutive values 0x7f1300aa to 0x7f1300b0. Their order
     * follows the spelling of the names (alpha, blue, green, hue, red, saturation, value), so
     * subtracting channel_alpha gives a position in that alphabetical list and nothing more.
     */
    public static final int channel_alpha = 0x7f1300aa;

    public static final int channel_blue = 0x7f1300ab;

    public static final int channel_green = 0x7f1300ac;

    public static final int channel_hue = 0x7f1300ad;

    public static final int channel_red = 0x7f1300ae;

    public static final int channel_saturation = 0x7f1300af;

    public static final int channel_value = 0x7f1300b0;

    /**
     * The three character_counter_ values continue straight on from channel_value, ending at
     * 0x7f1300b3 before chip_text and clear_text_end_icon_content_description take the next two.
     */
    public static final int character_counter_content_description = 0x7f1300b1;

    public static final int character_counter_overflowed_content_description = 0x7f1300b2;

    public static final int character_counter_pattern = 0x7f1300b3;

    public static final int chip_text = 0x7f1300b4;

    public static final int clear_text_end_icon_content_description = 0x7f1300b5;

    /**
     * The common_ names from here to common_signin_button_text_long fill 0x7f1300b9 to 0x7f1300ca
     * without a gap, 18 names for 18 values; 0x7f1300b6 to 0x7f1300b8 just before them are unused
     * here.
     */
    public static final int common_google_play_services_enable_button = 0x7f1300b9;

    public static final int common_google_play_services_enable_text = 0x7f1300ba;

    public static final int common_google_play_services_enable_title = 0x7f1300bb;

    public static final int common_google_play_services_install_button = 0x7f1300bc;

    public static final int common_google_play_services_install_text = 0x7f1300bd;

    public static final int common_google_play_services_install_title = 0x7f1300be;

    public static final int common_google_play_services_notification_channel_name = 0x7f1300bf;

    public static final int common_google_play_services_notification_ticker = 0x7f1300c0;

    public static final int common_google_play_services_unknown_issue = 0x7f1300c1;

    public static final int common_google_play_services_unsupported_text = 0x7f1300c2;

    public static final int common_google_play_services_update_button = 0x7f1300c3;

    public static final int common_google_play_services_update_text = 0x7f1300c4;

    public static final int common_google_play_services_update_title = 0x7f1300c5;

    public static final int common_google_play_services_updating_text = 0x7f1300c6;

    public static final int common_google_play_services_wear_update_text = 0x7f1300c7;

    public static final int common_open_on_phone = 0x7f1300c8;

    public static final int common_signin_button_text = 0x7f1300c9;

    public static final int common_signin_button_text_long = 0x7f1300ca;

    public static final int config = 0x7f1300cb;

    /**
     * Between config at 0x7f1300cb and this value the number 0x7f1300cc has no name, and after it
     * the run skips to 0x7f1300d4.
     */
    public static final int copy_toast_msg = 0x7f1300cd;

    /**
     * The seven crop_image_ names are consecutive, 0x7f1300d4 to 0x7f1300da, and the nine
     * customactivityoncrash_ names continue directly from 0x7f1300db to 0x7f1300e3.
     */
    public static final int crop_image_activity_title = 0x7f1300d4;

    public static final int crop_image_menu_crop = 0x7f1300d5;

    public static final int crop_image_menu_flip = 0x7f1300d6;

    public static final int crop_image_menu_flip_horizontally = 0x7f1300d7;

    public static final int crop_image_menu_flip_vertically = 0x7f1300d8;

    public static final int crop_image_menu_rotate_left = 0x7f1300d9;

    public static final int crop_image_menu_rotate_right = 0x7f1300da;

    public static final int customactivityoncrash_error_activity_close_app = 0x7f1300db;

    public static final int customactivityoncrash_error_activity_error_details = 0x7f1300dc;

    public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 0x7f1300dd;

    public static final int customactivityoncrash_error_activity_error_details_close = 0x7f1300de;

    public static final int customactivityoncrash_error_activity_error_details_copied = 0x7f1300df;

    public static final int customactivityoncrash_error_activity_error_details_copy = 0x7f1300e0;

    public static final int customactivityoncrash_error_activity_error_details_title = 0x7f1300e1;

    public static final int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f1300e2;

    public static final int customactivityoncrash_error_activity_restart_app = 0x7f1300e3;

    /**
     * The four names starting with debug occupy 0x7f1300f7 to 0x7f1300fa, and default_progressbar
     * follows at 0x7f1300fb.
     */
    public static final int debug = 0x7f1300f7;

    public static final int debug_config_title = 0x7f1300f8;

    public static final int debug_view_second_template = 0x7f1300f9;

    public static final int debug_view_time_out_title = 0x7f1300fa;

    public static final int default_progressbar = 0x7f1300fb;

    public static final int done = 0x7f1300fe;

    /**
     * The largest step so far: done is 0x7f1300fe and enter is 0x7f130168, a difference of 106,
     * with no name in between.
     */
    public static final int enter = 0x7f130168;

    public static final int error = 0x7f130176;

    public static final int error_icon_content_description = 0x7f130177;

    /**
     * The error_view_ values are not one unbroken run: 0x7f13017b and 0x7f13017c are skipped
     * between no_authorization_title and no_content_message, and 0x7f130186 and 0x7f130187 between
     * timeout_error_title and unknown_error_message. Code that loops over a numeric range would
     * hit values with no name here.
     */
    public static final int error_view_cancel = 0x7f130178;

    public static final int error_view_no_authorization_message = 0x7f130179;

    public static final int error_view_no_authorization_title = 0x7f13017a;

    public static final int error_view_no_content_message = 0x7f13017d;

    public static final int error_view_no_content_title = 0x7f13017e;

    public static final int error_view_no_internet_message = 0x7f13017f;

    public static final int error_view_no_internet_title = 0x7f130180;

    public static final int error_view_reload = 0x7f130181;

    public static final int error_view_server_error_message_on_action = 0x7f130182;

    public static final int error_view_server_error_message_on_view = 0x7f130183;

    public static final int error_view_server_error_title = 0x7f130184;

    public static final int error_view_timeout_error_title = 0x7f130185;

    public static final int error_view_unknown_error_message = 0x7f130188;

    public static final int error_view_unknown_error_title = 0x7f130189;

    /**
     * The nine download-related names hold 0x7f1301a4 to 0x7f1301ac in a row.
     */
    public static final int exo_download_completed = 0x7f1301a4;

    public static final int exo_download_description = 0x7f1301a5;

    public static final int exo_download_downloading = 0x7f1301a6;

    public static final int exo_download_failed = 0x7f1301a7;

    public static final int exo_download_notification_channel_name = 0x7f1301a8;

    public static final int exo_download_paused = 0x7f1301a9;

    public static final int exo_download_paused_for_network = 0x7f1301aa;

    public static final int exo_download_paused_for_wifi = 0x7f1301ab;

    public static final int exo_download_removing = 0x7f1301ac;

    /**
     * Starts a short run, 0x7f1301bf to 0x7f1301c1, that stops at 0x7f1301c2 with no name before
     * the fallback_menu_item_ values resume at 0x7f1301c3.
     */
    public static final int exposed_dropdown_menu_content_description = 0x7f1301bf;

    public static final int fab_transformation_scrim_behavior = 0x7f1301c0;

    public static final int fab_transformation_sheet_behavior = 0x7f1301c1;

    public static final int fallback_menu_item_copy_link = 0x7f1301c3;

    public static final int fallback_menu_item_open_in_browser = 0x7f1301c4;

    public static final int fallback_menu_item_share_link = 0x7f1301c5;

    public static final int fcm_fallback_notification_channel_label = 0x7f1301c6;

    public static final int firebase = 0x7f1301ee;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f130204;

    public static final int icon_content_description = 0x7f130206;

    public static final int info = 0x7f130207;

    /**
     * After info at 0x7f130207 the next value is 0x7f13020d, skipping five numbers.
     */
    public static final int item_view_role_description = 0x7f13020d;

    public static final int location_permission_missing_message = 0x7f130224;

    public static final int location_permission_missing_title = 0x7f130225;

    public static final int location_permission_name_for_title = 0x7f130226;

    public static final int location_permission_settings_message = 0x7f130227;

    public static final int logcat = 0x7f130228;

    /**
     * The material_ names fill 0x7f130230 to 0x7f130243 with no gap, 20 names for 20 values, while
     * 0x7f130229 to 0x7f13022f after logcat are unused.
     */
    public static final int material_clock_display_divider = 0x7f130230;

    public static final int material_clock_toggle_content_description = 0x7f130231;

    public static final int material_hour_selection = 0x7f130232;

    public static final int material_hour_suffix = 0x7f130233;

    public static final int material_minute_selection = 0x7f130234;

    public static final int material_minute_suffix = 0x7f130235;

    public static final int material_motion_easing_accelerated = 0x7f130236;

    public static final int material_motion_easing_decelerated = 0x7f130237;

    public static final int material_motion_easing_emphasized = 0x7f130238;

    public static final int material_motion_easing_linear = 0x7f130239;

    public static final int material_motion_easing_standard = 0x7f13023a;

    public static final int material_slider_range_end = 0x7f13023b;

    public static final int material_slider_range_start = 0x7f13023c;

    public static final int material_timepicker_am = 0x7f13023d;

    public static final int material_timepicker_clock_mode_description = 0x7f13023e;

    public static final int material_timepicker_hour = 0x7f13023f;

    public static final int material_timepicker_minute = 0x7f130240;

    public static final int material_timepicker_pm = 0x7f130241;

    public static final int material_timepicker_select_time = 0x7f130242;

    public static final int material_timepicker_text_input_mode_description = 0x7f130243;

    /**
     * The mtrl_ names, through mtrl_picker_toggle_to_year_selection, run unbroken from 0x7f13025d
     * to 0x7f13027f, 35 names and 35 values. Within them, mtrl_picker_a11y_next_month sorts before
     * mtrl_picker_announce_current_selection because the digit 1 sorts before the letter n, and
     * the values follow that same order.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f13025d;

    public static final int mtrl_chip_close_icon_content_description = 0x7f13025e;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f13025f;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130260;

    public static final int mtrl_picker_a11y_next_month = 0x7f130261;

    public static final int mtrl_picker_a11y_prev_month = 0x7f130262;

    public static final int mtrl_picker_announce_current_selection = 0x7f130263;

    public static final int mtrl_picker_cancel = 0x7f130264;

    public static final int mtrl_picker_confirm = 0x7f130265;

    public static final int mtrl_picker_date_header_selected = 0x7f130266;

    public static final int mtrl_picker_date_header_title = 0x7f130267;

    public static final int mtrl_picker_date_header_unselected = 0x7f130268;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f130269;

    public static final int mtrl_picker_invalid_format = 0x7f13026a;

    public static final int mtrl_picker_invalid_format_example = 0x7f13026b;

    public static final int mtrl_picker_invalid_format_use = 0x7f13026c;

    public static final int mtrl_picker_invalid_range = 0x7f13026d;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f13026e;

    public static final int mtrl_picker_out_of_range = 0x7f13026f;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f130270;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f130271;

    public static final int mtrl_picker_range_header_selected = 0x7f130272;

    public static final int mtrl_picker_range_header_title = 0x7f130273;

    public static final int mtrl_picker_range_header_unselected = 0x7f130274;

    public static final int mtrl_picker_save = 0x7f130275;

    public static final int mtrl_picker_text_input_date_hint = 0x7f130276;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130277;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130278;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f130279;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f13027a;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f13027b;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f13027c;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f13027d;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f13027e;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f13027f;

    /**
     * The values rise unevenly from here: 0x7f13028c, then 0x7f130291 to 0x7f130293, with the
     * numbers in between left without names.
     */
    public static final int no_image = 0x7f13028c;

    public static final int notification_permission_name_for_title = 0x7f130291;

    public static final int notification_permission_settings_message = 0x7f130292;

    public static final int ok = 0x7f130293;

    /**
     * The password_toggle_ name and the four path_password_ names are consecutive, 0x7f1302a1 to
     * 0x7f1302a5; path_password_strike_through comes last because s sorts after e.
     */
    public static final int password_toggle_content_description = 0x7f1302a1;

    public static final int path_password_eye = 0x7f1302a2;

    public static final int path_password_eye_mask_strike_through = 0x7f1302a3;

    public static final int path_password_eye_mask_visible = 0x7f1302a4;

    public static final int path_password_strike_through = 0x7f1302a5;

    /**
     * 0x7f1302a9 is skipped, so permission_camera_rationale at 0x7f1302a8 stands apart from the
     * four following permission_ values, 0x7f1302aa to 0x7f1302ad.
     */
    public static final int permission_camera_rationale = 0x7f1302a8;

    public static final int permission_not_available_message = 0x7f1302aa;

    public static final int permission_not_available_open_settings_option = 0x7f1302ab;

    public static final int permission_not_available_title = 0x7f1302ac;

    public static final int permission_read_storage_rationale = 0x7f1302ad;

    /**
     * photo_crop_title at 0x7f1302b4 is followed by a gap of two before photo_not_found_camera_app
     * at 0x7f1302b7; the photo_ names and pick_image_intent_chooser_title then run on to
     * 0x7f1302ba.
     */
    public static final int photo_crop_title = 0x7f1302b4;

    public static final int photo_not_found_camera_app = 0x7f1302b7;

    public static final int photo_not_found_gallery_app = 0x7f1302b8;

    public static final int photo_to_large_error = 0x7f1302b9;

    public static final int pick_image_intent_chooser_title = 0x7f1302ba;

    public static final int prod_config_title = 0x7f1302c3;

    public static final int pubnative_sponsored_text = 0x7f1302ea;

    public static final int search_menu_title = 0x7f1302ee;

    /**
     * The minimum and maximum count names sit next to each other at 0x7f1302f2 and 0x7f1302f3,
     * with select_max_count first because ma sorts before mi.
     */
    public static final int select_max_count = 0x7f1302f2;

    public static final int select_min_count = 0x7f1302f3;

    public static final int status_bar_notification_info_overflow = 0x7f130310;

    public static final int tedbottompicker_title = 0x7f130313;

    public static final int thanks = 0x7f130323;

    /**
     * Counts up from thanks at 0x7f130323 to 0x7f1303a3, a step of 128, the widest gap in the
     * class.
     */
    public static final int verbose = 0x7f1303a3;

    public static final int warn = 0x7f1303b8;

    public static final int wtf = 0x7f1303c2;

    /**
     * The last twelve names, from here through the end of the list, take 0x7f1303c3 to 0x7f1303ce
     * in a row. The top value, 0x7f1303ce, is 2131952590 in decimal, still below Integer.MAX_VALUE
     * (2147483647), so every constant here is a positive int and none wraps into a negative
     * number.
     */
    public static final int yandex_ads_context = 0x7f1303c3;

    public static final int yandex_ads_context_allow_parsing = 0x7f1303c4;

    public static final int yandex_ads_context_do_not_parse = 0x7f1303c5;

    public static final int yandex_ads_internal_tools_age_text = 0x7f1303c6;

    public static final int yandex_ads_internal_tools_body_text = 0x7f1303c7;

    public static final int yandex_ads_internal_tools_call_to_action_text = 0x7f1303c8;

    public static final int yandex_ads_internal_tools_domain_text = 0x7f1303c9;

    public static final int yandex_ads_internal_tools_price_text = 0x7f1303ca;

    public static final int yandex_ads_internal_tools_review_count_text = 0x7f1303cb;

    public static final int yandex_ads_internal_tools_sponsored_text = 0x7f1303cc;

    public static final int yandex_ads_internal_tools_title_text = 0x7f1303cd;

    public static final int yandex_ads_internal_tools_warning_text = 0x7f1303ce;

    /**
     * Declaring the constructor private stops the compiler from adding a public default one, so no
     * code outside can create an instance, and nothing in this class calls it either.
     */
    private R$string() {}
}
