/*
 * Gives string resources fixed int identifiers as public static final constants, in the shape of
 * Android's R classes, so other code can name a string by field instead of by raw number. Every
 * value is a literal, so each field is a compile-time constant that Java copies into any class
 * that refers to it. A changed value here reaches a caller only when that caller is rebuilt.
 * Nothing is computed or held at run time, and no call order applies.
 */
package com.meta.ad.adapter.bobtail;

/**
 * Lookups depend only on the field values and never on declaration order, which is why the entries
 * below need not be sorted by value.
 */
public final class R$string {
    /**
     * The abc_ entries run without gaps from 2131951618 to 2131951644, one value per name in the
     * names' alphabetical order: 27 names over 2131951644 - 2131951618 + 1 = 27 values. Every
     * value in the class is distinct from every other, which a lookup by id relies on.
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
     * Belongs to neither named group, and its value falls between the end of the abc_ run and the
     * start of the bobtail_ run.
     */
    public static final int app_name = 2131951713;
    /**
     * Declared early, although its value of 2131953160 is the largest in the class; where a field
     * is placed has no effect on its number.
     */
    public static final int status_bar_notification_info_overflow = 2131953160;
    /**
     * The bobtail_ entries are scattered through the class, but their values cover 2131951789 to
     * 2131951850 with no gaps and rise with the names' alphabetical order. For example,
     * comment_score_count is 2131951794, one above comment_count on the next line at 2131951793,
     * because "comment_count" sorts first.
     */
    public static final int bobtail_comment_score_count = 2131951794;
    public static final int bobtail_comment_count = 2131951793;
    public static final int bobtail_down_load_num = 2131951803;
    public static final int bobtail_txt_jump_tip = 2131951846;
    public static final int bobtail_txt_feed_back = 2131951845;
    public static final int bobtail_txt_pre_load = 2131951849;
    public static final int bobtail_txt_confirm = 2131951844;
    public static final int bobtail_txt_note_msg = 2131951848;
    public static final int bobtail_txt_skip = 2131951850;
    public static final int bobtail_txt_note = 2131951847;
    public static final int bobtail_txt_click_tip = 2131951843;
    /**
     * This pair lies outside the bobtail_ run. Since lbl_count_down_text sorts before
     * lbl_skip_count_down_text, it holds the lower value, 2131952382.
     */
    public static final int lbl_skip_count_down_text = 2131952383;
    public static final int lbl_count_down_text = 2131952382;
    public static final int bobtail_get_now = 2131951826;
    public static final int bobtail_cancel_button = 2131951791;
    public static final int bobtail_reward_confirm_download = 2131951838;
    public static final int bobtail_confirm = 2131951799;
    public static final int bobtail_select = 2131951841;
    public static final int bobtail_reward_thank_you_feedback = 2131951840;
    public static final int bobtail_reward_feedback_submitted = 2131951839;
    public static final int bobtail_install_button = 2131951829;
    public static final int bobtail_detail = 2131951802;
    public static final int bobtail_logo = 2131951831;
    public static final int bobtail_download = 2131951804;
    public static final int bobtail_open_app_version = 2131951837;
    public static final int bobtail_open_app_name = 2131951836;
    public static final int bobtail_open_app_detail_privacy = 2131951834;
    public static final int bobtail_open_app_detail_privacy_list = 2131951835;
    public static final int bobtail_open_app_detail_developer = 2131951833;
    public static final int bobtail_feedback_close_error = 2131951813;
    public static final int bobtail_feedback_show_error = 2131951822;
    public static final int bobtail_feedback_tip_off_ad = 2131951823;
    public static final int bobtail_feedback_copy = 2131951814;
    public static final int bobtail_feedback_uninterested = 2131951824;
    public static final int bobtail_feedback_fake_ad = 2131951818;
    public static final int bobtail_feedback_illegal = 2131951819;
    public static final int bobtail_feedback_induce = 2131951820;
    public static final int bobtail_feedback_fake = 2131951817;
    public static final int bobtail_feedback_vulgar = 2131951825;
    public static final int bobtail_feedback_other_advice = 2131951821;
    public static final int bobtail_feedback_edit = 2131951815;
    public static final int bobtail_feedback_empty = 2131951816;
    public static final int bobtail_submit = 2131951842;
    public static final int bobtail_download_quick = 2131951807;
    public static final int bobtail_in_addition = 2131951827;
    public static final int bobtail_no_content = 2131951832;
    public static final int bobtail_confirm_later = 2131951801;
    public static final int bobtail_confirm_immediately = 2131951800;
    public static final int bobtail_download_fail_notice = 2131951806;
    public static final int bobtail_downloading_notice = 2131951812;
    public static final int bobtail_install_notice = 2131951830;
    public static final int bobtail_download_start_notice = 2131951809;
    public static final int bobtail_download_success_whether_install = 2131951811;
    public static final int bobtail_download_start = 2131951808;
    /**
     * Another entry outside the bobtail_ run, although it is placed among those fields; its value
     * of 2131953131 lies just below that of status_bar_notification_info_overflow.
     */
    public static final int search_menu_title = 2131953131;
    public static final int bobtail_back = 2131951790;
    public static final int bobtail_app_privacy_dialog_title = 2131951789;
    public static final int bobtail_common_download_app_detail = 2131951795;
    public static final int bobtail_common_download_app_privacy = 2131951796;
    public static final int bobtail_common_download_cancel = 2131951797;
    public static final int bobtail_common_download_confirm = 2131951798;
    public static final int bobtail_install = 2131951828;
    public static final int bobtail_download_success = 2131951810;
    public static final int bobtail_click_wrong = 2131951792;
    public static final int bobtail_download_fail = 2131951805;
    /**
     * Private, so the class cannot be instantiated; together with final, this keeps the class a
     * holder of constants only.
     */
    private R$string() {
    }
}
