/*
 * Maps string resource names to fixed int IDs that code passes to resource lookups instead of
 * literal text. Every member is a public static final int set from a literal, so each one is a
 * compile-time constant that Java copies into any class that reads it. Changing a value here
 * without rebuilding those classes leaves them holding the old number. Names are grouped by
 * prefix, and within this file the IDs rise in the same order as the names.
 */
package com.meta.ad.adapter.mobvista;

/* Resource ID constants for package: com.meta.ad.adapter.mobvista */
public final class R$string {
  /**
   * The private constructor keeps the class from being instantiated, since it carries only static
   * constants.
   */
  private R$string() {}

  /**
   * The abc_ entries form one unbroken run from 2131951618 to 2131951644, each exactly one above
   * the previous, so no other string in this class falls between them.
   */
  public static final int abc_action_bar_home_description = 2131951618;
  public static final int abc_action_bar_up_description = 2131951619;
  public static final int abc_action_menu_overflow_description = 2131951620;
  public static final int abc_action_mode_done = 2131951621;
  public static final int abc_activity_chooser_view_see_all = 2131951622;
  public static final int abc_activitychooserview_choose_application = 2131951623;
  public static final int abc_capital_off = 2131951624;
  public static final int abc_capital_on = 2131951625;
  public static final int abc_menu_alt_shortcut_label = 2131951626;
  public static final int abc_menu_ctrl_shortcut_label = 2131951627;
  public static final int abc_menu_delete_shortcut_label = 2131951628;
  public static final int abc_menu_enter_shortcut_label = 2131951629;
  public static final int abc_menu_function_shortcut_label = 2131951630;
  public static final int abc_menu_meta_shortcut_label = 2131951631;
  public static final int abc_menu_shift_shortcut_label = 2131951632;
  public static final int abc_menu_space_shortcut_label = 2131951633;
  public static final int abc_menu_sym_shortcut_label = 2131951634;
  public static final int abc_prepend_shortcut_label = 2131951635;
  public static final int abc_search_hint = 2131951636;
  public static final int abc_searchview_description_clear = 2131951637;
  public static final int abc_searchview_description_query = 2131951638;
  public static final int abc_searchview_description_search = 2131951639;
  public static final int abc_searchview_description_submit = 2131951640;
  public static final int abc_searchview_description_voice = 2131951641;
  public static final int abc_shareactionprovider_share_with = 2131951642;
  public static final int abc_shareactionprovider_share_with_application = 2131951643;
  public static final int abc_toolbar_collapse_description = 2131951644;
  /**
   * After the abc_ block the numbering jumps from 2131951644 to 2131951860, so neighbouring
   * constants need not have neighbouring values; code should never derive one ID from another by
   * arithmetic.
   */
  public static final int campaign_appName = 2131951860;
  public static final int campaign_iconUrl = 2131951861;
  public static final int campaign_imageUrl = 2131951862;
  /**
   * defaults stands alone between the campaign_ and dyAction_ groups, with gaps in the numbering
   * on both sides of its value.
   */
  public static final int defaults = 2131951967;
  /**
   * The dyAction_, dyEffect_ and dyStrategy_ entries together form one contiguous run from
   * 2131951988 to 2131952004, seventeen IDs with no gaps.
   */
  public static final int dyAction_getClick = 2131951988;
  public static final int dyAction_getLogicClick = 2131951989;
  public static final int dyAction_getLongClick = 2131951990;
  public static final int dyAction_getMove = 2131951991;
  public static final int dyAction_getWobble = 2131951992;
  public static final int dyEffect_getCountDown = 2131951993;
  public static final int dyEffect_getVisible = 2131951994;
  public static final int dyEffect_getVisibleParam = 2131951995;
  public static final int dyEffect_getWobble = 2131951996;
  public static final int dyStrategy_feedback = 2131951997;
  public static final int dyStrategy_getActivity = 2131951998;
  public static final int dyStrategy_getClose = 2131951999;
  public static final int dyStrategy_getDeeplink = 2131952000;
  public static final int dyStrategy_getDownload = 2131952001;
  public static final int dyStrategy_notice = 2131952002;
  public static final int dyStrategy_permissionInfo = 2131952003;
  public static final int dyStrategy_privateAddress = 2131952004;
  /**
   * The mSplashData_ IDs 2131952404 to 2131952409 are contiguous, but the next group starts at
   * 2131952445, leaving 35 unused values in between.
   */
  public static final int mSplashData_setAdClickText = 2131952404;
  public static final int mSplashData_setAppInfo = 2131952405;
  public static final int mSplashData_setCountDownText = 2131952406;
  public static final int mSplashData_setLogoImage = 2131952407;
  public static final int mSplashData_setLogoText = 2131952408;
  public static final int mSplashData_setNoticeImage = 2131952409;
  /**
   * From here the mbridge_ entries stay contiguous through mbridge_splash_count_time_can_skip_s at
   * 2131952487, which makes 43 IDs in all (2131952487 minus 2131952445, plus one).
   */
  public static final int mbridge_cm_feedback_btn_text = 2131952445;
  public static final int mbridge_cm_feedback_dialog_close_close = 2131952446;
  public static final int mbridge_cm_feedback_dialog_close_submit = 2131952447;
  public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131952448;
  public static final int mbridge_cm_feedback_dialog_content_cnr = 2131952449;
  public static final int mbridge_cm_feedback_dialog_content_other = 2131952450;
  public static final int mbridge_cm_feedback_dialog_content_stuck = 2131952451;
  public static final int mbridge_cm_feedback_dialog_title = 2131952452;
  public static final int mbridge_cm_progress_status_descri_default = 2131952453;
  public static final int mbridge_cm_progress_status_descri_ins = 2131952454;
  public static final int mbridge_cm_progress_status_descri_open = 2131952455;
  public static final int mbridge_cm_progress_status_descri_pause = 2131952456;
  /**
   * The download notification strings take 2131952457 to 2131952473, seventeen consecutive IDs
   * shared by the cancel, progress, failure and install texts.
   */
  public static final int mbridge_download_notify_cancel = 2131952457;
  public static final int mbridge_download_notify_continue = 2131952458;
  public static final int mbridge_download_notify_download_failed = 2131952459;
  public static final int mbridge_download_notify_download_finish_to_install = 2131952460;
  public static final int mbridge_download_notify_download_interrupt = 2131952461;
  public static final int mbridge_download_notify_downloading = 2131952462;
  public static final int mbridge_download_notify_ins = 2131952463;
  public static final int mbridge_download_notify_ins_progress_des = 2131952464;
  public static final int mbridge_download_notify_network_error = 2131952465;
  public static final int mbridge_download_notify_open = 2131952466;
  public static final int mbridge_download_notify_open_progress_des = 2131952467;
  public static final int mbridge_download_notify_pause = 2131952468;
  public static final int mbridge_download_notify_prefix_download = 2131952469;
  public static final int mbridge_download_notify_prefix_pause = 2131952470;
  public static final int mbridge_download_notify_start_download = 2131952471;
  public static final int mbridge_download_notify_update_finish_to_install = 2131952472;
  public static final int mbridge_download_notify_update_package = 2131952473;
  public static final int mbridge_dynamic_view_install_text = 2131952474;
  public static final int mbridge_dynamic_view_open_text = 2131952475;
  public static final int mbridge_dynamic_view_view_text = 2131952476;
  /**
   * The mbridge_reward_ strings occupy 2131952477 to 2131952484, directly following the three
   * mbridge_dynamic_view_ IDs with no gap.
   */
  public static final int mbridge_reward_appdesc = 2131952477;
  public static final int mbridge_reward_apptitle = 2131952478;
  public static final int mbridge_reward_clickable_cta_btntext = 2131952479;
  public static final int mbridge_reward_endcard_ad = 2131952480;
  public static final int mbridge_reward_endcard_vast_notice = 2131952481;
  public static final int mbridge_reward_install = 2131952482;
  public static final int mbridge_reward_video_view_reward_time_complete = 2131952483;
  public static final int mbridge_reward_video_view_reward_time_left = 2131952484;
  /**
   * These three names share a prefix but hold distinct IDs 2131952485 to 2131952487, so each must
   * be looked up on its own.
   */
  public static final int mbridge_splash_count_time_can_skip = 2131952485;
  public static final int mbridge_splash_count_time_can_skip_not = 2131952486;
  public static final int mbridge_splash_count_time_can_skip_s = 2131952487;
  /**
   * The last two constants sit far above the rest, at 2131953131 and 2131953160, so the range of
   * IDs covered by this class is not dense.
   */
  public static final int search_menu_title = 2131953131;
  public static final int status_bar_notification_info_overflow = 2131953160;
}
