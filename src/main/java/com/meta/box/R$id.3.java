package com.meta.box;

/**
 * <p>这里主要是存放资源文件中id资源的类</p>
 */
public final class R$id {
    /**
     * Each value packs three fields as 0xPPTTEEEE: package byte 0x7f for this application,
     * resource type byte 0x0a, and a 16-bit entry index. Here the index is 0x0db4, which is 3508.
     * Every constant in this class has the same upper bytes, 0x7f0a, and only the entry index
     * differs.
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
    /**
     * Ordering follows character codes, where uppercase letters come before lowercase ones. That
     * is why tv_musicStatus, tv_musicTime and tv_musicTotal keep this order.
     */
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
     * tv_noData and tv_no_data on the next line are separate ids, 0x0ddd and 0x0dde. The uppercase
     * 'D' sorts before '_', which puts tv_noData first. A lookup with one of them never finds a
     * view declared with the other.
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
     * The index moves from 0x0dff to 0x0e00 here. This is only a carry in the count, and the
     * numbering stays one unbroken sequence.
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
     * A generic id like this can be declared in many layouts. findViewById returns a view from
     * whichever hierarchy it searches, or null when that hierarchy has no view with this id.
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
    /**
     * view_place_holder and view_placeholder on the next line are distinct ids. A view is found
     * only by the exact name its layout declares.
     */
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
     * view_title_devider and view_title_divider on the next line are distinct ids. Renaming either
     * one changes its number and every number after it.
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
     * Any id here can serve as a key for View.setTag(int, Object). That method rejects keys whose
     * top byte is below 0x02, and 0x7f passes the check.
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
    /**
     * web, webView, webView1 and webview are four different ids because names are case-sensitive.
     * They are numbered 0x0f63 through 0x0f67, with web_activity in between.
     */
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
     * This is the last entry, at index 0x0f84, which is 3972. The class therefore covers 3972 -
     * 3508 + 1 = 465 consecutive ids with no gaps.
     */
    public static final int zoom = 0x7f0a0f84;

    /**
     * The class holds constants only. The private constructor keeps any code outside this class
     * from creating an instance.
     */
    private R$id() {
    }
}
