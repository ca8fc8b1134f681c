/*
 * Holds integer resource IDs for colors, one public static final int per named color, so other
 * code can refer to a color by a compile-time name instead of a bare number. Every value shares
 * the upper 16 bits 0x7f06 and differs only in the low 16 bits. Fields are listed in lexical name
 * order, and their values rise strictly along that order. The class has no methods and no mutable
 * state: a caller reads a field and passes the int to whatever resource lookup it uses. Each field
 * is a constant expression, so the Java compiler copies its value into every class that reads it
 * rather than loading it from here at run time.
 */
package com.renleria.tntclub.featureprofile;

/**
 * Declared final and given only a private constructor, so the type works purely as a namespace for
 * the constants below: it cannot be subclassed, and nothing outside it can create an instance with
 * new.
 */
public final class R$color {
    /**
     * In the Android resource ID layout, the top byte 0x7f is the application package, the next
     * byte 0x06 is the resource type shared by every field here, and the low 16 bits are the entry
     * index, so 0x7f060001 is entry 1. Because the top bit is clear, every ID in this class is a
     * positive int. Since callers inline these constants, changing a value here does not reach
     * already compiled classes until they are rebuilt.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    public static final int abc_color_highlight_material = 0x7f060005;
    public static final int abc_decor_view_status_guard = 0x7f060006;
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    /**
     * Values climb one at a time through this run: 0x7f06000a is entry 10 and the next field,
     * 0x7f06000b, is entry 11, in step with the lexical order of the names.
     */
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    public static final int abc_primary_text_material_light = 0x7f06000d;
    public static final int abc_search_url_text = 0x7f06000e;
    public static final int abc_search_url_text_normal = 0x7f06000f;
    public static final int abc_search_url_text_pressed = 0x7f060010;
    public static final int abc_search_url_text_selected = 0x7f060011;
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    public static final int abc_secondary_text_material_light = 0x7f060013;
    public static final int abc_tint_btn_checkable = 0x7f060014;
    public static final int abc_tint_default = 0x7f060015;
    public static final int abc_tint_edittext = 0x7f060016;
    public static final int abc_tint_seek_thumb = 0x7f060017;
    public static final int abc_tint_spinner = 0x7f060018;
    public static final int abc_tint_switch_track = 0x7f060019;
    /**
     * The sequence jumps here from 0x7f060019 to 0x7f06001b, so entry indices are not dense.
     * Adding one to a neighbour's ID can give a value that no field in this class holds, so always
     * read the named field instead of deriving an ID.
     */
    public static final int accent_material_dark = 0x7f06001b;
    public static final int accent_material_light = 0x7f06001c;
    public static final int androidx_core_ripple_material_light = 0x7f06001d;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001e;
    public static final int background_floating_material_dark = 0x7f06001f;
    public static final int background_floating_material_light = 0x7f060020;
    public static final int background_material_dark = 0x7f060021;
    public static final int background_material_light = 0x7f060022;
    /**
     * The low 16 bits 0x0024 give entry index 36. The field before it ends at 0x0022, another skip
     * of one.
     */
    public static final int black_color = 0x7f060024;
    public static final int bonusvote_main_button_bg_color = 0x7f060025;
    public static final int bonusvote_main_button_bg_disable_color = 0x7f060026;
    public static final int bright_foreground_disabled_material_dark = 0x7f060027;
    public static final int bright_foreground_disabled_material_light = 0x7f060028;
    public static final int bright_foreground_inverse_material_dark = 0x7f060029;
    public static final int bright_foreground_inverse_material_light = 0x7f06002a;
    public static final int bright_foreground_material_dark = 0x7f06002b;
    public static final int bright_foreground_material_light = 0x7f06002c;
    public static final int browser_actions_bg_grey = 0x7f06002d;
    public static final int browser_actions_divider_color = 0x7f06002e;
    public static final int browser_actions_text_color = 0x7f06002f;
    public static final int browser_actions_title_color = 0x7f060030;
    public static final int button_material_dark = 0x7f060031;
    public static final int button_material_light = 0x7f060032;
    /**
     * Entry 0x34 is 52, and the next field starts at 0x39, a jump of five, so gap sizes vary and
     * follow no fixed stride.
     */
    public static final int bvp_subtitle_color = 0x7f060034;
    public static final int cardview_dark_background = 0x7f060039;
    public static final int cardview_light_background = 0x7f06003a;
    public static final int cardview_shadow_end_color = 0x7f06003b;
    public static final int cardview_shadow_start_color = 0x7f06003c;
    /**
     * 0x52 is entry 82, which is 22 past the previous field's 0x3c (60).
     */
    public static final int checkbox_themeable_attribute_color = 0x7f060052;
    /**
     * The three accent fields take consecutive entries 0x54 to 0x56. Names with a shared prefix
     * sort next to each other, so they land in adjacent slots.
     */
    public static final int color_accent = 0x7f060054;
    public static final int color_accent_second = 0x7f060055;
    public static final int color_accent_third = 0x7f060056;
    public static final int color_dimmed = 0x7f060057;
    public static final int color_primary = 0x7f060058;
    public static final int color_primary_dark = 0x7f060059;
    /**
     * These eleven fields run from 0x5a to 0x64 without a break: 0x64 minus 0x5a is 10, plus one
     * for the first entry gives 11.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f06005a;
    public static final int common_google_signin_btn_text_dark_default = 0x7f06005b;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f06005c;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f06005d;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f06005e;
    public static final int common_google_signin_btn_text_light = 0x7f06005f;
    public static final int common_google_signin_btn_text_light_default = 0x7f060060;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060061;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060062;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f060063;
    public static final int common_google_signin_btn_tint = 0x7f060064;
    /**
     * 0x7f060074 follows 0x7f060064, a jump of 16 entries, after which numbering continues
     * consecutively through the design_ group.
     */
    public static final int default_btn_disabled_color = 0x7f060074;
    public static final int design_bottom_navigation_shadow_color = 0x7f060075;
    public static final int design_box_stroke_color = 0x7f060076;
    public static final int design_dark_default_color_background = 0x7f060077;
    public static final int design_dark_default_color_error = 0x7f060078;
    public static final int design_dark_default_color_on_background = 0x7f060079;
    public static final int design_dark_default_color_on_error = 0x7f06007a;
    public static final int design_dark_default_color_on_primary = 0x7f06007b;
    public static final int design_dark_default_color_on_secondary = 0x7f06007c;
    public static final int design_dark_default_color_on_surface = 0x7f06007d;
    public static final int design_dark_default_color_primary = 0x7f06007e;
    public static final int design_dark_default_color_primary_dark = 0x7f06007f;
    public static final int design_dark_default_color_primary_variant = 0x7f060080;
    public static final int design_dark_default_color_secondary = 0x7f060081;
    public static final int design_dark_default_color_secondary_variant = 0x7f060082;
    public static final int design_dark_default_color_surface = 0x7f060083;
    /**
     * The plain default set comes after the dark set because "default" sorts after "dark" ("a" <
     * "e"). The dark set fills 0x77 to 0x83 and this set fills 0x84 to 0x90, thirteen entries each
     * in the same suffix order, so matching names in the two sets are always exactly 13 apart.
     */
    public static final int design_default_color_background = 0x7f060084;
    public static final int design_default_color_error = 0x7f060085;
    public static final int design_default_color_on_background = 0x7f060086;
    public static final int design_default_color_on_error = 0x7f060087;
    public static final int design_default_color_on_primary = 0x7f060088;
    public static final int design_default_color_on_secondary = 0x7f060089;
    public static final int design_default_color_on_surface = 0x7f06008a;
    public static final int design_default_color_primary = 0x7f06008b;
    public static final int design_default_color_primary_dark = 0x7f06008c;
    public static final int design_default_color_primary_variant = 0x7f06008d;
    public static final int design_default_color_secondary = 0x7f06008e;
    public static final int design_default_color_secondary_variant = 0x7f06008f;
    public static final int design_default_color_surface = 0x7f060090;
    public static final int design_error = 0x7f060091;
    public static final int design_fab_shadow_end_color = 0x7f060092;
    public static final int design_fab_shadow_mid_color = 0x7f060093;
    public static final int design_fab_shadow_start_color = 0x7f060094;
    public static final int design_fab_stroke_end_inner_color = 0x7f060095;
    public static final int design_fab_stroke_end_outer_color = 0x7f060096;
    public static final int design_fab_stroke_top_inner_color = 0x7f060097;
    public static final int design_fab_stroke_top_outer_color = 0x7f060098;
    public static final int design_icon_tint = 0x7f060099;
    public static final int design_snackbar_background_color = 0x7f06009a;
    /**
     * 0x9c follows the snackbar field's 0x9a, skipping one entry between the design_ group and the
     * dim_ group.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f06009c;
    public static final int dim_foreground_disabled_material_light = 0x7f06009d;
    public static final int dim_foreground_material_dark = 0x7f06009e;
    public static final int dim_foreground_material_light = 0x7f06009f;
    public static final int error_color_material_dark = 0x7f0600a7;
    public static final int error_color_material_light = 0x7f0600a8;
    /**
     * This block of seven fields takes 0xb1 through 0xb7 with no gaps. The selector entry sits
     * between pressed and the leanback entries purely by spelling, not by how the colors are used.
     */
    public static final int exomedia_default_controls_button_disabled = 0x7f0600b1;
    public static final int exomedia_default_controls_button_normal = 0x7f0600b2;
    public static final int exomedia_default_controls_button_pressed = 0x7f0600b3;
    public static final int exomedia_default_controls_button_selector = 0x7f0600b4;
    public static final int exomedia_leanback_progress_horizontal_background = 0x7f0600b5;
    public static final int exomedia_leanback_progress_horizontal_progress_placeholder = 0x7f0600b6;
    public static final int exomedia_leanback_progress_horizontal_progress_secondary = 0x7f0600b7;
    /**
     * 0xb8 follows directly after 0xb7, so this group of four continues the previous run without a
     * gap.
     */
    public static final int feed_back_dialog_blue = 0x7f0600b8;
    public static final int feed_back_dialog_cancel = 0x7f0600b9;
    public static final int feed_back_dialog_topic = 0x7f0600ba;
    public static final int feed_back_gray = 0x7f0600bb;
    public static final int foreground_material_dark = 0x7f0600c0;
    public static final int foreground_material_light = 0x7f0600c1;
    /**
     * Entry 0xc4 is 196. It stands alone between gaps on both sides: 0xc1 before it and 0xc7
     * after.
     */
    public static final int golden_stars = 0x7f0600c4;
    public static final int highlighted_text_material_dark = 0x7f0600c7;
    public static final int highlighted_text_material_light = 0x7f0600c8;
    /**
     * 0xd0 is entry 208. The material_ fields below run consecutively to 0xf1 (241), 34 entries in
     * all.
     */
    public static final int material_blue_grey_800 = 0x7f0600d0;
    public static final int material_blue_grey_900 = 0x7f0600d1;
    public static final int material_blue_grey_950 = 0x7f0600d2;
    public static final int material_cursor_color = 0x7f0600d3;
    public static final int material_deep_teal_200 = 0x7f0600d4;
    public static final int material_deep_teal_500 = 0x7f0600d5;
    public static final int material_grey_100 = 0x7f0600d6;
    public static final int material_grey_300 = 0x7f0600d7;
    /**
     * grey_50 (0xd8) comes after grey_300 (0xd7) because names are compared character by character
     * and "5" sorts after "3", not by the number they spell. Don't assume the numeric suffixes map
     * to increasing IDs.
     */
    public static final int material_grey_50 = 0x7f0600d8;
    public static final int material_grey_600 = 0x7f0600d9;
    public static final int material_grey_800 = 0x7f0600da;
    public static final int material_grey_850 = 0x7f0600db;
    public static final int material_grey_900 = 0x7f0600dc;
    public static final int material_on_background_disabled = 0x7f0600dd;
    public static final int material_on_background_emphasis_high_type = 0x7f0600de;
    public static final int material_on_background_emphasis_medium = 0x7f0600df;
    public static final int material_on_primary_disabled = 0x7f0600e0;
    public static final int material_on_primary_emphasis_high_type = 0x7f0600e1;
    public static final int material_on_primary_emphasis_medium = 0x7f0600e2;
    public static final int material_on_surface_disabled = 0x7f0600e3;
    public static final int material_on_surface_emphasis_high_type = 0x7f0600e4;
    public static final int material_on_surface_emphasis_medium = 0x7f0600e5;
    public static final int material_on_surface_stroke = 0x7f0600e6;
    public static final int material_slider_active_tick_marks_color = 0x7f0600e7;
    public static final int material_slider_active_track_color = 0x7f0600e8;
    public static final int material_slider_halo_color = 0x7f0600e9;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0600ea;
    public static final int material_slider_inactive_track_color = 0x7f0600eb;
    public static final int material_slider_thumb_color = 0x7f0600ec;
    public static final int material_timepicker_button_background = 0x7f0600ed;
    public static final int material_timepicker_button_stroke = 0x7f0600ee;
    public static final int material_timepicker_clock_text_color = 0x7f0600ef;
    public static final int material_timepicker_clockface = 0x7f0600f0;
    public static final int material_timepicker_modebutton_tint = 0x7f0600f1;
    /**
     * The index jumps from 0xf1 to 0x11d, 44 entries. From here the entry index no longer fits in
     * one byte: 0x011d is 285, still within the low 16 bits, so the package and type bytes stay
     * 0x7f and 0x06.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f06011d;
    public static final int mtrl_btn_ripple_color = 0x7f06011e;
    public static final int mtrl_btn_stroke_color_selector = 0x7f06011f;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060120;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060121;
    public static final int mtrl_btn_text_color_disabled = 0x7f060122;
    public static final int mtrl_btn_text_color_selector = 0x7f060123;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060124;
    public static final int mtrl_calendar_item_stroke_color = 0x7f060125;
    public static final int mtrl_calendar_selected_range = 0x7f060126;
    public static final int mtrl_card_view_foreground = 0x7f060127;
    public static final int mtrl_card_view_ripple = 0x7f060128;
    public static final int mtrl_chip_background_color = 0x7f060129;
    public static final int mtrl_chip_close_icon_tint = 0x7f06012a;
    public static final int mtrl_chip_surface_color = 0x7f06012b;
    public static final int mtrl_chip_text_color = 0x7f06012c;
    public static final int mtrl_choice_chip_background_color = 0x7f06012d;
    public static final int mtrl_choice_chip_ripple_color = 0x7f06012e;
    public static final int mtrl_choice_chip_text_color = 0x7f06012f;
    public static final int mtrl_error = 0x7f060130;
    public static final int mtrl_fab_bg_color_selector = 0x7f060131;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f060132;
    public static final int mtrl_fab_ripple_color = 0x7f060133;
    public static final int mtrl_filled_background_color = 0x7f060134;
    public static final int mtrl_filled_icon_tint = 0x7f060135;
    public static final int mtrl_filled_stroke_color = 0x7f060136;
    public static final int mtrl_indicator_text_color = 0x7f060137;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060138;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060139;
    public static final int mtrl_navigation_bar_item_tint = 0x7f06013a;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f06013b;
    public static final int mtrl_navigation_item_background_color = 0x7f06013c;
    public static final int mtrl_navigation_item_icon_tint = 0x7f06013d;
    public static final int mtrl_navigation_item_text_color = 0x7f06013e;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06013f;
    public static final int mtrl_on_surface_ripple_color = 0x7f060140;
    public static final int mtrl_outlined_icon_tint = 0x7f060141;
    public static final int mtrl_outlined_stroke_color = 0x7f060142;
    public static final int mtrl_popupmenu_overlay_color = 0x7f060143;
    public static final int mtrl_scrim_color = 0x7f060144;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060145;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060146;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060147;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060148;
    public static final int mtrl_tabs_ripple_color = 0x7f060149;
    public static final int mtrl_text_btn_text_color_selector = 0x7f06014a;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06014b;
    public static final int mtrl_textinput_disabled_color = 0x7f06014c;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06014d;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06014e;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06014f;
    /**
     * 0x151 follows the last textinput field at 0x14f, skipping 0x150.
     */
    public static final int notification_action_color_filter = 0x7f060151;
    public static final int notification_icon_bg_color = 0x7f060152;
    public static final int notification_material_background_media_default_color = 0x7f060153;
    /**
     * 0x154 is entry 340. It sits directly after the notification fields and before a jump to
     * 0x15f.
     */
    public static final int orange_club = 0x7f060154;
    public static final int primary_dark_material_dark = 0x7f06015f;
    public static final int primary_dark_material_light = 0x7f060160;
    public static final int primary_material_dark = 0x7f060161;
    public static final int primary_material_light = 0x7f060162;
    public static final int primary_text_default_material_dark = 0x7f060163;
    public static final int primary_text_default_material_light = 0x7f060164;
    public static final int primary_text_disabled_material_dark = 0x7f060165;
    public static final int primary_text_disabled_material_light = 0x7f060166;
    /**
     * Five profile_ entries fill 0x167 to 0x16b without gaps. edit_btn_end sorts before
     * edit_btn_start because "e" < "s", so their order here says nothing about which end of
     * anything each one applies to.
     */
    public static final int profile_data_desc = 0x7f060167;
    public static final int profile_data_main_bkgrnd = 0x7f060168;
    public static final int profile_edit_btn_end = 0x7f060169;
    public static final int profile_edit_btn_start = 0x7f06016a;
    public static final int profile_main_cont_bkgrnd = 0x7f06016b;
    /**
     * This group of seven fields fills 0x172 to 0x178 consecutively, after a jump of six from
     * 0x16b.
     */
    public static final int pubnative_ad_background = 0x7f060172;
    public static final int pubnative_call_to_action_background_color = 0x7f060173;
    public static final int pubnative_call_to_action_text_color = 0x7f060174;
    public static final int pubnative_content_info_background_color = 0x7f060175;
    public static final int pubnative_description_text_color = 0x7f060176;
    public static final int pubnative_loading_background_color = 0x7f060177;
    public static final int pubnative_title_text_color = 0x7f060178;
    /**
     * 0x179 is entry 377. The next field is 0x17b, so one entry is skipped between the two radio
     * names.
     */
    public static final int radio_comedy_main_color = 0x7f060179;
    public static final int radiobutton_themeable_attribute_color = 0x7f06017b;
    public static final int reg_gray_color = 0x7f06017c;
    public static final int ripple_material_dark = 0x7f06017d;
    public static final int ripple_material_light = 0x7f06017e;
    public static final int search_project_stars_divider_color = 0x7f06017f;
    public static final int secondary_text_default_material_dark = 0x7f060180;
    public static final int secondary_text_default_material_light = 0x7f060181;
    public static final int secondary_text_disabled_material_dark = 0x7f060182;
    public static final int secondary_text_disabled_material_light = 0x7f060183;
    /**
     * 0x187 follows 0x183, a jump of four entries, and status_bar_color at 0x188 continues
     * directly.
     */
    public static final int star_detail_name_color = 0x7f060187;
    public static final int status_bar_color = 0x7f060188;
    public static final int switch_thumb_disabled_material_dark = 0x7f06018a;
    public static final int switch_thumb_disabled_material_light = 0x7f06018b;
    public static final int switch_thumb_material_dark = 0x7f06018c;
    public static final int switch_thumb_material_light = 0x7f06018d;
    public static final int switch_thumb_normal_material_dark = 0x7f06018e;
    public static final int switch_thumb_normal_material_light = 0x7f06018f;
    public static final int tab_text_color = 0x7f060190;
    public static final int tedbottompicker_camera = 0x7f060191;
    public static final int tedbottompicker_gallery = 0x7f060192;
    public static final int tedbottompicker_selected = 0x7f060193;
    public static final int test_mtrl_calendar_day = 0x7f060194;
    public static final int test_mtrl_calendar_day_selected = 0x7f060195;
    /**
     * 0x196 is entry 406. It is followed by a jump of six to the tooltip fields at 0x19c.
     */
    public static final int text_gray = 0x7f060196;
    public static final int tooltip_background_dark = 0x7f06019c;
    public static final int tooltip_background_light = 0x7f06019d;
    /**
     * 0x1c5 comes 40 entries after the tooltip field's 0x19d (453 minus 413). The three viewfinder
     * fields then run consecutively to 0x1c7.
     */
    public static final int viewfinder_border = 0x7f0601c5;
    public static final int viewfinder_laser = 0x7f0601c6;
    public static final int viewfinder_mask = 0x7f0601c7;
    public static final int vote_text_color = 0x7f0601c8;
    /**
     * 0x1cf is entry 463, reached after a jump of seven from vote_text_color at 0x1c8.
     */
    public static final int white_color = 0x7f0601cf;
    /**
     * This group of twelve fields fills 0x1d2 through 0x1dd with no gaps. Their order is
     * alphabetical by suffix, so the background_end field precedes background_start.
     */
    public static final int yandex_ads_internal_age_text_color = 0x7f0601d2;
    public static final int yandex_ads_internal_call_to_action_background_color = 0x7f0601d3;
    public static final int yandex_ads_internal_call_to_action_ripple_highlight_dark_color = 0x7f0601d4;
    public static final int yandex_ads_internal_call_to_action_ripple_highlight_light_color = 0x7f0601d5;
    public static final int yandex_ads_internal_call_to_action_text_color_black = 0x7f0601d6;
    public static final int yandex_ads_internal_call_to_action_text_color_white = 0x7f0601d7;
    public static final int yandex_ads_internal_header_background_end = 0x7f0601d8;
    public static final int yandex_ads_internal_header_background_start = 0x7f0601d9;
    public static final int yandex_ads_internal_price_text_color = 0x7f0601da;
    public static final int yandex_ads_internal_review_count_text_color = 0x7f0601db;
    public static final int yandex_ads_internal_sponsored_text_color = 0x7f0601dc;
    /**
     * This is the highest value in the class, entry 0x1dd (477). Because values rise strictly from
     * 0x7f060001 to here, no two fields are equal, and each ID in this class maps back to exactly
     * one field name.
     */
    public static final int yandex_ads_internal_warning_text_color = 0x7f0601dd;

    /**
     * The private, empty constructor leaves the class with no accessible way to build an instance.
     * Nothing inside the class calls it, so every use goes through the static fields.
     */
    private R$color() {
    }
}
