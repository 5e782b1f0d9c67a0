/*
 * Defines a set of int constants that act as distinct identifiers, held in one final class that
 * has no instances, no methods and no mutable state. The constants form three runs: one written as
 * decimal literals covering 0x7f0a0569 through 0x7f0a06cd, and two written in hexadecimal covering
 * 0x7f0a0876 through 0x7f0a0a1b and 0x7f0a0db4 through 0x7f0a0f84. Within each run a constant's
 * value is one greater than the constant above it. Because the three ranges do not overlap, no two
 * constants share a value. Other code reaches the values only through static field access, so no
 * order of calls applies.
 */
package com.meta.box;

/**
 * The class is final and has only a private constructor, so it can be neither instantiated nor
 * subclassed. Every field is public static final int with a literal initializer, which makes each
 * one a constant variable under the Java language rules. A class that reads ksad_hand, for
 * example, compiles the number 2131363212 directly into its own code, and it may use the name as a
 * case label in a switch. Changing a value here therefore does not reach already compiled callers
 * until they are rebuilt.
 */
public final class R$id {
    /**
     * Opens the decimal run. 2131363177 equals 0x7f0a0569. 0x7f0a0000 is 32522 × 65536 =
     * 2131361792, and 2131363177 − 2131361792 = 1385 = 5 × 256 + 105 = 0x569. The modifier order
     * final static, used throughout this run, means exactly what static final means in the
     * hexadecimal runs, because Java accepts modifiers in any order.
     */
    public final static int ksad_download_control_bg_image = 2131363177;
    public final static int ksad_download_control_btn = 2131363178;
    public final static int ksad_download_control_view = 2131363179;
    public final static int ksad_download_icon = 2131363180;
    public final static int ksad_download_install = 2131363181;
    public final static int ksad_download_name = 2131363182;
    public final static int ksad_download_percent_num = 2131363183;
    /**
     * Any value in this run can be found from its position: start at 2131363177 and add the number
     * of constants above it in the run. ksad_download_progress has seven above it, giving
     * 2131363184. It sits directly before ksad_download_progress_cover because a name that is a
     * prefix of another sorts first, so the two get neighbouring values.
     */
    public final static int ksad_download_progress = 2131363184;
    public final static int ksad_download_progress_cover = 2131363185;
    public final static int ksad_download_size = 2131363186;
    public final static int ksad_download_status = 2131363187;
    public final static int ksad_download_tips_web_card_webView = 2131363188;
    public final static int ksad_download_title_view = 2131363189;
    /**
     * ksad_draw_h5_logo follows ksad_download_title_view because the names are compared one
     * character at a time and 'r' comes after 'o'. Java itself gives no meaning to declaration
     * order. Callers depend only on each constant's value, not on where it is declared.
     */
    public final static int ksad_draw_h5_logo = 2131363190;
    public final static int ksad_draw_tailframe_logo = 2131363191;
    public final static int ksad_end_close_btn = 2131363192;
    public final static int ksad_end_left_call_btn = 2131363193;
    public final static int ksad_end_reward_icon = 2131363194;
    public final static int ksad_end_reward_icon_layout = 2131363195;
    public final static int ksad_end_right_call_btn = 2131363196;
    public final static int ksad_exit_intercept_content = 2131363197;
    public final static int ksad_exit_intercept_content_layout = 2131363198;
    public final static int ksad_exit_intercept_dialog_layout = 2131363199;
    public final static int ksad_fans_count = 2131363200;
    public final static int ksad_fans_hot_icon = 2131363201;
    /**
     * Worked position check: ksad_feed_ad_label has 25 constants above it in the run. 2131363177 +
     * 25 = 2131363202, which matches the literal. In hexadecimal that is 0x569 + 25 = 1385 + 25 =
     * 1410 = 5 × 256 + 130, so 0x7f0a0582.
     */
    public final static int ksad_feed_ad_label = 2131363202;
    public final static int ksad_feed_logo = 2131363203;
    public final static int ksad_feed_video_container = 2131363204;
    public final static int ksad_foreground_cover = 2131363205;
    public final static int ksad_h5_ad_desc = 2131363206;
    public final static int ksad_h5_container = 2131363207;
    public final static int ksad_h5_desc = 2131363208;
    public final static int ksad_h5_open = 2131363209;
    public final static int ksad_h5_open_btn = 2131363210;
    public final static int ksad_h5_open_cover = 2131363211;
    public final static int ksad_hand = 2131363212;
    public final static int ksad_image_container = 2131363213;
    public final static int ksad_info_container = 2131363214;
    /**
     * Subtracting two values in this run gives how far apart the names sit. ksad_outside_circle is
     * 2131363309 and ksad_inside_circle is 2131363215. The difference is 94, so
     * ksad_outside_circle comes 94 places further down, even though the two names differ only in
     * their first word.
     */
    public final static int ksad_inside_circle = 2131363215;
    public final static int ksad_install_cancel = 2131363216;
    public final static int ksad_install_tips_close = 2131363217;
    public final static int ksad_install_tips_content = 2131363218;
    public final static int ksad_install_tips_icon = 2131363219;
    public final static int ksad_install_tips_install = 2131363220;
    public final static int ksad_install_tv = 2131363221;
    /**
     * ksad_interactive_landing_page_container has 45 constants above it: 1385 + 45 = 1430 = 5 ×
     * 256 + 150, so 0x7f0a0596, or 2131363222 in decimal. The decimal literal is the same int a
     * hexadecimal literal would give, so callers cannot tell which spelling was used.
     */
    public final static int ksad_interactive_landing_page_container = 2131363222;
    public final static int ksad_interstitial_auto_close = 2131363223;
    public final static int ksad_interstitial_close_outer = 2131363224;
    public final static int ksad_interstitial_count_down = 2131363225;
    public final static int ksad_interstitial_desc = 2131363226;
    public final static int ksad_interstitial_download_btn = 2131363227;
    public final static int ksad_interstitial_full_bg = 2131363228;
    public final static int ksad_interstitial_intercept_app_icon = 2131363229;
    public final static int ksad_interstitial_intercept_app_title = 2131363230;
    public final static int ksad_interstitial_intercept_dialog_btn_continue = 2131363231;
    public final static int ksad_interstitial_intercept_dialog_btn_deny = 2131363232;
    public final static int ksad_interstitial_intercept_dialog_desc = 2131363233;
    public final static int ksad_interstitial_intercept_dialog_detail = 2131363234;
    public final static int ksad_interstitial_logo = 2131363235;
    public final static int ksad_interstitial_mute = 2131363236;
    public final static int ksad_interstitial_name = 2131363237;
    public final static int ksad_interstitial_native = 2131363238;
    public final static int ksad_interstitial_native_container = 2131363239;
    public final static int ksad_interstitial_native_video_container = 2131363240;
    public final static int ksad_interstitial_play_end = 2131363241;
    public final static int ksad_interstitial_playable_timer = 2131363242;
    public final static int ksad_interstitial_playing = 2131363243;
    public final static int ksad_interstitial_tail_frame = 2131363244;
    public final static int ksad_interstitial_toast_container = 2131363245;
    public final static int ksad_interstitial_video_blur = 2131363246;
    /**
     * The four ksad_js_ names run bottom, middle, slide_black, top. This is character order, not
     * any layout order, and their values are 0x7f0a05af, 0x7f0a05b0, 0x7f0a05b1 and 0x7f0a05b2.
     * The low hexadecimal digit rolls from f to 0 between the first and second while the decimal
     * literals just rise from 2131363247 to 2131363248.
     */
    public final static int ksad_js_bottom = 2131363247;
    public final static int ksad_js_middle = 2131363248;
    public final static int ksad_js_slide_black = 2131363249;
    public final static int ksad_js_top = 2131363250;
    public final static int ksad_kwad_titlebar = 2131363251;
    public final static int ksad_kwad_titlebar_title = 2131363252;
    public final static int ksad_kwad_web_navi_back = 2131363253;
    public final static int ksad_kwad_web_navi_close = 2131363254;
    public final static int ksad_kwad_web_title_bar = 2131363255;
    public final static int ksad_land_page_logo = 2131363256;
    public final static int ksad_landing_page_container = 2131363257;
    public final static int ksad_landing_page_root = 2131363258;
    public final static int ksad_landing_page_webview = 2131363259;
    public final static int ksad_left_slide = 2131363260;
    public final static int ksad_live_actionbar_btn = 2131363261;
    public final static int ksad_live_author_icon = 2131363262;
    public final static int ksad_live_end_bottom_action_btn = 2131363263;
    public final static int ksad_live_end_bottom_des_btn = 2131363264;
    public final static int ksad_live_end_bottom_divider = 2131363265;
    public final static int ksad_live_end_bottom_title = 2131363266;
    public final static int ksad_live_end_detail_layout = 2131363267;
    /**
     * ksad_live_end_detail_like_person_count comes before the two ksad_live_end_detail_watch_
     * names because 'l' sorts before 'w'. Among those two, person_count comes before time because
     * 'p' sorts before 't'. The three values are 2131363268, 2131363269 and 2131363270.
     */
    public final static int ksad_live_end_detail_like_person_count = 2131363268;
    public final static int ksad_live_end_detail_watch_person_count = 2131363269;
    public final static int ksad_live_end_detail_watch_time = 2131363270;
    public final static int ksad_live_end_page_author_icon = 2131363271;
    /**
     * Position check: ksad_live_end_page_bg has 95 constants above it. 1385 + 95 = 1480 = 5 × 256
     * + 200, giving 0x7f0a05c8, and 2131363177 + 95 = 2131363272 agrees with the literal.
     */
    public final static int ksad_live_end_page_bg = 2131363272;
    public final static int ksad_live_end_page_close_btn = 2131363273;
    public final static int ksad_live_end_page_layout_root = 2131363274;
    public final static int ksad_live_end_top_divider = 2131363275;
    public final static int ksad_live_end_txt = 2131363276;
    public final static int ksad_live_subscribe_dialog_btn_close = 2131363277;
    public final static int ksad_live_subscribe_dialog_btn_continue = 2131363278;
    public final static int ksad_live_subscribe_dialog_btn_deny = 2131363279;
    public final static int ksad_live_subscribe_dialog_content = 2131363280;
    public final static int ksad_live_subscribe_dialog_content_txt = 2131363281;
    public final static int ksad_live_subscribe_dialog_icon = 2131363282;
    public final static int ksad_live_subscribe_dialog_title = 2131363283;
    public final static int ksad_live_subscribe_dialog_vide_detail = 2131363284;
    public final static int ksad_live_subscribe_end_btn_close = 2131363285;
    public final static int ksad_live_subscribe_end_btn_detail = 2131363286;
    public final static int ksad_live_subscribe_end_btn_subscribe = 2131363287;
    public final static int ksad_live_subscribe_end_icon = 2131363288;
    public final static int ksad_live_subscribe_end_root = 2131363289;
    public final static int ksad_live_subscribe_end_start_time = 2131363290;
    public final static int ksad_live_subscribe_end_subscribe_count = 2131363291;
    public final static int ksad_live_subscribe_end_title = 2131363292;
    public final static int ksad_logo_container = 2131363293;
    public final static int ksad_logo_icon = 2131363294;
    public final static int ksad_logo_text = 2131363295;
    public final static int ksad_message_toast_txt = 2131363296;
    /**
     * ksad_middle_end_card has 120 constants above it, so its value is 2131363177 + 120 =
     * 2131363297, or 1505 = 0x5e1 past 0x7f0a0000. Its neighbour
     * ksad_middle_end_card_webview_container is one higher because the shorter name is a prefix of
     * the longer.
     */
    public final static int ksad_middle_end_card = 2131363297;
    public final static int ksad_middle_end_card_webview_container = 2131363298;
    public final static int ksad_multi_ad_container = 2131363299;
    public final static int ksad_multi_ad_indicator = 2131363300;
    public final static int ksad_no_title_common_content_layout = 2131363301;
    public final static int ksad_no_title_common_content_text = 2131363302;
    public final static int ksad_no_title_common_dialog_layout = 2131363303;
    public final static int ksad_no_title_common_negative_btn = 2131363304;
    public final static int ksad_no_title_common_positive_btn = 2131363305;
    public final static int ksad_normal_text = 2131363306;
    public final static int ksad_origin_live_bottom_layout = 2131363307;
    public final static int ksad_origin_live_bottom_text = 2131363308;
    public final static int ksad_outside_circle = 2131363309;
    public final static int ksad_play_again_btn_action = 2131363310;
    public final static int ksad_play_again_btn_exit = 2131363311;
    public final static int ksad_play_again_card = 2131363312;
    public final static int ksad_play_again_content = 2131363313;
    public final static int ksad_play_again_end_btn_action = 2131363314;
    public final static int ksad_play_again_end_btn_download = 2131363315;
    public final static int ksad_play_again_end_card = 2131363316;
    public final static int ksad_play_again_end_count = 2131363317;
    public final static int ksad_play_again_end_desc = 2131363318;
    public final static int ksad_play_again_end_icon = 2131363319;
    public final static int ksad_play_again_end_logo = 2131363320;
    public final static int ksad_play_again_end_root = 2131363321;
    /**
     * ksad_play_again_end_score sits at offset 145 within the run: 1385 + 145 = 1530 = 5 × 256 +
     * 250, giving 0x7f0a05fa. Only five more steps are needed to reach the next multiple of 256.
     */
    public final static int ksad_play_again_end_score = 2131363322;
    public final static int ksad_play_again_end_title = 2131363323;
    public final static int ksad_play_again_web_card_container = 2131363324;
    public final static int ksad_play_detail_top_toolbar = 2131363325;
    public final static int ksad_play_end_top_toolbar = 2131363326;
    public final static int ksad_play_end_web_card_container = 2131363327;
    /**
     * 2131363328 is exactly 0x7f0a0600: 1385 + 151 = 1536 = 6 × 256. Here the low byte of the
     * hexadecimal form wraps from ff to 00, since the constant above it is 0x7f0a05ff, while the
     * decimal literal still rises by only one. This is why neighbouring values can look unrelated
     * when one is written in decimal and the other in hexadecimal.
     */
    public final static int ksad_play_right_area = 2131363328;
    public final static int ksad_play_right_area_bg_img = 2131363329;
    public final static int ksad_play_right_area_container = 2131363330;
    public final static int ksad_play_web_card_webView = 2131363331;
    /**
     * The names are sorted by character, so the ksad_playabale_ entries come first, then
     * ksad_playabel_, then ksad_playable_. At the fifth letter 'a' sorts before 'e', and 'e' sorts
     * before 'l'. The three spellings are separate identifiers with separate values, such as
     * 2131363332 here and 2131363345 for ksad_playable_activity_root.
     */
    public final static int ksad_playabale_end_blur_img = 2131363332;
    public final static int ksad_playabale_end_btn_action = 2131363333;
    public final static int ksad_playabale_end_btn_container = 2131363334;
    public final static int ksad_playabale_end_card = 2131363335;
    public final static int ksad_playabale_end_content = 2131363336;
    public final static int ksad_playabale_end_desc = 2131363337;
    public final static int ksad_playabale_end_icon = 2131363338;
    public final static int ksad_playabale_end_title = 2131363339;
    public final static int ksad_playabale_logo = 2131363340;
    public final static int ksad_playabale_middle_divider = 2131363341;
    public final static int ksad_playabale_try = 2131363342;
    public final static int ksad_playabel_pre_tips_icon = 2131363343;
    public final static int ksad_playabel_pre_tips_text = 2131363344;
    public final static int ksad_playable_activity_root = 2131363345;
    public final static int ksad_playable_end_stub = 2131363346;
    /**
     * Position check: ksad_playable_end_tags has 170 constants above it, so 1385 + 170 = 1555 =
     * 0x600 + 19 = 0x7f0a0613. In decimal, 2131363177 + 170 = 2131363347.
     */
    public final static int ksad_playable_end_tags = 2131363347;
    public final static int ksad_playable_pre_tips_root = 2131363348;
    public final static int ksad_playable_pre_tips_stub = 2131363349;
    public final static int ksad_playable_webview = 2131363350;
    public final static int ksad_playend_native_container = 2131363351;
    public final static int ksad_playend_native_jinniu = 2131363352;
    public final static int ksad_playend_native_play_again = 2131363353;
    public final static int ksad_preload_container = 2131363354;
    public final static int ksad_product_price = 2131363355;
    public final static int ksad_progress_bar = 2131363356;
    public final static int ksad_progress_bg = 2131363357;
    /**
     * ksad_recycler_container and ksad_recycler_view share a prefix and differ only after it,
     * where 'c' sorts before 'v'. They take 2131363358 and 2131363359.
     */
    public final static int ksad_recycler_container = 2131363358;
    public final static int ksad_recycler_view = 2131363359;
    public final static int ksad_reflux_app_desc = 2131363360;
    public final static int ksad_reflux_app_download_btn = 2131363361;
    public final static int ksad_reflux_app_icon = 2131363362;
    public final static int ksad_reflux_app_name = 2131363363;
    public final static int ksad_reflux_back = 2131363364;
    public final static int ksad_reflux_card_blur = 2131363365;
    public final static int ksad_reflux_card_divider = 2131363366;
    public final static int ksad_reflux_card_img = 2131363367;
    public final static int ksad_reflux_card_logo = 2131363368;
    public final static int ksad_reflux_card_title = 2131363369;
    public final static int ksad_reflux_card_title_compliance = 2131363370;
    public final static int ksad_reflux_close = 2131363371;
    /**
     * ksad_reflux_content has 195 constants above it: 1385 + 195 = 1580 = 1536 + 44, so
     * 0x7f0a062c, and 2131363177 + 195 = 2131363372.
     */
    public final static int ksad_reflux_content = 2131363372;
    public final static int ksad_reflux_native = 2131363373;
    public final static int ksad_reflux_native_list = 2131363374;
    public final static int ksad_reflux_recommend = 2131363375;
    public final static int ksad_reflux_title = 2131363376;
    public final static int ksad_reflux_title_bar = 2131363377;
    public final static int ksad_reflux_webview = 2131363378;
    public final static int ksad_reward_apk_info_card_h5 = 2131363379;
    public final static int ksad_reward_apk_info_card_native_container = 2131363380;
    public final static int ksad_reward_apk_info_card_root = 2131363381;
    public final static int ksad_reward_apk_info_desc = 2131363382;
    /**
     * ksad_reward_apk_info_desc_2 follows ksad_reward_apk_info_desc because the longer name starts
     * with the shorter one. Its value, 2131363383, is one above. Further down,
     * ksad_reward_playable_desc2 uses no underscore before the digit. A caller has to use the
     * exact identifier, since the two styles are unrelated names.
     */
    public final static int ksad_reward_apk_info_desc_2 = 2131363383;
    public final static int ksad_reward_apk_info_icon = 2131363384;
    public final static int ksad_reward_apk_info_install_action = 2131363385;
    public final static int ksad_reward_apk_info_install_container = 2131363386;
    public final static int ksad_reward_apk_info_install_start = 2131363387;
    public final static int ksad_reward_apk_info_name = 2131363388;
    public final static int ksad_reward_apk_info_score = 2131363389;
    public final static int ksad_reward_apk_info_stub = 2131363390;
    public final static int ksad_reward_apk_info_tags = 2131363391;
    public final static int ksad_reward_app_download_btn = 2131363392;
    public final static int ksad_reward_btn_for_live_cover = 2131363393;
    public final static int ksad_reward_close_extend_dialog_btn_continue = 2131363394;
    public final static int ksad_reward_close_extend_dialog_btn_deny = 2131363395;
    public final static int ksad_reward_close_extend_dialog_gift = 2131363396;
    /**
     * Position check: ksad_reward_close_extend_dialog_play_time_tips sits 220 constants into the
     * run, so 1385 + 220 = 1605 = 1536 + 69, giving 0x7f0a0645, or 2131363397 in decimal.
     */
    public final static int ksad_reward_close_extend_dialog_play_time_tips = 2131363397;
    public final static int ksad_reward_deep_task_count_down = 2131363398;
    public final static int ksad_reward_deep_task_count_down_playend = 2131363399;
    public final static int ksad_reward_deep_task_sound_switch = 2131363400;
    public final static int ksad_reward_jinniu_btn_buy = 2131363401;
    public final static int ksad_reward_jinniu_card = 2131363402;
    public final static int ksad_reward_jinniu_coupon = 2131363403;
    public final static int ksad_reward_jinniu_coupon_layout = 2131363404;
    public final static int ksad_reward_jinniu_coupon_prefix = 2131363405;
    public final static int ksad_reward_jinniu_desc = 2131363406;
    public final static int ksad_reward_jinniu_dialog_btn_close = 2131363407;
    public final static int ksad_reward_jinniu_dialog_btn_continue = 2131363408;
    public final static int ksad_reward_jinniu_dialog_btn_deny = 2131363409;
    public final static int ksad_reward_jinniu_dialog_desc = 2131363410;
    public final static int ksad_reward_jinniu_dialog_detail = 2131363411;
    public final static int ksad_reward_jinniu_dialog_icon = 2131363412;
    public final static int ksad_reward_jinniu_dialog_play_time_tips = 2131363413;
    public final static int ksad_reward_jinniu_dialog_title = 2131363414;
    public final static int ksad_reward_jinniu_end_btn_buy = 2131363415;
    public final static int ksad_reward_jinniu_end_btn_vide_detail = 2131363416;
    public final static int ksad_reward_jinniu_end_card = 2131363417;
    public final static int ksad_reward_jinniu_end_card_root = 2131363418;
    public final static int ksad_reward_jinniu_end_desc = 2131363419;
    public final static int ksad_reward_jinniu_end_icon = 2131363420;
    public final static int ksad_reward_jinniu_end_price = 2131363421;
    public final static int ksad_reward_jinniu_end_title = 2131363422;
    public final static int ksad_reward_jinniu_icon = 2131363423;
    public final static int ksad_reward_jinniu_light_sweep = 2131363424;
    public final static int ksad_reward_jinniu_price = 2131363425;
    public final static int ksad_reward_jinniu_price_layout = 2131363426;
    public final static int ksad_reward_jinniu_right_label = 2131363427;
    public final static int ksad_reward_jinniu_root = 2131363428;
    public final static int ksad_reward_jinniu_text_area = 2131363429;
    public final static int ksad_reward_jinniu_title = 2131363430;
    public final static int ksad_reward_land_page_open_colon = 2131363431;
    public final static int ksad_reward_land_page_open_desc = 2131363432;
    public final static int ksad_reward_land_page_open_minute = 2131363433;
    public final static int ksad_reward_land_page_open_second = 2131363434;
    public final static int ksad_reward_land_page_open_tip = 2131363435;
    public final static int ksad_reward_live_kwai_logo = 2131363436;
    public final static int ksad_reward_live_subscribe_badge = 2131363437;
    public final static int ksad_reward_live_subscribe_btn_follow = 2131363438;
    public final static int ksad_reward_live_subscribe_count = 2131363439;
    public final static int ksad_reward_live_subscribe_desc = 2131363440;
    public final static int ksad_reward_live_subscribe_follower_area = 2131363441;
    /**
     * The three follower_icon names end in single digits, so character order puts them in numeric
     * order: 2131363442, 2131363443, 2131363444. A name ending in 10 would sort between the ones
     * ending in 1 and 2, because comparison stops at the first differing character.
     */
    public final static int ksad_reward_live_subscribe_follower_icon1 = 2131363442;
    public final static int ksad_reward_live_subscribe_follower_icon2 = 2131363443;
    public final static int ksad_reward_live_subscribe_follower_icon3 = 2131363444;
    public final static int ksad_reward_live_subscribe_icon = 2131363445;
    public final static int ksad_reward_live_subscribe_kwai_logo = 2131363446;
    /**
     * ksad_reward_live_subscribe_name has 270 constants above it: 1385 + 270 = 1655 = 1536 + 119,
     * so 0x7f0a0677, and 2131363177 + 270 = 2131363447.
     */
    public final static int ksad_reward_live_subscribe_name = 2131363447;
    public final static int ksad_reward_live_subscribe_right = 2131363448;
    public final static int ksad_reward_live_subscribe_root = 2131363449;
    public final static int ksad_reward_live_subscribe_stub = 2131363450;
    public final static int ksad_reward_mini_card_close = 2131363451;
    public final static int ksad_reward_order_btn_buy = 2131363452;
    public final static int ksad_reward_order_card = 2131363453;
    public final static int ksad_reward_order_coupon = 2131363454;
    public final static int ksad_reward_order_coupon_list = 2131363455;
    public final static int ksad_reward_order_dialog_btn_close = 2131363456;
    public final static int ksad_reward_order_dialog_btn_deny = 2131363457;
    public final static int ksad_reward_order_dialog_btn_view_detail = 2131363458;
    public final static int ksad_reward_order_dialog_desc = 2131363459;
    public final static int ksad_reward_order_dialog_icon = 2131363460;
    public final static int ksad_reward_order_end_btn_buy = 2131363461;
    public final static int ksad_reward_order_end_btn_close = 2131363462;
    public final static int ksad_reward_order_end_card = 2131363463;
    public final static int ksad_reward_order_end_card_root = 2131363464;
    public final static int ksad_reward_order_end_desc = 2131363465;
    public final static int ksad_reward_order_end_icon = 2131363466;
    public final static int ksad_reward_order_end_price = 2131363467;
    public final static int ksad_reward_order_end_title = 2131363468;
    public final static int ksad_reward_order_icon = 2131363469;
    public final static int ksad_reward_order_kwai_logo = 2131363470;
    public final static int ksad_reward_order_price = 2131363471;
    /**
     * Position check: ksad_reward_order_root is 295 constants into the run. 1385 + 295 = 1680 =
     * 1536 + 144 = 0x690, giving 0x7f0a0690, or 2131363472.
     */
    public final static int ksad_reward_order_root = 2131363472;
    public final static int ksad_reward_order_text_area = 2131363473;
    public final static int ksad_reward_order_title = 2131363474;
    public final static int ksad_reward_origin_live_base_stub = 2131363475;
    public final static int ksad_reward_origin_live_end_page_stub = 2131363476;
    public final static int ksad_reward_origin_live_root = 2131363477;
    public final static int ksad_reward_origin_live_shop_stub = 2131363478;
    public final static int ksad_reward_play_layout = 2131363479;
    public final static int ksad_reward_playable_action = 2131363480;
    public final static int ksad_reward_playable_card_root = 2131363481;
    public final static int ksad_reward_playable_card_stub = 2131363482;
    public final static int ksad_reward_playable_desc = 2131363483;
    public final static int ksad_reward_playable_desc2 = 2131363484;
    public final static int ksad_reward_playable_icon = 2131363485;
    public final static int ksad_reward_playable_install_container = 2131363486;
    public final static int ksad_reward_playable_install_try = 2131363487;
    public final static int ksad_reward_playable_logo = 2131363488;
    public final static int ksad_reward_playable_middle_divider = 2131363489;
    public final static int ksad_reward_playable_name = 2131363490;
    public final static int ksad_reward_playable_tags = 2131363491;
    public final static int ksad_reward_preview_skip_time = 2131363492;
    public final static int ksad_reward_reflux = 2131363493;
    public final static int ksad_reward_right_arrow = 2131363494;
    public final static int ksad_reward_task_dialog_abandon = 2131363495;
    public final static int ksad_reward_task_dialog_continue = 2131363496;
    /**
     * ksad_reward_task_dialog_icon has 320 constants above it, so its value is 2131363497, which
     * is 1705 = 1536 + 169 = 0x6a9 past 0x7f0a0000.
     */
    public final static int ksad_reward_task_dialog_icon = 2131363497;
    public final static int ksad_reward_task_dialog_steps = 2131363498;
    public final static int ksad_reward_task_dialog_title = 2131363499;
    public final static int ksad_reward_task_step_item_icon = 2131363500;
    public final static int ksad_reward_task_step_item_icon_text = 2131363501;
    public final static int ksad_reward_task_step_item_text = 2131363502;
    public final static int ksad_reward_text_aera = 2131363503;
    public final static int ksad_reward_time_close_dialog_btn_continue = 2131363504;
    public final static int ksad_reward_time_close_dialog_btn_deny = 2131363505;
    public final static int ksad_reward_time_close_dialog_desc = 2131363506;
    public final static int ksad_reward_time_close_dialog_detail = 2131363507;
    public final static int ksad_reward_time_close_dialog_icon = 2131363508;
    public final static int ksad_reward_time_close_dialog_play_time_tips = 2131363509;
    public final static int ksad_reward_time_close_dialog_title = 2131363510;
    public final static int ksad_right_area_webview = 2131363511;
    public final static int ksad_right_area_webview_container = 2131363512;
    public final static int ksad_right_close = 2131363513;
    public final static int ksad_right_slide = 2131363514;
    public final static int ksad_root_container = 2131363515;
    public final static int ksad_rotate_action = 2131363516;
    public final static int ksad_rotate_layout = 2131363517;
    public final static int ksad_rotate_text = 2131363518;
    public final static int ksad_rotate_view = 2131363519;
    /**
     * ksad_score_fifth is declared before ksad_score_fourth because 'i' sorts before 'o', not
     * because of what the words mean. Their values are 2131363520 = 0x7f0a06c0 and 2131363521 =
     * 0x7f0a06c1.
     */
    public final static int ksad_score_fifth = 2131363520;
    public final static int ksad_score_fourth = 2131363521;
    public final static int ksad_shake_action = 2131363522;
    public final static int ksad_shake_center_circle_area = 2131363523;
    public final static int ksad_shake_center_circle_area_bg = 2131363524;
    public final static int ksad_shake_center_icon = 2131363525;
    public final static int ksad_shake_center_root = 2131363526;
    public final static int ksad_shake_center_sub_title = 2131363527;
    public final static int ksad_shake_center_title = 2131363528;
    public final static int ksad_shake_layout = 2131363529;
    public final static int ksad_shake_text = 2131363530;
    public final static int ksad_shake_tips_label = 2131363531;
    public final static int ksad_shake_view = 2131363532;
    /**
     * Closes the decimal run. 2131363533 − 2131361792 = 1741 = 6 × 256 + 205 = 0x6cd, so this is
     * 0x7f0a06cd. From 0x569 to 0x6cd inclusive there are 1741 − 1385 + 1 = 357 constants, one per
     * declaration in the run.
     */
    public final static int ksad_skip_icon = 2131363533;

    /**
     * Opens the first hexadecimal run at 0x7f0a0876 = 2131361792 + 2166 = 2131363958. That is 425
     * above 2131363533, the highest decimal value, so this run cannot collide with the decimal
     * one. The leading byte 0x7f leaves the int sign bit clear, so every hexadecimal literal here
     * is a positive int.
     */
    public static final int mbridge_same_download_mbprogress_status_layout = 0x7f0a0876;
    public static final int mbridge_sound_switch = 0x7f0a0877;
    public static final int mbridge_splash_feedback = 0x7f0a0878;
    public static final int mbridge_splash_iv_foregroundimage = 0x7f0a0879;
    public static final int mbridge_splash_iv_icon = 0x7f0a087a;
    public static final int mbridge_splash_iv_image = 0x7f0a087b;
    public static final int mbridge_splash_iv_image_bg = 0x7f0a087c;
    public static final int mbridge_splash_iv_link = 0x7f0a087d;
    public static final int mbridge_splash_landscape_foreground = 0x7f0a087e;
    public static final int mbridge_splash_layout_appinfo = 0x7f0a087f;
    public static final int mbridge_splash_layout_foreground = 0x7f0a0880;
    public static final int mbridge_splash_topcontroller = 0x7f0a0881;
    public static final int mbridge_splash_tv_adcircle = 0x7f0a0882;
    public static final int mbridge_splash_tv_adrect = 0x7f0a0883;
    public static final int mbridge_splash_tv_appinfo = 0x7f0a0884;
    public static final int mbridge_splash_tv_click = 0x7f0a0885;
    public static final int mbridge_splash_tv_permission = 0x7f0a0886;
    public static final int mbridge_splash_tv_privacy = 0x7f0a0887;
    public static final int mbridge_splash_tv_skip = 0x7f0a0888;
    public static final int mbridge_splash_tv_title = 0x7f0a0889;
    public static final int mbridge_sv_starlevel = 0x7f0a088a;
    public static final int mbridge_tag_icon = 0x7f0a088b;
    public static final int mbridge_tag_title = 0x7f0a088c;
    public static final int mbridge_temp_container = 0x7f0a088d;
    public static final int mbridge_textureview = 0x7f0a088e;
    public static final int mbridge_title_layout = 0x7f0a088f;
    public static final int mbridge_top_control = 0x7f0a0890;
    public static final int mbridge_top_finger_bg = 0x7f0a0891;
    public static final int mbridge_top_icon_iv = 0x7f0a0892;
    public static final int mbridge_top_item_rl = 0x7f0a0893;
    public static final int mbridge_top_iv = 0x7f0a0894;
    public static final int mbridge_top_play_bg = 0x7f0a0895;
    public static final int mbridge_top_ration = 0x7f0a0896;
    public static final int mbridge_top_title_tv = 0x7f0a0897;
    public static final int mbridge_tv_appdesc = 0x7f0a0898;
    public static final int mbridge_tv_apptitle = 0x7f0a0899;
    public static final int mbridge_tv_count = 0x7f0a089a;
    /**
     * Values in this run follow from 0x7f0a0876 plus the number of constants above. The constant
     * here has 37 above it: 2166 + 37 = 2203 = 8 × 256 + 155, which is 0x89b, matching the
     * literal.
     */
    public static final int mbridge_tv_cta = 0x7f0a089b;
    public static final int mbridge_tv_desc = 0x7f0a089c;
    public static final int mbridge_tv_install = 0x7f0a089d;
    public static final int mbridge_tv_number = 0x7f0a089e;
    public static final int mbridge_tv_number_layout = 0x7f0a089f;
    public static final int mbridge_tv_title = 0x7f0a08a0;
    public static final int mbridge_tv_vasttag = 0x7f0a08a1;
    public static final int mbridge_tv_vasttitle = 0x7f0a08a2;
    public static final int mbridge_vec_btn = 0x7f0a08a3;
    public static final int mbridge_vec_iv_close = 0x7f0a08a4;
    public static final int mbridge_vec_iv_icon = 0x7f0a08a5;
    public static final int mbridge_vec_tv_desc = 0x7f0a08a6;
    public static final int mbridge_vec_tv_title = 0x7f0a08a7;
    public static final int mbridge_vfpv = 0x7f0a08a8;
    public static final int mbridge_vfpv_fl = 0x7f0a08a9;
    public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a08aa;
    public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a08ab;
    public static final int mbridge_video_common_alertview_contentview = 0x7f0a08ac;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a08ad;
    public static final int mbridge_video_common_alertview_line = 0x7f0a08ae;
    public static final int mbridge_video_common_alertview_titleview = 0x7f0a08af;
    public static final int mbridge_video_progress_bar = 0x7f0a08b0;
    public static final int mbridge_video_templete_container = 0x7f0a08b1;
    public static final int mbridge_video_templete_progressbar = 0x7f0a08b2;
    public static final int mbridge_video_templete_videoview = 0x7f0a08b3;
    public static final int mbridge_video_templete_webview_parent = 0x7f0a08b4;
    public static final int mbridge_videoview_bg = 0x7f0a08b5;
    public static final int mbridge_view_cover = 0x7f0a08b6;
    public static final int mbridge_viewgroup_ctaroot = 0x7f0a08b7;
    public static final int mbridge_windwv_close = 0x7f0a08b8;
    public static final int mbridge_windwv_content_rl = 0x7f0a08b9;
    /**
     * media_actions has 68 constants above it in this run: 2166 + 68 = 2234 = 2048 + 186 = 0x8ba.
     * It is followed by media_controller_compat_view_tag at 0x8bb, since 'a' sorts before 'c'.
     */
    public static final int media_actions = 0x7f0a08ba;
    public static final int media_controller_compat_view_tag = 0x7f0a08bb;
    public static final int menu_crop = 0x7f0a08bc;
    public static final int menu_loader = 0x7f0a08bd;
    public static final int menu_remove = 0x7f0a08be;
    public static final int menu_top = 0x7f0a08bf;
    /**
     * message, message_content and message_tv take 0x7f0a08c0, 0x7f0a08c1 and 0x7f0a08c2. The bare
     * name sorts first as a prefix of the others, and content sorts before tv.
     */
    public static final int message = 0x7f0a08c0;
    public static final int message_content = 0x7f0a08c1;
    public static final int message_tv = 0x7f0a08c2;
    public static final int meta_ad_ks_card_view_play = 0x7f0a08c3;
    public static final int meta_ad_ks_iv_ad_dislike = 0x7f0a08c4;
    public static final int meta_ad_ks_iv_ad_icon = 0x7f0a08c5;
    public static final int meta_ad_ks_iv_ad_img = 0x7f0a08c6;
    public static final int meta_ad_ks_iv_home_game_bottom_bg = 0x7f0a08c7;
    public static final int meta_ad_ks_player_layout = 0x7f0a08c8;
    public static final int meta_ad_ks_tv_app_des = 0x7f0a08c9;
    public static final int meta_ad_ks_tv_app_name = 0x7f0a08ca;
    public static final int meta_ad_tt_ad_logo = 0x7f0a08cb;
    public static final int meta_ad_tt_ad_logo_t = 0x7f0a08cc;
    public static final int meta_ad_tt_card_view_play = 0x7f0a08cd;
    public static final int meta_ad_tt_iv_ad_dislike = 0x7f0a08ce;
    public static final int meta_ad_tt_iv_ad_icon = 0x7f0a08cf;
    public static final int meta_ad_tt_iv_ad_img = 0x7f0a08d0;
    public static final int meta_ad_tt_iv_home_game_bottom_bg = 0x7f0a08d1;
    public static final int meta_ad_tt_player_layout = 0x7f0a08d2;
    public static final int meta_ad_tt_tv_app_des = 0x7f0a08d3;
    public static final int meta_ad_tt_tv_app_name = 0x7f0a08d4;
    public static final int meta_mgs_rl_message_after = 0x7f0a08d5;
    public static final int meta_mgs_rl_room = 0x7f0a08d6;
    public static final int meta_number_login_iv_delete = 0x7f0a08d7;
    public static final int meta_tencent_big_image = 0x7f0a08d8;
    public static final int meta_tencent_iv_game_icon = 0x7f0a08d9;
    public static final int meta_tencent_media_view = 0x7f0a08da;
    public static final int meta_tencent_native_ad_container = 0x7f0a08db;
    public static final int meta_tencent_tv_game_name = 0x7f0a08dc;
    public static final int meta_tencent_tv_game_tag = 0x7f0a08dd;
    /**
     * Names with capital letters mix freely with underscored ones. mgsExpandTabFriend follows the
     * names starting with me because 'g' sorts after 'e'. It has 104 constants above it: 2166 +
     * 104 = 2270 = 2048 + 222, so 0x7f0a08de.
     */
    public static final int mgsExpandTabFriend = 0x7f0a08de;
    public static final int mgsExpandTabFriendIndicator = 0x7f0a08df;
    public static final int mgsExpandTabRoom = 0x7f0a08e0;
    public static final int mgsExpandTabRoomIndicator = 0x7f0a08e1;
    public static final int mgsFloatTabPrivate = 0x7f0a08e2;
    public static final int mgsFloatTabPrivateIndicator = 0x7f0a08e3;
    public static final int mgsFloatTabRoom = 0x7f0a08e4;
    public static final int mgsFloatTabRoomIndicator = 0x7f0a08e5;
    /**
     * middle lands at 0x7f0a08e6: 2166 + 112 = 2278 = 2048 + 230. It follows the mgs names because
     * 'i' sorts after 'g' at the second character.
     */
    public static final int middle = 0x7f0a08e6;
    public static final int mimo_active_popup_btn_container = 0x7f0a08e7;
    public static final int mimo_active_popup_cancel = 0x7f0a08e8;
    public static final int mimo_active_popup_icon = 0x7f0a08e9;
    public static final int mimo_active_popup_open = 0x7f0a08ea;
    public static final int mimo_active_popup_title = 0x7f0a08eb;
    public static final int mimo_banner_ad_next = 0x7f0a08ec;
    public static final int mimo_banner_border = 0x7f0a08ed;
    public static final int mimo_banner_download_tv = 0x7f0a08ee;
    public static final int mimo_banner_root = 0x7f0a08ef;
    public static final int mimo_banner_view_ad_mark = 0x7f0a08f0;
    public static final int mimo_banner_view_close = 0x7f0a08f1;
    public static final int mimo_banner_view_flipper = 0x7f0a08f2;
    public static final int mimo_banner_view_image = 0x7f0a08f3;
    public static final int mimo_banner_view_summary = 0x7f0a08f4;
    public static final int mimo_click_area_type_id = 0x7f0a08f5;
    public static final int mimo_feed_bottom = 0x7f0a08f6;
    public static final int mimo_feed_download_btn = 0x7f0a08f7;
    public static final int mimo_feed_erlayout = 0x7f0a08f8;
    public static final int mimo_feed_iv_close = 0x7f0a08f9;
    public static final int mimo_feed_progressbar = 0x7f0a08fa;
    public static final int mimo_feed_sdp = 0x7f0a08fb;
    public static final int mimo_feed_timer = 0x7f0a08fc;
    public static final int mimo_feed_title = 0x7f0a08fd;
    public static final int mimo_feed_video = 0x7f0a08fe;
    public static final int mimo_feed_view_background_image = 0x7f0a08ff;
    /**
     * The constant here is exactly 0x7f0a0900 = 2131361792 + 2304 = 2131364096. 2304 is 9 × 256,
     * and the constant above it holds 0x7f0a08ff, so the low byte wraps to zero at this point.
     */
    public static final int mimo_feed_view_video = 0x7f0a0900;
    public static final int mimo_feed_volume_button = 0x7f0a0901;
    public static final int mimo_intersitital_end_page_container = 0x7f0a0902;
    public static final int mimo_interstitial_ad_container = 0x7f0a0903;
    public static final int mimo_interstitial_ad_image_layout = 0x7f0a0904;
    public static final int mimo_interstitial_ad_main_pic = 0x7f0a0905;
    public static final int mimo_interstitial_ad_picture_view = 0x7f0a0906;
    public static final int mimo_interstitial_banner_layout = 0x7f0a0907;
    public static final int mimo_interstitial_brand = 0x7f0a0908;
    public static final int mimo_interstitial_button = 0x7f0a0909;
    public static final int mimo_interstitial_close_img = 0x7f0a090a;
    public static final int mimo_interstitial_download_btn = 0x7f0a090b;
    public static final int mimo_interstitial_dsp = 0x7f0a090c;
    public static final int mimo_interstitial_end_bg = 0x7f0a090d;
    public static final int mimo_interstitial_icon = 0x7f0a090e;
    public static final int mimo_interstitial_info_layout = 0x7f0a090f;
    public static final int mimo_interstitial_iv_volume_button = 0x7f0a0910;
    public static final int mimo_interstitial_media_container = 0x7f0a0911;
    public static final int mimo_interstitial_summary = 0x7f0a0912;
    public static final int mimo_interstitial_title = 0x7f0a0913;
    public static final int mimo_interstitial_tv_adMark = 0x7f0a0914;
    public static final int mimo_interstitial_tv_count_down = 0x7f0a0915;
    public static final int mimo_interstitial_videoview = 0x7f0a0916;
    public static final int mimo_interstitial_view_background_image = 0x7f0a0917;
    public static final int mimo_interstitial_view_video = 0x7f0a0918;
    public static final int mimo_reward_bottom_bg = 0x7f0a0919;
    public static final int mimo_reward_close_img = 0x7f0a091a;
    public static final int mimo_reward_download_btn = 0x7f0a091b;
    public static final int mimo_reward_dsp = 0x7f0a091c;
    public static final int mimo_reward_fl_end_page = 0x7f0a091d;
    public static final int mimo_reward_flv_video = 0x7f0a091e;
    public static final int mimo_reward_icon = 0x7f0a091f;
    public static final int mimo_reward_info_layout = 0x7f0a0920;
    public static final int mimo_reward_iv_volume_button = 0x7f0a0921;
    public static final int mimo_reward_jump_btn = 0x7f0a0922;
    public static final int mimo_reward_media_container = 0x7f0a0923;
    public static final int mimo_reward_rl_bottom = 0x7f0a0924;
    public static final int mimo_reward_root_view = 0x7f0a0925;
    public static final int mimo_reward_summary = 0x7f0a0926;
    public static final int mimo_reward_title = 0x7f0a0927;
    public static final int mimo_reward_tv_count_down = 0x7f0a0928;
    public static final int mimo_reward_tv_dsp = 0x7f0a0929;
    public static final int mimo_reward_video_abandon = 0x7f0a092a;
    public static final int mimo_reward_video_ad_view = 0x7f0a092b;
    public static final int mimo_reward_video_continue = 0x7f0a092c;
    public static final int mimo_reward_view_background_image = 0x7f0a092d;
    public static final int mimo_reward_view_flipper = 0x7f0a092e;
    public static final int mimo_reward_view_video = 0x7f0a092f;
    public static final int mimo_splash_background = 0x7f0a0930;
    public static final int mimo_splash_custom_area = 0x7f0a0931;
    public static final int mimo_splash_custom_background = 0x7f0a0932;
    public static final int mimo_splash_next = 0x7f0a0933;
    public static final int mimo_splash_skip = 0x7f0a0934;
    public static final int mimo_splash_summary = 0x7f0a0935;
    public static final int mimo_splash_title = 0x7f0a0936;
    public static final int mimo_splash_tv_adMark = 0x7f0a0937;
    public static final int mimo_webView = 0x7f0a0938;
    public static final int mimo_webView_container = 0x7f0a0939;
    public static final int mimo_webview_iv_back = 0x7f0a093a;
    public static final int mimo_webview_iv_close = 0x7f0a093b;
    public static final int mimo_webview_line = 0x7f0a093c;
    public static final int mimo_webview_rl_tool_bar = 0x7f0a093d;
    /**
     * min, mini, mivLoadGameLogo and mixed take 0x93e through 0x941. min is a prefix of mini, so
     * it comes first, and mivLoadGameLogo falls between mini and mixed because 'v' sorts before
     * 'x'.
     */
    public static final int min = 0x7f0a093e;
    public static final int mini = 0x7f0a093f;
    public static final int mivLoadGameLogo = 0x7f0a0940;
    public static final int mixed = 0x7f0a0941;
    public static final int monospace = 0x7f0a0942;
    public static final int month = 0x7f0a0943;
    public static final int month_grid = 0x7f0a0944;
    public static final int month_navigation_bar = 0x7f0a0945;
    public static final int month_navigation_fragment_toggle = 0x7f0a0946;
    public static final int month_navigation_next = 0x7f0a0947;
    public static final int month_navigation_previous = 0x7f0a0948;
    public static final int month_title = 0x7f0a0949;
    public static final int motionLayout = 0x7f0a094a;
    public static final int motion_base = 0x7f0a094b;
    /**
     * The mtrl_ names run from 0x7f0a094c to 0x7f0a0962. 0x962 − 0x94c = 22, so the group holds 23
     * constants. Each takes the next value in character order, from mtrl_anchor_parent to
     * mtrl_view_tag_bottom_padding.
     */
    public static final int mtrl_anchor_parent = 0x7f0a094c;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a094d;
    public static final int mtrl_calendar_days_of_week = 0x7f0a094e;
    public static final int mtrl_calendar_frame = 0x7f0a094f;
    public static final int mtrl_calendar_main_pane = 0x7f0a0950;
    public static final int mtrl_calendar_months = 0x7f0a0951;
    public static final int mtrl_calendar_selection_frame = 0x7f0a0952;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a0953;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0954;
    public static final int mtrl_card_checked_layer_id = 0x7f0a0955;
    public static final int mtrl_child_content_container = 0x7f0a0956;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0957;
    public static final int mtrl_motion_snapshot_view = 0x7f0a0958;
    public static final int mtrl_picker_fullscreen = 0x7f0a0959;
    public static final int mtrl_picker_header = 0x7f0a095a;
    public static final int mtrl_picker_header_selection_text = 0x7f0a095b;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a095c;
    public static final int mtrl_picker_header_toggle = 0x7f0a095d;
    public static final int mtrl_picker_text_input_date = 0x7f0a095e;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a095f;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0960;
    public static final int mtrl_picker_title_text = 0x7f0a0961;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a0962;
    public static final int mtv_tagview = 0x7f0a0963;
    public static final int mulit_checkbox = 0x7f0a0964;
    public static final int multiply = 0x7f0a0965;
    public static final int musicSeekBar = 0x7f0a0966;
    public static final int my_game = 0x7f0a0967;
    public static final int my_record = 0x7f0a0968;
    public static final int my_screen_record = 0x7f0a0969;
    /**
     * nav_controller_view_tag has 244 constants above it: 2166 + 244 = 2410 = 2304 + 106, giving
     * 0x7f0a096a. The next two names, nav_host_fragment and nav_host_fragment_container, differ
     * only by a suffix and take 0x96b and 0x96c.
     */
    public static final int nav_controller_view_tag = 0x7f0a096a;
    public static final int nav_host_fragment = 0x7f0a096b;
    public static final int nav_host_fragment_container = 0x7f0a096c;
    public static final int navigation_header_container = 0x7f0a096d;
    public static final int negativeButton = 0x7f0a096e;
    /**
     * never, neverCompleteToEnd and neverCompleteToStart take 0x96f, 0x970 and 0x971. The bare
     * word comes first as a prefix, and End precedes Start because 'E' sorts before 'S'.
     */
    public static final int never = 0x7f0a096f;
    public static final int neverCompleteToEnd = 0x7f0a0970;
    public static final int neverCompleteToStart = 0x7f0a0971;
    public static final int noScroll = 0x7f0a0972;
    public static final int noState = 0x7f0a0973;
    public static final int none = 0x7f0a0974;
    public static final int normal = 0x7f0a0975;
    public static final int north = 0x7f0a0976;
    public static final int notification_background = 0x7f0a0977;
    public static final int notification_main_column = 0x7f0a0978;
    public static final int notification_main_column_container = 0x7f0a0979;
    public static final int notify_download_progress = 0x7f0a097a;
    public static final int nowrap = 0x7f0a097b;
    public static final int npsDialog = 0x7f0a097c;
    public static final int ns_tab_layout_container = 0x7f0a097d;
    public static final int nsvNPSScore = 0x7f0a097e;
    public static final int nsv_game_detail_whole = 0x7f0a097f;
    /**
     * off, offline_ll_custom, offline_ll_custom_field, on and one take 0x980 through 0x984. off
     * precedes offline as its prefix, and all off names precede on because 'f' sorts before 'n'.
     * Every one of these short names is a separate int, so comparing an id against off never
     * matches on.
     */
    public static final int off = 0x7f0a0980;
    public static final int offline_ll_custom = 0x7f0a0981;
    public static final int offline_ll_custom_field = 0x7f0a0982;
    public static final int on = 0x7f0a0983;
    public static final int one = 0x7f0a0984;
    public static final int open_header_view = 0x7f0a0985;
    public static final int open_loading_group = 0x7f0a0986;
    public static final int open_rl_container = 0x7f0a0987;
    /**
     * options1, options2 and options3 come before optionspicker because the digits sort before
     * lowercase letters. Their values are 0x7f0a0988 through 0x7f0a098a, and optionspicker takes
     * 0x98b.
     */
    public static final int options1 = 0x7f0a0988;
    public static final int options2 = 0x7f0a0989;
    public static final int options3 = 0x7f0a098a;
    public static final int optionspicker = 0x7f0a098b;
    public static final int ordinary_call = 0x7f0a098c;
    public static final int ordinary_call_linear = 0x7f0a098d;
    public static final int ordinary_float_ball = 0x7f0a098e;
    public static final int otherTv = 0x7f0a098f;
    public static final int other_name = 0x7f0a0990;
    public static final int outline = 0x7f0a0991;
    public static final int outmost_container = 0x7f0a0992;
    public static final int outward = 0x7f0a0993;
    public static final int oval = 0x7f0a0994;
    public static final int overshoot = 0x7f0a0995;
    public static final int packed = 0x7f0a0996;
    public static final int pageListView = 0x7f0a0997;
    public static final int page_guide_line = 0x7f0a0998;
    public static final int pager2 = 0x7f0a0999;
    public static final int panel_container = 0x7f0a099a;
    public static final int panel_switch_layout = 0x7f0a099b;
    public static final int parallax = 0x7f0a099c;
    /**
     * parent, parentPanel, parentRelative, parent_matrix and the parentalModel names follow
     * character codes. Uppercase letters (P, R) sort before '_', which sorts before lowercase 'a'.
     * That gives parent 0x99d, parentPanel 0x99e, parentRelative 0x99f, parent_matrix 0x9a0 and
     * parentalModelForgetPswd 0x9a1.
     */
    public static final int parent = 0x7f0a099d;
    public static final int parentPanel = 0x7f0a099e;
    public static final int parentRelative = 0x7f0a099f;
    public static final int parent_matrix = 0x7f0a09a0;
    public static final int parentalModelForgetPswd = 0x7f0a09a1;
    public static final int parentalModelGameSetting = 0x7f0a09a2;
    public static final int parentalModelGameSettingHome = 0x7f0a09a3;
    public static final int parentalModelHome = 0x7f0a09a4;
    public static final int parentalModelLoginDialog = 0x7f0a09a5;
    public static final int parentalModelPswd = 0x7f0a09a6;
    /**
     * The password names are in character order, not numeric word order: Four 0x9a7, Layout 0x9a8,
     * One 0x9a9, Three 0x9aa, Two 0x9ab. Code that walks these four digit fields must name each
     * constant directly instead of adding an offset to one of them.
     */
    public static final int passwordFour = 0x7f0a09a7;
    public static final int passwordLayout = 0x7f0a09a8;
    public static final int passwordOne = 0x7f0a09a9;
    public static final int passwordThree = 0x7f0a09aa;
    public static final int passwordTwo = 0x7f0a09ab;
    public static final int password_line = 0x7f0a09ac;
    public static final int password_toggle = 0x7f0a09ad;
    public static final int path = 0x7f0a09ae;
    public static final int pathRelative = 0x7f0a09af;
    public static final int pb = 0x7f0a09b0;
    public static final int pbUpload = 0x7f0a09b1;
    public static final int pb_comm_home_page_slide_follow = 0x7f0a09b2;
    public static final int pb_comm_home_page_top_follow = 0x7f0a09b3;
    public static final int pb_loading = 0x7f0a09b4;
    public static final int pb_lock_loading = 0x7f0a09b5;
    public static final int pb_progress_bar = 0x7f0a09b6;
    public static final int pb_voice_text = 0x7f0a09b7;
    public static final int peekHeight = 0x7f0a09b8;
    public static final int percent = 0x7f0a09b9;
    public static final int performance = 0x7f0a09ba;
    public static final int permissionRequest = 0x7f0a09bb;
    public static final int permission_list = 0x7f0a09bc;
    /**
     * phohe_code_tv_title sorts before the phone names because 'h' precedes 'n' at the fourth
     * character. phoneLoginIvDelete then comes before phone_code_tv_resend because 'L' precedes
     * '_'. Their values are 0x9bd, 0x9bf and 0x9c0.
     */
    public static final int phohe_code_tv_title = 0x7f0a09bd;
    public static final int phohe_login_iv_line = 0x7f0a09be;
    public static final int phoneLoginIvDelete = 0x7f0a09bf;
    public static final int phone_code_tv_resend = 0x7f0a09c0;
    public static final int phone_code_tv_verifaction_remind = 0x7f0a09c1;
    public static final int pictureLeftBack = 0x7f0a09c2;
    public static final int picture_id_preview = 0x7f0a09c3;
    public static final int picture_recycler = 0x7f0a09c4;
    public static final int picture_right = 0x7f0a09c5;
    public static final int picture_title = 0x7f0a09c6;
    public static final int picture_tv_cancel = 0x7f0a09c7;
    public static final int picture_tv_ok = 0x7f0a09c8;
    public static final int picture_tv_photo = 0x7f0a09c9;
    public static final int picture_tv_video = 0x7f0a09ca;
    public static final int pin = 0x7f0a09cb;
    /**
     * placeHolderView, place_holder_view and placeholder are three separate identifiers with
     * values 0x9cc, 0x9cd and 0x9ce. Java names are case-sensitive, so using one in place of
     * another compiles without complaint but yields a different id.
     */
    public static final int placeHolderView = 0x7f0a09cc;
    public static final int place_holder_view = 0x7f0a09cd;
    public static final int placeholder = 0x7f0a09ce;
    public static final int player = 0x7f0a09cf;
    public static final int playerFragment = 0x7f0a09d0;
    public static final int playerView = 0x7f0a09d1;
    public static final int point = 0x7f0a09d2;
    public static final int popIn = 0x7f0a09d3;
    public static final int position = 0x7f0a09d4;
    public static final int positiveButton = 0x7f0a09d5;
    public static final int postLayout = 0x7f0a09d6;
    public static final int postRule = 0x7f0a09d7;
    public static final int pressed = 0x7f0a09d8;
    public static final int preview_image = 0x7f0a09d9;
    public static final int preview_pager = 0x7f0a09da;
    public static final int privacy_webview = 0x7f0a09db;
    /**
     * progress 0x9dc, progressBar 0x9dd, progressBar1 0x9de and progress_bar 0x9df show the sort
     * order of characters: nothing, then 'B', then '1' after the shared prefix, then '_'.
     * progressBar1 follows progressBar because the shorter name is its prefix.
     */
    public static final int progress = 0x7f0a09dc;
    public static final int progressBar = 0x7f0a09dd;
    public static final int progressBar1 = 0x7f0a09de;
    public static final int progress_bar = 0x7f0a09df;
    public static final int progress_circular = 0x7f0a09e0;
    public static final int progress_horizontal = 0x7f0a09e1;
    public static final int protocol = 0x7f0a09e2;
    public static final int protocolAgain = 0x7f0a09e3;
    public static final int protocolPermission = 0x7f0a09e4;
    public static final int publishPost = 0x7f0a09e5;
    public static final int publish_img_back = 0x7f0a09e6;
    public static final int publish_img_game = 0x7f0a09e7;
    public static final int publish_img_soft = 0x7f0a09e8;
    public static final int publish_tv_appDownloadCount = 0x7f0a09e9;
    public static final int publish_tv_appName = 0x7f0a09ea;
    public static final int publish_tv_appSize = 0x7f0a09eb;
    public static final int publish_tv_send = 0x7f0a09ec;
    public static final int pv_preview = 0x7f0a09ed;
    public static final int qq_callback_activity = 0x7f0a09ee;
    public static final int qrCode = 0x7f0a09ef;
    public static final int qr_code_scan = 0x7f0a09f0;
    public static final int quiteGame = 0x7f0a09f1;
    public static final int radio = 0x7f0a09f2;
    public static final int rank_shape = 0x7f0a09f3;
    /**
     * ratingBar (0x7f0a09f4) and ratingbar (0x7f0a09f5) differ only in one letter's case. They are
     * two ids, and the capital sorts first because 'B' has a lower character code than 'b'.
     */
    public static final int ratingBar = 0x7f0a09f4;
    public static final int ratingbar = 0x7f0a09f5;
    public static final int ratio = 0x7f0a09f6;
    public static final int rattingMultiGame = 0x7f0a09f7;
    public static final int rc_chat_img = 0x7f0a09f8;
    public static final int rc_content = 0x7f0a09f9;
    public static final int rc_edit = 0x7f0a09fa;
    public static final int rc_edit_text = 0x7f0a09fb;
    public static final int rc_emoticon_tab_iv = 0x7f0a09fc;
    public static final int rc_emoticon_toggle = 0x7f0a09fd;
    public static final int rc_emotion_scroll_tab = 0x7f0a09fe;
    public static final int rc_emotion_tab_bar = 0x7f0a09ff;
    /**
     * This constant is exactly 0x7f0a0a00 = 2131361792 + 2560 = 2131364352. 2560 = 10 × 256 = 2166
     * + 394, so 394 constants lie above it in this run.
     */
    public static final int rc_ext_emoji_item = 0x7f0a0a00;
    public static final int rc_extension = 0x7f0a0a01;
    public static final int rc_img_emoji_item = 0x7f0a0a02;
    public static final int rc_indicator = 0x7f0a0a03;
    public static final int rc_layout = 0x7f0a0a04;
    public static final int rc_layout_item_message = 0x7f0a0a05;
    public static final int rc_left = 0x7f0a0a06;
    public static final int rc_left_headdress = 0x7f0a0a07;
    public static final int rc_list = 0x7f0a0a08;
    public static final int rc_msg = 0x7f0a0a09;
    public static final int rc_new_message_count = 0x7f0a0a0a;
    public static final int rc_new_message_number = 0x7f0a0a0b;
    public static final int rc_plugin_toggle = 0x7f0a0a0c;
    public static final int rc_progress = 0x7f0a0a0d;
    public static final int rc_right = 0x7f0a0a0e;
    public static final int rc_right_headdress = 0x7f0a0a0f;
    public static final int rc_rl_left_head = 0x7f0a0a10;
    public static final int rc_rl_right_head = 0x7f0a0a11;
    public static final int rc_send_toggle = 0x7f0a0a12;
    public static final int rc_time = 0x7f0a0a13;
    public static final int rc_title = 0x7f0a0a14;
    public static final int rc_unread_message_count = 0x7f0a0a15;
    public static final int rc_unread_message_layout = 0x7f0a0a16;
    public static final int rc_view_pager = 0x7f0a0a17;
    public static final int rc_warning = 0x7f0a0a18;
    public static final int realName = 0x7f0a0a19;
    public static final int realNameShareDialog = 0x7f0a0a1a;
    /**
     * Closes the first hexadecimal run at 0x7f0a0a1b = 2131361792 + 2587 = 2131364379. From 0x876
     * to 0xa1b inclusive there are 2587 − 2166 + 1 = 422 constants.
     */
    public static final int real_name_tip_dialog = 0x7f0a0a1b;

/**
 * <p>这里主要是存放资源文件中id资源的类</p>
 */
    public static final int tv_logoff_phone_code_confirm = 0x7f0a0db4;
    public static final int tv_logoff_phone_code_obtain = 0x7f0a0db5;
    public static final int tv_logoff_phone_code_phone = 0x7f0a0db6;
    public static final int tv_logoff_phone_code_text = 0x7f0a0db7;
    public static final int tv_logoff_phone_code_toolbar_title = 0x7f0a0db8;
    public static final int tv_logoff_time_count_apply_success_content = 0x7f0a0db9;
    public static final int tv_logoff_time_count_apply_success_text = 0x7f0a0dba;
    public static final int tv_logoff_time_count_cancel = 0x7f0a0dbb;
    public static final int tv_logoff_time_count_time = 0x7f0a0dbc;
    public static final int tv_logoff_time_count_toolbar_title = 0x7f0a0dbd;
    public static final int tv_long_chart = 0x7f0a0dbe;
    /**
     * tv_look has 11 constants above it in this run: 3508 + 11 = 3519 = 13 × 256 + 191, giving
     * 0x7f0a0dbf and matching the literal.
     */
    public static final int tv_look = 0x7f0a0dbf;
    public static final int tv_manager = 0x7f0a0dc0;
    public static final int tv_media_num = 0x7f0a0dc1;
    public static final int tv_member_content = 0x7f0a0dc2;
    public static final int tv_member_title = 0x7f0a0dc3;
    public static final int tv_menu_item = 0x7f0a0dc4;
    public static final int tv_menu_title = 0x7f0a0dc5;
    public static final int tv_message = 0x7f0a0dc6;
    public static final int tv_message_content = 0x7f0a0dc7;
    public static final int tv_message_copy = 0x7f0a0dc8;
    public static final int tv_message_reset = 0x7f0a0dc9;
    public static final int tv_message_time = 0x7f0a0dca;
    public static final int tv_meta_number = 0x7f0a0dcb;
    public static final int tv_mgs_content = 0x7f0a0dcc;
    public static final int tv_mgs_room_signature = 0x7f0a0dcd;
    public static final int tv_mgs_room_status = 0x7f0a0dce;
    public static final int tv_more = 0x7f0a0dcf;
    public static final int tv_move = 0x7f0a0dd0;
    public static final int tv_msg = 0x7f0a0dd1;
    public static final int tv_multi_count = 0x7f0a0dd2;
    public static final int tv_multi_save = 0x7f0a0dd3;
    public static final int tv_musicStatus = 0x7f0a0dd4;
    public static final int tv_musicTime = 0x7f0a0dd5;
    public static final int tv_musicTotal = 0x7f0a0dd6;
    public static final int tv_my_home_page_profile_is_checking_sign = 0x7f0a0dd7;
    public static final int tv_my_works = 0x7f0a0dd8;
    public static final int tv_name = 0x7f0a0dd9;
    public static final int tv_net_error = 0x7f0a0dda;
    public static final int tv_net_error_retry = 0x7f0a0ddb;
    public static final int tv_new_count = 0x7f0a0ddc;
    /**
     * tv_noData (0xddd), tv_no_data (0xdde) and tv_no_friend_tip_text (0xddf) are separate names.
     * 'D' sorts before '_', which is why the camel-case name comes first.
     */
    public static final int tv_noData = 0x7f0a0ddd;
    public static final int tv_no_data = 0x7f0a0dde;
    public static final int tv_no_friend_tip_text = 0x7f0a0ddf;
    public static final int tv_nope = 0x7f0a0de0;
    public static final int tv_notice_count = 0x7f0a0de1;
    public static final int tv_notification_count = 0x7f0a0de2;
    public static final int tv_num_pop_num = 0x7f0a0de3;
    public static final int tv_number = 0x7f0a0de4;
    public static final int tv_open_game = 0x7f0a0de5;
    /**
     * tv_order_ ends with an underscore, which is legal in a Java identifier. Being a prefix of
     * tv_order_title, it sorts first and takes 0x7f0a0de6, one below tv_order_title.
     */
    public static final int tv_order_ = 0x7f0a0de6;
    public static final int tv_order_title = 0x7f0a0de7;
    public static final int tv_out = 0x7f0a0de8;
    public static final int tv_page_status = 0x7f0a0de9;
    public static final int tv_password_tips = 0x7f0a0dea;
    public static final int tv_pay = 0x7f0a0deb;
    public static final int tv_pay_balance = 0x7f0a0dec;
    public static final int tv_pay_channel_name = 0x7f0a0ded;
    public static final int tv_pay_coupon = 0x7f0a0dee;
    public static final int tv_pay_discount_text = 0x7f0a0def;
    public static final int tv_pay_result = 0x7f0a0df0;
    public static final int tv_pay_title = 0x7f0a0df1;
    public static final int tv_permission_desc = 0x7f0a0df2;
    public static final int tv_permission_description = 0x7f0a0df3;
    public static final int tv_permission_title = 0x7f0a0df4;
    public static final int tv_phone = 0x7f0a0df5;
    public static final int tv_play_game_name = 0x7f0a0df6;
    public static final int tv_played_title = 0x7f0a0df7;
    public static final int tv_player_name = 0x7f0a0df8;
    public static final int tv_player_name_login_tip = 0x7f0a0df9;
    public static final int tv_player_personal_signature = 0x7f0a0dfa;
    public static final int tv_plus_symbol = 0x7f0a0dfb;
    public static final int tv_post_content_dot1 = 0x7f0a0dfc;
    public static final int tv_post_desc = 0x7f0a0dfd;
    public static final int tv_post_post = 0x7f0a0dfe;
    public static final int tv_post_post_dot1 = 0x7f0a0dff;
    /**
     * This constant is exactly 0x7f0a0e00 = 2131361792 + 3584 = 2131365376. 3584 = 14 × 256 = 3508
     * + 76, so 76 constants lie above it in this run.
     */
    public static final int tv_post_post_new = 0x7f0a0e00;
    public static final int tv_privacy = 0x7f0a0e01;
    public static final int tv_privacy_policy = 0x7f0a0e02;
    public static final int tv_private_agreement = 0x7f0a0e03;
    public static final int tv_private_protocol = 0x7f0a0e04;
    public static final int tv_privilege_logo = 0x7f0a0e05;
    public static final int tv_privilege_time = 0x7f0a0e06;
    public static final int tv_product_name = 0x7f0a0e07;
    public static final int tv_product_origin_price = 0x7f0a0e08;
    public static final int tv_product_price = 0x7f0a0e09;
    public static final int tv_profile_page_profile_is_checking_sign = 0x7f0a0e0a;
    public static final int tv_progress = 0x7f0a0e0b;
    public static final int tv_prompt = 0x7f0a0e0c;
    public static final int tv_publish = 0x7f0a0e0d;
    public static final int tv_publish_send = 0x7f0a0e0e;
    public static final int tv_qq_share = 0x7f0a0e0f;
    public static final int tv_qrcode_share = 0x7f0a0e10;
    public static final int tv_question = 0x7f0a0e11;
    /**
     * tv_quit, tv_quit1 and tv_quit_game_cancel take 0xe12, 0xe13 and 0xe14. The digit '1' has a
     * lower character code than '_', so the numbered name comes before the underscored ones.
     */
    public static final int tv_quit = 0x7f0a0e12;
    public static final int tv_quit1 = 0x7f0a0e13;
    public static final int tv_quit_game_cancel = 0x7f0a0e14;
    public static final int tv_quit_game_confirm = 0x7f0a0e15;
    public static final int tv_rank = 0x7f0a0e16;
    public static final int tv_read_un = 0x7f0a0e17;
    public static final int tv_recharge_commit = 0x7f0a0e18;
    public static final int tv_recharge_sure = 0x7f0a0e19;
    public static final int tv_recharge_tips_des = 0x7f0a0e1a;
    public static final int tv_recharge_tips_sure = 0x7f0a0e1b;
    public static final int tv_recharge_title = 0x7f0a0e1c;
    public static final int tv_recharge_warning = 0x7f0a0e1d;
    public static final int tv_recommend = 0x7f0a0e1e;
    public static final int tv_recommend_game_name = 0x7f0a0e1f;
    public static final int tv_recommend_refresh = 0x7f0a0e20;
    public static final int tv_recommend_start = 0x7f0a0e21;
    public static final int tv_recommend_title = 0x7f0a0e22;
    public static final int tv_relevant = 0x7f0a0e23;
    public static final int tv_replay = 0x7f0a0e24;
    public static final int tv_replayCount = 0x7f0a0e25;
    public static final int tv_required = 0x7f0a0e26;
    public static final int tv_result = 0x7f0a0e27;
    public static final int tv_retry = 0x7f0a0e28;
    public static final int tv_right = 0x7f0a0e29;
    public static final int tv_room_join = 0x7f0a0e2a;
    public static final int tv_room_label = 0x7f0a0e2b;
    public static final int tv_room_member = 0x7f0a0e2c;
    public static final int tv_rule_sure = 0x7f0a0e2d;
    public static final int tv_scan_from_imgae = 0x7f0a0e2e;
    public static final int tv_score = 0x7f0a0e2f;
    public static final int tv_screen_record = 0x7f0a0e30;
    public static final int tv_search = 0x7f0a0e31;
    public static final int tv_seemore = 0x7f0a0e32;
    public static final int tv_select_all = 0x7f0a0e33;
    public static final int tv_select_service = 0x7f0a0e34;
    public static final int tv_select_version = 0x7f0a0e35;
    public static final int tv_selected = 0x7f0a0e36;
    public static final int tv_send = 0x7f0a0e37;
    public static final int tv_send_message = 0x7f0a0e38;
    public static final int tv_send_order = 0x7f0a0e39;
    public static final int tv_set_pswd = 0x7f0a0e3a;
    public static final int tv_sex_cancel = 0x7f0a0e3b;
    public static final int tv_sex_finish = 0x7f0a0e3c;
    public static final int tv_shape_prompt = 0x7f0a0e3d;
    public static final int tv_share = 0x7f0a0e3e;
    public static final int tv_share_name = 0x7f0a0e3f;
    public static final int tv_share_to_video_plat = 0x7f0a0e40;
    public static final int tv_shop_group_name = 0x7f0a0e41;
    public static final int tv_shop_group_state = 0x7f0a0e42;
    public static final int tv_sign = 0x7f0a0e43;
    public static final int tv_split = 0x7f0a0e44;
    public static final int tv_start = 0x7f0a0e45;
    public static final int tv_start_game = 0x7f0a0e46;
    public static final int tv_start_import = 0x7f0a0e47;
    public static final int tv_status = 0x7f0a0e48;
    public static final int tv_sub_title = 0x7f0a0e49;
    public static final int tv_super_privilege_time = 0x7f0a0e4a;
    public static final int tv_swipe_tip = 0x7f0a0e4b;
    public static final int tv_tab_title = 0x7f0a0e4c;
    public static final int tv_task_begin_time = 0x7f0a0e4d;
    public static final int tv_text = 0x7f0a0e4e;
    public static final int tv_text_content = 0x7f0a0e4f;
    /**
     * The six tv_three_dot_content_ names sort as circle, comment, dot2, dot3, tag, time, with
     * values 0xe50 through 0xe55. circle precedes comment because 'i' sorts before 'o'.
     */
    public static final int tv_three_dot_content_circle = 0x7f0a0e50;
    public static final int tv_three_dot_content_comment = 0x7f0a0e51;
    public static final int tv_three_dot_content_dot2 = 0x7f0a0e52;
    public static final int tv_three_dot_content_dot3 = 0x7f0a0e53;
    public static final int tv_three_dot_content_tag = 0x7f0a0e54;
    public static final int tv_three_dot_content_time = 0x7f0a0e55;
    public static final int tv_time = 0x7f0a0e56;
    public static final int tv_time_cancel = 0x7f0a0e57;
    public static final int tv_time_finish = 0x7f0a0e58;
    public static final int tv_tips = 0x7f0a0e59;
    /**
     * tv_title has 166 constants above it: 3508 + 166 = 3674 = 14 × 256 + 90, so 0x7f0a0e5a.
     * tv_title_desc follows it at 0xe5b as the longer name with the same prefix.
     */
    public static final int tv_title = 0x7f0a0e5a;
    public static final int tv_title_desc = 0x7f0a0e5b;
    public static final int tv_to_real_name = 0x7f0a0e5c;
    public static final int tv_toggle_youths_limit = 0x7f0a0e5d;
    public static final int tv_total_desc = 0x7f0a0e5e;
    public static final int tv_un_read = 0x7f0a0e5f;
    public static final int tv_uname = 0x7f0a0e60;
    public static final int tv_uninstall_sys_apk = 0x7f0a0e61;
    public static final int tv_up = 0x7f0a0e62;
    public static final int tv_update = 0x7f0a0e63;
    public static final int tv_update_content = 0x7f0a0e64;
    public static final int tv_update_count = 0x7f0a0e65;
    public static final int tv_update_desc = 0x7f0a0e66;
    public static final int tv_upload_img = 0x7f0a0e67;
    public static final int tv_user_avatar_loading = 0x7f0a0e68;
    public static final int tv_user_fans_name = 0x7f0a0e69;
    public static final int tv_user_login = 0x7f0a0e6a;
    public static final int tv_user_message_save = 0x7f0a0e6b;
    public static final int tv_user_name = 0x7f0a0e6c;
    public static final int tv_user_name_home_page = 0x7f0a0e6d;
    public static final int tv_user_privilege_desc = 0x7f0a0e6e;
    public static final int tv_user_privilege_toggle = 0x7f0a0e6f;
    public static final int tv_user_protocol = 0x7f0a0e70;
    public static final int tv_user_sign_home_page = 0x7f0a0e71;
    public static final int tv_username = 0x7f0a0e72;
    public static final int tv_value = 0x7f0a0e73;
    public static final int tv_version = 0x7f0a0e74;
    public static final int tv_version_label = 0x7f0a0e75;
    public static final int tv_video_info = 0x7f0a0e76;
    public static final int tv_video_name = 0x7f0a0e77;
    public static final int tv_video_time = 0x7f0a0e78;
    public static final int tv_view_more = 0x7f0a0e79;
    public static final int tv_vototx = 0x7f0a0e7a;
    public static final int tv_webTitle = 0x7f0a0e7b;
    public static final int tv_webUrl = 0x7f0a0e7c;
    public static final int tv_web_share = 0x7f0a0e7d;
    public static final int tv_web_skip = 0x7f0a0e7e;
    public static final int tv_wechat_share = 0x7f0a0e7f;
    public static final int tv_welfare_title = 0x7f0a0e80;
    public static final int tv_wifi_tips = 0x7f0a0e81;
    public static final int tv_word = 0x7f0a0e82;
    public static final int tv_word_tag = 0x7f0a0e83;
    public static final int tv_xbot_fileitem_name = 0x7f0a0e84;
    public static final int twoButtonLayout = 0x7f0a0e85;
    public static final int txt_cancel = 0x7f0a0e86;
    /**
     * txt_title lands at 0x7f0a0e87: 3508 + 211 = 3719 = 3584 + 135. It follows txt_cancel because
     * 'c' sorts before 't', and both follow the tv_ names because 'v' sorts before 'x'.
     */
    public static final int txt_title = 0x7f0a0e87;
    public static final int type = 0x7f0a0e88;
    public static final int typeTitle = 0x7f0a0e89;
    public static final int ucrop = 0x7f0a0e8a;
    public static final int ucrop_frame = 0x7f0a0e8b;
    public static final int ucrop_photobox = 0x7f0a0e8c;
    public static final int unchecked = 0x7f0a0e8d;
    public static final int uniform = 0x7f0a0e8e;
    public static final int uninterestedTv = 0x7f0a0e8f;
    public static final int unlabeled = 0x7f0a0e90;
    public static final int unpressed = 0x7f0a0e91;
    public static final int up = 0x7f0a0e92;
    public static final int updateDialog = 0x7f0a0e93;
    public static final int update_hint = 0x7f0a0e94;
    public static final int uploading_pb = 0x7f0a0e95;
    public static final int useCouponConfirm = 0x7f0a0e96;
    public static final int useLogo = 0x7f0a0e97;
    public static final int userFansTabFragment = 0x7f0a0e98;
    public static final int user_agreement = 0x7f0a0e99;
    /**
     * Names beginning with v and a capital letter, from vCircleNoticeLine at 0xe9a to vTitleBar at
     * 0xea2, all come before the v_ names starting at 0xea3. Uppercase letters have lower
     * character codes than '_'.
     */
    public static final int vCircleNoticeLine = 0x7f0a0e9a;
    public static final int vGradient = 0x7f0a0e9b;
    public static final int vIdLine = 0x7f0a0e9c;
    public static final int vMgsExpandSpace = 0x7f0a0e9d;
    public static final int vNPSScoreHead = 0x7f0a0e9e;
    public static final int vNameLine = 0x7f0a0e9f;
    public static final int vNumberLine = 0x7f0a0ea0;
    public static final int vSpace = 0x7f0a0ea1;
    public static final int vTitleBar = 0x7f0a0ea2;
    public static final int v_accountOrPhone_last_login_tip = 0x7f0a0ea3;
    public static final int v_account_setpswd_or_login = 0x7f0a0ea4;
    public static final int v_account_switch = 0x7f0a0ea5;
    public static final int v_ad_recommend_switch = 0x7f0a0ea6;
    public static final int v_bind_phone = 0x7f0a0ea7;
    public static final int v_bottom_mask = 0x7f0a0ea8;
    public static final int v_card_game_info = 0x7f0a0ea9;
    public static final int v_card_mask = 0x7f0a0eaa;
    public static final int v_card_ratting = 0x7f0a0eab;
    public static final int v_connection_status_layout = 0x7f0a0eac;
    public static final int v_contact_submit_divider = 0x7f0a0ead;
    public static final int v_content_area_shadow_bg = 0x7f0a0eae;
    public static final int v_desc_contact_divider = 0x7f0a0eaf;
    public static final int v_divider = 0x7f0a0eb0;
    public static final int v_dot = 0x7f0a0eb1;
    public static final int v_empty_layout = 0x7f0a0eb2;
    public static final int v_error_layout = 0x7f0a0eb3;
    public static final int v_full_controller_bottom_mask = 0x7f0a0eb4;
    public static final int v_full_controller_top_mask = 0x7f0a0eb5;
    public static final int v_game_detail_ratting = 0x7f0a0eb6;
    public static final int v_get_code = 0x7f0a0eb7;
    public static final int v_get_code_line = 0x7f0a0eb8;
    public static final int v_in_feed_ad_close = 0x7f0a0eb9;
    public static final int v_like_click = 0x7f0a0eba;
    public static final int v_line = 0x7f0a0ebb;
    public static final int v_loading = 0x7f0a0ebc;
    public static final int v_logoff = 0x7f0a0ebd;
    public static final int v_logout = 0x7f0a0ebe;
    public static final int v_notice_dot = 0x7f0a0ebf;
    public static final int v_phone = 0x7f0a0ec0;
    public static final int v_placeholder = 0x7f0a0ec1;
    public static final int v_pre_download_switch = 0x7f0a0ec2;
    public static final int v_qq = 0x7f0a0ec3;
    public static final int v_qq_last_login_tip = 0x7f0a0ec4;
    public static final int v_qr_code_finder = 0x7f0a0ec5;
    public static final int v_real_name = 0x7f0a0ec6;
    public static final int v_real_name_tip_wrapper = 0x7f0a0ec7;
    public static final int v_recommend_switch = 0x7f0a0ec8;
    public static final int v_status_bar_holder = 0x7f0a0ec9;
    public static final int v_status_bar_placeholder = 0x7f0a0eca;
    public static final int v_system_setting = 0x7f0a0ecb;
    public static final int v_tag_container = 0x7f0a0ecc;
    public static final int v_third_bind = 0x7f0a0ecd;
    public static final int v_toolbar = 0x7f0a0ece;
    public static final int v_top_divider = 0x7f0a0ecf;
    public static final int v_top_mask = 0x7f0a0ed0;
    public static final int v_type_desc_divider = 0x7f0a0ed1;
    public static final int v_user = 0x7f0a0ed2;
    public static final int v_user_sex_occlude = 0x7f0a0ed3;
    public static final int v_vertical_spacer = 0x7f0a0ed4;
    public static final int v_wx = 0x7f0a0ed5;
    public static final int v_wx_last_login_tip = 0x7f0a0ed6;
    /**
     * version 0xed7, versionTitle 0xed8, vertical 0xed9, vertical_only 0xeda and vesionTitle 0xedb
     * sort by characters. vesionTitle comes last among them because 's' sorts after 'r' at the
     * third letter. versionTitle and vesionTitle are different identifiers.
     */
    public static final int version = 0x7f0a0ed7;
    public static final int versionTitle = 0x7f0a0ed8;
    public static final int vertical = 0x7f0a0ed9;
    public static final int vertical_only = 0x7f0a0eda;
    public static final int vesionTitle = 0x7f0a0edb;
    public static final int vgRoot = 0x7f0a0edc;
    public static final int vi = 0x7f0a0edd;
    public static final int video = 0x7f0a0ede;
    public static final int videoAd = 0x7f0a0edf;
    public static final int videoLoadMore = 0x7f0a0ee0;
    public static final int videoTextureView = 0x7f0a0ee1;
    public static final int video_big = 0x7f0a0ee2;
    public static final int video_cover = 0x7f0a0ee3;
    public static final int video_decoder_gl_surface_view = 0x7f0a0ee4;
    public static final int video_fl = 0x7f0a0ee5;
    public static final int video_line = 0x7f0a0ee6;
    public static final int video_play_preview = 0x7f0a0ee7;
    public static final int video_tab_fragment = 0x7f0a0ee8;
    public static final int video_view = 0x7f0a0ee9;
    /**
     * view233CountBg (0xeea) is the first of the view names because digits sort before uppercase
     * letters. 3508 + 310 = 3818 = 3584 + 234, so it sits 310 constants into this run.
     */
    public static final int view233CountBg = 0x7f0a0eea;
    public static final int viewAvatarBg = 0x7f0a0eeb;
    public static final int viewBorder = 0x7f0a0eec;
    public static final int viewClickBack = 0x7f0a0eed;
    public static final int viewClickMask = 0x7f0a0eee;
    public static final int viewCopy = 0x7f0a0eef;
    public static final int viewDiv = 0x7f0a0ef0;
    public static final int viewErrorBg = 0x7f0a0ef1;
    public static final int viewExternal = 0x7f0a0ef2;
    public static final int viewExternalLine = 0x7f0a0ef3;
    public static final int viewExternalSpace = 0x7f0a0ef4;
    public static final int viewIcon = 0x7f0a0ef5;
    public static final int viewLine = 0x7f0a0ef6;
    public static final int viewLocationLine = 0x7f0a0ef7;
    public static final int viewLocationSpace = 0x7f0a0ef8;
    public static final int viewLocationState = 0x7f0a0ef9;
    public static final int viewOval = 0x7f0a0efa;
    public static final int viewPager = 0x7f0a0efb;
    public static final int viewPhoneState = 0x7f0a0efc;
    public static final int viewPhoneStateLine = 0x7f0a0efd;
    public static final int viewPhoneStateSpace = 0x7f0a0efe;
    public static final int viewPrivateUnread = 0x7f0a0eff;
    /**
     * This constant is exactly 0x7f0a0f00 = 2131361792 + 3840 = 2131365632. 3840 = 15 × 256 = 3508
     * + 332, and from here to the end of the run the value's third hexadecimal digit stays f.
     */
    public static final int viewRoomUnread = 0x7f0a0f00;
    public static final int viewSearchBg = 0x7f0a0f01;
    public static final int viewSpace = 0x7f0a0f02;
    public static final int viewTop = 0x7f0a0f03;
    public static final int view_article_comment_diver = 0x7f0a0f04;
    public static final int view_article_diver = 0x7f0a0f05;
    public static final int view_bg = 0x7f0a0f06;
    public static final int view_block = 0x7f0a0f07;
    public static final int view_bottom = 0x7f0a0f08;
    public static final int view_bottom_dropdown_addressselect = 0x7f0a0f09;
    public static final int view_bottom_dropdown_cancel = 0x7f0a0f0a;
    public static final int view_bottom_dropdown_listview = 0x7f0a0f0b;
    public static final int view_bottom_dropdown_save = 0x7f0a0f0c;
    public static final int view_bottom_space = 0x7f0a0f0d;
    public static final int view_bottomline = 0x7f0a0f0e;
    public static final int view_click = 0x7f0a0f0f;
    public static final int view_click_intercept = 0x7f0a0f10;
    public static final int view_comm_home_page_user_icon = 0x7f0a0f11;
    public static final int view_comment_line = 0x7f0a0f12;
    public static final int view_community_count_diver = 0x7f0a0f13;
    public static final int view_community_mask = 0x7f0a0f14;
    public static final int view_community_top_diver = 0x7f0a0f15;
    public static final int view_content = 0x7f0a0f16;
    public static final int view_count_tag = 0x7f0a0f17;
    /**
     * view_diver, view_diver0, view_diver1, view_diver2 and view_diver_activity take 0xf18 through
     * 0xf1c. The bare name is a prefix of the rest, and digits sort before '_'.
     */
    public static final int view_diver = 0x7f0a0f18;
    public static final int view_diver0 = 0x7f0a0f19;
    public static final int view_diver1 = 0x7f0a0f1a;
    public static final int view_diver2 = 0x7f0a0f1b;
    public static final int view_diver_activity = 0x7f0a0f1c;
    public static final int view_diver_left = 0x7f0a0f1d;
    public static final int view_diver_right = 0x7f0a0f1e;
    public static final int view_dot = 0x7f0a0f1f;
    public static final int view_home_page_recent_game_playing = 0x7f0a0f20;
    public static final int view_index_tag = 0x7f0a0f21;
    public static final int view_input_box_top_line = 0x7f0a0f22;
    public static final int view_invite_line1 = 0x7f0a0f23;
    public static final int view_line = 0x7f0a0f24;
    /**
     * view_line_Left (0xf25) precedes view_line_bottom (0xf26) because the capital 'L' has a lower
     * character code than the lowercase 'b'.
     */
    public static final int view_line_Left = 0x7f0a0f25;
    public static final int view_line_bottom = 0x7f0a0f26;
    public static final int view_line_top = 0x7f0a0f27;
    public static final int view_logoff_agreement_agree = 0x7f0a0f28;
    public static final int view_logoff_phone_code_divider = 0x7f0a0f29;
    public static final int view_mask = 0x7f0a0f2a;
    public static final int view_middle = 0x7f0a0f2b;
    public static final int view_offset_helper = 0x7f0a0f2c;
    public static final int view_overlay = 0x7f0a0f2d;
    public static final int view_pager = 0x7f0a0f2e;
    public static final int view_pager2 = 0x7f0a0f2f;
    public static final int view_pay_diver = 0x7f0a0f30;
    public static final int view_place_holder = 0x7f0a0f31;
    public static final int view_placeholder = 0x7f0a0f32;
    public static final int view_play_game_line = 0x7f0a0f33;
    public static final int view_played_bg = 0x7f0a0f34;
    public static final int view_recent_game_line = 0x7f0a0f35;
    public static final int view_recharge_diver = 0x7f0a0f36;
    public static final int view_recommend_bg = 0x7f0a0f37;
    public static final int view_search_bg = 0x7f0a0f38;
    public static final int view_shadow = 0x7f0a0f39;
    public static final int view_slide_top = 0x7f0a0f3a;
    public static final int view_space = 0x7f0a0f3b;
    public static final int view_tab_layout_line = 0x7f0a0f3c;
    public static final int view_tag = 0x7f0a0f3d;
    /**
     * view_title_devider (0xf3e) and view_title_divider (0xf3f) are two identifiers with
     * neighbouring values. 'e' sorts before 'i', and referring to one where the other is meant
     * gives a different id.
     */
    public static final int view_title_devider = 0x7f0a0f3e;
    public static final int view_title_divider = 0x7f0a0f3f;
    public static final int view_top = 0x7f0a0f40;
    public static final int view_top_comment_diver = 0x7f0a0f41;
    public static final int view_top_corner = 0x7f0a0f42;
    public static final int view_top_cover = 0x7f0a0f43;
    public static final int view_top_margin = 0x7f0a0f44;
    public static final int view_top_space = 0x7f0a0f45;
    public static final int view_topline = 0x7f0a0f46;
    public static final int view_transition = 0x7f0a0f47;
    /**
     * The three view_tree_ names take 0xf48, 0xf49 and 0xf4a, ordered lifecycle, saved, view by
     * their first differing letter.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a0f48;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0f49;
    public static final int view_tree_view_model_store_owner = 0x7f0a0f4a;
    public static final int view_user = 0x7f0a0f4b;
    public static final int view_user_strike = 0x7f0a0f4c;
    public static final int viewerId = 0x7f0a0f4d;
    public static final int viewerIdTitle = 0x7f0a0f4e;
    public static final int viewpage = 0x7f0a0f4f;
    public static final int virtualSpace = 0x7f0a0f50;
    public static final int visible = 0x7f0a0f51;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0f52;
    public static final int vpGameCircle = 0x7f0a0f53;
    public static final int vpMgsFLoatMessage = 0x7f0a0f54;
    public static final int vp_comm_home_page = 0x7f0a0f55;
    public static final int vp_game_detail_game_cover = 0x7f0a0f56;
    public static final int vp_mgs = 0x7f0a0f57;
    public static final int vp_tabquestion = 0x7f0a0f58;
    public static final int vp_userFans = 0x7f0a0f59;
    public static final int vp_video_list = 0x7f0a0f5a;
    public static final int vsFriendTab = 0x7f0a0f5b;
    public static final int vsUnloginState = 0x7f0a0f5c;
    public static final int vsYouthsLimit = 0x7f0a0f5d;
    public static final int vs_my_build = 0x7f0a0f5e;
    public static final int vs_template = 0x7f0a0f5f;
    public static final int vs_video_feed_title = 0x7f0a0f60;
    public static final int vs_video_feed_title_big = 0x7f0a0f61;
    public static final int vulgarTv = 0x7f0a0f62;
    public static final int web = 0x7f0a0f63;
    public static final int webView = 0x7f0a0f64;
    public static final int webView1 = 0x7f0a0f65;
    public static final int web_activity = 0x7f0a0f66;
    public static final int webview = 0x7f0a0f67;
    public static final int webview_area = 0x7f0a0f68;
    public static final int welfareAccount = 0x7f0a0f69;
    public static final int welfareDownload = 0x7f0a0f6a;
    public static final int welfareEnterGame = 0x7f0a0f6b;
    public static final int welfare_layout = 0x7f0a0f6c;
    public static final int west = 0x7f0a0f6d;
    public static final int when_playing = 0x7f0a0f6e;
    public static final int withText = 0x7f0a0f6f;
    public static final int withinBounds = 0x7f0a0f70;
    public static final int worm = 0x7f0a0f71;
    public static final int wrap = 0x7f0a0f72;
    public static final int wrap_content = 0x7f0a0f73;
    public static final int wrap_content_constrained = 0x7f0a0f74;
    public static final int wrap_reverse = 0x7f0a0f75;
    public static final int wrapper_controls = 0x7f0a0f76;
    public static final int wrapper_reset_rotate = 0x7f0a0f77;
    public static final int wrapper_rotate_by_angle = 0x7f0a0f78;
    public static final int wrapper_states = 0x7f0a0f79;
    public static final int x_left = 0x7f0a0f7a;
    public static final int x_right = 0x7f0a0f7b;
    public static final int year = 0x7f0a0f7c;
    public static final int ykf_chat_file_icon = 0x7f0a0f7d;
    public static final int ykf_videoview = 0x7f0a0f7e;
    public static final int youthsLimit = 0x7f0a0f7f;
    public static final int youthsLimitRoot = 0x7f0a0f80;
    public static final int youths_password_fragment = 0x7f0a0f81;
    public static final int youths_toggle_fragment = 0x7f0a0f82;
    public static final int zero_corner_chip = 0x7f0a0f83;
    /**
     * Closes the second hexadecimal run and holds the highest value in the class: 0x7f0a0f84 =
     * 2131361792 + 3972 = 2131365764. That is 16117883 below Integer.MAX_VALUE, so no value
     * overflows int. The run holds 3972 − 3508 + 1 = 465 constants, which makes 357 + 422 + 465 =
     * 1244 constants in total.
     */
    public static final int zoom = 0x7f0a0f84;

    /**
     * Private and empty, so no code outside the class can create an instance. Since this is the
     * only constructor of a final class, the constants can be used only as static fields, for
     * example as ksad_hand rather than through an object.
     */
    private R$id() {
    }
}
