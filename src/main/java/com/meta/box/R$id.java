package com.meta.box;

/**
 * Each field is a static final int initialised with a literal, so javac treats it as a
 * compile-time constant. The value is copied into every class that reads it, rather than looked up
 * here at run time. If a value in this class changes, every class that reads it must be
 * recompiled, or it keeps the old number. Because they are constants, these fields can also be
 * used as case labels in a switch on a view id.
 */
public final class R$id {
    /**
     * The values run without a gap from this first entry to the last one. For example, 2131363533
     * minus 2131363177, plus 1, gives 357, which is the number of fields in the class. Each field
     * is exactly one above the field before it.
     */
    public final static int ksad_download_control_bg_image = 2131363177;
    public final static int ksad_download_control_btn = 2131363178;
    public final static int ksad_download_control_view = 2131363179;
    public final static int ksad_download_icon = 2131363180;
    public final static int ksad_download_install = 2131363181;
    public final static int ksad_download_name = 2131363182;
    public final static int ksad_download_percent_num = 2131363183;
    public final static int ksad_download_progress = 2131363184;
    public final static int ksad_download_progress_cover = 2131363185;
    public final static int ksad_download_size = 2131363186;
    public final static int ksad_download_status = 2131363187;
    public final static int ksad_download_tips_web_card_webView = 2131363188;
    public final static int ksad_download_title_view = 2131363189;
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
    public final static int ksad_inside_circle = 2131363215;
    public final static int ksad_install_cancel = 2131363216;
    public final static int ksad_install_tips_close = 2131363217;
    public final static int ksad_install_tips_content = 2131363218;
    public final static int ksad_install_tips_icon = 2131363219;
    public final static int ksad_install_tips_install = 2131363220;
    public final static int ksad_install_tv = 2131363221;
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
    public final static int ksad_live_end_detail_like_person_count = 2131363268;
    public final static int ksad_live_end_detail_watch_person_count = 2131363269;
    public final static int ksad_live_end_detail_watch_time = 2131363270;
    public final static int ksad_live_end_page_author_icon = 2131363271;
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
    public final static int ksad_play_again_end_score = 2131363322;
    public final static int ksad_play_again_end_title = 2131363323;
    public final static int ksad_play_again_web_card_container = 2131363324;
    public final static int ksad_play_detail_top_toolbar = 2131363325;
    public final static int ksad_play_end_top_toolbar = 2131363326;
    public final static int ksad_play_end_web_card_container = 2131363327;
    public final static int ksad_play_right_area = 2131363328;
    public final static int ksad_play_right_area_bg_img = 2131363329;
    public final static int ksad_play_right_area_container = 2131363330;
    public final static int ksad_play_web_card_webView = 2131363331;
    /**
     * These names are sorted by plain character order, so ksad_playabale_ entries come before
     * ksad_playabel_ and ksad_playable_ entries. The values follow that sort, not any grouping by
     * meaning.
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
    public final static int ksad_playable_end_tags = 2131363347;
    public final static int ksad_playable_pre_tips_root = 2131363348;
    public final static int ksad_playable_pre_tips_stub = 2131363349;
    public final static int ksad_playable_webview = 2131363350;
    public final static int ksad_playend_native_container = 2131363351;
    public final static int ksad_playend_native_jinniu = 2131363352;
    public final static int ksad_playend_native_play_again = 2131363353;
    public final static int ksad_preload_container = 2131363354;
    /**
     * This is an example of how one number is derived from its position. It is 178 places after
     * ksad_download_control_bg_image, so its value is 2131363177 plus 178, which is 2131363355.
     */
    public final static int ksad_product_price = 2131363355;
    public final static int ksad_progress_bar = 2131363356;
    public final static int ksad_progress_bg = 2131363357;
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
     * A name that is another name plus a suffix sorts directly after it. That is why
     * ksad_reward_apk_info_desc_2 is one above ksad_reward_apk_info_desc, and why
     * ksad_reward_playable_desc2 later follows ksad_reward_playable_desc in the same way.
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
     * The numbered follower icons get values one apart, from 2131363442 to 2131363444. This holds
     * only because no other name sorts between them. A loop that steps from icon1 to icon3 by
     * adding 1 relies on that adjacency.
     */
    public final static int ksad_reward_live_subscribe_follower_icon1 = 2131363442;
    public final static int ksad_reward_live_subscribe_follower_icon2 = 2131363443;
    public final static int ksad_reward_live_subscribe_follower_icon3 = 2131363444;
    public final static int ksad_reward_live_subscribe_icon = 2131363445;
    public final static int ksad_reward_live_subscribe_kwai_logo = 2131363446;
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
     * Sorting by name puts ksad_score_fifth one below ksad_score_fourth. The numbers therefore do
     * not follow the order the words suggest. Any code that needs an ordinal order for these ids
     * has to list them explicitly, not derive it from their values.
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
     * This is the highest value in the class, 2131363533. All values, from 2131363177 up to this
     * one, stay well below Integer.MAX_VALUE, which is 2147483647. So they fit in an int as plain
     * positive numbers, with no sign wrap when they are compared or sorted.
     */
    public final static int ksad_skip_icon = 2131363533;
}
