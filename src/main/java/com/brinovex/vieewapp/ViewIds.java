/*
 * Holds named integer identifiers, each a public static final int, for other code to look up or
 * compare against. The 459 fields with an inline initializer are compile-time constants, so their
 * values are copied into any class that reads them. The 66 blank finals get their values in the
 * static block, so reads of those go through this class at run time. Across both groups the values
 * rise in the character order of the names, from 2131296256 for ALT to 2131296780 for zoom. The
 * class keeps no other state and has no methods; the one ordering rule is the JVM's: the blank
 * finals hold their values only once this class has been initialized.
 */
package com.brinovex.vieewapp;

/**
 * Declared final so no subclass can add ids or shadow these. Only the implicit no-argument
 * constructor exists, and no field depends on an instance.
 */
public final class ViewIds {
    /**
     * Names that start with an uppercase letter take the lowest values, because uppercase letters
     * sort before lowercase ones in the order the values follow. ALT is 2131296256, SHIFT is
     * 2131296261 and Vieew is 2131296266, the last of the eleven uppercase-led names.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296257;
    public static final int FUNCTION = 2131296258;
    public static final int META = 2131296259;
    public static final int NO_DEBUG = 2131296260;
    public static final int SHIFT = 2131296261;
    public static final int SHOW_ALL = 2131296262;
    public static final int SHOW_PATH = 2131296263;
    public static final int SHOW_PROGRESS = 2131296264;
    public static final int SYM = 2131296265;
    public static final int Vieew = 2131296266;
    /**
     * accelerate is 2131296267, one above Vieew, so the lowercase names start right where the
     * uppercase ones end.
     */
    public static final int accelerate = 2131296267;
    /**
     * Each inline value is copied into the classes that read it, so changing a number here reaches
     * those classes only after they are compiled again.
     */
    public static final int accessibility_action_clickable_span = 2131296268;
    /**
     * The numbered actions follow text order, not numeric order. accessibility_custom_action_1 is
     * 2131296270, _10 through _19 take 2131296271 to 2131296280, and _2 is 2131296281. So an
     * action's value cannot be found by adding its number to the value of _0.
     */
    public static final int accessibility_custom_action_0 = 2131296269;
    public static final int accessibility_custom_action_1 = 2131296270;
    public static final int accessibility_custom_action_10 = 2131296271;
    public static final int accessibility_custom_action_11 = 2131296272;
    public static final int accessibility_custom_action_12 = 2131296273;
    public static final int accessibility_custom_action_13 = 2131296274;
    public static final int accessibility_custom_action_14 = 2131296275;
    public static final int accessibility_custom_action_15 = 2131296276;
    public static final int accessibility_custom_action_16 = 2131296277;
    public static final int accessibility_custom_action_17 = 2131296278;
    public static final int accessibility_custom_action_18 = 2131296279;
    public static final int accessibility_custom_action_19 = 2131296280;
    /**
     * _2 is eleven above _1 because the ten two-digit names that begin with 1 sort between them.
     */
    public static final int accessibility_custom_action_2 = 2131296281;
    public static final int accessibility_custom_action_20 = 2131296282;
    public static final int accessibility_custom_action_21 = 2131296283;
    public static final int accessibility_custom_action_22 = 2131296284;
    public static final int accessibility_custom_action_23 = 2131296285;
    public static final int accessibility_custom_action_24 = 2131296286;
    public static final int accessibility_custom_action_25 = 2131296287;
    public static final int accessibility_custom_action_26 = 2131296288;
    public static final int accessibility_custom_action_27 = 2131296289;
    public static final int accessibility_custom_action_28 = 2131296290;
    public static final int accessibility_custom_action_29 = 2131296291;
    /**
     * _3 is 2131296292, eleven above _2 for the same reason, with _20 to _29 in between. From _4
     * to _9 the step is one.
     */
    public static final int accessibility_custom_action_3 = 2131296292;
    public static final int accessibility_custom_action_30 = 2131296293;
    public static final int accessibility_custom_action_31 = 2131296294;
    public static final int accessibility_custom_action_4 = 2131296295;
    public static final int accessibility_custom_action_5 = 2131296296;
    public static final int accessibility_custom_action_6 = 2131296297;
    public static final int accessibility_custom_action_7 = 2131296298;
    public static final int accessibility_custom_action_8 = 2131296299;
    public static final int accessibility_custom_action_9 = 2131296300;
    /**
     * action0 sorts before action_bar because the digit 0 comes before the underscore in character
     * order, giving 2131296301 and 2131296302.
     */
    public static final int action0 = 2131296301;
    public static final int action_bar = 2131296302;
    public static final int action_bar_activity_content = 2131296303;
    public static final int action_bar_container = 2131296304;
    public static final int action_bar_root = 2131296305;
    public static final int action_bar_spinner = 2131296306;
    public static final int action_bar_subtitle = 2131296307;
    public static final int action_bar_title = 2131296308;
    public static final int action_container = 2131296309;
    public static final int action_context_bar = 2131296310;
    public static final int action_divider = 2131296311;
    public static final int action_image = 2131296312;
    public static final int action_menu_divider = 2131296313;
    public static final int action_menu_presenter = 2131296314;
    public static final int action_mode_bar = 2131296315;
    public static final int action_mode_bar_stub = 2131296316;
    public static final int action_mode_close_button = 2131296317;
    public static final int action_play = 2131296318;
    public static final int action_search = 2131296319;
    public static final int action_text = 2131296320;
    public static final int actions = 2131296321;
    public static final int activity_chooser_view_content = 2131296322;
    /**
     * add is 2131296324 although activity_chooser_view_content is 2131296322. The skipped
     * 2131296323 belongs to adView, a blank final assigned in the static block, so each gap in
     * this run is taken by a name from the other group.
     */
    public static final int add = 2131296324;
    public static final int alertTitle = 2131296325;
    public static final int all = 2131296326;
    public static final int always = 2131296327;
    public static final int animation_marker = 2131296328;
    public static final int anticipate = 2131296329;
    public static final int asConfigured = 2131296330;
    /**
     * async jumps from 2131296330 to 2131296332 for the same reason; aspect_ratio, assigned below,
     * takes 2131296331.
     */
    public static final int async = 2131296332;
    public static final int auto = 2131296333;
    public static final int barrier = 2131296335;
    public static final int beginning = 2131296336;
    public static final int block = 2131296337;
    public static final int blocking = 2131296338;
    public static final int bottom = 2131296339;
    public static final int bounce = 2131296340;
    public static final int browser_actions_header_text = 2131296341;
    public static final int browser_actions_menu_item_icon = 2131296342;
    public static final int browser_actions_menu_item_text = 2131296343;
    public static final int browser_actions_menu_items = 2131296344;
    public static final int browser_actions_menu_view = 2131296345;
    public static final int buttonPanel = 2131296346;
    /**
     * cancel_action is seven above buttonPanel. The six values in between, 2131296347 to
     * 2131296352, go to button_episode through bwdl in the static block.
     */
    public static final int cancel_action = 2131296353;
    public static final int cardView = 2131296355;
    public static final int cardView2 = 2131296356;
    public static final int center = 2131296358;
    public static final int center_horizontal = 2131296359;
    public static final int center_vertical = 2131296360;
    public static final int chains = 2131296361;
    public static final int checkbox = 2131296362;
    public static final int checked = 2131296363;
    public static final int chip = 2131296364;
    public static final int chip_group = 2131296365;
    public static final int chronometer = 2131296366;
    public static final int clearInputBtnIv = 2131296367;
    public static final int clear_text = 2131296368;
    public static final int clip_horizontal = 2131296369;
    public static final int clip_vertical = 2131296370;
    public static final int collapseActionView = 2131296372;
    public static final int container = 2131296373;
    public static final int content = 2131296374;
    public static final int contentPanel = 2131296375;
    public static final int content_layout = 2131296376;
    public static final int control1Layout = 2131296377;
    public static final int controller = 2131296378;
    public static final int coordinator = 2131296379;
    public static final int cos = 2131296380;
    public static final int custom = 2131296381;
    public static final int customPanel = 2131296382;
    public static final int customactivityoncrash_error_activity_image = 2131296383;
    public static final int customactivityoncrash_error_activity_more_info_button = 2131296384;
    public static final int customactivityoncrash_error_activity_restart_button = 2131296385;
    public static final int cut = 2131296386;
    public static final int date = 2131296387;
    public static final int decelerate = 2131296388;
    public static final int decor_content_parent = 2131296389;
    public static final int default_activity_button = 2131296390;
    public static final int deltaRelative = 2131296391;
    public static final int design_bottom_sheet = 2131296393;
    public static final int design_menu_item_action_area = 2131296394;
    public static final int design_menu_item_action_area_stub = 2131296395;
    public static final int design_menu_item_text = 2131296396;
    public static final int design_navigation_view = 2131296397;
    public static final int dialog_button = 2131296398;
    public static final int dimensions = 2131296399;
    public static final int direct = 2131296400;
    public static final int disableHome = 2131296401;
    public static final int divider = 2131296402;
    public static final int dragDown = 2131296405;
    public static final int dragLeft = 2131296406;
    public static final int dragRight = 2131296407;
    public static final int dragUp = 2131296408;
    public static final int easeIn = 2131296409;
    public static final int easeInOut = 2131296410;
    public static final int easeOut = 2131296411;
    public static final int edit_query = 2131296412;
    public static final int end = 2131296415;
    public static final int end_padder = 2131296416;
    public static final int enterAlways = 2131296417;
    public static final int enterAlwaysCollapsed = 2131296418;
    public static final int error = 2131296420;
    public static final int exitUntilCollapsed = 2131296422;
    /**
     * The exo_ names skip 2131296433 and 2131296435 around exo_pip. exo_pause and exo_play take
     * those values in the static block, so unlike their neighbours they are not constants.
     */
    public static final int exo_artwork = 2131296423;
    public static final int exo_buffering = 2131296424;
    public static final int exo_content_frame = 2131296425;
    public static final int exo_controller = 2131296426;
    public static final int exo_controller_placeholder = 2131296427;
    public static final int exo_duration = 2131296428;
    public static final int exo_error_message = 2131296429;
    public static final int exo_ffwd = 2131296430;
    public static final int exo_next = 2131296431;
    public static final int exo_overlay = 2131296432;
    public static final int exo_pip = 2131296434;
    public static final int exo_position = 2131296436;
    public static final int exo_prev = 2131296437;
    public static final int exo_progress = 2131296438;
    public static final int exo_repeat_toggle = 2131296439;
    public static final int exo_rew = 2131296440;
    public static final int exo_shuffle = 2131296441;
    public static final int exo_shutter = 2131296442;
    public static final int exo_subtitles = 2131296443;
    public static final int exo_track_selection_view = 2131296444;
    public static final int expand_activities_button = 2131296445;
    public static final int expanded_menu = 2131296446;
    public static final int fade = 2131296447;
    public static final int fastadapter_item = 2131296448;
    public static final int fastadapter_item_adapter = 2131296449;
    public static final int fill = 2131296451;
    public static final int fill_horizontal = 2131296452;
    public static final int fill_parent = 2131296453;
    public static final int fill_vertical = 2131296454;
    public static final int filled = 2131296455;
    public static final int filter_chip = 2131296456;
    public static final int fit = 2131296457;
    public static final int fitToContents = 2131296458;
    public static final int fixed = 2131296459;
    public static final int fixed_height = 2131296460;
    public static final int fixed_width = 2131296461;
    public static final int flip = 2131296462;
    public static final int forever = 2131296464;
    /**
     * frameLayout is 2131296466 and frameLayout2 is 2131296467, but the next inline value is
     * ghost_view at 2131296471. That leaves 2131296468 to 2131296470 for fwd, fwd_time and fwdl.
     */
    public static final int frameLayout = 2131296466;
    public static final int frameLayout2 = 2131296467;
    public static final int ghost_view = 2131296471;
    public static final int gone = 2131296472;
    public static final int group_divider = 2131296473;
    public static final int groups = 2131296474;
    public static final int header = 2131296475;
    public static final int hideable = 2131296476;
    public static final int home = 2131296477;
    public static final int homeAsUp = 2131296478;
    public static final int horizontal = 2131296479;
    public static final int icon = 2131296480;
    public static final int iconIv = 2131296481;
    public static final int icon_group = 2131296482;
    public static final int iconics_tag_id = 2131296483;
    public static final int ifRoom = 2131296484;
    public static final int imageView = 2131296486;
    public static final int imageView2 = 2131296487;
    public static final int imageView3 = 2131296488;
    public static final int imageView4 = 2131296489;
    public static final int inputBtnsContainerFl = 2131296491;
    public static final int inputEt = 2131296492;
    public static final int invisible = 2131296493;
    public static final int italic = 2131296494;
    public static final int item = 2131296495;
    public static final int item_icon = 2131296496;
    public static final int item_title = 2131296497;
    public static final int item_touch_helper_previous_elevation = 2131296498;
    public static final int jumpToEnd = 2131296499;
    public static final int jumpToStart = 2131296500;
    public static final int labeled = 2131296501;
    public static final int largeLabel = 2131296502;
    public static final int left = 2131296503;
    public static final int leftBtnIv = 2131296504;
    public static final int leftContainerFl = 2131296505;
    /**
     * line1 and line3 hold the adjacent values 2131296506 and 2131296507, and no line2 field is
     * declared, so the suffix does not give a value's offset.
     */
    public static final int line1 = 2131296506;
    public static final int line3 = 2131296507;
    public static final int linear = 2131296508;
    public static final int linearLayout = 2131296509;
    public static final int linearLayoutH = 2131296510;
    public static final int linearLayoutV = 2131296511;
    public static final int listMode = 2131296512;
    public static final int list_item = 2131296513;
    public static final int ll = 2131296514;
    public static final int mCard = 2131296515;
    public static final int masked = 2131296516;
    /**
     * The material_drawer_ names run with no gap from 2131296517 to 2131296564, 48 fields in a
     * row, so none of them needs a static-block entry.
     */
    public static final int material_drawer_account_header = 2131296517;
    public static final int material_drawer_account_header_background = 2131296518;
    public static final int material_drawer_account_header_current = 2131296519;
    public static final int material_drawer_account_header_email = 2131296520;
    public static final int material_drawer_account_header_name = 2131296521;
    public static final int material_drawer_account_header_small_first = 2131296522;
    public static final int material_drawer_account_header_small_second = 2131296523;
    public static final int material_drawer_account_header_small_third = 2131296524;
    public static final int material_drawer_account_header_text_switcher = 2131296525;
    public static final int material_drawer_animation = 2131296526;
    public static final int material_drawer_arrow = 2131296527;
    public static final int material_drawer_arrow_container = 2131296528;
    public static final int material_drawer_badge = 2131296529;
    public static final int material_drawer_badge_container = 2131296530;
    public static final int material_drawer_description = 2131296531;
    public static final int material_drawer_divider = 2131296532;
    public static final int material_drawer_email = 2131296533;
    public static final int material_drawer_icon = 2131296534;
    public static final int material_drawer_inner_shadow = 2131296535;
    public static final int material_drawer_item = 2131296536;
    public static final int material_drawer_item_container = 2131296537;
    public static final int material_drawer_item_divider = 2131296538;
    public static final int material_drawer_item_expandable = 2131296539;
    public static final int material_drawer_item_expandable_badge = 2131296540;
    public static final int material_drawer_item_mini = 2131296541;
    public static final int material_drawer_item_mini_profile = 2131296542;
    public static final int material_drawer_item_primary = 2131296543;
    public static final int material_drawer_item_primary_switch = 2131296544;
    public static final int material_drawer_item_primary_toggle = 2131296545;
    public static final int material_drawer_item_profile = 2131296546;
    public static final int material_drawer_item_profile_setting = 2131296547;
    public static final int material_drawer_item_secondary = 2131296548;
    public static final int material_drawer_item_secondary_switch = 2131296549;
    public static final int material_drawer_item_secondary_toggle = 2131296550;
    public static final int material_drawer_item_section = 2131296551;
    public static final int material_drawer_layout = 2131296552;
    public static final int material_drawer_menu_default_group = 2131296553;
    public static final int material_drawer_name = 2131296554;
    public static final int material_drawer_profileIcon = 2131296555;
    public static final int material_drawer_profile_header = 2131296556;
    public static final int material_drawer_recycler_view = 2131296557;
    public static final int material_drawer_slider_layout = 2131296558;
    public static final int material_drawer_statusbar_guideline = 2131296559;
    public static final int material_drawer_sticky_footer = 2131296560;
    public static final int material_drawer_sticky_header = 2131296561;
    public static final int material_drawer_switch = 2131296562;
    public static final int material_drawer_text_guideline = 2131296563;
    public static final int material_drawer_toggle = 2131296564;
    public static final int materialize_root = 2131296565;
    public static final int media_actions = 2131296566;
    public static final int media_title = 2131296567;
    public static final int message = 2131296569;
    public static final int middle = 2131296570;
    public static final int mini = 2131296571;
    public static final int mtrl_card_checked_layer_id = 2131296572;
    public static final int mtrl_child_content_container = 2131296573;
    public static final int mtrl_internal_children_alpha_tag = 2131296574;
    public static final int multiply = 2131296575;
    public static final int navButtons = 2131296576;
    public static final int nav_about_us = 2131296577;
    public static final int nav_settings = 2131296578;
    public static final int navigation_header_container = 2131296579;
    public static final int navigation_home = 2131296580;
    public static final int navigation_menu = 2131296581;
    public static final int navigation_profile = 2131296582;
    public static final int never = 2131296583;
    public static final int noScroll = 2131296585;
    public static final int none = 2131296586;
    public static final int normal = 2131296587;
    public static final int notification_background = 2131296588;
    public static final int notification_main_column = 2131296589;
    public static final int notification_main_column_container = 2131296590;
    public static final int off = 2131296591;
    public static final int on = 2131296592;
    /**
     * one is 2131296593 and outline is 2131296595; open_browser, assigned in the static block,
     * holds the value between them.
     */
    public static final int one = 2131296593;
    public static final int outline = 2131296595;
    public static final int packed = 2131296596;
    public static final int parallax = 2131296597;
    public static final int parent = 2131296598;
    public static final int parentPanel = 2131296599;
    public static final int parentRelative = 2131296600;
    public static final int parent_matrix = 2131296601;
    public static final int password_toggle = 2131296603;
    public static final int path = 2131296604;
    public static final int pathRelative = 2131296605;
    public static final int peekHeight = 2131296606;
    public static final int percent = 2131296607;
    public static final int pin = 2131296609;
    public static final int position = 2131296610;
    public static final int preview = 2131296612;
    public static final int progressBar = 2131296613;
    public static final int progressBar2 = 2131296614;
    public static final int progressCard1 = 2131296616;
    public static final int progress_circular = 2131296617;
    public static final int progress_horizontal = 2131296618;
    public static final int progress_wheel = 2131296619;
    public static final int radio = 2131296621;
    /**
     * ratio is 2131296629, eight above radio at 2131296621. radioButton through radioButton7 take
     * the seven values between, because each of those names sorts after radio and before ratio.
     */
    public static final int ratio = 2131296629;
    public static final int rectangles = 2131296630;
    /**
     * Uppercase letters sort before the underscore, so recyclerMedia, recyclerView and
     * recycler_view take 2131296631 to 2131296633 in that order. The last two come from the static
     * block.
     */
    public static final int recyclerMedia = 2131296631;
    public static final int removeBtnIv = 2131296634;
    public static final int removeBtnWrapperFl = 2131296635;
    public static final int repass = 2131296636;
    public static final int reverseSawtooth = 2131296638;
    public static final int right = 2131296639;
    public static final int rightBtnContainerFl = 2131296640;
    public static final int rightBtnIv = 2131296641;
    public static final int right_icon = 2131296642;
    public static final int right_side = 2131296643;
    public static final int rounded = 2131296644;
    public static final int save_image_matrix = 2131296646;
    public static final int save_non_transition_alpha = 2131296647;
    public static final int save_scale_type = 2131296648;
    public static final int sawtooth = 2131296649;
    public static final int scale = 2131296650;
    public static final int screen = 2131296651;
    public static final int scroll = 2131296652;
    public static final int scrollIndicatorDown = 2131296653;
    public static final int scrollIndicatorUp = 2131296654;
    public static final int scrollTime = 2131296655;
    public static final int scrollView = 2131296656;
    public static final int scrollable = 2131296657;
    public static final int search = 2131296659;
    public static final int search_badge = 2131296661;
    public static final int search_bar = 2131296662;
    public static final int search_button = 2131296663;
    public static final int search_close_btn = 2131296664;
    public static final int search_edit_frame = 2131296665;
    public static final int search_go_btn = 2131296666;
    public static final int search_mag_icon = 2131296667;
    public static final int search_plate = 2131296668;
    public static final int search_src_text = 2131296669;
    public static final int search_voice_btn = 2131296670;
    /**
     * select_aspect_ratio, at 2131296672, is a prefix of select_aspect_ratio_layout and so sits
     * one below it. Likewise select_qualities at 2131296675 comes just before
     * select_qualities_layout at 2131296676.
     */
    public static final int select_aspect_ratio_layout = 2131296673;
    public static final int select_dialog_listview = 2131296674;
    public static final int select_qualities_layout = 2131296676;
    public static final int selected = 2131296677;
    public static final int shortcut = 2131296679;
    public static final int showCustom = 2131296680;
    public static final int showHome = 2131296681;
    public static final int showTitle = 2131296682;
    public static final int sin = 2131296685;
    public static final int skipCollapsed = 2131296686;
    public static final int slide = 2131296687;
    public static final int smallLabel = 2131296688;
    public static final int snackbar_action = 2131296689;
    public static final int snackbar_text = 2131296690;
    public static final int snap = 2131296691;
    public static final int snapMargins = 2131296692;
    public static final int spacer = 2131296693;
    public static final int spherical_view = 2131296694;
    public static final int spline = 2131296695;
    public static final int split_action_bar = 2131296696;
    public static final int spread = 2131296697;
    public static final int spread_inside = 2131296698;
    public static final int square = 2131296699;
    public static final int src_atop = 2131296700;
    public static final int src_in = 2131296701;
    public static final int src_over = 2131296702;
    public static final int standard = 2131296703;
    public static final int start = 2131296704;
    public static final int startHorizontal = 2131296705;
    public static final int startVertical = 2131296706;
    public static final int status_bar_latest_event_content = 2131296707;
    public static final int status_icon = 2131296708;
    public static final int stretch = 2131296709;
    public static final int submenuarrow = 2131296710;
    public static final int submit_area = 2131296711;
    public static final int suggestionsContainerLl = 2131296712;
    public static final int suggestionsRecyclerView = 2131296713;
    public static final int surface_view = 2131296714;
    /**
     * tabMode is 2131296716, two above surface_view; swiperefresh, assigned below, takes
     * 2131296715.
     */
    public static final int tabMode = 2131296716;
    /**
     * The tag_ names run with no gap from 2131296717 to 2131296724, eight fields in a row.
     */
    public static final int tag_accessibility_actions = 2131296717;
    public static final int tag_accessibility_clickable_spans = 2131296718;
    public static final int tag_accessibility_heading = 2131296719;
    public static final int tag_accessibility_pane_title = 2131296720;
    public static final int tag_screen_reader_focusable = 2131296721;
    public static final int tag_transition_group = 2131296722;
    public static final int tag_unhandled_key_event_manager = 2131296723;
    public static final int tag_unhandled_key_listeners = 2131296724;
    public static final int text = 2131296725;
    public static final int text2 = 2131296726;
    public static final int textSpacerNoButtons = 2131296727;
    public static final int textSpacerNoTitle = 2131296728;
    public static final int textStart = 2131296729;
    public static final int textTv = 2131296730;
    public static final int textView = 2131296731;
    public static final int textView2 = 2131296732;
    public static final int textView3 = 2131296733;
    public static final int text_input_end_icon = 2131296734;
    public static final int textinput_counter = 2131296735;
    public static final int textinput_error = 2131296736;
    public static final int textinput_helper_text = 2131296737;
    public static final int texture_view = 2131296738;
    public static final int time = 2131296739;
    public static final int title = 2131296740;
    public static final int titleDividerNoCustom = 2131296741;
    /**
     * title_template, at 2131296743, follows titleDividerNoCustom at 2131296741; title_media holds
     * 2131296742.
     */
    public static final int title_template = 2131296743;
    public static final int toggle = 2131296744;
    public static final int toolbar_container = 2131296746;
    public static final int top = 2131296747;
    public static final int topPanel = 2131296748;
    public static final int touch_outside = 2131296749;
    /**
     * transitionToEnd and transitionToStart sort before transition_current_scene because an
     * uppercase T comes before the underscore, giving 2131296750 to 2131296752.
     */
    public static final int transitionToEnd = 2131296750;
    public static final int transitionToStart = 2131296751;
    public static final int transition_current_scene = 2131296752;
    public static final int transition_layout_save = 2131296753;
    public static final int transition_position = 2131296754;
    public static final int transition_scene_layoutid_cache = 2131296755;
    public static final int transition_transform = 2131296756;
    public static final int triangle = 2131296757;
    public static final int unchecked = 2131296758;
    public static final int uniform = 2131296759;
    public static final int unlabeled = 2131296760;
    public static final int up = 2131296761;
    public static final int useLogo = 2131296762;
    /**
     * vertical and view land on 2131296764 and 2131296766 because version and videoplayer hold
     * 2131296763 and 2131296765.
     */
    public static final int vertical = 2131296764;
    public static final int view = 2131296766;
    public static final int view_offset_helper = 2131296768;
    public static final int visibility_marker = 2131296770;
    public static final int visible = 2131296771;
    public static final int voiceInputBtnIv = 2131296773;
    /**
     * when_playing is 2131296776; vk, voices and webview take 2131296772, 2131296774 and
     * 2131296775 around voiceInputBtnIv.
     */
    public static final int when_playing = 2131296776;
    public static final int withText = 2131296777;
    public static final int wrap = 2131296778;
    public static final int wrap_content = 2131296779;
    /**
     * zoom, at 2131296780, is the highest value in either group. The 459 inline fields and the 66
     * static-block fields add up to 525, the count of integers from 2131296256 to 2131296780.
     */
    public static final int zoom = 2131296780;

    /**
     * These have no initializer, so the compiler requires each one to be assigned exactly once in
     * the static block. Removing an assignment or adding a second one is a compile error.
     */
    public static final int adView;
    /**
     * These fields are not constant expressions, so they cannot serve as case labels in a switch
     * statement. Code that tests a value against them has to compare in ordinary if conditions
     * instead.
     */
    public static final int aspect_ratio;
    public static final int back;
    public static final int button_episode;
    public static final int button_season;
    public static final int button_voice;
    public static final int bwd;
    public static final int bwd_time;
    public static final int bwdl;
    public static final int cardSettings;
    public static final int cardView3;
    public static final int close;
    public static final int description;
    public static final int donatepay;
    public static final int downloader;
    public static final int email;
    public static final int empty;
    public static final int episode_media;
    public static final int exit;
    /**
     * exo_pause and exo_play sit here, apart from the other exo_ names, so reading them goes
     * through this class at run time. Reading one of these fields starts initialization of ViewIds
     * if it has not yet run, which a read of an inline constant never does.
     */
    public static final int exo_pause;
    public static final int exo_play;
    public static final int favorite;
    public static final int floating_app;
    public static final int fpda;
    public static final int fwd;
    public static final int fwd_time;
    public static final int fwdl;
    public static final int image;
    public static final int info;
    public static final int menu_tabs;
    public static final int next;
    public static final int open_browser;
    public static final int pass;
    public static final int persistentSearchView;
    public static final int prev;
    public static final int progressBar3;
    public static final int qualities;
    /**
     * The seven radioButton fields get consecutive values, 2131296622 to 2131296628, in the order
     * radioButton, radioButton2 and so on up to radioButton7.
     */
    public static final int radioButton;
    public static final int radioButton2;
    public static final int radioButton3;
    public static final int radioButton4;
    public static final int radioButton5;
    public static final int radioButton6;
    public static final int radioButton7;
    /**
     * recyclerView and recycler_view are two separate fields with the adjacent values 2131296632
     * and 2131296633. Their names differ only by case and an underscore, so using the wrong one
     * gives a different id.
     */
    public static final int recyclerView;
    public static final int recycler_view;
    public static final int reset;
    public static final int rvitems;
    public static final int scrollview;
    public static final int searchRecycler;
    public static final int seasons;
    public static final int select_aspect_ratio;
    public static final int select_qualities;
    public static final int series;
    public static final int signIn;
    public static final int signUp;
    public static final int swiperefresh;
    public static final int title_media;
    public static final int toolbar;
    public static final int version;
    public static final int videoplayer;
    public static final int view_adv;
    public static final int viewpager;
    public static final int vk;
    public static final int voices;
    public static final int webview;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // The order of these assignments does not affect the result, because none of them reads
        // another field. Each value fills the gap its name leaves in the inline run, as adView's
        // 2131296323 does between activity_chooser_view_content and add.
        adView = 2131296323;
        aspect_ratio = 2131296331;
        back = 2131296334;
        button_episode = 2131296347;
        button_season = 2131296348;
        button_voice = 2131296349;
        bwd = 2131296350;
        bwd_time = 2131296351;
        bwdl = 2131296352;
        cardSettings = 2131296354;
        cardView3 = 2131296357;
        close = 2131296371;
        description = 2131296392;
        donatepay = 2131296403;
        downloader = 2131296404;
        email = 2131296413;
        empty = 2131296414;
        episode_media = 2131296419;
        exit = 2131296421;
        exo_pause = 2131296433;
        exo_play = 2131296435;
        favorite = 2131296450;
        floating_app = 2131296463;
        fpda = 2131296465;
        fwd = 2131296468;
        fwd_time = 2131296469;
        fwdl = 2131296470;
        image = 2131296485;
        info = 2131296490;
        menu_tabs = 2131296568;
        next = 2131296584;
        open_browser = 2131296594;
        pass = 2131296602;
        persistentSearchView = 2131296608;
        prev = 2131296611;
        progressBar3 = 2131296615;
        qualities = 2131296620;
        // These seven assignments give the radioButton fields consecutive values, keeping the
        // range from 2131296621 for radio to 2131296629 for ratio unbroken.
        radioButton = 2131296622;
        radioButton2 = 2131296623;
        radioButton3 = 2131296624;
        radioButton4 = 2131296625;
        radioButton5 = 2131296626;
        radioButton6 = 2131296627;
        radioButton7 = 2131296628;
        recyclerView = 2131296632;
        recycler_view = 2131296633;
        reset = 2131296637;
        rvitems = 2131296645;
        scrollview = 2131296658;
        searchRecycler = 2131296660;
        seasons = 2131296671;
        select_aspect_ratio = 2131296672;
        select_qualities = 2131296675;
        series = 2131296678;
        signIn = 2131296683;
        signUp = 2131296684;
        swiperefresh = 2131296715;
        title_media = 2131296742;
        toolbar = 2131296745;
        version = 2131296763;
        videoplayer = 2131296765;
        view_adv = 2131296767;
        viewpager = 2131296769;
        vk = 2131296772;
        voices = 2131296774;
        // webview, 2131296775, is the last of the 66 assignments. Once the static block completes,
        // class initialization is done and every blank final above holds its value.
        webview = 2131296775;
    }
}
