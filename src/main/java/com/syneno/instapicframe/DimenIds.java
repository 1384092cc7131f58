/*
 * Gives fixed int identifiers to names that describe sizes, margins, paddings, text sizes and
 * alpha levels for views and dialogs. Every field is a public static final int set from a literal,
 * so Java treats each one as a compile-time constant. The number is copied into any class that
 * uses it, so a changed value here reaches callers only once they are recompiled, and the names
 * can serve as switch case labels. Fields appear in name order rather than value order. The values
 * fall between 2131230720 and 2131230889, and no two fields share one. There is no state and no
 * method, so nothing here depends on call order.
 */
package com.syneno.instapicframe;

/**
 * Marked final so it cannot be subclassed; Java adds a default constructor since none is declared,
 * but an instance would carry nothing because every member is static.
 */
public final class DimenIds {
    /**
     * Because entries follow name order, neighbouring values are not consecutive: this one is
     * 2131230767 and the next is 2131230768, but the one after drops to 2131230721.
     */
    public static final int abc_action_bar_content_inset_material = 2131230767;
    public static final int abc_action_bar_content_inset_with_nav = 2131230768;
    public static final int abc_action_bar_default_height_material = 2131230721;
    public static final int abc_action_bar_default_padding_end_material = 2131230769;
    public static final int abc_action_bar_default_padding_start_material = 2131230770;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230778;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230779;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230780;
    public static final int abc_action_bar_progress_bar_size = 2131230722;
    public static final int abc_action_bar_stacked_max_height = 2131230781;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230782;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230783;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230784;
    public static final int abc_action_button_min_height_material = 2131230785;
    public static final int abc_action_button_min_width_material = 2131230786;
    public static final int abc_action_button_min_width_overflow_material = 2131230787;
    /**
     * Holds the smallest value in the class, 2131230720, even though it sits mid-list, so code
     * that walks these values cannot assume the first field is the lowest.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230720;
    public static final int abc_button_inset_horizontal_material = 2131230788;
    public static final int abc_button_inset_vertical_material = 2131230789;
    public static final int abc_button_padding_horizontal_material = 2131230790;
    public static final int abc_button_padding_vertical_material = 2131230791;
    public static final int abc_cascading_menus_min_smallest_width = 2131230792;
    public static final int abc_config_prefDialogWidth = 2131230732;
    public static final int abc_control_corner_material = 2131230793;
    public static final int abc_control_inset_material = 2131230794;
    public static final int abc_control_padding_material = 2131230795;
    public static final int abc_dialog_fixed_height_major = 2131230733;
    public static final int abc_dialog_fixed_height_minor = 2131230734;
    public static final int abc_dialog_fixed_width_major = 2131230735;
    public static final int abc_dialog_fixed_width_minor = 2131230736;
    public static final int abc_dialog_list_padding_vertical_material = 2131230796;
    public static final int abc_dialog_min_width_major = 2131230737;
    public static final int abc_dialog_min_width_minor = 2131230738;
    public static final int abc_dialog_padding_material = 2131230797;
    public static final int abc_dialog_padding_top_material = 2131230798;
    /**
     * Separate from disabled_alpha_material_dark further down, which is 2131230866; the two names
     * differ only in the abc_ prefix and do not share a value.
     */
    public static final int abc_disabled_alpha_material_dark = 2131230799;
    public static final int abc_disabled_alpha_material_light = 2131230800;
    public static final int abc_dropdownitem_icon_width = 2131230801;
    public static final int abc_dropdownitem_text_padding_left = 2131230802;
    public static final int abc_dropdownitem_text_padding_right = 2131230803;
    public static final int abc_edit_text_inset_bottom_material = 2131230804;
    public static final int abc_edit_text_inset_horizontal_material = 2131230805;
    public static final int abc_edit_text_inset_top_material = 2131230806;
    public static final int abc_floating_window_z = 2131230807;
    public static final int abc_list_item_padding_horizontal_material = 2131230808;
    public static final int abc_panel_menu_list_width = 2131230809;
    public static final int abc_progress_bar_height_material = 2131230810;
    public static final int abc_search_view_preferred_height = 2131230811;
    public static final int abc_search_view_preferred_width = 2131230812;
    public static final int abc_seekbar_track_background_height_material = 2131230813;
    public static final int abc_seekbar_track_progress_height_material = 2131230814;
    public static final int abc_select_dialog_padding_start_material = 2131230815;
    public static final int abc_switch_padding = 2131230775;
    public static final int abc_text_size_body_1_material = 2131230816;
    public static final int abc_text_size_body_2_material = 2131230817;
    public static final int abc_text_size_button_material = 2131230818;
    public static final int abc_text_size_caption_material = 2131230819;
    public static final int abc_text_size_display_1_material = 2131230820;
    public static final int abc_text_size_display_2_material = 2131230821;
    public static final int abc_text_size_display_3_material = 2131230822;
    public static final int abc_text_size_display_4_material = 2131230823;
    public static final int abc_text_size_headline_material = 2131230824;
    public static final int abc_text_size_large_material = 2131230825;
    public static final int abc_text_size_medium_material = 2131230826;
    public static final int abc_text_size_menu_header_material = 2131230827;
    public static final int abc_text_size_menu_material = 2131230828;
    public static final int abc_text_size_small_material = 2131230829;
    public static final int abc_text_size_subhead_material = 2131230830;
    /**
     * The _toolbar variants of the subtitle and title sizes, 2131230723 and 2131230724, are
     * different constants from abc_text_size_title_material at 2131230831, so swapping one name
     * for the other changes the value used.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131230723;
    public static final int abc_text_size_title_material = 2131230831;
    public static final int abc_text_size_title_material_toolbar = 2131230724;
    public static final int activity_horizontal_margin = 2131230776;
    public static final int activity_vertical_margin = 2131230832;
    public static final int addphotos = 2131230739;
    public static final int ambilwarna_satudp = 2131230833;
    public static final int appIntro2BottomBarHeight = 2131230834;
    public static final int appIntroBottomBarHeight = 2131230835;
    public static final int appIntroDefaultPaddingBottom = 2131230836;
    public static final int appIntroDefaultPaddingBottomIntro1 = 2131230837;
    public static final int appIntroDefaultPaddingBottomIntro2 = 2131230838;
    /**
     * The left and right paddings, 2131230771 and 2131230772, are adjacent values, while the top
     * and bottom paddings sit apart in the range 2131230836 to 2131230839.
     */
    public static final int appIntroDefaultPaddingLeft = 2131230771;
    public static final int appIntroDefaultPaddingRight = 2131230772;
    public static final int appIntroDefaultPaddingTop = 2131230839;
    public static final int appIntroHeadingTextSize = 2131230840;
    public static final int bgicon_width = 2131230740;
    /**
     * btn_textsize (2131230742) and btn_txtsize (2131230777) on the next line are two distinct
     * constants with near-identical names; using the wrong one still compiles but yields a
     * different value.
     */
    public static final int btn_textsize = 2131230742;
    public static final int btn_txtsize = 2131230777;
    public static final int cast_expanded_controller_ad_in_progress_label_layout_height = 2131230725;
    public static final int cast_expanded_controller_ad_in_progress_label_layout_width = 2131230726;
    public static final int cast_expanded_controller_control_button_margin = 2131230841;
    public static final int cast_expanded_controller_control_toolbar_min_height = 2131230842;
    public static final int cast_expanded_controller_margin_between_seek_bar_and_control_buttons = 2131230727;
    public static final int cast_expanded_controller_margin_between_status_text_and_seek_bar = 2131230728;
    public static final int cast_expanded_controller_seekbar_disabled_alpha = 2131230843;
    public static final int cast_intro_overlay_button_margin_bottom = 2131230844;
    public static final int cast_intro_overlay_focus_radius = 2131230845;
    public static final int cast_intro_overlay_title_margin_top = 2131230846;
    public static final int cast_libraries_material_featurehighlight_center_horizontal_offset = 2131230847;
    public static final int cast_libraries_material_featurehighlight_center_threshold = 2131230848;
    public static final int cast_libraries_material_featurehighlight_inner_margin = 2131230849;
    public static final int cast_libraries_material_featurehighlight_inner_radius = 2131230850;
    public static final int cast_libraries_material_featurehighlight_outer_padding = 2131230851;
    public static final int cast_libraries_material_featurehighlight_text_body_size = 2131230852;
    public static final int cast_libraries_material_featurehighlight_text_header_size = 2131230853;
    public static final int cast_libraries_material_featurehighlight_text_horizontal_margin = 2131230854;
    public static final int cast_libraries_material_featurehighlight_text_horizontal_offset = 2131230855;
    public static final int cast_libraries_material_featurehighlight_text_max_width = 2131230856;
    public static final int cast_libraries_material_featurehighlight_text_vertical_space = 2131230857;
    public static final int cast_mini_controller_control_button_margin = 2131230858;
    public static final int cast_mini_controller_font_size_line1 = 2131230859;
    public static final int cast_mini_controller_font_size_line2 = 2131230860;
    public static final int cast_mini_controller_icon_height = 2131230861;
    public static final int cast_mini_controller_icon_width = 2131230862;
    public static final int cast_notification_image_size = 2131230863;
    public static final int cast_tracks_chooser_dialog_no_message_text_size = 2131230864;
    public static final int cast_tracks_chooser_dialog_row_text_size = 2131230865;
    public static final int disabled_alpha_material_dark = 2131230866;
    public static final int disabled_alpha_material_light = 2131230867;
    public static final int done_button_layout_width = 2131230744;
    public static final int done_button_size = 2131230745;
    public static final int exit_dialog_height = 2131230746;
    public static final int frame_height = 2131230747;
    public static final int heading_text_size = 2131230748;
    public static final int help_textsize = 2131230749;
    public static final int highlight_alpha_material_colored = 2131230868;
    public static final int highlight_alpha_material_dark = 2131230869;
    public static final int highlight_alpha_material_light = 2131230870;
    public static final int image_layout_marginBottom = 2131230750;
    public static final int logo_margin = 2131230751;
    public static final int main_txt_size = 2131230752;
    public static final int mr_controller_volume_group_list_item_height = 2131230729;
    public static final int mr_controller_volume_group_list_item_icon_size = 2131230730;
    public static final int mr_controller_volume_group_list_max_height = 2131230731;
    public static final int mr_controller_volume_group_list_padding_top = 2131230871;
    public static final int mr_dialog_fixed_width_major = 2131230773;
    public static final int mr_dialog_fixed_width_minor = 2131230774;
    public static final int notification_large_icon_height = 2131230872;
    public static final int notification_large_icon_width = 2131230873;
    public static final int notification_subtext_size = 2131230874;
    public static final int padding_upper_button = 2131230753;
    public static final int pic_seekbar_corner_radious = 2131230875;
    public static final int pic_seekbar_maxheight = 2131230876;
    public static final int pic_topbar_line_margin = 2131230754;
    public static final int picmaker_btn_toppadding = 2131230755;
    public static final int picmaker_btnlayout_height = 2131230756;
    public static final int picmaker_btnspace = 2131230757;
    public static final int picmaker_btntxt_size = 2131230758;
    public static final int picmaker_eff_gallery_space = 2131230759;
    public static final int picmaker_effs_size = 2131230760;
    /**
     * picmaker_exit_size (2131230877) breaks the otherwise consecutive run of picmaker_ values
     * from 2131230755 to 2131230765, which picks up again with picmaker_exit_txt_size at
     * 2131230761.
     */
    public static final int picmaker_exit_size = 2131230877;
    public static final int picmaker_exit_txt_size = 2131230761;
    public static final int picmaker_stroke_btn = 2131230762;
    public static final int picmaker_stroke_top = 2131230763;
    public static final int picmaker_topbg_height = 2131230764;
    public static final int picmaker_txt_size = 2131230765;
    /**
     * The ten place_autocomplete_ entries take the consecutive values 2131230878 through
     * 2131230887.
     */
    public static final int place_autocomplete_button_padding = 2131230878;
    public static final int place_autocomplete_powered_by_google_height = 2131230879;
    public static final int place_autocomplete_powered_by_google_start = 2131230880;
    public static final int place_autocomplete_prediction_height = 2131230881;
    public static final int place_autocomplete_prediction_horizontal_margin = 2131230882;
    public static final int place_autocomplete_prediction_primary_text = 2131230883;
    public static final int place_autocomplete_prediction_secondary_text = 2131230884;
    public static final int place_autocomplete_progress_horizontal_margin = 2131230885;
    public static final int place_autocomplete_progress_size = 2131230886;
    public static final int place_autocomplete_separator_start = 2131230887;
    public static final int startbtn_txtsize = 2131230766;
    public static final int ted_picker_selected_image_height = 2131230888;
    /**
     * Holds the largest value in the class, 2131230889. Between the smallest value and this one,
     * no field holds 2131230741 or 2131230743.
     */
    public static final int text_level_size = 2131230889;
}
