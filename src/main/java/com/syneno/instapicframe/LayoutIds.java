/*
 * Names the layout identifiers that code hands to Android's LayoutInflater; ShareAdToggleListener,
 * for one, inflates ad_app_install_popup and native_content_ads from here and casts the results to
 * ad view types. Each field is a public static final int set from a literal, which makes it a
 * compile-time constant that Java copies into every class that uses it. A changed value therefore
 * reaches callers only after they are recompiled. Fields follow name order, so the values jump
 * wherever name order and number order part ways. They span 2130903040 to 2130903213 with no value
 * repeated, and the class holds no state and no methods.
 */
package com.syneno.instapicframe;

/**
 * final and all-static; nothing here needs an instance.
 */
public final class LayoutIds {
    /**
     * The first 29 fields, through actionbar_customview, run without a gap from 2130903040 to
     * 2130903068.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_dialog_title_material = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_header_item_layout = 2130903057;
    public static final int abc_popup_menu_item_layout = 2130903058;
    public static final int abc_screen_content_include = 2130903059;
    public static final int abc_screen_simple = 2130903060;
    public static final int abc_screen_simple_overlay_action_mode = 2130903061;
    public static final int abc_screen_toolbar = 2130903062;
    public static final int abc_search_dropdown_item_icons_2line = 2130903063;
    public static final int abc_search_view = 2130903064;
    public static final int abc_select_dialog_material = 2130903065;
    public static final int action_item_horizontal = 2130903066;
    public static final int action_item_vertical = 2130903067;
    public static final int actionbar_customview = 2130903068;
    /**
     * Jumps to 2130903073; no field holds 2130903069 through 2130903072, nor 2130903074 between
     * this and activity_share.
     */
    public static final int activity_main = 2130903073;
    public static final int activity_share = 2130903075;
    /**
     * ShareAdToggleListener inflates this with a null parent and casts the result to
     * NativeAppInstallAdView, so the layout's root view has to be that type or the click throws
     * ClassCastException.
     */
    public static final int ad_app_install_popup = 2130903076;
    public static final int ad_unit_new = 2130903078;
    public static final int ambilwarna_dialog = 2130903079;
    public static final int ambilwarna_pemilih = 2130903080;
    public static final int cast_expanded_controller_activity = 2130903081;
    public static final int cast_help_text = 2130903082;
    public static final int cast_intro_overlay = 2130903083;
    public static final int cast_mini_controller = 2130903084;
    public static final int cast_tracks_chooser_dialog_layout = 2130903085;
    public static final int cast_tracks_chooser_dialog_row_layout = 2130903086;
    public static final int clipart = 2130903087;
    public static final int crop_image_view = 2130903088;
    public static final int customdialog = 2130903089;
    public static final int default_indicator = 2130903090;
    public static final int designtoast = 2130903091;
    public static final int fragment_intro = 2130903093;
    public static final int fragment_intro2 = 2130903094;
    public static final int fragment_intro_content = 2130903095;
    /**
     * frame18 through frame36 take consecutive values from 2130903096 to 2130903114, one per
     * number. Without an underscore these names sort ahead of frame_1, because the character 1
     * sorts before the underscore.
     */
    public static final int frame18 = 2130903096;
    public static final int frame19 = 2130903097;
    public static final int frame20 = 2130903098;
    public static final int frame21 = 2130903099;
    public static final int frame22 = 2130903100;
    public static final int frame23 = 2130903101;
    public static final int frame24 = 2130903102;
    public static final int frame25 = 2130903103;
    public static final int frame26 = 2130903104;
    public static final int frame27 = 2130903105;
    public static final int frame28 = 2130903106;
    public static final int frame29 = 2130903107;
    public static final int frame30 = 2130903108;
    public static final int frame31 = 2130903109;
    public static final int frame32 = 2130903110;
    public static final int frame33 = 2130903111;
    public static final int frame34 = 2130903112;
    public static final int frame35 = 2130903113;
    public static final int frame36 = 2130903114;
    /**
     * Names sort as text, so frame_10 through frame_17 fall between frame_1 and frame_2: frame_1
     * is 2130903115, frame_10 is 2130903116 and frame_2 only 2130903124. Adding 1 to frame_1
     * therefore gives frame_10, not frame_2, so frames have to be chosen by field name.
     */
    public static final int frame_1 = 2130903115;
    public static final int frame_10 = 2130903116;
    public static final int frame_11 = 2130903117;
    public static final int frame_12 = 2130903118;
    public static final int frame_13 = 2130903119;
    public static final int frame_14 = 2130903120;
    public static final int frame_15 = 2130903121;
    public static final int frame_16 = 2130903122;
    public static final int frame_17 = 2130903123;
    public static final int frame_2 = 2130903124;
    public static final int frame_3 = 2130903125;
    public static final int frame_4 = 2130903126;
    public static final int frame_5 = 2130903127;
    public static final int frame_6 = 2130903128;
    public static final int frame_7 = 2130903129;
    public static final int frame_8 = 2130903130;
    public static final int frame_9 = 2130903131;
    /**
     * Jumps to 2130903140; no field holds 2130903132 through 2130903139.
     */
    public static final int galary_folder_fragment = 2130903140;
    public static final int galary_list_items = 2130903141;
    public static final int gallery_bg_layout = 2130903142;
    public static final int gallery_fragment = 2130903143;
    public static final int gallery_fragment_thumbnail = 2130903144;
    public static final int galleryinflate_layout = 2130903145;
    public static final int gird_item = 2130903146;
    public static final int gridview1 = 2130903148;
    public static final int gridview2 = 2130903149;
    public static final int horiz_separator = 2130903150;
    public static final int intro = 2130903151;
    public static final int intro2 = 2130903152;
    public static final int intro3 = 2130903153;
    public static final int intro_layout = 2130903154;
    public static final int intro_layout2 = 2130903155;
    public static final int list_item_selected_thumbnail = 2130903156;
    public static final int main = 2130903157;
    public static final int main_activity1 = 2130903159;
    public static final int main_activity2 = 2130903160;
    public static final int mr_chooser_dialog = 2130903161;
    public static final int mr_chooser_list_item = 2130903162;
    public static final int mr_controller_material_dialog_b = 2130903163;
    public static final int mr_controller_volume_item = 2130903164;
    public static final int mr_playback_control = 2130903165;
    public static final int mr_volume_control = 2130903166;
    /**
     * ShareAdToggleListener inflates this and casts it to NativeContentAdView, so the root of this
     * layout must be that view type.
     */
    public static final int native_content_ads = 2130903168;
    public static final int notification_media_action = 2130903169;
    public static final int notification_media_cancel_action = 2130903170;
    public static final int notification_template_big_media = 2130903171;
    public static final int notification_template_big_media_narrow = 2130903172;
    public static final int notification_template_lines = 2130903173;
    public static final int notification_template_media = 2130903174;
    public static final int notification_template_part_chronometer = 2130903175;
    public static final int notification_template_part_time = 2130903176;
    public static final int patternlayout = 2130903177;
    public static final int photoshare_activity = 2130903178;
    public static final int pic_border_layout = 2130903179;
    public static final int pic_btn_layout = 2130903180;
    public static final int pic_crop_layout = 2130903181;
    public static final int pic_effect_layout = 2130903182;
    public static final int pic_frame_layout = 2130903183;
    public static final int pic_lookup_layout = 2130903184;
    public static final int pic_orientation_layout = 2130903185;
    public static final int pic_overlay_layout = 2130903186;
    public static final int pic_reset_dialog = 2130903187;
    public static final int picremake_main = 2130903188;
    public static final int place_autocomplete_fragment = 2130903189;
    public static final int place_autocomplete_item_powered_by_google = 2130903190;
    public static final int place_autocomplete_item_prediction = 2130903191;
    public static final int place_autocomplete_progress = 2130903192;
    public static final int popup_horizontal = 2130903193;
    public static final int popup_vertical = 2130903194;
    public static final int progress_indicator = 2130903195;
    public static final int second = 2130903196;
    public static final int seconddemo = 2130903197;
    public static final int select_dialog_item_material = 2130903198;
    public static final int select_dialog_multichoice_material = 2130903199;
    public static final int select_dialog_singlechoice_material = 2130903200;
    public static final int select_images_activity = 2130903201;
    public static final int selector = 2130903202;
    /**
     * Holds 2130903204, two past selector's 2130903202; no field holds 2130903203.
     */
    public static final int shape1_inflate37_45 = 2130903204;
    public static final int shape1_inflate59 = 2130903205;
    public static final int shape1_inflate60 = 2130903206;
    public static final int shape1_inflate61 = 2130903207;
    public static final int shape1_inflate62 = 2130903208;
    public static final int shape1_inflate63 = 2130903209;
    public static final int sticker_fragment_layout = 2130903210;
    public static final int support_simple_spinner_dropdown_item = 2130903211;
    public static final int textsyles = 2130903212;
    /**
     * The last and largest value in the class, 2130903213.
     */
    public static final int xmlshape = 2130903213;
}
