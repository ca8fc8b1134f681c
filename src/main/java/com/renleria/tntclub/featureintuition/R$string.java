/*
 * Maps string-resource names to int identifiers, one public static final field per name, so code
 * can name a string with a checked Java identifier and pass the int to Android resource lookups
 * such as Resources.getString. Most fields have constant initializers, so their values are
 * compile-time constants that the compiler copies into any class compiled against them. Four
 * fields (btn_no, btn_yes, intuition_desc and intuition_title) are blank finals that the static
 * initializer assigns instead, so they are read from this class at run time. The class holds no
 * mutable state and cannot be instantiated or subclassed.
 */
package com.renleria.tntclub.featureintuition;

/**
 * Final, with a private constructor, so reading its static fields is the only way to use it; no
 * instance or subclass can exist.
 */
public final class R$string {
  /**
   * Values rise from each field to the next in declaration order: 2131951618 here, then 2131951619
   * for the next field, on through 2131952590 for the last. Each initializer is a constant
   * expression, so a caller compiled against this class holds a copy of the number; changing a
   * value here leaves older callers using the old number until they are rebuilt.
   */
  public static final int abc_action_bar_home_description = 2131951618;

  public static final int abc_action_bar_up_description = 2131951619;

  public static final int abc_action_menu_overflow_description = 2131951620;

  public static final int abc_action_mode_done = 2131951621;

  public static final int abc_activity_chooser_view_see_all = 2131951622;

  public static final int abc_activitychooserview_choose_application = 2131951623;

  public static final int abc_capital_off = 2131951624;

  public static final int abc_capital_on = 2131951625;

  public static final int abc_menu_alt_shortcut_label = 2131951626;

  public static final int abc_menu_ctrl_shortcut_label = 2131951627;

  public static final int abc_menu_delete_shortcut_label = 2131951628;

  public static final int abc_menu_enter_shortcut_label = 2131951629;

  public static final int abc_menu_function_shortcut_label = 2131951630;

  public static final int abc_menu_meta_shortcut_label = 2131951631;

  public static final int abc_menu_shift_shortcut_label = 2131951632;

  public static final int abc_menu_space_shortcut_label = 2131951633;

  public static final int abc_menu_sym_shortcut_label = 2131951634;

  public static final int abc_prepend_shortcut_label = 2131951635;

  public static final int abc_search_hint = 2131951636;

  public static final int abc_searchview_description_clear = 2131951637;

  public static final int abc_searchview_description_query = 2131951638;

  public static final int abc_searchview_description_search = 2131951639;

  public static final int abc_searchview_description_submit = 2131951640;

  public static final int abc_searchview_description_voice = 2131951641;

  public static final int abc_shareactionprovider_share_with = 2131951642;

  public static final int abc_shareactionprovider_share_with_application = 2131951643;

  public static final int abc_toolbar_collapse_description = 2131951644;

  public static final int action_settings = 2131951645;

  /**
   * ad is 2131951646 and the next field is 2131951651, a gap of 5, so the ids are not contiguous;
   * never compute one id from another by adding an offset, and always look each one up by its
   * field name.
   */
  public static final int ad = 2131951646;

  public static final int all_error_blank_email = 2131951651;

  public static final int all_error_not_email = 2131951652;

  public static final int android = 2131951654;

  public static final int androidx_startup = 2131951655;

  public static final int app_name = 2131951657;

  public static final int appbar_scrolling_view_behavior = 2131951658;

  public static final int bottom_sheet_behavior = 2131951689;

  public static final int bottomsheet_action_expand_halfway = 2131951690;

  /**
   * Declared without an initializer, so it is a blank final, and the static block below must
   * assign it exactly once, with 2131951692. Because it is not a constant variable, the compiler
   * does not inline it: callers read the field at run time, and it cannot be used as a case label
   * in a switch, unlike the fields with inline values.
   */
  public static final int btn_no;

  /**
   * Also a blank final, set to 2131951693 in the static block. That is one above btn_no and falls
   * between 2131951690 (the field above) and 2131951697 (the field below), so the ascending order
   * still holds.
   */
  public static final int btn_yes;

  public static final int button_negative = 2131951697;

  public static final int button_positive = 2131951698;

  public static final int channel_alpha = 2131951786;

  public static final int channel_blue = 2131951787;

  public static final int channel_green = 2131951788;

  public static final int channel_hue = 2131951789;

  public static final int channel_red = 2131951790;

  public static final int channel_saturation = 2131951791;

  public static final int channel_value = 2131951792;

  public static final int character_counter_content_description = 2131951793;

  public static final int character_counter_overflowed_content_description = 2131951794;

  public static final int character_counter_pattern = 2131951795;

  public static final int chip_text = 2131951796;

  public static final int clear_text_end_icon_content_description = 2131951797;

  /**
   * The fields with the common_google_play_services_ prefix take the 15 consecutive values
   * 2131951801 through 2131951815. Even within an unbroken run like this, refer to each id by its
   * field name, because other runs have gaps.
   */
  public static final int common_google_play_services_enable_button = 2131951801;

  public static final int common_google_play_services_enable_text = 2131951802;

  public static final int common_google_play_services_enable_title = 2131951803;

  public static final int common_google_play_services_install_button = 2131951804;

  public static final int common_google_play_services_install_text = 2131951805;

  public static final int common_google_play_services_install_title = 2131951806;

  public static final int common_google_play_services_notification_channel_name = 2131951807;

  public static final int common_google_play_services_notification_ticker = 2131951808;

  public static final int common_google_play_services_unknown_issue = 2131951809;

  public static final int common_google_play_services_unsupported_text = 2131951810;

  public static final int common_google_play_services_update_button = 2131951811;

  public static final int common_google_play_services_update_text = 2131951812;

  public static final int common_google_play_services_update_title = 2131951813;

  public static final int common_google_play_services_updating_text = 2131951814;

  public static final int common_google_play_services_wear_update_text = 2131951815;

  public static final int common_open_on_phone = 2131951816;

  public static final int common_signin_button_text = 2131951817;

  public static final int common_signin_button_text_long = 2131951818;

  public static final int copy_toast_msg = 2131951821;

  public static final int crop_image_activity_title = 2131951828;

  public static final int crop_image_menu_crop = 2131951829;

  public static final int crop_image_menu_flip = 2131951830;

  public static final int crop_image_menu_flip_horizontally = 2131951831;

  public static final int crop_image_menu_flip_vertically = 2131951832;

  public static final int crop_image_menu_rotate_left = 2131951833;

  public static final int crop_image_menu_rotate_right = 2131951834;

  /**
   * The nine fields with the customactivityoncrash_ prefix run from 2131951835 to 2131951843 with
   * no gaps. The next field, default_progressbar, jumps to 2131951867, 24 higher.
   */
  public static final int customactivityoncrash_error_activity_close_app = 2131951835;

  public static final int customactivityoncrash_error_activity_error_details = 2131951836;

  public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 2131951837;

  public static final int customactivityoncrash_error_activity_error_details_close = 2131951838;

  public static final int customactivityoncrash_error_activity_error_details_copied = 2131951839;

  public static final int customactivityoncrash_error_activity_error_details_copy = 2131951840;

  public static final int customactivityoncrash_error_activity_error_details_title = 2131951841;

  public static final int customactivityoncrash_error_activity_error_occurred_explanation = 2131951842;

  public static final int customactivityoncrash_error_activity_restart_app = 2131951843;

  public static final int default_progressbar = 2131951867;

  public static final int done = 2131951870;

  /**
   * done is 2131951870 and enter is 2131951976, a gap of 106 between neighboring fields. The size
   * of a gap says nothing about any field, and no code should rely on it.
   */
  public static final int enter = 2131951976;

  public static final int error_icon_content_description = 2131951991;

  public static final int error_view_cancel = 2131951992;

  public static final int error_view_no_authorization_message = 2131951993;

  public static final int error_view_no_authorization_title = 2131951994;

  public static final int error_view_no_content_message = 2131951997;

  public static final int error_view_no_content_title = 2131951998;

  public static final int error_view_no_internet_message = 2131951999;

  public static final int error_view_no_internet_title = 2131952000;

  public static final int error_view_reload = 2131952001;

  public static final int error_view_server_error_message_on_action = 2131952002;

  public static final int error_view_server_error_message_on_view = 2131952003;

  public static final int error_view_server_error_title = 2131952004;

  public static final int error_view_timeout_error_title = 2131952005;

  public static final int error_view_unknown_error_message = 2131952008;

  public static final int error_view_unknown_error_title = 2131952009;

  public static final int exo_download_completed = 2131952036;

  public static final int exo_download_description = 2131952037;

  public static final int exo_download_downloading = 2131952038;

  public static final int exo_download_failed = 2131952039;

  public static final int exo_download_notification_channel_name = 2131952040;

  public static final int exo_download_paused = 2131952041;

  public static final int exo_download_paused_for_network = 2131952042;

  public static final int exo_download_paused_for_wifi = 2131952043;

  public static final int exo_download_removing = 2131952044;

  public static final int exposed_dropdown_menu_content_description = 2131952063;

  public static final int fab_transformation_scrim_behavior = 2131952064;

  public static final int fab_transformation_sheet_behavior = 2131952065;

  public static final int fallback_menu_item_copy_link = 2131952067;

  public static final int fallback_menu_item_open_in_browser = 2131952068;

  public static final int fallback_menu_item_share_link = 2131952069;

  public static final int fcm_fallback_notification_channel_label = 2131952070;

  public static final int hide_bottom_view_on_scroll_behavior = 2131952132;

  public static final int icon_content_description = 2131952134;

  /**
   * A blank final like btn_no, set to 2131952138 in the static block. A read from another class
   * first triggers initialization of this class, so that reader sees the assigned value and never
   * the default 0. As it is not a compile-time constant, it cannot be used as a switch case label.
   */
  public static final int intuition_desc;

  /**
   * Assigned 2131952139 in the static block, one above intuition_desc. It sits between
   * icon_content_description at 2131952134 and item_view_role_description at 2131952141, so the
   * ascending order across declarations is unbroken.
   */
  public static final int intuition_title;

  public static final int item_view_role_description = 2131952141;

  public static final int location_permission_missing_message = 2131952164;

  public static final int location_permission_missing_title = 2131952165;

  public static final int location_permission_name_for_title = 2131952166;

  public static final int location_permission_settings_message = 2131952167;

  public static final int material_clock_display_divider = 2131952176;

  public static final int material_clock_toggle_content_description = 2131952177;

  public static final int material_hour_selection = 2131952178;

  public static final int material_hour_suffix = 2131952179;

  public static final int material_minute_selection = 2131952180;

  public static final int material_minute_suffix = 2131952181;

  public static final int material_motion_easing_accelerated = 2131952182;

  public static final int material_motion_easing_decelerated = 2131952183;

  public static final int material_motion_easing_emphasized = 2131952184;

  public static final int material_motion_easing_linear = 2131952185;

  public static final int material_motion_easing_standard = 2131952186;

  public static final int material_slider_range_end = 2131952187;

  public static final int material_slider_range_start = 2131952188;

  public static final int material_timepicker_am = 2131952189;

  public static final int material_timepicker_clock_mode_description = 2131952190;

  public static final int material_timepicker_hour = 2131952191;

  public static final int material_timepicker_minute = 2131952192;

  public static final int material_timepicker_pm = 2131952193;

  public static final int material_timepicker_select_time = 2131952194;

  public static final int material_timepicker_text_input_mode_description = 2131952195;

  public static final int mtrl_badge_numberless_content_description = 2131952221;

  public static final int mtrl_chip_close_icon_content_description = 2131952222;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131952223;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131952224;

  /**
   * The fields with the mtrl_picker_ prefix fill the 31 consecutive values 2131952225 through
   * 2131952255, ending just before no_image at 2131952268.
   */
  public static final int mtrl_picker_a11y_next_month = 2131952225;

  public static final int mtrl_picker_a11y_prev_month = 2131952226;

  public static final int mtrl_picker_announce_current_selection = 2131952227;

  public static final int mtrl_picker_cancel = 2131952228;

  public static final int mtrl_picker_confirm = 2131952229;

  public static final int mtrl_picker_date_header_selected = 2131952230;

  public static final int mtrl_picker_date_header_title = 2131952231;

  public static final int mtrl_picker_date_header_unselected = 2131952232;

  public static final int mtrl_picker_day_of_week_column_header = 2131952233;

  public static final int mtrl_picker_invalid_format = 2131952234;

  public static final int mtrl_picker_invalid_format_example = 2131952235;

  public static final int mtrl_picker_invalid_format_use = 2131952236;

  public static final int mtrl_picker_invalid_range = 2131952237;

  public static final int mtrl_picker_navigate_to_year_description = 2131952238;

  public static final int mtrl_picker_out_of_range = 2131952239;

  public static final int mtrl_picker_range_header_only_end_selected = 2131952240;

  public static final int mtrl_picker_range_header_only_start_selected = 2131952241;

  public static final int mtrl_picker_range_header_selected = 2131952242;

  public static final int mtrl_picker_range_header_title = 2131952243;

  public static final int mtrl_picker_range_header_unselected = 2131952244;

  public static final int mtrl_picker_save = 2131952245;

  public static final int mtrl_picker_text_input_date_hint = 2131952246;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131952247;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131952248;

  public static final int mtrl_picker_text_input_day_abbr = 2131952249;

  public static final int mtrl_picker_text_input_month_abbr = 2131952250;

  public static final int mtrl_picker_text_input_year_abbr = 2131952251;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952252;

  public static final int mtrl_picker_toggle_to_day_selection = 2131952253;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131952254;

  public static final int mtrl_picker_toggle_to_year_selection = 2131952255;

  public static final int no_image = 2131952268;

  public static final int notification_permission_name_for_title = 2131952273;

  public static final int notification_permission_settings_message = 2131952274;

  public static final int ok = 2131952275;

  public static final int password_toggle_content_description = 2131952289;

  public static final int path_password_eye = 2131952290;

  public static final int path_password_eye_mask_strike_through = 2131952291;

  public static final int path_password_eye_mask_visible = 2131952292;

  public static final int path_password_strike_through = 2131952293;

  public static final int permission_camera_rationale = 2131952296;

  public static final int permission_not_available_message = 2131952298;

  public static final int permission_not_available_open_settings_option = 2131952299;

  public static final int permission_not_available_title = 2131952300;

  public static final int permission_read_storage_rationale = 2131952301;

  public static final int photo_crop_title = 2131952308;

  public static final int photo_not_found_camera_app = 2131952311;

  public static final int photo_not_found_gallery_app = 2131952312;

  public static final int photo_to_large_error = 2131952313;

  public static final int pick_image_intent_chooser_title = 2131952314;

  public static final int pubnative_sponsored_text = 2131952362;

  public static final int search_menu_title = 2131952366;

  public static final int select_max_count = 2131952370;

  public static final int select_min_count = 2131952371;

  public static final int status_bar_notification_info_overflow = 2131952400;

  public static final int tedbottompicker_title = 2131952403;

  public static final int thanks = 2131952419;

  /**
   * voted is 2131952552, 133 above thanks at 2131952419; voted_message follows at 2131952553.
   */
  public static final int voted = 2131952552;

  public static final int voted_message = 2131952553;

  /**
   * The fields with the yandex_ads_ prefix take the 12 consecutive values 2131952579 through
   * 2131952590 and close the class, so 2131952590 is the largest id declared here.
   */
  public static final int yandex_ads_context = 2131952579;

  public static final int yandex_ads_context_allow_parsing = 2131952580;

  public static final int yandex_ads_context_do_not_parse = 2131952581;

  public static final int yandex_ads_internal_tools_age_text = 2131952582;

  public static final int yandex_ads_internal_tools_body_text = 2131952583;

  public static final int yandex_ads_internal_tools_call_to_action_text = 2131952584;

  public static final int yandex_ads_internal_tools_domain_text = 2131952585;

  public static final int yandex_ads_internal_tools_price_text = 2131952586;

  public static final int yandex_ads_internal_tools_review_count_text = 2131952587;

  public static final int yandex_ads_internal_tools_sponsored_text = 2131952588;

  public static final int yandex_ads_internal_tools_title_text = 2131952589;

  public static final int yandex_ads_internal_tools_warning_text = 2131952590;

  static {
    // Runs once, when the class is first initialized. Each of the four blank finals declared above
    // must be assigned here exactly once; a missing or repeated assignment is a compile error. The
    // order of the four lines has no effect, since none of them reads another field.
    intuition_desc = 2131952138;
    intuition_title = 2131952139;
    btn_no = 2131951692;
    btn_yes = 2131951693;
  }

  /**
   * Private, and nothing in the class calls it, so no instance is ever created; every use of the
   * class goes through its static fields.
   */
  private R$string() {}
}
