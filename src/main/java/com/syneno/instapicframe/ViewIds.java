/*
 * Maps a fixed set of names to int values, each declared public static final, so other code can
 * use a number by name instead of writing the literal. The class holds no state, no methods and no
 * instance fields. Every member is a compile-time constant, so the Java compiler copies each value
 * into any class that uses it. Changing a number here therefore takes effect in those classes only
 * after they are recompiled too. Entries are sorted by name, not by value, and neither the order
 * nor a numeric suffix in a name tells how two values relate.
 */
package com.syneno.instapicframe;

/**
 * The class is final, so it cannot be subclassed, and it declares only static fields, so callers
 * read each value as ViewIds.name without an instance. Because the fields are constant variables,
 * they can serve as case labels in a switch. Two labels with equal values in one switch are a
 * compile error, so a new entry whose number equals one already used in such a switch breaks that
 * code at build time.
 */
public final class ViewIds {
    /**
     * Names sort character by character in code-point order. Uppercase-initial names such as this
     * one come before every lowercase name, and a digit sorts before an underscore, so Image5
     * precedes Image50, which precedes Image50_1. Placing a new entry by the same rule keeps
     * lookups easy, and its value is independent of where it sits.
     */
    public static final int CropOverlayView = 2131558696;
    public static final int Firstimage = 2131559047;
    /**
     * Do not derive one of these from another by adding an offset. Image1 + 1 gives 2131558799,
     * which is Image2. Image12 + 1 gives 2131558813, which is tableRow2_2, while Image13 is
     * 2131558814. Only the name itself gives the right value.
     */
    public static final int Image1 = 2131558798;
    public static final int Image10 = 2131558810;
    public static final int Image11 = 2131558811;
    public static final int Image12 = 2131558812;
    public static final int Image13 = 2131558814;
    public static final int Image14 = 2131558815;
    public static final int Image15 = 2131558816;
    public static final int Image16 = 2131558817;
    public static final int Image17 = 2131558820;
    public static final int Image18 = 2131558821;
    public static final int Image19 = 2131558822;
    public static final int Image2 = 2131558799;
    /**
     * Image20 breaks the pattern of its neighbours. Its value, 2131558838, falls between Image34
     * (2131558837) and Image35 (2131558839) rather than after Image19 (2131558822). A table that
     * assumes the Image values rise with their suffix would put Image20 out of place.
     */
    public static final int Image20 = 2131558838;
    public static final int Image21 = 2131558823;
    public static final int Image22 = 2131558828;
    public static final int Image23 = 2131558826;
    public static final int Image24 = 2131558827;
    public static final int Image25 = 2131558825;
    public static final int Image26 = 2131558831;
    public static final int Image27 = 2131558832;
    public static final int Image3 = 2131558800;
    /**
     * The Image sequence goes from Image27 straight to Image31 here, and later from Image35 to
     * Image37 and from Image53 to Image55. Each name is a field, so referring to a number with no
     * field, such as Image28, fails at compile time rather than yielding a wrong value at run
     * time.
     */
    public static final int Image31 = 2131558833;
    public static final int Image32 = 2131558834;
    public static final int Image33 = 2131558836;
    public static final int Image34 = 2131558837;
    public static final int Image35 = 2131558839;
    public static final int Image37 = 2131558871;
    public static final int Image38 = 2131558872;
    public static final int Image39 = 2131558873;
    public static final int Image4 = 2131558801;
    public static final int Image40 = 2131558874;
    public static final int Image41 = 2131558876;
    public static final int Image42 = 2131558877;
    public static final int Image43 = 2131558878;
    public static final int Image44 = 2131558879;
    public static final int Image45 = 2131558882;
    public static final int Image46 = 2131558852;
    public static final int Image47 = 2131558861;
    public static final int Image48 = 2131558851;
    public static final int Image49 = 2131558860;
    public static final int Image5 = 2131558803;
    /**
     * Image50 and its four suffixed variants do not rise with the suffix. Image50 is 2131558850,
     * Image50_1 is 2131558855, Image50_2 is 2131558854, Image50_3 is 2131558857 and Image50_4 is
     * 2131558856. Sorting these values puts _2 before _1 and _4 before _3, so any intended order
     * has to come from the names.
     */
    public static final int Image50 = 2131558850;
    public static final int Image50_1 = 2131558855;
    public static final int Image50_2 = 2131558854;
    public static final int Image50_3 = 2131558857;
    public static final int Image50_4 = 2131558856;
    public static final int Image51 = 2131558862;
    public static final int Image52 = 2131558863;
    public static final int Image53 = 2131558849;
    public static final int Image55 = 2131558883;
    public static final int Image56 = 2131558884;
    public static final int Image57 = 2131558885;
    public static final int Image58 = 2131558887;
    public static final int Image59 = 2131558888;
    public static final int Image6 = 2131558804;
    public static final int Image60 = 2131558889;
    public static final int Image61 = 2131558890;
    public static final int Image62 = 2131558893;
    public static final int Image63 = 2131558894;
    public static final int Image64 = 2131558895;
    public static final int Image65 = 2131558896;
    public static final int Image66 = 2131558898;
    public static final int Image67 = 2131558899;
    public static final int Image68 = 2131558900;
    public static final int Image69 = 2131558901;
    public static final int Image7 = 2131558805;
    public static final int Image70 = 2131558904;
    public static final int Image71 = 2131558905;
    public static final int Image72 = 2131558906;
    public static final int Image73 = 2131558907;
    public static final int Image74 = 2131558909;
    public static final int Image75 = 2131558910;
    public static final int Image76 = 2131558911;
    public static final int Image77 = 2131558912;
    /**
     * Image78 through Image81 hold four consecutive values, 2131558865 to 2131558868. They sit
     * after Image77 (2131558912) in name order but below it in value, so a suffix gives no hint of
     * where a value falls.
     */
    public static final int Image78 = 2131558865;
    public static final int Image79 = 2131558866;
    public static final int Image8 = 2131558806;
    public static final int Image80 = 2131558867;
    public static final int Image81 = 2131558868;
    public static final int Image9 = 2131558809;
    public static final int ImageView_image = 2131558695;
    public static final int LinearLayout01 = 2131558785;
    public static final int LinearLayoutss = 2131559029;
    public static final int RelativeLayout1 = 2131559133;
    /**
     * Table1 through Table4 step by 11: 2131558796, 2131558807, 2131558818 and 2131558829. That
     * spacing belongs only to these four numbers, and Tableshape_1 at 2131558869 continues no such
     * stride.
     */
    public static final int Table1 = 2131558796;
    public static final int Table2 = 2131558807;
    public static final int Table3 = 2131558818;
    public static final int Table4 = 2131558829;
    /**
     * The Tableshape suffixes run 1, 2, 6, 7, 8, 9 and 10, and their values do not follow them.
     * Tableshape_10 is the smallest at 2131558847, and Tableshape_9 (2131558858) is below
     * Tableshape_1 (2131558869).
     */
    public static final int Tableshape_1 = 2131558869;
    public static final int Tableshape_10 = 2131558847;
    public static final int Tableshape_2 = 2131558875;
    public static final int Tableshape_6 = 2131558880;
    public static final int Tableshape_7 = 2131558891;
    public static final int Tableshape_8 = 2131558902;
    public static final int Tableshape_9 = 2131558858;
    public static final int action0 = 2131558971;
    public static final int actionBar = 2131559118;
    public static final int action_bar = 2131558547;
    public static final int action_bar_activity_content = 2131558400;
    public static final int action_bar_container = 2131558546;
    public static final int action_bar_root = 2131558542;
    public static final int action_bar_spinner = 2131558401;
    public static final int action_bar_subtitle = 2131558515;
    public static final int action_bar_title = 2131558514;
    public static final int action_context_bar = 2131558548;
    public static final int action_divider = 2131558975;
    public static final int action_menu_divider = 2131558402;
    public static final int action_menu_presenter = 2131558403;
    public static final int action_mode_bar = 2131558544;
    public static final int action_mode_bar_stub = 2131558543;
    public static final int action_mode_close_button = 2131558516;
    public static final int activity_chooser_view_content = 2131558517;
    public static final int adUnit = 2131558636;
    public static final int ad_container = 2131558660;
    public static final int ad_in_progress_label = 2131558662;
    public static final int ad_label = 2131558661;
    public static final int add = 2131558433;
    public static final int addRelativeLayout = 2131559022;
    public static final int addphoto = 2131559074;
    public static final int adjust_height = 2131558462;
    public static final int adjust_width = 2131558463;
    public static final int ahape1_inflate37_45 = 2131559111;
    public static final int alertTitle = 2131558529;
    /**
     * always, collapseActionView, ifRoom, never and withText hold the five consecutive values
     * 2131558467 through 2131558471, in the same order their names sort. Like every entry they are
     * plain ints, and the word in a name carries no behaviour. Code must compare against the
     * constant itself, not against a number it expects the word to mean.
     */
    public static final int always = 2131558467;
    /**
     * The seven ambilwarna_ entries hold the consecutive values 2131558647 to 2131558653, but
     * value order differs from name order. ambilwarna_includePemilih is lowest and
     * ambilwarna_warnaLama comes next at 2131558648. ambilwarna_keker, which sorts right after
     * includePemilih, is highest at 2131558653.
     */
    public static final int ambilwarna_includePemilih = 2131558647;
    public static final int ambilwarna_keker = 2131558653;
    public static final int ambilwarna_panah = 2131558652;
    public static final int ambilwarna_viewHue = 2131558651;
    public static final int ambilwarna_viewKotak = 2131558650;
    public static final int ambilwarna_warnaBaru = 2131558649;
    public static final int ambilwarna_warnaLama = 2131558648;
    public static final int android_pay = 2131558513;
    public static final int android_pay_dark = 2131558504;
    public static final int android_pay_light = 2131558505;
    public static final int android_pay_light_with_border = 2131558506;
    public static final int app = 2131559098;
    public static final int apps_view = 2131559023;
    public static final int arrow_down = 2131559073;
    public static final int arrow_up = 2131559072;
    public static final int audio_empty_message = 2131558689;
    public static final int audio_list_view = 2131558687;
    public static final int auto = 2131558485;
    public static final int background = 2131558926;
    public static final int background_image_view = 2131558655;
    public static final int background_place_holder_image_view = 2131558659;
    public static final int beginning = 2131558459;
    public static final int bellowLayout = 2131559106;
    public static final int bg_gallery = 2131559094;
    public static final int bg_gallery_scroll = 2131559093;
    public static final int bg_icon_iv = 2131558786;
    public static final int blurred_background_image_view = 2131558656;
    public static final int book_now = 2131558497;
    public static final int border_gallery = 2131559053;
    public static final int border_img = 2131559024;
    public static final int border_text = 2131559095;
    public static final int bottom = 2131558486;
    public static final int bottom_button_layout = 2131558615;
    public static final int bottom_gallery_seekLayout = 2131558625;
    public static final int bottom_separator = 2131558921;
    /**
     * btn1, btn2 and btn3 hold the consecutive values 2131558929 to 2131558931. That run is
     * unrelated to the button_ entries further down, which use a different name and a different
     * range.
     */
    public static final int btn1 = 2131558929;
    public static final int btn2 = 2131558930;
    public static final int btn3 = 2131558931;
    public static final int btnExit = 2131558701;
    public static final int btnLayout = 2131558700;
    public static final int btnOk = 2131558702;
    public static final int btnStart = 2131558934;
    public static final int btn_color = 2131559100;
    public static final int btn_frames = 2131559101;
    public static final int btn_framesize = 2131559102;
    public static final int btn_gallery = 2131559061;
    public static final int btn_image = 2131559025;
    public static final int btn_layout = 2131559017;
    public static final int btn_share = 2131559103;
    public static final int btn_txt = 2131559026;
    public static final int btnborder = 2131559088;
    public static final int btncolor = 2131559082;
    public static final int btnframe = 2131559085;
    public static final int btngrid = 2131559079;
    public static final int btnlayout_scroll = 2131559060;
    public static final int btnratio = 2131559091;
    public static final int button = 2131558677;
    public static final int buttonPanel = 2131558524;
    public static final int buttonTick = 2131558566;
    /**
     * button_0 and button_1 are consecutive at 2131558671 and 2131558672. The next value,
     * 2131558673, belongs to button_play_pause_toggle, so button_2 is 2131558674 and button_3 is
     * 2131558675. Computing button_0 + 2 would land on the toggle rather than on button_2.
     */
    public static final int button_0 = 2131558671;
    public static final int button_1 = 2131558672;
    public static final int button_2 = 2131558674;
    public static final int button_3 = 2131558675;
    public static final int button_play_pause_toggle = 2131558673;
    public static final int buyButton = 2131558494;
    public static final int buy_now = 2131558498;
    public static final int buy_with = 2131558499;
    public static final int buy_with_google = 2131558500;
    public static final int cancel_action = 2131558972;
    /**
     * The nine cast_button_type_ entries fill 2131558404 through 2131558412 with no gap, in the
     * same order their names sort. The run ends where cast_featurehighlight_help_text_body_view
     * begins at 2131558413.
     */
    public static final int cast_button_type_closed_caption = 2131558404;
    public static final int cast_button_type_custom = 2131558405;
    public static final int cast_button_type_empty = 2131558406;
    public static final int cast_button_type_forward_30_seconds = 2131558407;
    public static final int cast_button_type_mute_toggle = 2131558408;
    public static final int cast_button_type_play_pause_toggle = 2131558409;
    public static final int cast_button_type_rewind_30_seconds = 2131558410;
    public static final int cast_button_type_skip_next = 2131558411;
    public static final int cast_button_type_skip_previous = 2131558412;
    public static final int cast_featurehighlight_help_text_body_view = 2131558413;
    public static final int cast_featurehighlight_help_text_header_view = 2131558414;
    public static final int cast_featurehighlight_view = 2131558415;
    public static final int cast_notification_id = 2131558416;
    public static final int center = 2131558680;
    public static final int checkbox = 2131558538;
    public static final int chronometer = 2131558978;
    public static final int classic = 2131558507;
    public static final int clipart = 2131558691;
    public static final int close_ad_content = 2131558966;
    public static final int close_ad_popup = 2131558630;
    public static final int collapseActionView = 2131558468;
    public static final int contact = 2131558456;
    public static final int container_all = 2131558678;
    public static final int container_current = 2131558679;
    public static final int contentAction = 2131558968;
    public static final int contentAdsBody = 2131558970;
    public static final int contentAdsImage = 2131558965;
    public static final int contentAdsLogo = 2131558967;
    public static final int contentAdsTitle = 2131558969;
    public static final int contentPanel = 2131558530;
    public static final int controllers = 2131558658;
    public static final int crash_reporting_present = 2131558417;
    public static final int crop_btn = 2131559027;
    public static final int crop_gallery = 2131559055;
    public static final int custom = 2131558536;
    public static final int customPanel = 2131558535;
    public static final int dark = 2131558444;
    public static final int decor_content_parent = 2131558545;
    public static final int default_activity_button = 2131558520;
    public static final int del = 2131558694;
    public static final int demote_common_words = 2131558476;
    public static final int demote_rfc822_hostnames = 2131558477;
    public static final int description = 2131558708;
    public static final int descriptionLayout = 2131558632;
    public static final int disableHome = 2131558426;
    public static final int divider = 2131559105;
    public static final int donate_with = 2131558501;
    public static final int donate_with_google = 2131558502;
    public static final int done = 2131558925;
    public static final int doneLayout = 2131559109;
    public static final int edit_query = 2131558549;
    public static final int editlay = 2131559146;
    public static final int effect_gallery = 2131559056;
    public static final int email = 2131558457;
    public static final int end = 2131558460;
    public static final int end_padder = 2131558981;
    public static final int end_text = 2131558667;
    public static final int expand_activities_button = 2131558518;
    public static final int expanded_controller_layout = 2131558654;
    public static final int expanded_menu = 2131558537;
    public static final int fb_btn = 2131559021;
    public static final int finalImageLayout = 2131558613;
    public static final int fint_style_lay = 2131559139;
    public static final int flip_x = 2131559033;
    public static final int flip_y = 2131559034;
    public static final int flipper = 2131558795;
    public static final int flipper2 = 2131558846;
    public static final int font_color_but = 2131559137;
    public static final int font_size_but = 2131559136;
    public static final int font_size_ga = 2131559142;
    public static final int font_size_lay = 2131559141;
    public static final int font_style_but = 2131559135;
    public static final int font_style_ga = 2131559140;
    public static final int fragHolder = 2131559104;
    /**
     * frame1 to frame4 alternate with image_add1 to image_add4, so frame1 + 1 (2131558711) equals
     * image_add1. The alternation stops at frame5: frame5 + 1 is 2131558719, which is frame6, and
     * image_add5 is 2131558720. Further on, frame_inflate33 and frame_inflate35 (2131558724 and
     * 2131558725) sit between image_add7 and frame8.
     */
    public static final int frame1 = 2131558710;
    public static final int frame2 = 2131558712;
    public static final int frame3 = 2131558714;
    public static final int frame4 = 2131558716;
    public static final int frame4_inflate8 = 2131558731;
    public static final int frame5 = 2131558718;
    public static final int frame6 = 2131558719;
    public static final int frame7 = 2131558722;
    public static final int frame8 = 2131558726;
    public static final int frame9 = 2131558728;
    public static final int frameImageview = 2131558614;
    public static final int frame_2 = 2131558730;
    public static final int frame_gallery = 2131559059;
    public static final int frame_img = 2131559030;
    public static final int frame_inflate33 = 2131558724;
    public static final int frame_inflate35 = 2131558725;
    public static final int frame_layout = 2131559077;
    /**
     * framepage_1 to framepage_4 run contiguously from 2131558841 to 2131558844. The run comes
     * right after pagegroup1 at 2131558840, while pagegroup2 (2131558913) sits far away.
     */
    public static final int framepage_1 = 2131558841;
    public static final int framepage_2 = 2131558842;
    public static final int framepage_3 = 2131558843;
    public static final int framepage_4 = 2131558844;
    public static final int gallery_grid = 2131558787;
    public static final int gallery_layout = 2131559051;
    public static final int google_wallet_classic = 2131558508;
    public static final int google_wallet_grayscale = 2131558509;
    public static final int google_wallet_monochrome = 2131558510;
    public static final int grayscale = 2131558511;
    public static final int holo_dark = 2131558488;
    public static final int holo_light = 2131558489;
    public static final int home = 2131558418;
    public static final int homeAsUp = 2131558427;
    public static final int html = 2131558472;
    public static final int hybrid = 2131558464;
    public static final int icon = 2131558522;
    public static final int icon_only = 2131558482;
    public static final int icon_uri = 2131558446;
    public static final int icon_view = 2131558681;
    public static final int ifRoom = 2131558469;
    /**
     * These values are close to Integer.MAX_VALUE (2147483647), so adding two of them overflows.
     * For example, image (2131558519) + icon (2131558522) is 4263117041, which wraps to -31850255
     * in int arithmetic. Differences stay small and exact: icon - image is 3.
     */
    public static final int image = 2131558519;
    public static final int imageViewThumbnail = 2131558783;
    public static final int image_add1 = 2131558711;
    public static final int image_add2 = 2131558713;
    public static final int image_add3 = 2131558715;
    public static final int image_add4 = 2131558717;
    public static final int image_add5 = 2131558720;
    public static final int image_add6 = 2131558721;
    public static final int image_add7 = 2131558723;
    public static final int image_add8 = 2131558727;
    public static final int image_add9 = 2131558729;
    public static final int imgButtonBack = 2131558564;
    public static final int imgTile = 2131558791;
    public static final int index_entity_types = 2131558478;
    public static final int indicator_container = 2131558922;
    public static final int inflate_layout = 2131558598;
    public static final int inflate_layoutShape = 2131558599;
    public static final int info = 2131558980;
    public static final int instagram_btn = 2131559018;
    public static final int instant_message = 2131558458;
    public static final int intent_action = 2131558447;
    public static final int intent_activity = 2131558448;
    public static final int intent_data = 2131558449;
    public static final int intent_data_id = 2131558450;
    public static final int intent_extra_data = 2131558451;
    public static final int iv_close = 2131558928;
    public static final int iv_icon = 2131558562;
    public static final int iv_imagemaker = 2131559048;
    public static final int large_icon_uri = 2131558452;
    public static final int lastViewedLayout = 2131558794;
    public static final int lastViewedLayout2 = 2131558845;
    public static final int layoutContainer = 2131558588;
    public static final int layoutGallery = 2131558933;
    public static final int layout_border = 2131559087;
    public static final int layout_color = 2131559081;
    public static final int layout_frame = 2131559084;
    public static final int layout_grid = 2131559078;
    public static final int layout_ratio = 2131559090;
    public static final int light = 2131558445;
    public static final int line1 = 2131558976;
    public static final int line3 = 2131558979;
    /**
     * linearLayout (2131558698) and linearlayout (2131558626) differ only in the case of one
     * letter. Java names are case-sensitive, so a slip compiles and silently picks the other
     * value. The same holds for mainLayout (2131558697) and mainlayout (2131559040).
     */
    public static final int linearLayout = 2131558698;
    public static final int linearlayout = 2131558626;
    public static final int listMode = 2131558423;
    public static final int listViewImageFolders = 2131558782;
    public static final int list_item = 2131558521;
    public static final int live_stream_indicator = 2131558668;
    public static final int live_stream_seek_bar = 2131558670;
    public static final int llframes = 2131558628;
    public static final int loading_indicator = 2131558663;
    public static final int logo = 2131558937;
    public static final int logo_only = 2131558503;
    public static final int logolayout = 2131558936;
    public static final int lookup_img = 2131558790;
    public static final int main = 2131558707;
    public static final int mainLayout = 2131558697;
    public static final int mainlayout = 2131559040;
    /**
     * Each of markerGroup1 through markerGroup6 is exactly one above the stickerGroup with the
     * same number; for example, stickerGroup1 is 2131559121 and markerGroup1 is 2131559122.
     * Successive pairs are two apart, ending with markerGroup6 at 2131559132.
     */
    public static final int markerGroup1 = 2131559122;
    public static final int markerGroup2 = 2131559124;
    public static final int markerGroup3 = 2131559126;
    public static final int markerGroup4 = 2131559128;
    public static final int markerGroup5 = 2131559130;
    public static final int markerGroup6 = 2131559132;
    public static final int maskFrame = 2131559115;
    public static final int maskFrame1 = 2131559117;
    public static final int maskFrameBorder = 2131559114;
    public static final int match_global_nicknames = 2131558479;
    public static final int match_parent = 2131558496;
    public static final int media_actions = 2131558974;
    public static final int menu_settings = 2131559148;
    public static final int middle = 2131558461;
    public static final int monochrome = 2131558512;
    /**
     * The mr_ entries span 2131558939 to 2131558963. volume_item_container, whose name lacks the
     * prefix, holds 2131558956 inside that range, so a range check on those two bounds also
     * matches it.
     */
    public static final int mr_art = 2131558950;
    public static final int mr_chooser_list = 2131558939;
    public static final int mr_chooser_route_desc = 2131558942;
    public static final int mr_chooser_route_icon = 2131558940;
    public static final int mr_chooser_route_name = 2131558941;
    public static final int mr_close = 2131558947;
    public static final int mr_control_divider = 2131558953;
    public static final int mr_control_play_pause = 2131558959;
    public static final int mr_control_subtitle = 2131558962;
    public static final int mr_control_title = 2131558961;
    public static final int mr_control_title_container = 2131558960;
    public static final int mr_custom_control = 2131558948;
    public static final int mr_default_control = 2131558949;
    public static final int mr_dialog_area = 2131558944;
    public static final int mr_expandable_area = 2131558943;
    public static final int mr_group_expand_collapse = 2131558963;
    public static final int mr_media_main_control = 2131558951;
    public static final int mr_name = 2131558946;
    public static final int mr_playback_control = 2131558952;
    public static final int mr_title_bar = 2131558945;
    public static final int mr_volume_control = 2131558954;
    public static final int mr_volume_group_list = 2131558955;
    public static final int mr_volume_item_icon = 2131558957;
    public static final int mr_volume_slider = 2131558958;
    public static final int multiply = 2131558434;
    /**
     * nativeAdMedia, nativeAdIcon, nativeAdTitle, nativeAdBody and nativeAdCallToAction hold
     * 2131558642 to 2131558646 in that order. nativeAdContainer is 2131558603, well apart, so the
     * shared prefix does not mean shared numbering.
     */
    public static final int nativeAdBody = 2131558645;
    public static final int nativeAdCallToAction = 2131558646;
    public static final int nativeAdContainer = 2131558603;
    public static final int nativeAdIcon = 2131558643;
    public static final int nativeAdMedia = 2131558642;
    public static final int nativeAdTitle = 2131558644;
    public static final int never = 2131558470;
    public static final int next = 2131558924;
    public static final int next_layout = 2131559076;
    public static final int none = 2131558428;
    public static final int normal = 2131558424;
    /**
     * off and on are 2131558440 and 2131558441, not 0 and 1. Using either as a boolean, or testing
     * a value against 1, will not match them. onTouch follows at 2131558442.
     */
    public static final int off = 2131558440;
    public static final int omnibox_title_section = 2131558480;
    public static final int omnibox_url_section = 2131558481;
    public static final int on = 2131558441;
    public static final int onTouch = 2131558442;
    public static final int orientation_gallery = 2131559054;
    public static final int overlay_gallery = 2131559057;
    public static final int overlay_img = 2131559035;
    public static final int p10_but = 2131558992;
    public static final int p11_but = 2131558993;
    public static final int p12_but = 2131558994;
    public static final int p13_but = 2131558995;
    public static final int p14_but = 2131558996;
    public static final int p15_but = 2131558997;
    public static final int p16_but = 2131558998;
    public static final int p17_but = 2131558999;
    public static final int p18_but = 2131559000;
    public static final int p19_but = 2131559001;
    /**
     * p1_but through p33_but hold 33 consecutive values, so p1_but + 32 equals p33_but at
     * 2131559015. In name order, though, p10_but through p19_but are listed before p1_but, because
     * '0' sorts before '_'. The arithmetic holds only while every one of these numbers stays in
     * step.
     */
    public static final int p1_but = 2131558983;
    public static final int p20_but = 2131559002;
    public static final int p21_but = 2131559003;
    public static final int p22_but = 2131559004;
    public static final int p23_but = 2131559005;
    public static final int p24_but = 2131559006;
    public static final int p25_but = 2131559007;
    public static final int p26_but = 2131559008;
    public static final int p27_but = 2131559009;
    public static final int p28_but = 2131559010;
    public static final int p29_but = 2131559011;
    public static final int p2_but = 2131558984;
    public static final int p30_but = 2131559012;
    public static final int p31_but = 2131559013;
    public static final int p32_but = 2131559014;
    public static final int p33_but = 2131559015;
    public static final int p3_but = 2131558985;
    public static final int p4_but = 2131558986;
    public static final int p5_but = 2131558987;
    public static final int p6_but = 2131558988;
    public static final int p7_but = 2131558989;
    public static final int p8_but = 2131558990;
    public static final int p9_but = 2131558991;
    public static final int pagegroup1 = 2131558840;
    public static final int pagegroup2 = 2131558913;
    public static final int parentPanel = 2131558526;
    public static final int patterid = 2131558982;
    public static final int photoshare = 2131559016;
    public static final int pic_CropImageView = 2131559049;
    public static final int pic_apply_layout = 2131559045;
    public static final int pic_apply_txt = 2131559046;
    public static final int pic_dialog_no = 2131559039;
    public static final int pic_dialog_yes = 2131559038;
    public static final int pic_done_layout = 2131559043;
    public static final int pic_done_txt = 2131559044;
    public static final int pic_reset_confirm = 2131559036;
    public static final int pic_reset_txt = 2131559037;
    public static final int pic_seekbar = 2131559052;
    public static final int pic_txteditor = 2131559042;
    public static final int place_autocomplete_clear_button = 2131559064;
    public static final int place_autocomplete_powered_by_google = 2131559066;
    public static final int place_autocomplete_prediction_primary_text = 2131559068;
    public static final int place_autocomplete_prediction_secondary_text = 2131559069;
    public static final int place_autocomplete_progress = 2131559067;
    public static final int place_autocomplete_search_button = 2131559062;
    public static final int place_autocomplete_search_input = 2131559063;
    public static final int place_autocomplete_separator = 2131559065;
    public static final int plain = 2131558473;
    public static final int popUpImageView = 2131558570;
    public static final int popupButton = 2131558569;
    public static final int popup_adplaceholder = 2131558589;
    public static final int popup_appinstall_app_icon = 2131558631;
    public static final int popup_appinstall_body = 2131558635;
    public static final int popup_appinstall_call_to_action = 2131558633;
    public static final int popup_appinstall_headline = 2131558634;
    public static final int popup_appinstall_image = 2131558629;
    public static final int production = 2131558490;
    public static final int progressBar = 2131558684;
    public static final int progress_circular = 2131558419;
    public static final int progress_horizontal = 2131558420;
    public static final int rLayout1 = 2131559113;
    public static final int radio = 2131558540;
    public static final int rfc822 = 2131558474;
    public static final int root = 2131558788;
    /**
     * rotate, sacle and del hold 2131558692, 2131558693 and 2131558694 in that order.
     * ImageView_image and CropOverlayView follow at 2131558695 and 2131558696, though name order
     * scatters all five across the list.
     */
    public static final int rotate = 2131558692;
    public static final int rotate_left = 2131559031;
    public static final int rotate_right = 2131559032;
    public static final int sacle = 2131558693;
    public static final int sandbox = 2131558491;
    public static final int satellite = 2131558465;
    public static final int savebtn = 2131559020;
    public static final int screen = 2131558435;
    public static final int scroll = 2131559120;
    public static final int scrollFrames = 2131558627;
    public static final int scrollIndicatorDown = 2131558534;
    public static final int scrollIndicatorUp = 2131558531;
    public static final int scrollView = 2131558532;
    public static final int scrollViewSelectedPhotos = 2131559107;
    public static final int scroller = 2131559070;
    /**
     * The search_ entries lie within 2131558550 to 2131558560 together with submit_area at
     * 2131558558, whose name sorts elsewhere. A range check on those bounds therefore matches
     * submit_area too; search_go_btn is 2131558559, one past it.
     */
    public static final int search_badge = 2131558551;
    public static final int search_bar = 2131558550;
    public static final int search_button = 2131558552;
    public static final int search_close_btn = 2131558557;
    public static final int search_edit_frame = 2131558553;
    public static final int search_go_btn = 2131558559;
    public static final int search_mag_icon = 2131558554;
    public static final int search_plate = 2131558555;
    public static final int search_src_text = 2131558556;
    public static final int search_voice_btn = 2131558560;
    public static final int second = 2131558610;
    public static final int second_RelativeLayout1 = 2131558709;
    public static final int seconddemo = 2131559097;
    public static final int seek_bar = 2131558669;
    public static final int seek_bar_controls = 2131558665;
    public static final int seekbar_border = 2131559096;
    public static final int seekbarlayout = 2131559050;
    public static final int select_dialog_listview = 2131558561;
    public static final int selected_photo = 2131558927;
    public static final int selected_photos_container = 2131559108;
    public static final int selectionDetails = 2131558495;
    public static final int shape1 = 2131559112;
    public static final int shape2 = 2131559116;
    /**
     * shapepage_1 to shapepage_6 are consecutive, 2131558914 through 2131558919, right after
     * pagegroup2 at 2131558913. view_pager takes the next value, 2131558920.
     */
    public static final int shapepage_1 = 2131558914;
    public static final int shapepage_2 = 2131558915;
    public static final int shapepage_3 = 2131558916;
    public static final int shapepage_4 = 2131558917;
    public static final int shapepage_5 = 2131558918;
    public static final int shapepage_6 = 2131558919;
    public static final int share_btn_img = 2131558623;
    public static final int share_button_layout = 2131558622;
    public static final int sharebtn = 2131559019;
    public static final int sharephoto = 2131558611;
    public static final int shortcut = 2131558539;
    public static final int showCustom = 2131558429;
    public static final int showHome = 2131558430;
    public static final int showTitle = 2131558431;
    public static final int skip = 2131558923;
    public static final int slide = 2131558443;
    public static final int spacer = 2131558525;
    public static final int split_action_bar = 2131558421;
    public static final int src_atop = 2131558436;
    public static final int src_in = 2131558437;
    public static final int src_over = 2131558438;
    public static final int standard = 2131558483;
    public static final int startText = 2131558938;
    public static final int start_text = 2131558666;
    public static final int status_bar_latest_event_content = 2131558973;
    public static final int status_text = 2131558664;
    public static final int stickerFragmentHolder = 2131558587;
    public static final int stickerGridView = 2131559119;
    public static final int stickerGroup1 = 2131559121;
    public static final int stickerGroup2 = 2131559123;
    public static final int stickerGroup3 = 2131559125;
    public static final int stickerGroup4 = 2131559127;
    public static final int stickerGroup5 = 2131559129;
    public static final int stickerGroup6 = 2131559131;
    public static final int sticker_button_img = 2131558620;
    public static final int sticker_button_layout = 2131558619;
    public static final int strict_sandbox = 2131558492;
    public static final int submenuarrow = 2131558541;
    public static final int submit_area = 2131558558;
    public static final int subtitle_view = 2131558683;
    public static final int tabMode = 2131558425;
    public static final int tab_host = 2131558685;
    /**
     * In most tableRow pairs the _2 value is above the _1 value; for example, tableRow1_1 is
     * 2131558797 and tableRow1_2 is 2131558802. But tableRow9_2 (2131558859) is below tableRow9_1
     * (2131558864), and tableRow5_1 has no _2 partner. Code that pairs rows by suffix has to list
     * each pair by name.
     */
    public static final int tableRow10_1 = 2131558848;
    public static final int tableRow10_2 = 2131558853;
    public static final int tableRow1_1 = 2131558797;
    public static final int tableRow1_2 = 2131558802;
    public static final int tableRow2_1 = 2131558808;
    public static final int tableRow2_2 = 2131558813;
    public static final int tableRow3_1 = 2131558819;
    public static final int tableRow3_2 = 2131558824;
    public static final int tableRow4_1 = 2131558830;
    public static final int tableRow4_2 = 2131558835;
    public static final int tableRow5_1 = 2131558870;
    public static final int tableRow6_1 = 2131558881;
    public static final int tableRow6_2 = 2131558886;
    public static final int tableRow7_1 = 2131558892;
    public static final int tableRow7_2 = 2131558897;
    public static final int tableRow8_1 = 2131558903;
    public static final int tableRow8_2 = 2131558908;
    public static final int tableRow9_1 = 2131558864;
    public static final int tableRow9_2 = 2131558859;
    public static final int terrain = 2131558466;
    public static final int test = 2131558493;
    /**
     * text (2131558690) has no numeric tie to text1 and text2, which hold the consecutive values
     * 2131558453 and 2131558454. A name without a suffix is just another entry, not the base of a
     * series.
     */
    public static final int text = 2131558690;
    public static final int text1 = 2131558453;
    public static final int text2 = 2131558454;
    public static final int textSpacerNoButtons = 2131558533;
    public static final int textTitle = 2131558676;
    public static final int textViewFolderName = 2131558784;
    public static final int text_bordertxt = 2131559089;
    public static final int text_btn_img = 2131558617;
    public static final int text_button_layout = 2131558616;
    public static final int text_colortxt = 2131559083;
    public static final int text_done_but = 2131559144;
    public static final int text_edt = 2131559147;
    public static final int text_empty_message = 2131558688;
    public static final int text_gridtxt = 2131559080;
    public static final int text_list_view = 2131558686;
    public static final int text_patterntxt = 2131559086;
    public static final int text_ratiotxt = 2131559092;
    public static final int text_sharetxt = 2131558624;
    public static final int text_stickertxt = 2131558621;
    public static final int text_txt_btn = 2131558618;
    public static final int textbottm_lay = 2131559134;
    public static final int textbottm_lay1 = 2131559138;
    public static final int textlayout = 2131559041;
    public static final int texttoast = 2131558704;
    public static final int textviewlayout = 2131558596;
    public static final int thing_proto = 2131558455;
    public static final int thumbnail_image = 2131558789;
    public static final int time = 2131558977;
    public static final int title = 2131558523;
    public static final int titleActionBar = 2131558565;
    public static final int title_template = 2131558528;
    public static final int title_view = 2131558682;
    public static final int toastcustom = 2131558703;
    public static final int toolbar = 2131558657;
    public static final int top = 2131558487;
    public static final int topPanel = 2131558527;
    public static final int top_lay = 2131559143;
    public static final int toplayout2 = 2131559145;
    public static final int tracks = 2131559071;
    public static final int tvImageCount = 2131559110;
    public static final int tv_title = 2131558563;
    public static final int txt = 2131559099;
    public static final int txt_addpic = 2131559075;
    public static final int txt_sharestikerpic = 2131558612;
    public static final int txt_tapGrid = 2131558597;
    public static final int txt_view = 2131559028;
    public static final int up = 2131558422;
    public static final int url = 2131558475;
    public static final int useLogo = 2131558432;
    public static final int view = 2131558699;
    public static final int view_pager = 2131558920;
    public static final int vintage_gallery = 2131559058;
    public static final int volume_item_container = 2131558956;
    public static final int webView = 2131558935;
    public static final int wide = 2131558484;
    public static final int withText = 2131558471;
    /**
     * wrap_content and match_parent hold 2131558439 and 2131558496, the same kind of large
     * positive value as their neighbours. The words in these names do not make them sizes, so
     * passing one where a measurement is expected hands over that large number unchanged.
     */
    public static final int wrap_content = 2131558439;
}
