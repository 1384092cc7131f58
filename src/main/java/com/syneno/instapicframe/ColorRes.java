/*
 * Holds a flat table of public static final int constants and nothing else, so no code runs here.
 * The names fall into prefix groups such as abc_, cast_, common_google_signin_, material_, pic_,
 * place_autocomplete_ and wallet_, plus unprefixed ones. The values come from two runs, 2131492864
 * up to 2131492997 and 2131492998 up to 2131493021, and the runs are interleaved in declaration
 * order.
 */
package com.syneno.instapicframe;

/**
 * Every field is a compile-time constant, so the compiler copies its value into each class that
 * reads it, and an edit here reaches those classes only when they are recompiled. Checked line by
 * line, no two fields share a value.
 */
public final class ColorRes {

  /**
   * The abc_ names are split between the runs. abc_background_cache_hint_selector_material_dark
   * through abc_primary_text_material_light take 2131492998 to 2131493005.
   * abc_input_method_navigation_guard, declared among them, takes 2131492864, the lowest value in
   * the class.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131492998;
  public static final int abc_background_cache_hint_selector_material_light = 2131492999;
  public static final int abc_btn_colored_borderless_text_material = 2131493000;
  public static final int abc_color_highlight_material = 2131493001;
  public static final int abc_input_method_navigation_guard = 2131492864;
  public static final int abc_primary_text_disable_only_material_dark = 2131493002;
  public static final int abc_primary_text_disable_only_material_light = 2131493003;
  public static final int abc_primary_text_material_dark = 2131493004;
  public static final int abc_primary_text_material_light = 2131493005;
  /**
   * abc_search_url_text is 2131493006 in the higher run. Its _normal, _pressed and _selected
   * variants just below take 2131492865 to 2131492867 in the lower run, so related names need not
   * have adjacent values.
   */
  public static final int abc_search_url_text = 2131493006;
  public static final int abc_search_url_text_normal = 2131492865;
  public static final int abc_search_url_text_pressed = 2131492866;
  public static final int abc_search_url_text_selected = 2131492867;
  /**
   * From abc_secondary_text_material_dark to abc_tint_switch_track, the higher run continues
   * without a gap from 2131493007 to 2131493015, picking up right after abc_search_url_text.
   */
  public static final int abc_secondary_text_material_dark = 2131493007;
  public static final int abc_secondary_text_material_light = 2131493008;
  public static final int abc_tint_btn_checkable = 2131493009;
  public static final int abc_tint_default = 2131493010;
  public static final int abc_tint_edittext = 2131493011;
  public static final int abc_tint_seek_thumb = 2131493012;
  public static final int abc_tint_spinner = 2131493013;
  public static final int abc_tint_switch_thumb = 2131493014;
  public static final int abc_tint_switch_track = 2131493015;
  /**
   * The lower run resumes here at 2131492868 and climbs by one per line through black at
   * 2131492875.
   */
  public static final int accent_material_dark = 2131492868;
  public static final int accent_material_light = 2131492869;
  public static final int actionbar_color = 2131492870;
  public static final int background_floating_material_dark = 2131492871;
  public static final int background_floating_material_light = 2131492872;
  public static final int background_material_dark = 2131492873;
  public static final int background_material_light = 2131492874;
  public static final int black = 2131492875;
  /**
   * The lower run skips from 2131492875 to 2131492880 here, so values are not dense. For example,
   * black + 1 = 2131492876 matches none of the fields in this class.
   */
  public static final int bright_foreground_disabled_material_dark = 2131492880;
  public static final int bright_foreground_disabled_material_light = 2131492881;
  public static final int bright_foreground_inverse_material_dark = 2131492882;
  public static final int bright_foreground_inverse_material_light = 2131492883;
  public static final int bright_foreground_material_dark = 2131492884;
  public static final int bright_foreground_material_light = 2131492885;
  public static final int button_green = 2131492886;
  public static final int button_material_dark = 2131492887;
  public static final int button_material_light = 2131492888;
  public static final int button_orange = 2131492889;
  /**
   * The cast_ names take eleven consecutive values, 2131492890 to 2131492900.
   */
  public static final int cast_expanded_controller_ad_container_white_stripe_color = 2131492890;
  public static final int cast_expanded_controller_ad_label_background_color = 2131492891;
  public static final int cast_expanded_controller_background_color = 2131492892;
  public static final int cast_expanded_controller_progress_text_color = 2131492893;
  public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 2131492894;
  public static final int cast_expanded_controller_text_color = 2131492895;
  public static final int cast_intro_overlay_background_color = 2131492896;
  public static final int cast_intro_overlay_button_background_color = 2131492897;
  public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 2131492898;
  public static final int cast_libraries_material_featurehighlight_text_body_color = 2131492899;
  public static final int cast_libraries_material_featurehighlight_text_header_color = 2131492900;
  /**
   * common_google_signin_btn_text_dark is 2131493016 in the higher run, while the four names after
   * it with _default, _disabled, _focused and _pressed suffixes take 2131492901 to 2131492904. The
   * _light group below repeats this pattern with 2131493017 and 2131492905 to 2131492908.
   */
  public static final int common_google_signin_btn_text_dark = 2131493016;
  public static final int common_google_signin_btn_text_dark_default = 2131492901;
  public static final int common_google_signin_btn_text_dark_disabled = 2131492902;
  public static final int common_google_signin_btn_text_dark_focused = 2131492903;
  public static final int common_google_signin_btn_text_dark_pressed = 2131492904;
  public static final int common_google_signin_btn_text_light = 2131493017;
  public static final int common_google_signin_btn_text_light_default = 2131492905;
  public static final int common_google_signin_btn_text_light_disabled = 2131492906;
  public static final int common_google_signin_btn_text_light_focused = 2131492907;
  public static final int common_google_signin_btn_text_light_pressed = 2131492908;
  /**
   * darkgray jumps from 2131492908 to 2131492915, so no field here uses 2131492909 to 2131492914.
   * From this line to white, lower-run values rise by one per line, interrupted only by higher-run
   * entries.
   */
  public static final int darkgray = 2131492915;
  public static final int dim_foreground_disabled_material_dark = 2131492916;
  public static final int dim_foreground_disabled_material_light = 2131492917;
  public static final int dim_foreground_material_dark = 2131492918;
  public static final int dim_foreground_material_light = 2131492919;
  public static final int foreground_material_dark = 2131492920;
  public static final int foreground_material_light = 2131492921;
  public static final int framebg = 2131492922;
  public static final int highlighted_text_material_dark = 2131492923;
  public static final int highlighted_text_material_light = 2131492924;
  public static final int hint_foreground_material_dark = 2131492925;
  public static final int hint_foreground_material_light = 2131492926;
  /**
   * The material_grey_ names are ordered as text, not as numbers, so material_grey_50 at
   * 2131492934 sits between _300 and _600. The values still step by one in declaration order.
   */
  public static final int material_blue_grey_800 = 2131492927;
  public static final int material_blue_grey_900 = 2131492928;
  public static final int material_blue_grey_950 = 2131492929;
  public static final int material_deep_teal_200 = 2131492930;
  public static final int material_deep_teal_500 = 2131492931;
  public static final int material_grey_100 = 2131492932;
  public static final int material_grey_300 = 2131492933;
  public static final int material_grey_50 = 2131492934;
  public static final int material_grey_600 = 2131492935;
  public static final int material_grey_800 = 2131492936;
  public static final int material_grey_850 = 2131492937;
  public static final int material_grey_900 = 2131492938;
  /**
   * The pic_ group, 2131492939 to 2131492949, and picmaker_bg at 2131492950 are consecutive.
   */
  public static final int pic_buttonbg_dark = 2131492939;
  public static final int pic_buttonbg_light = 2131492940;
  public static final int pic_gallery_bg_end = 2131492941;
  public static final int pic_gallery_bg_start = 2131492942;
  public static final int pic_orientation_btnbg_center = 2131492943;
  public static final int pic_orientation_btnbg_top = 2131492944;
  public static final int pic_seekbar_bg = 2131492945;
  public static final int pic_seekbar_bg_centercolor = 2131492946;
  public static final int pic_seekbar_bg_startcolor = 2131492947;
  public static final int pic_seekbar_centercolor = 2131492948;
  public static final int pic_seekbar_startcolor = 2131492949;
  public static final int picmaker_bg = 2131492950;
  /**
   * The place_autocomplete_ names take 2131492951 to 2131492956 in declaration order.
   */
  public static final int place_autocomplete_prediction_primary_text = 2131492951;
  public static final int place_autocomplete_prediction_primary_text_highlight = 2131492952;
  public static final int place_autocomplete_prediction_secondary_text = 2131492953;
  public static final int place_autocomplete_search_hint = 2131492954;
  public static final int place_autocomplete_search_text = 2131492955;
  public static final int place_autocomplete_separator = 2131492956;
  public static final int primary_dark_material_dark = 2131492957;
  public static final int primary_dark_material_light = 2131492958;
  public static final int primary_material_dark = 2131492959;
  public static final int primary_material_light = 2131492960;
  public static final int primary_text_default_material_dark = 2131492961;
  public static final int primary_text_default_material_light = 2131492962;
  public static final int primary_text_disabled_material_dark = 2131492963;
  public static final int primary_text_disabled_material_light = 2131492964;
  public static final int ripple_material_dark = 2131492965;
  public static final int ripple_material_light = 2131492966;
  public static final int scrn_background_color = 2131492967;
  public static final int secondary_text_default_material_dark = 2131492968;
  public static final int secondary_text_default_material_light = 2131492969;
  public static final int secondary_text_disabled_material_dark = 2131492970;
  public static final int secondary_text_disabled_material_light = 2131492971;
  public static final int selectorcolor = 2131492972;
  public static final int strip_clr = 2131492973;
  public static final int strip_color = 2131492974;
  public static final int stroke_gallery = 2131492975;
  public static final int switch_thumb_disabled_material_dark = 2131492976;
  public static final int switch_thumb_disabled_material_light = 2131492977;
  /**
   * switch_thumb_material_dark and _light break into the lower-run sequence with 2131493018 and
   * 2131493019. They sit between switch_thumb_disabled_material_light (2131492977) and
   * switch_thumb_normal_material_dark (2131492978).
   */
  public static final int switch_thumb_material_dark = 2131493018;
  public static final int switch_thumb_material_light = 2131493019;
  public static final int switch_thumb_normal_material_dark = 2131492978;
  public static final int switch_thumb_normal_material_light = 2131492979;
  public static final int transparent = 2131492980;
  public static final int txt_bg_active = 2131492981;
  public static final int txt_bg_inactive = 2131492982;
  public static final int txt_color = 2131492983;
  /**
   * The wallet_ names follow the same split. Most take 2131492984 to 2131492996, but
   * wallet_primary_text_holo_light and wallet_secondary_text_holo_dark take 2131493020 and
   * 2131493021, the highest values in the class.
   */
  public static final int wallet_bright_foreground_disabled_holo_light = 2131492984;
  public static final int wallet_bright_foreground_holo_dark = 2131492985;
  public static final int wallet_bright_foreground_holo_light = 2131492986;
  public static final int wallet_dim_foreground_disabled_holo_dark = 2131492987;
  public static final int wallet_dim_foreground_holo_dark = 2131492988;
  public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131492989;
  public static final int wallet_dim_foreground_inverse_holo_dark = 2131492990;
  public static final int wallet_highlighted_text_holo_dark = 2131492991;
  public static final int wallet_highlighted_text_holo_light = 2131492992;
  public static final int wallet_hint_foreground_holo_dark = 2131492993;
  public static final int wallet_hint_foreground_holo_light = 2131492994;
  public static final int wallet_holo_blue_light = 2131492995;
  public static final int wallet_link_text_light = 2131492996;
  public static final int wallet_primary_text_holo_light = 2131493020;
  public static final int wallet_secondary_text_holo_dark = 2131493021;
  /**
   * white closes the lower run at 2131492997, one below the first higher-run value 2131492998, so
   * the two runs do not overlap.
   */
  public static final int white = 2131492997;
}
