package com.meta.box;

/**
 * Holds the integer IDs for this package's view and tag resources. Every field is a public static
 * final int set from a literal, so it is a compile-time constant. Classes compiled against it copy
 * the number into their own bytecode, so a changed value here does not reach them until they are
 * recompiled. Because the fields are final, they can also serve as case labels in a switch.
 */
public final class R$id {
    /**
     * Decoding example: 0x7f0a0876 splits into package 0x7f, type 0x0a and entry 0x0876, which is
     * 2048 + 112 + 6 = 2166. This is the lowest entry index in the class.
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
    public static final int media_actions = 0x7f0a08ba;
    /**
     * This value can be passed as a key to View.setTag(int, Object), because its top byte is 0x7f
     * and so it is an application resource ID. That method throws IllegalArgumentException for a
     * key whose top byte is 0 or 1.
     */
    public static final int media_controller_compat_view_tag = 0x7f0a08bb;
    public static final int menu_crop = 0x7f0a08bc;
    public static final int menu_loader = 0x7f0a08bd;
    public static final int menu_remove = 0x7f0a08be;
    public static final int menu_top = 0x7f0a08bf;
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
    public static final int mgsExpandTabFriend = 0x7f0a08de;
    public static final int mgsExpandTabFriendIndicator = 0x7f0a08df;
    public static final int mgsExpandTabRoom = 0x7f0a08e0;
    public static final int mgsExpandTabRoomIndicator = 0x7f0a08e1;
    public static final int mgsFloatTabPrivate = 0x7f0a08e2;
    public static final int mgsFloatTabPrivateIndicator = 0x7f0a08e3;
    public static final int mgsFloatTabRoom = 0x7f0a08e4;
    public static final int mgsFloatTabRoomIndicator = 0x7f0a08e5;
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
     * The entry index carries from 0x08ff to 0x0900 here. Only the low 16 bits change and the
     * upper half stays 0x7f0a, so a test on the top 16 bits still covers this field.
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
    /**
     * Names sort by character code, not by letter, so the upper-case V in mimo_webView and
     * mimo_webView_container places both before mimo_webview_iv_back. Any new name has to be
     * placed by the same case-sensitive order to keep the values in sequence.
     */
    public static final int mimo_webView = 0x7f0a0938;
    public static final int mimo_webView_container = 0x7f0a0939;
    public static final int mimo_webview_iv_back = 0x7f0a093a;
    public static final int mimo_webview_iv_close = 0x7f0a093b;
    public static final int mimo_webview_line = 0x7f0a093c;
    public static final int mimo_webview_rl_tool_bar = 0x7f0a093d;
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
    /**
     * The same setTag key rule applies here, with the same 0x7f top byte.
     */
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
     * The setTag key rule for media_controller_compat_view_tag holds for this value too, since it
     * shares the 0x7f top byte.
     */
    public static final int nav_controller_view_tag = 0x7f0a096a;
    public static final int nav_host_fragment = 0x7f0a096b;
    public static final int nav_host_fragment_container = 0x7f0a096c;
    public static final int navigation_header_container = 0x7f0a096d;
    public static final int negativeButton = 0x7f0a096e;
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
    public static final int off = 0x7f0a0980;
    public static final int offline_ll_custom = 0x7f0a0981;
    public static final int offline_ll_custom_field = 0x7f0a0982;
    public static final int on = 0x7f0a0983;
    public static final int one = 0x7f0a0984;
    public static final int open_header_view = 0x7f0a0985;
    public static final int open_loading_group = 0x7f0a0986;
    public static final int open_rl_container = 0x7f0a0987;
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
     * placeHolderView, place_holder_view and placeholder are three distinct IDs, 0x7f0a09cc,
     * 0x7f0a09cd and 0x7f0a09ce, despite the similar names.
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
    public static final int progress = 0x7f0a09dc;
    /**
     * progressBar, progressBar1 and progress_bar are three separate names with three separate
     * values: 0x7f0a09dd, 0x7f0a09de and 0x7f0a09df. A lookup with the wrong one can find a
     * different view or none.
     */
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
     * ratingBar and ratingbar differ only in case and are separate IDs, 0x7f0a09f4 and 0x7f0a09f5.
     * Java names are case-sensitive, so one cannot stand in for the other.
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
     * The entry index carries again, from 0x09ff to 0x0a00. The low 16 bits now read 0x0a00, which
     * matches the type byte by coincidence; it is only entry index 2560.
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
    /**
     * realName and realNameShareDialog sort before real_name_tip_dialog because 'N' (0x4E) is
     * lower than '_' (0x5F). That is why the underscore name takes the last value, 0x7f0a0a1b.
     */
    public static final int realName = 0x7f0a0a19;
    public static final int realNameShareDialog = 0x7f0a0a1a;
    /**
     * Highest value in the class, entry 0x0a1b = 2560 + 16 + 11 = 2587. The range 2166 to 2587
     * inclusive holds 422 consecutive values, one per field. Any value reused from this range
     * would give two names the same ID.
     */
    public static final int real_name_tip_dialog = 0x7f0a0a1b;
}
