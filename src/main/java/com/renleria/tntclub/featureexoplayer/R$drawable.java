/*
 * Holds int identifiers for drawable resources as public static final constants, with a private
 * constructor so the class is never instantiated. The names fall into prefix groups of
 * player-control, icon and notification drawables, and within each block the values rise by one in
 * declaration order. Because every field is a constant expression, the Java compiler copies the
 * value into each class that reads it, so a change here only takes effect in those classes once
 * they are recompiled.
 */
package com.renleria.tntclub.featureexoplayer;

public final class R$drawable {
  /**
   * exo_controls_* entries open the first consecutive run, from 2131230966 up to 2131230979 for
   * exo_controls_vr.
   */
  public static final int exo_controls_fastforward = 2131230966;

  public static final int exo_controls_fullscreen_enter = 2131230967;

  public static final int exo_controls_fullscreen_exit = 2131230968;

  public static final int exo_controls_next = 2131230969;

  public static final int exo_controls_pause = 2131230970;

  public static final int exo_controls_play = 2131230971;

  public static final int exo_controls_previous = 2131230972;

  public static final int exo_controls_repeat_all = 2131230973;

  public static final int exo_controls_repeat_off = 2131230974;

  public static final int exo_controls_repeat_one = 2131230975;

  public static final int exo_controls_rewind = 2131230976;

  public static final int exo_controls_shuffle_off = 2131230977;

  public static final int exo_controls_shuffle_on = 2131230978;

  public static final int exo_controls_vr = 2131230979;

  /**
   * A single entry between two groups; the sequence carries on through it without a gap.
   */
  public static final int exo_edit_mode_logo = 2131230980;

  /**
   * exo_ic_* identifiers run from 2131230981 to 2131230997, one per name, with no two names
   * sharing a value.
   */
  public static final int exo_ic_audiotrack = 2131230981;

  public static final int exo_ic_check = 2131230982;

  public static final int exo_ic_chevron_left = 2131230983;

  public static final int exo_ic_chevron_right = 2131230984;

  public static final int exo_ic_default_album_image = 2131230985;

  public static final int exo_ic_forward = 2131230986;

  public static final int exo_ic_fullscreen_enter = 2131230987;

  public static final int exo_ic_fullscreen_exit = 2131230988;

  public static final int exo_ic_pause_circle_filled = 2131230989;

  public static final int exo_ic_play_circle_filled = 2131230990;

  public static final int exo_ic_rewind = 2131230991;

  public static final int exo_ic_settings = 2131230992;

  public static final int exo_ic_skip_next = 2131230993;

  public static final int exo_ic_skip_previous = 2131230994;

  public static final int exo_ic_speed = 2131230995;

  public static final int exo_ic_subtitle_off = 2131230996;

  public static final int exo_ic_subtitle_on = 2131230997;

  /**
   * exo_icon_* names mirror several exo_controls_* names but hold distinct identifiers, so a
   * constant from one set cannot stand in for the matching one from the other.
   */
  public static final int exo_icon_circular_play = 2131230998;

  public static final int exo_icon_fastforward = 2131230999;

  public static final int exo_icon_fullscreen_enter = 2131231000;

  public static final int exo_icon_fullscreen_exit = 2131231001;

  public static final int exo_icon_next = 2131231002;

  public static final int exo_icon_pause = 2131231003;

  public static final int exo_icon_play = 2131231004;

  public static final int exo_icon_previous = 2131231005;

  public static final int exo_icon_repeat_all = 2131231006;

  public static final int exo_icon_repeat_off = 2131231007;

  public static final int exo_icon_repeat_one = 2131231008;

  public static final int exo_icon_rewind = 2131231009;

  public static final int exo_icon_shuffle_off = 2131231010;

  public static final int exo_icon_shuffle_on = 2131231011;

  public static final int exo_icon_stop = 2131231012;

  public static final int exo_icon_vr = 2131231013;

  /**
   * exo_notification_* entries continue the same sequence, starting at 2131231014.
   */
  public static final int exo_notification_fastforward = 2131231014;

  public static final int exo_notification_next = 2131231015;

  public static final int exo_notification_pause = 2131231016;

  public static final int exo_notification_play = 2131231017;

  public static final int exo_notification_previous = 2131231018;

  public static final int exo_notification_rewind = 2131231019;

  public static final int exo_notification_small_icon = 2131231020;

  public static final int exo_notification_stop = 2131231021;

  public static final int exo_rounded_rectangle = 2131231022;

  /**
   * exo_styled_controls_* is the last block of the exo_ run, ending at 2131231044 with
   * exo_styled_controls_vr.
   */
  public static final int exo_styled_controls_audiotrack = 2131231023;

  public static final int exo_styled_controls_check = 2131231024;

  public static final int exo_styled_controls_fastforward = 2131231025;

  public static final int exo_styled_controls_fullscreen_enter = 2131231026;

  public static final int exo_styled_controls_fullscreen_exit = 2131231027;

  public static final int exo_styled_controls_next = 2131231028;

  public static final int exo_styled_controls_overflow_hide = 2131231029;

  public static final int exo_styled_controls_overflow_show = 2131231030;

  public static final int exo_styled_controls_pause = 2131231031;

  public static final int exo_styled_controls_play = 2131231032;

  public static final int exo_styled_controls_previous = 2131231033;

  public static final int exo_styled_controls_repeat_all = 2131231034;

  public static final int exo_styled_controls_repeat_off = 2131231035;

  public static final int exo_styled_controls_repeat_one = 2131231036;

  public static final int exo_styled_controls_rewind = 2131231037;

  public static final int exo_styled_controls_settings = 2131231038;

  public static final int exo_styled_controls_shuffle_off = 2131231039;

  public static final int exo_styled_controls_shuffle_on = 2131231040;

  public static final int exo_styled_controls_speed = 2131231041;

  public static final int exo_styled_controls_subtitle_off = 2131231042;

  public static final int exo_styled_controls_subtitle_on = 2131231043;

  public static final int exo_styled_controls_vr = 2131231044;

  /**
   * notification_* identifiers start a second run at 2131231803, 759 above the end of the exo_
   * block, so code must use the named constants rather than assume the values are contiguous.
   */
  public static final int notification_action_background = 2131231803;

  public static final int notification_bg = 2131231804;

  public static final int notification_bg_low = 2131231805;

  public static final int notification_bg_low_normal = 2131231806;

  public static final int notification_bg_low_pressed = 2131231807;

  public static final int notification_bg_normal = 2131231808;

  public static final int notification_bg_normal_pressed = 2131231809;

  public static final int notification_icon_background = 2131231810;

  public static final int notification_template_icon_bg = 2131231811;

  public static final int notification_template_icon_low_bg = 2131231812;

  public static final int notification_tile_bg = 2131231813;

  /**
   * Closes the second run at 2131231814, the twelfth value after it began.
   */
  public static final int notify_panel_notification_icon_bg = 2131231814;

  /**
   * The private constructor leaves only the static fields reachable, and the final modifier rules
   * out subclasses as well.
   */
  private R$drawable() {}
}
