/*
 * Exposes remotely tunable feature switches and numeric settings as typed getters on the single
 * shared object INSTANCE. Apart from isRecommendFloatingBallStyle, which is fixed to false, each
 * value comes from the private generic getValue. getValue takes a key and a typed default and asks
 * PandoraPrefs when PandoraPrefs.INSTANCE.isDeveloperEnabled() is true, and
 * Pandora.INSTANCE.getAbValue otherwise. Getters differ in when they read: some return fields
 * filled once in the static initializer, some use Kotlin Lazy delegates that read on first access
 * and then keep the value, and the rest call getValue on every call. The keys are declared as
 * private constants annotated with @DevPandoraToggle, while most reads name the key again as a
 * string literal.
 */
package com.meta.box.function.pandora;

import androidx.annotation.Keep;

import app.analytics.Pandora;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.ResultKt;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

import pandora.PandoraPrefs;

@Keep
public class PandoraToggleImpl {
    @DevPandoraToggle(defValue = "true", desc = "false\uff1a\u5173\uff0ctrue\uff1a\u5f00\uff0c\u9ed8\u8ba4 true", name = "\u8d26\u5bc6\u4f53\u7cfb\u5f00\u5173")
    private static final String ACCOUNT_GUEST_SHOW = "account_guest_show";
    @DevPandoraToggle(defValue = "false", desc = "\u662f\u5426\u6253\u5f00 \u9ed8\u8ba4\u5173:false", name = "\u6211\u7684\u9875\u9762\u6d3b\u52a8\u5165\u53e3")
    private static final String ACTIVITY_ENTRANCE = "activity_entrance";
    @DevPandoraToggle(defValue = "3", desc = "\u53bb\u5e7f\u544a\u7279\u6743,\u4e00\u76f4\u5f39\u51fa:0  \u6bcf\u969410\u5206\u949f\u5f39\u4e00\u6b21:1 \u7279\u6743&\u4f1a\u5458\u5165\u53e3\u4e0d\u663e\u793a\uff1a2  \u53ea\u663e\u793a\u4f1a\u5458\u5165\u53e3\uff1a3 ,\u9ed8\u8ba43\u53ea\u663e\u793a\u4f1a\u5458\u5165\u53e3 ", name = "\u4f1a\u5458\u66dd\u5149&\u5165\u53e3")
    private static final String AD_REMOVE = "control_ad_remove";
    @DevPandoraToggle(defValue = "true", desc = "\u662f\u5426\u8bf7\u6c42\u7528\u6237\u4f1a\u5458\u72b6\u6001", name = "\u4f1a\u5458\u529f\u80fd")
    private static final String AD_REMOVE_STATUS = "control_ad_remove_fun";
    @DevPandoraToggle(defValue = "1,4,5,3,2", desc = "\u5e95\u90e8Tab\u914d\u7f6e,\uff081 \u9996\u9875\uff0c2 \u6211\u7684\uff0c3 \u597d\u53cb\uff0c4 \u7cbe\u9009\uff0c5 \u89c6\u9891\uff0c6 \u9752\u5c11\u5e74\u9996\u9875\uff0c7 \u793e\u533a\uff0c9\u79fb\u52a8\u7f16\u8f91\u5668\u63a2\u7d22tab\uff09, \u9ed8\u8ba4 1,4,5,3,2", name = "\u5e95\u90e8Tab\u914d\u7f6e")
    private static final String BOTTOM_TAB_TOGGLE = "chongxie_bottom_tab_toggle";
    /**
     * Public default for the comma-separated tab list. It equals the defValue given on the
     * annotation just above.
     */
    public static final String BOTTOM_TAB_TOGGLE_DEFAULT = "1,4,5,3,2";
    @DevPandoraToggle(defValue = "0", desc = "0-100\uff0c10\u8868\u793a\u6700\u591a\u5c55\u793a10\u5929\uff0c0\u8868\u793a\u4e0d\u5c55\u793a", name = "\u662f\u5426\u51fa\u515c\u5e95\u54c1\u724c\u5e7f\u544a")
    private static final String BRAND_VIDEO = "brand_video";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173", name = "\u8be6\u60c5\u9875-AD\u7c7b\u578b\u7684\u6e38\u620f\u662f\u5426\u5c55\u793a\u5c01\u9762\u89c6\u9891(\u65b0)")
    private static final String CONTROL_AD_GAME_SHOW_VIDEO = "control_ad_game_show_video";
    @DevPandoraToggle(defValue = "true", desc = "\u9ed8\u8ba4 true \u7acb\u5373\u542f\u52a8", name = "\u5185\u5faa\u73af\u5e7f\u544a\u4e0b\u8f7d\u5b8c\u6210\u540e\u662f\u5426\u7acb\u5373\u542f\u52a8\u4e0b\u8f7d\u7684\u6e38\u620f\u6216APP")
    private static final String CONTROL_AD_INTER_CIRCLE_LAUNCH_GAME_NOW = "control_ad_inter_circle_launch_game_now";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173", name = "\u6e38\u620f\u662f\u5426\u53ef\u4ee5\u5173\u95ed\u4e2a\u6027\u5316\u5e7f\u544a\u63a8\u8350\u7684\u5f00\u5173")
    private static final String CONTROL_AD_RECOMMEND_PERSONAL = "control_ad_recommend_personal";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173", name = "\u4f7f\u7528\u5361\u7247\u5f0f\u8be6\u60c5\u9875")
    private static final String CONTROL_CARD_GAME_DETAIL = "control_card_game_detail";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173", name = "\u8be6\u60c5\u9875-\u7b2c\u4e00\u4e2a\u5c01\u9762\u5c55\u793a\u89c6\u9891")
    private static final String CONTROL_DETAIL_COVER_VIDEO = "control_detail_cover_video";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173", name = "\u8be6\u60c5\u9875-\u70b9\u51fb\u89c6\u9891\u53ef\u8fdb\u5165\u89c6\u9891\u6d41")
    private static final String CONTROL_DETAIL_COVER_VIDEO_CLICK_TO_VIDEO_FEED = "control_detail_cover_video_click_to_video_feed";
    @DevPandoraToggle(defValue = "false", desc = "\u5185\u6d41EdgeRec\u5f00\u5173", name = "\u5185\u6d41EdgeRec\u5f00\u5173")
    private static final String CONTROL_DETAIL_EDGE_REC = "control_detail_edge_rec";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false: \u5173\u95ed\u529f\u80fd, true:\u5f00\u542f\u529f\u80fd", name = "\u94bb\u77f3\u5927\u4f1a\u5458\u5f00\u5173")
    private static final String CONTROL_DIAMOND_MEMBERS = "control_diamond_members";
    @DevPandoraToggle(defValue = "true", desc = " \u9ed8\u8ba4: true", name = "\u6e38\u620f\u4e0b\u8f7d\u5e7f\u544a\u603b\u5f00\u5173 true\uff1a\u6253\u5f00, false\uff1a\u5173\u95ed\uff1b")
    private static final String CONTROL_DOWNLOAD_AD = "control_download_ad";
    @DevPandoraToggle(defValue = "1", desc = "\u9ed8\u8ba4: 1\u5929", name = "\u6e38\u620f\u4e0b\u8f7d \u7528\u6237\u8d85\u8fc7\u591a\u5c11\u5929\uff0c\u5c55\u793a\u6e38\u620f\u4e0b\u8f7d\u7684\u5e7f\u544a\uff1b ")
    private static final String CONTROL_DOWNLOAD_AD_DAYS = "control_download_ad_days";
    @DevPandoraToggle(defValue = "300", desc = "\u9ed8\u8ba4: 300s", name = "\u6e38\u620f\u4e0b\u8f7d\u7684\u5e7f\u544a\u663e\u793a\u7684\u95f4\u9694\u65f6\u95f4\uff1b \u9ed8\u8ba4: 300\u79d2")
    private static final String CONTROL_DOWNLOAD_AD_LAST_TIME = "control_download_ad_last_time";
    @DevPandoraToggle(defValue = "3", desc = "\u9ed8\u8ba4: 3\u6b21", name = "\u6e38\u620f\u4e0b\u8f7d \u81f3\u5c11\u4e0b\u8f7d3\u4e2a\u6e38\u620f\u4e4b\u540e\u5c55\u793a\u6e38\u620f\u4e0b\u8f7d\u7684\u5e7f\u544a\uff1b \u9ed8\u8ba4: 3\u6b21")
    private static final String CONTROL_DOWNLOAD_AD_TOTAL_COUNT = "control_download_ad_total_count";
    @DevPandoraToggle(defValue = "0", desc = "0:\u9ed8\u8ba4\u540e\u7aef\u5206\u6d41\uff0c1:\u5168\u90e8\u4f7f\u7528\u817e\u8baf\u4e91\uff0c2:\u5168\u90e8\u4f7f\u7528\u4e03\u725b\u4e91", name = "cdn\u4e0b\u8f7d\u5730\u5740\u5206\u6d41")
    private static final String CONTROL_DOWNLOAD_CDN_URL_REDIRECT = "control_download_cdn_url_redirect";
    @DevPandoraToggle(defValue = "default", desc = "\u9ed8\u8ba4\uff1adefault \u6240\u6709\u6587\u4ef6\u5927\u5c0f\uff0c\u5206\u6bb5\u5927\u5c0f\uff1a768KB\uff0c\u7ebf\u7a0b\u4e2a\u6570\uff1a3;\u4e3e\u4f8b\u5b50:0,768,3;500,10240,5  \u542b\u4e49\uff1a(0-500MB \u5206\u6bb5768KB \u7ebf\u7a0b3\uff1b \u5927\u4e8e500MB \u5206\u6bb510240KB \u7ebf\u7a0b5)", name = "\u4e0b\u8f7d\u7b56\u7565segSize\u548cThreadCount")
    private static final String CONTROL_DOWNLOAD_STRATEGY_SIG_SIZE_AND_THREAD_COUNT = "control_download_strategy_sig_size_and_thread_count";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4\u5173", name = "\u6e38\u620f\u5185\u60ac\u6d6e\u7403\u52a9\u624b\u5f55\u5c4f\u529f\u80fd")
    private static final String CONTROL_GAME_ASSISTANT_FLOATING_BALL_RECORD = "control_is_game_assistant_floating_ball_record";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4\u5173", name = "\u6e38\u620f\u5185\u60ac\u6d6e\u7403\u6e38\u620f\u52a9\u624b\u6837\u5f0f")
    private static final String CONTROL_GAME_ASSISTANT_FLOATING_BALL_STYLE = "control_is_game_assistant_floating_ball";
    @DevPandoraToggle(defValue = "5", desc = "\u9ed8\u8ba4 5min\n control_open_game_banner_ad_type = 1\u65f6\uff0c\u624d\u751f\u6548", name = "Banner \u8bf7\u6c42\u65f6\u95f4\u95f4\u9694\uff08min\uff09")
    private static final String CONTROL_GAME_BANNER_REQUEST_INTERVAL_TIME = "control_game_banner_request_interval_time";
    @DevPandoraToggle(defValue = "false", desc = "false: \u5173\u95ed\u6761\u4ef6\u9650\u5236\uff0ctrue\uff1a\u5f00\u542f", name = "\u8be6\u60c5\u9875\u6e38\u620f\u9ed1\u540d\u5355\u9650\u5236")
    private static final String CONTROL_GAME_DETAIL_BLACK_DEVICE_LIMIT = "game_detail_black_device_limit";
    @DevPandoraToggle(defValue = "0,0,0", desc = "\u6700\u8fd1\u5728\u73a9\u6e38\u620f\u63d0\u793a\u4f18\u5316\u5f00\u5173", name = "\u6700\u8fd1\u5728\u73a9\u6e38\u620f\u63d0\u793a\u4f18\u5316\u5f00\u5173")
    private static final String CONTROL_GAME_ICON_PROMPT = "control_game_icon_prompt";
    @DevPandoraToggle(defValue = "1", desc = "\u9ed8\u8ba4 1 \u5173\u95ed", name = "\u6e38\u620f\u7269\u54c1\u5151\u6362\u5f00\u5173")
    private static final String CONTROL_GAME_ITEM_EXCHANGE = "control_game_items_exchange";
    @DevPandoraToggle(defValue = "5", desc = "\u9ed8\u8ba4\uff1a5\u6b21", name = "\u542f\u52a8\u6e38\u620f\u6bcf\u5929\u64ad\u653e\u5e7f\u544a\u603b\u6b21\u6570")
    private static final String CONTROL_GAME_LAUNCH_AD_ALL_COUNT = "control_game_launch_ad_all_count";
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba40\u4e0d\u5f00\u542f\uff0c1\u63d2\u5c4f\uff0c2\u5f00\u5c4f\uff0c3\u5168\u5c4f\uff0c4\u6fc0\u52b1", name = "\u542f\u52a8\u6e38\u620f\u64ad\u653e\u5e7f\u544a\u7684\u7c7b\u578b(3450100\u4ee5\u4e0b\u7684\u7248\u672c\u4f7f\u7528\uff1acontrol_game_splash_ad2)")
    private static final String CONTROL_GAME_SPLASH_AD3 = "control_game_splash_ad3";
    @DevPandoraToggle(defValue = "180000", desc = "180000\uff1a\u9ed8\u8ba43\u5206\u949f", name = "\u6e38\u620f\u5f00\u5c4f\u95f4\u9694\u65f6\u95f4")
    private static final String CONTROL_GAME_SPLASH_TIME_SPACE = "control_game_splash_time_space";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173\uff0c true\uff1a\u6211\u7684\u9875\u9762\u6211\u7684\u793c\u5305\u53e3\u5f00\u542f\uff0cfalse: \u6211\u7684\u9875\u9762\u6211\u7684\u793c\u5305\u53e3\u5f00\u542f", name = "\u6211\u7684\u793c\u5305")
    private static final String CONTROL_GIFTBAG = "control_giftbag";
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba4 0 \u4e0d\u51fa\u73b0", name = "\u8fdb\u5165\u5361\u7247\u8be6\u60c5\u9875\u591a\u5c11\u6b21\u540e\u51fa\u73b0\u5f15\u5bfc")
    private static final String CONTROL_GUIDE_SHOWING_ON_GAME_DETAIL_OPEN_TIMES = "control_guide_showing_on_game_detail_open_times";
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba4 0\uff1a\u5173, 1\u5f00", name = "\u5065\u5eb7\u6e38\u620f\u5fe0\u544a+\u9002\u9f84")
    private static final String CONTROL_HEAL_GAME = "control_time_interval_health";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 true \u5f00 ", name = "\u9690\u85cf233\u54c1\u724c\u5f00\u5173")
    private static final String CONTROL_HIDE_233 = "control_hide_233";
    @DevPandoraToggle(defValue = "true", desc = "\u9ed8\u8ba4 true \u5f00", name = "\u9996\u9875\u4e00\u884c\u4e24\u4e2a\u5e7f\u544a\u52a8\u56fe\u5f00\u5173")
    private static final String CONTROL_HOME_AD_GIF = "control_home_ad_gif";
    @DevPandoraToggle(defValue = "false", desc = "\u5916\u6d41EdgeRec\u5f00\u5173", name = "\u5916\u6d41EdgeRec\u5f00\u5173")
    private static final String CONTROL_HOME_EDGE_REC = "control_home_edge_rec";
    @DevPandoraToggle(defValue = "", desc = "", name = "\u5373\u52a0\u8f7d\u7684pos  \u8fd4\u56de\u901a\u8fc7','\u5206\u5272\u7684\u5b57\u7b26\u4e32 \u5982\u201c1201,999000000,999000001\u201d \u8fd4\u56de\u7684pos\u4e0d\u8fdb\u884c\u9884\u52a0\u8f7d\uff0c\u5176\u4ed6pos\u9ed8\u8ba4\u9884\u52a0\u8f7d\u3002\u5907\u6ce8: \u201call\u201d \u4e3a\u5168\u90e8\u53ca\u65f6\u52a0\u8f7d")
    private static final String CONTROL_IMMEDIATELY_LOAD_AD_POS = "control_immediately_load_ad_pos";
    @DevPandoraToggle(defValue = "0", desc = "\u4f18\u60e0\u5238\u529f\u80fd \u9ed8\u8ba4\u5173: 0 , 1 \u5f00 ", name = "\u4f18\u60e0\u5238\u6d88\u8017")
    private static final String CONTROL_IS_OPEN_COUPON = "control_coupon";
    @DevPandoraToggle(defValue = "true", desc = "\u8be6\u60c5\u9875\u662f\u5426\u5c55\u793a\u6e38\u620f\u5708\u5165\u53e3; \u5c55\u793a\u7528\u6237\u5361\u7247\u7684\u5730\u65b9\u6362\u6210\u4e2a\u4eba\u4e3b\u9875\uff0c\u9ed8\u8ba4\uff1a\u5f00", name = "\u6e38\u620f\u5708")
    private static final String CONTROL_IS_OPEN_GAME_CIRCLE = "control_is_open_game_circle";
    @DevPandoraToggle(defValue = "false", desc = "\u662f\u5426\u6253\u5f00\u6e38\u620f\u8be6\u60c5\u9875\u5206\u4eab", name = "\u6e38\u620f\u8be6\u60c5\u9875\u5206\u4eab\u5f00\u5173")
    private static final String CONTROL_IS_OPEN_GAME_DETAIL_SHARE = "control_is_open_game_detail_share";
    @DevPandoraToggle(defValue = "false", desc = "\u662f\u5426\u6253\u5f00\u6e38\u620f\u8be6\u60c5\u9875TS\u623f\u95f4\u5217\u8868", name = "\u6e38\u620f\u8be6\u60c5\u9875TS\u623f\u95f4\u5217\u8868")
    private static final String CONTROL_IS_OPEN_GAME_DETAIL_TS_ROOM = "control_is_open_game_detail_ts_room";
    @DevPandoraToggle(defValue = "false", desc = "\u8be6\u60c5\u9875\u662f\u5426\u5c55\u793a\u798f\u5229\u5165\u53e3", name = "\u798f\u5229")
    private static final String CONTROL_IS_OPEN_GAME_WELFARE = "control_welfare_entrance";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4\u5173", name = "\u6e38\u620f\u5185\u60ac\u6d6e\u7403\u63a8\u8350\u6837\u5f0f")
    private static final String CONTROL_IS_RECOMMEND_FLOATING_BALL_STYLE = "control_is_recommend_floating_ball";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173\u95ed", name = " \u62c9\u6d3b\u5e7f\u544a\u5f00\u5173")
    private static final String CONTROL_LIVE_AD_OPEN = "control_live_ad_open";
    @DevPandoraToggle(defValue = "500", desc = "1min\u6700\u591a\u4e0b\u6ed1\u6e38\u620f\u4e2a\u6570(-1=\u5173)", name = "1min\u6700\u591a\u4e0b\u6ed1\u6e38\u620f\u4e2a\u6570")
    private static final String CONTROL_LOAD_MORE_LIMIT = "control_load_more_limit";
    @DevPandoraToggle(defValue = "true", desc = "\u9ed8\u8ba4 true \u5f00 ", name = "233\u4e50\u56ed\u4e0b\u8f7d\u6307\u5357")
    private static final String CONTROL_MINE_BRAND_VIDEO = "control_mine_brand_video";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4false\uff1a\u5173", name = "\u6211\u7684-\u9080\u597d\u53cb\u514d\u5e7f\u544a\u5165\u53e3")
    private static final String CONTROL_MINE_INVITE_USER_FOR_NO_AD_PRIVILEGE = "control_mine_invite_user_for_no_ad_privilege";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173", name = "\u79fb\u52a8\u7f16\u8f91\u5668\u5e95\u680f")
    private static final String CONTROL_MOBILE_EDITOR = "control_mobile_editor";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false\uff1a\u5173\u95ed\uff0ctrue\uff1a\u6253\u5f00", name = "\u6253\u5f00\u81ea\u52a8\u5220\u9664\u65e0\u7528\u6587\u4ef6")
    private static final String CONTROL_OPEN_AUTO_CLEAN_FILE = "control_open_auto_clean_file";
    /**
     * selectArray offers "0", "1" and "2" as choices. controlBannerAd reads this key on every call
     * with default 0.
     */
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba4\uff1a0\n 0 - sdk\u64ad\u653e\u6e38\u620f\u8bf7\u6c42\u65f6\u4f20\u7684pos\n 1 - sdk\u5728\u6e38\u620f\u542f\u52a83s\u540e\u8bf7\u6c42\u5ba2\u6237\u7aef\u5224\u65ad\u8fd9\u4e2a\u6e38\u620f\u662f\u5426\u52a0banner\u5e7f\u544a\uff0c\u8d70\u7edf\u4e00\u7684\u4e00\u4e2apos[555]\uff0c\u8fdb\u884cbanner\u5e7f\u544a\u7684\u5c55\u793a\n 2 - banner\u5e7f\u544a\u4e0d\u64ad\u653e", name = "Banner\u5e7f\u544a\u5f00\u5173", selectArray = {"0",
            "1", "2"})
    private static final String CONTROL_OPEN_GAME_BANNER_AD_TYPE = "control_open_game_banner_ad_type";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173", name = "\u865a\u62df\u7a7a\u95f4\u5f00\u5173")
    private static final String CONTROL_OPEN_VIRTUAL_SPACE = "control_open_virtual_space";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173\uff0c true\uff1a\u6211\u7684\u9875\u9762\u4e2a\u6027\u88c5\u626e\u5165\u53e3\u5f00\u542f\u3001\u4e2a\u6027\u88c5\u626e\u8bbe\u7f6e\u751f\u6548\uff0cfalse: \u6211\u7684\u9875\u9762\u4e2a\u6027\u88c5\u626e\u5165\u53e3\u9690\u85cf\u3001\u4e2a\u6027\u88c5\u626e\u8bbe\u7f6e\u4e0d\u751f\u6548", name = "\u4e2a\u6027\u88c5\u626e")
    private static final String CONTROL_ORNAMENT = "control_ornament";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173 ", name = "\u5bb6\u957f\u6a21\u5f0f\u5f00\u5173")
    private static final String CONTROL_PARENTAL_MODEL_GAME = "control_parental_model_game";
    @DevPandoraToggle(defValue = "true", desc = "\u9ed8\u8ba4 true\uff0ctrue \u4e3a\u9884\u52a0\u8f7d false \u4e3a\u4e0d\u9700\u8981\u9884\u52a0\u8f7d", name = "\u662f\u5426\u9884\u52a0\u8f7d\u5168\u5c4f\u89c6\u9891\u5e7f\u544a")
    private static final String CONTROL_PRELOAD_FULL_SCREEN_VIDEO_AD = "control_preload_full_screen_video_ad";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false\uff0ctrue \u4e3a\u5f00\u542f false \u4e3a\u4e0d\u5f00\u542f", name = "\u662f\u5426\u5f00\u542f\u805a\u5408pos\u529f\u80fd")
    private static final String CONTROL_PRELOAD_GROUP_POS = "control_ad_group_pos";
    @DevPandoraToggle(defValue = "true", desc = "\u9ed8\u8ba4 true\uff0ctrue \u4e3a\u9884\u52a0\u8f7d false \u4e3a\u4e0d\u9700\u8981\u9884\u52a0\u8f7d", name = "\u662f\u5426\u9884\u52a0\u8f7d\u6fc0\u52b1\u5e7f\u544a")
    private static final String CONTROL_PRELOAD_REWARD_VIDEO_AD = "control_preload_reward_video_ad";
    @DevPandoraToggle(defValue = "0", desc = "0:\u5173\u95ed\uff0c1:100M\u4ee5\u4e0b\u65e0\u5dee\u522b\u9884\u4e0b\u8f7d\uff0c2:\u731c\u4f60\u559c\u6b22\u9884\u4e0b\u8f7d\uff0c3:100M\u4ee5\u4e0b\u65e0\u5dee\u522b\u9884\u4e0b\u8f7d+\u731c\u4f60\u559c\u6b22\u9884\u4e0b\u8f7d", name = "\u6e38\u620f\u9884\u4e0b\u8f7d\u529f\u80fd")
    private static final String CONTROL_PRE_DOWNLOAD = "key_pre_download";
    @DevPandoraToggle(defValue = "100", desc = "100:\u9ed8\u8ba4100M", name = "\u6e38\u620f\u9884\u4e0b\u8f7d\u5305\u4f53\u79ef\u9650\u5236")
    private static final String CONTROL_PRE_DOWNLOAD_LIMIT_APK_SIZE = "control_pre_download_limit_apk_size";
    @DevPandoraToggle(defValue = "4", desc = "\u65b0\u7528\u6237\u8fd8\u5269\u591a\u5c11\u4e2a\u6e38\u620f\u8bf7\u6c42\u4e0b\u4e00\u9875", name = "\u65b0\u7528\u6237\u8fd8\u5269\u591a\u5c11\u4e2a\u6e38\u620f\u8bf7\u6c42\u4e0b\u4e00\u9875")
    private static final String CONTROL_PRE_LOAD_NUM_NEW = "control_pre_load_num_new";
    @DevPandoraToggle(defValue = "4", desc = "\u8001\u7528\u6237\u8fd8\u5269\u591a\u5c11\u4e2a\u6e38\u620f\u8bf7\u6c42\u4e0b\u4e00\u9875", name = "\u8001\u7528\u6237\u8fd8\u5269\u591a\u5c11\u4e2a\u6e38\u620f\u8bf7\u6c42\u4e0b\u4e00\u9875")
    private static final String CONTROL_PRE_LOAD_NUM_OLD = "control_pre_load_num_old";
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba4 0 \u5173\uff0c 1\uff1a\u9996\u9875\u5c55\u793a\uff0c 2\uff1a\u6e38\u620f\u5185\u5c55\u793a\uff0c3\uff1a\u9996\u9875\u6e38\u620f\u90fd\u5c55\u793a", name = "\u5b9e\u540d\u8ba4\u8bc1\u67d4\u6027\u5f39\u7a97")
    private static final String CONTROL_REAL_NAME_FLEXIBLE = "real_name_flexible";
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba4 0\uff1a0\u6b21", name = "\u5b9e\u540d\u8ba4\u8bc1\u67d4\u6027\u5f39\u7a97\u6761\u4ef6-\u73a9\u6e38\u620f\u6b21\u6570")
    private static final String CONTROL_REAL_NAME_FLEXIBLE_GAME = "real_name_flexible_game";
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba40: \u65b0\u7528\u6237\u5f39\uff0c 1\uff1a\u65b0\u7528\u6237\u4e0d\u5f39", name = "\u5b9e\u540d\u8ba4\u8bc1\u67d4\u6027\u5f39\u7a97\u6761\u4ef6-\u65b0\u7528\u6237\u662f\u5426\u5f39")
    private static final String CONTROL_REAL_NAME_FLEXIBLE_NEW = "real_name_flexible_new";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4false\uff1a\u8f6f\u6027\u5f39\u7a97\uff0ctrue\uff1a\u5f3a\u5236\u5f39\u7a97", name = "\u5b9e\u540d\u8ba4\u8bc1\u67d4\u6027\u5f39\u7a97\u6761\u4ef6-\u5f3a\u5236\u5f39\u7a97")
    private static final String CONTROL_REAL_NAME_FLEXIBLE_NO_CLOSE = "real_name_flexible_close";
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba40\u6b21", name = "\u5b9e\u540d\u8ba4\u8bc1\u67d4\u6027\u5f39\u7a97\u6761\u4ef6-\u4e00\u5929\u5f39\u51e0\u6b21")
    private static final String CONTROL_REAL_NAME_FLEXIBLE_SHOW_COUNT = "real_name_flexible_frequency";
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba4 0\uff1a 0\u5206\u949f, \u5355\u4f4d\u5206\u949f", name = "\u5b9e\u540d\u8ba4\u8bc1\u67d4\u6027\u5f39\u7a97\u6761\u4ef6-\u73a9\u6e38\u620f\u65f6\u957f")
    private static final String CONTROL_REAL_NAME_FLEXIBLE_TIME = "real_name_flexible_time";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173\u95ed", name = "\u5b9e\u540d\u8ba4\u8bc1\u5f15\u5bfc\u7528\u6237\u767b\u5f55\u5f00\u5173")
    private static final String CONTROL_REAL_NAME_LOGIN_GUIDE = "control_real_name_login_guide";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false:\u9001\u4f1a\u5458\uff0c true\uff1a\u4e0d\u9001\u4f1a\u5458", name = "\u5b9e\u540d\u4e0d\u9001\u4f1a\u5458")
    private static final String CONTROL_REAL_NAME_MEMBER = "real_name_member";
    @DevPandoraToggle(defValue = "false", desc = "\u6e38\u620f\u8df3\u56de233\u5c55\u793aNPS\u5f39\u7a97\u603b\u5f00\u5173\uff0c \u9ed8\u8ba4\u5173", name = "\u6ee1\u610f\u5ea6\u8c03\u67e5\u603b\u5f00\u5173")
    private static final String CONTROL_SATISFACTION_SURVEY = "control_satisfaction_survey";
    @DevPandoraToggle(defValue = "true", desc = "\u9ed8\u8ba4\uff1atrue", name = "\u5e7f\u544a\u81ea\u5faa\u73af\u5f00\u5173 true\uff1a\u6253\u5f00, false\uff1a\u5173\u95ed")
    private static final String CONTROL_SELF_AD = "control_self_ad";
    @DevPandoraToggle(defValue = "true", desc = "\u6e38\u620f\u8be6\u60c5\u9875\u589e\u5c55\u793a\u5e16\u5b50\u6570\uff0c\u9ed8\u8ba4\uff1a\u5f00", name = "\u6e38\u620f\u5708\u5165\u53e3\u589e\u5f3a")
    private static final String CONTROL_SHOW_ARTICLE_SUM = "control_show_article_sum";
    @DevPandoraToggle(defValue = "false", desc = "false: toast, true: dialog", name = "\u78c1\u76d8\u7a7a\u95f4\u4e0d\u8db3\u5bfc\u81f4\u4e0b\u8f7d\u5931\u8d25\u63d0\u793a")
    private static final String CONTROL_SHOW_DIALOG_BY_DOWNLOAD_FAIL_NOT_ENOUGH_SPACE = "insufficient_space_popup";
    @DevPandoraToggle(defValue = "false", desc = "false: \u9ed8\u8ba4\uff0ctrue\uff1a\u5c0f\u706b\u7bad\u52a8\u753b", name = "\u8be6\u60c5\u9875\u4e0b\u8f7d\u52a8\u753b")
    private static final String CONTROL_SHOW_GAME_DETAIL_DOWNLOAD_ANIMATION = "download_animation";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4\u5173", name = "\u7a7a\u95f4\u7ba1\u7406\u63a5\u63a8\u8350")
    private static final String CONTROL_SPACE_MANAGEMENT_RECOMMEND = "control_space_management_recommend";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4\uff1afalse", name = "\u70ed\u542f\u52a8\u662f\u5426\u5c55\u793a\u5f00\u5c4f\u5e7f\u544a; \u9ed8\u8ba4: false")
    private static final String CONTROL_SPLASH_AD = "control_splash_ad";
    @DevPandoraToggle(defValue = "10", desc = "\u9ed8\u8ba4: 10s", name = "\u70ed\u542f\u52a8\u5f00\u5c4f\u5e7f\u544a home\u952e\u65f6\u95f4\u95f4\u9694\uff1b\u5355\u4f4d\u662f\uff1a\u79d2")
    private static final String CONTROL_SPLASH_AD_HOME_TIMES = "control_splash_ad_home_times";
    @DevPandoraToggle(defValue = "5", desc = "\u9ed8\u8ba4: 5min", name = "\u70ed\u542f\u52a8\u5f00\u5c4f\u5e7f\u544a\u65f6\u95f4\u95f4\u9694\uff1b\u5355\u4f4d\u662fmin ")
    private static final String CONTROL_SPLASH_AD_INTERVAL = "control_splash_ad_interval";
    @DevPandoraToggle(defValue = "10", desc = "\u9ed8\u8ba4: 10\u6b21", name = "\u70ed\u542f\u52a8\u5f00\u5c4f\u5e7f\u544a\u65f6\u95f4\u6bcf\u65e5\u9650\u5236\u6b21\u6570\uff1b")
    private static final String CONTROL_SPLASH_AD_TIMES = "control_splash_ad_times";
    @DevPandoraToggle(defValue = "0", desc = "\u9ed8\u8ba4\uff1a0\n 0\uff1a\u4e0d\u663e\u793a\u5e7f\u544a\n \u5176\u5b83\uff1a\u663e\u793a\u5e7f\u544a\u65f6\u95f4\u95f4\u9694\uff0c\u5355\u4f4ds", name = "\u60ac\u6d6e\u7403\u5e7f\u544a\u5f00\u5173")
    private static final String CONTROL_SUSPENDED_BALL_AD = "control_suspended_ball_ad";
    @DevPandoraToggle(defValue = "0", desc = "0:\u4e0d\u80fd\u5145\u503c\uff1b>0:\u53ef\u4ee5\u5145\u503c\uff0c1:\u6211\u7684\u9875\u9762\u5f39\u7a97\uff0c2:\u6211\u7684&\u9996\u9875\u4f1a\u5f39\u5f39\u7a97\uff1b\u9ed8\u8ba4:0", name = "\u8d26\u5bc6\u4f53\u7cfb\u5f00\u5173\u5f00\u542f\u65f6\u6e38\u5ba2\u767b\u5f55\u72b6\u6001\u662f\u5426\u53ef\u4ee5\u5145\u503c")
    private static final String CONTROL_TOURIST_NO_PAY = "control_tourist_no_pay";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4\uff1afalse", name = "\u51b7\u542f\u52a8\u662f\u5426\u5c55\u793a\u5f00\u5c4f\u5e7f\u544a; \u9ed8\u8ba4: false")
    private static final String CONTROL_TOUTIAO_SPLASH_AD = "control_toutiao_splash_ad";
    @DevPandoraToggle(defValue = "10", desc = "\u9ed8\u8ba4: 10min", name = "\u51b7\u542f\u52a8\u5f00\u5c4f\u5e7f\u544a\u65f6\u95f4\u95f4\u9694\uff1b\u5355\u4f4d\u662fmin ")
    private static final String CONTROL_TOUTIAO_SPLASH_AD_INTERVAL = "control_toutiao_splash_ad_interval";
    @DevPandoraToggle(defValue = "5", desc = "\u9ed8\u8ba4: 5\u6b21", name = "\u51b7\u542f\u52a8\u5f00\u5c4f\u5e7f\u544a\u65f6\u95f4\u6bcf\u65e5\u9650\u5236\u6b21\u6570\uff1b ")
    private static final String CONTROL_TOUTIAO_SPLASH_AD_TIMES = "control_toutiao_splash_ad_times";
    @DevPandoraToggle(defValue = "-1", desc = "\u9ed8\u8ba4\u4e0d\u51fa\u73b0\uff0c\u5c0f\u4e8e0\u4e3a\u4e0d\u51fa\u73b0 0\u4e3a\u7acb\u5373\u51fa\u73b0 ", name = "\u89c6\u9891\u6d41\u6e38\u620f\u5361\u7247\u51fa\u73b0\u5ef6\u8fdf\u65f6\u95f4(\u79d2)")
    private static final String CONTROL_VIDEO_FEED_GAME_CARD_APPEAR_DELAY = "video_streaming_download_card";
    @DevPandoraToggle(defValue = "true", desc = "\u9ed8\u8ba4 true \u5f00 ", name = "\u662f\u5426\u542f\u7528\u89c6\u9891\u6d41\u6e38\u620f\u5927\u6807\u9898")
    private static final String CONTROL_VIDEO_FEED_GAME_TITLE_BIG = "control_video_feed_game_title_big";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4false\uff1a\u5173", name = "\u89c6\u9891-\u9080\u597d\u53cb\u514d\u5e7f\u544a\u5165\u53e3")
    private static final String CONTROL_VIDEO_INVITE_USER_FOR_NO_AD_PRIVILEGE = "control_video_invite_user_for_no_ad_privilege";
    @DevPandoraToggle(defValue = "false", desc = "\u9ed8\u8ba4 false \u5173", name = "\u6a31\u82b1BUD\u5e95\u680f")
    private static final String CONTROL_YH_BUD_TAB = "control_yh_bud_tab";
    /**
     * The key text and the annotation name are the same string. getRsDebugPelriMex reads it with a
     * single space as its default.
     */
    @DevPandoraToggle(defValue = " ", desc = "\u63a8\u8350\u53c2\u6570", name = "debugPelriMex")
    private static final String DEBUG_AB_CONFIG = "debugPelriMex";
    @DevPandoraToggle(defValue = "true", desc = "\u7cbe\u9009\u5e95\u90e8Tab\u5f00\u5173, \u9ed8\u8ba4 true : \u5f00", name = "\u7cbe\u9009\u5e95\u90e8Tab\u5f00\u5173")
    private static final String EDITORS_CHOICE_BOTTOM_TAB_TOGGLE = "chongxie_editors_choice_bottom_tab_toggle";
    @DevPandoraToggle(defValue = "true", desc = "\u597d\u53cb\u5e95\u90e8Tab\u5f00\u5173, \u9ed8\u8ba4 true : \u5f00", name = "\u597d\u53cb\u5e95\u90e8Tab\u5f00\u5173")
    private static final String FRIEND_BOTTOM_TAB_TOGGLE = "chongxie_friend_bottom_tab_toggle";
    @DevPandoraToggle(defValue = "true", desc = "\u597d\u53cb\u529f\u80fd\u5f00\u5173, \u9ed8\u8ba4 true : \u5f00", name = "\u597d\u53cbIM\u5f00\u5173")
    private static final String FRIEND_IM_TOGGLE = "chongxie_friend_im_toggle";
    @DevPandoraToggle(defValue = "false", desc = "\u9996\u9875\u641c\u7d22\u680f\u5e7f\u544a\u6e38\u620f\u5f00\u5173, \u9ed8\u8ba4 false :\u5173", name = "\u9996\u9875\u641c\u7d22\u680f\u5e7f\u544a\u6e38\u620f\u5f00\u5173")
    private static final String HOME_CONTROL_SEARCH_AD_TOGGLE = "control_search_ad_default";
    /**
     * selectArray offers "2" and "3". getHomeGameListStyle reads this key on each call with
     * default 2.
     */
    @DevPandoraToggle(defValue = "2", desc = "\u9996\u9875\u6e38\u620f\u5217\u8868\u6bcf\u884c\u663e\u793a\u51e0\u4e2a\n 1:\u4e00\u884c\u4e00\u4e2a,2:\u4e00\u884c\u4e24\u4e2a,3:\u4e00\u884c\u4e09\u4e2a...", name = "\u9996\u9875\u5217\u8868\u4e00\u884c\u51e0\u4e2a", selectArray = {"2",
            "3"})
    private static final String HOME_GAME_LIST_VIEW_STYLE = "chongxie_yihanggeshu";
    @DevPandoraToggle(defValue = "false", desc = "\u662f\u5426\u8bf7\u6c42\u63a8\u8350\u4fee\u6539\u6211\u73a9\u8fc7\u7684\u987a\u5e8f", name = "\u9996\u9875\u6211\u73a9\u8fc7\u7684\u63a5\u63a8\u8350\u5f00\u5173")
    private static final String HOME_MY_PLAYED_GAME_RECOMMEND_TOGGLE = "home_my_played_game_recommend_toggle";
    @DevPandoraToggle(defValue = "false", desc = "false\uff1a\u767b\u5f55\u8fde\u63a5\u878d\u4e91\uff0ctrue\uff1a\u767b\u5f55\u4e14\u70b9\u51fb\u597d\u53cbtab\u8fde\u63a5\u878d\u4e91\uff0c\u9ed8\u8ba4 false", name = "\u767b\u5f55\u4e14\u70b9\u51fb\u597d\u53cbtab\u8fde\u63a5\u878d\u4e91")
    private static final String IM_RY = "IM_ry";
    @DevPandoraToggle(defValue = "false", desc = "\u5185\u5916\u53cc\u6d41\u662f\u5426\u6253\u5f00, \u9ed8\u8ba4 true : \u5f00", name = "\u5185\u5916\u53cc\u6d41\u5f00\u5173")
    private static final String IN_AND_OUT = "in_and_out";
    @DevPandoraToggle(defValue = "true", desc = "\u662f\u5426\u5b8c\u5168\u5408\u89c4", name = "\u662f\u5426\u5b8c\u5168\u5408\u89c4")
    private static final String IS_TOTAL_LEGAL = "is_total_legal";
    /**
     * The defValue here and the default passed to getValue in the static block are both the
     * four-letter text "null", not a null reference.
     */
    @DevPandoraToggle(defValue = "null", desc = "qq\u7fa4\u914d\u7f6ekey\uff0c\u5b98\u7f51\u83b7\u53d6\uff0c\u7528\u4e8e\u8df3\u8f6c\u5230qq\u52a0\u7fa4\u9875\u9762\uff0c\u4e3anull\u65f6\u4e0d\u5c55\u793a", name = "qq\u7fa4\u914d\u7f6ekey")
    private static final String JOIN_QQ_GROUP = "join_qq_group";
    @DevPandoraToggle(defValue = " ", desc = "\u4e50\u5e01\u5b9a\u4ef7\u5f00\u5173", name = "\u4e50\u5e01\u5b9a\u4ef7\u5f00\u5173")
    private static final String LE_COINS_PRICE = "control_le_coins_price";
    @DevPandoraToggle(defValue = "1", desc = "\u8054\u8fd0\u4e50\u5e01\u652f\u4ed8 0\u4e50\u5e01\u652f\u4ed8\u663e\u793a, 1\u4e50\u5e01\u652f\u4ed8\u5173\u95ed,\u9ed8\u8ba4 1 \u5173\u95ed", name = "\u8054\u8fd0\u4e50\u5e01\u652f\u4ed8")
    private static final String LE_COIN_PAYMENT = "control_le_coins_payment";
    @DevPandoraToggle(defValue = "true", desc = "\u8fd4\u56de\u952e\u63a7\u5236\u5f00\u5173, \u9ed8\u8ba4 true : \u5f00", name = "\u8fd4\u56de\u952e\u63a7\u5236\u5f00\u5173")
    private static final String MAIN_BACK_BUTTON_TOGGLE = "dpback";
    @DevPandoraToggle(defValue = " 0 ", desc = "\u9ed8\u8ba4 0 \u5173\uff0c 1\uff1a\u5e7f\u544a\u64ad\u653e\u5b8c\u51fa\u5f39\u7a97\u5f00\u542f\uff0c 2\uff1a\u6e38\u620f\u8be6\u60c5\u9875\u4f1a\u5458\u66dd\u5149\u5165\u53e3\u5f00\u542f\uff0c\u53ef\u4ee5\u586b\u5199\u591a\u4e2a\u8fd4\u56de\u503c", name = "\u4f1a\u5458\u589e\u52a0\u66dd\u5149")
    private static final String MEMBER_EXPOSURE_SHOW = "control_member_exposure_show";
    @DevPandoraToggle(defValue = " ", desc = "\u4f1a\u5458\u5b9a\u4ef7", name = "\u4f1a\u5458\u5b9a\u4ef7")
    private static final String MEMBER_SHIP_PRICE = "control_membership_price";
    @DevPandoraToggle(defValue = "1,9,3,2", desc = "\u5e95\u90e8Tab\u914d\u7f6e,\uff081 \u9996\u9875\uff0c2 \u6211\u7684\uff0c3 \u597d\u53cb\uff0c4 \u7cbe\u9009\uff0c5 \u89c6\u9891\uff0c6 \u9752\u5c11\u5e74\u9996\u9875\uff0c7 \u793e\u533a\uff0c9\u79fb\u52a8\u7f16\u8f91\u5668\u63a2\u7d22tab\uff09, \u9ed8\u8ba4 1,4,5,3,2", name = "\u6d3e\u5bf9\u5e95\u90e8Tab\u914d\u7f6e")
    private static final String PARTY_BOTTOM_TAB_TOGGLE = "party_bottom_tab_toggle";
    /**
     * Same text as the annotation's defValue above and as the literal default used by
     * getBottomTabToggle. The getter does not reference this constant, so editing one leaves the
     * other unchanged.
     */
    public static final String PARTY_BOTTOM_TAB_TOGGLE_DEFAULT = "1,9,3,2";
    @DevPandoraToggle(defValue = "true", desc = "\u9ed8\u8ba4 true \u5f00", name = "\u6d3e\u5bf9\u79fb\u52a8\u7f16\u8f91\u5668\u5e95\u680f")
    private static final String PARTY_CONTROL_MOBILE_EDITOR = "party_control_mobile_editor";
    @DevPandoraToggle(defValue = "false", desc = "\u7cbe\u9009\u5e95\u90e8Tab\u5f00\u5173, \u9ed8\u8ba4 false : \u5173", name = "\u6d3e\u5bf9\u7cbe\u9009\u5e95\u90e8Tab\u5f00\u5173")
    private static final String PARTY_EDITORS_CHOICE_BOTTOM_TAB_TOGGLE = "party_editors_choice_bottom_tab_toggle";
    @DevPandoraToggle(defValue = "false", desc = "\u5185\u5916\u53cc\u6d41\u662f\u5426\u6253\u5f00, \u9ed8\u8ba4 false : \u5173", name = "\u6d3e\u5bf9\u5185\u5916\u53cc\u6d41\u5f00\u5173")
    private static final String PARTY_IN_AND_OUT = "party_in_and_out";
    @DevPandoraToggle(defValue = " ", desc = "\u5e95\u5c42\u53c2\u6570rsConfigArr", name = "\u5e95\u5c42\u53c2\u6570rsConfigArr")
    private static final String RS_CONFIG_ARR = "rsConfigArr";
    @DevPandoraToggle(defValue = "false", desc = "\u89c6\u9891\u529f\u80fd\u5f00\u5173, \u9ed8\u8ba4 false : \u5f00", name = "\u89c6\u9891\u5f00\u5173")
    private static final String VIDEO_FEED_BOTTOM_TAB_TOGGLE = "chongxie_video_feed_bottom_tab_toggle";
    @DevPandoraToggle(defValue = "false", desc = "\u9996\u9875\u662f\u5426\u6253\u5f00\u4fe1\u606f\u6d41\u5e7f\u544a", name = "\u4fe1\u606f\u6d41\u5e7f\u544a")
    private static final String control_open_feedad = "control_open_feedad";
    @DevPandoraToggle(defValue = "true", desc = "\u6d3e\u5bf9\u9690\u85cf\u9996\u9875\u5047\u5217\u8868", name = "\u6d3e\u5bf9\u9690\u85cf\u9996\u9875\u5047\u5217\u8868")
    private static final String control_party_hide_splash_img = "control_party_hide_splash_img";
    @DevPandoraToggle(defValue = "true", desc = "\u6d3e\u5bf9\u542f\u52a8\u662f\u5426\u9700\u8981\u767b\u5f55", name = "\u6d3e\u5bf9\u542f\u52a8\u662f\u5426\u9700\u8981\u767b\u5f55")
    private static final String control_party_splash_need_login = "control_party_splash_need_login";
    /**
     * Assigned false in the static block. Its getter returns this field without calling getValue.
     */
    private static final boolean isRecommendFloatingBallStyle;
    /**
     * Created by its field initializer, which runs before the static block because Java runs
     * static initializers in textual order. The static block calls INSTANCE.getValue, so this
     * declaration must stay above the block, or those calls would dereference null during class
     * initialization.
     */
    public static final PandoraToggleImpl INSTANCE = new PandoraToggleImpl();
    /**
     * Each Lazy here comes from Kotlin's LazyKt.lazy. Its lambda runs on the first getValue under
     * the lazy's lock and the result is cached from then on. Later changes in either toggle
     * source, or in isDeveloperEnabled, are not seen by these values until the class is loaded
     * again.
     */
    private static final Lazy<Boolean> isHomeMyPlayedGameRecommend$delegate;
    private static final Lazy<Number> loadMoreLimit$delegate;
    private static final Lazy<Number> preLoadNumNew$delegate;
    private static final Lazy<Number> preLoadNumOld$delegate;
    private static final Lazy<Boolean> getNPSMainToggle$delegate;
    /**
     * Unlike most keys here, this one is read through the constant, in controlRecommendLibra. It
     * is assigned in the static block, which finishes before any getter can run.
     */
    @DevPandoraToggle(defValue = "3000005", desc = "\u9996\u9875feed\u63a8\u8350libra id \n \u9ed8\u8ba4\uff1a3000005", name = "\u9996\u9875feed\u63a8\u8350libra id")
    private static final String CONTROL_RECOMMEND_LIBRA;
    /**
     * Read through this constant by getRecommendAdExpiredTime on every call, with default 30.
     */
    @DevPandoraToggle(defValue = "30", desc = "\u9996\u9875feed\u63a8\u8350\u5e7f\u544a\u8fc7\u671f\u65f6\u95f4 \n\u9ed8\u8ba4\uff1a30\uff0c\u5355\u4f4d\uff1a\u5206\u949f", name = "\u9996\u9875feed\u63a8\u8350\u5e7f\u544a\u8fc7\u671f\u65f6\u95f4")
    private static final String CONTROL_HOME_RECOMMEND_AD_EXPIRED_TIME;
    private static final Lazy<Number> isPreDownload$delegate;
    private static final Lazy<Number> preDownloadLimitApkSize$delegate;
    private static final Lazy<Boolean> isTotalLegal$delegate;
    private static final Lazy<Boolean> isSpaceManagementOpen$delegate;
    private static final Lazy<Boolean> isHomeAdGifOpen$delegate;
    private static final Lazy<Boolean> isGameAssistantFloatingBallStyle$delegate;
    private static final Lazy<Boolean> isFloatingBallAssistantRecordShow$delegate;
    /**
     * The plain fields from here down to adDraleLixLaunchGameNow are filled by direct getValue
     * calls in the static block. They hold whatever the source returned at class initialization,
     * and their getters never read again.
     */
    private static final boolean controlSelfAd;
    private static final boolean controlColdSplashAd;
    private static final int controlColdSplashAdInterval;
    private static final int controlColdSplashAdTimes;
    private static final boolean controlHotSplashAd;
    private static final int controlHotSplashAdInterval;
    private static final int controlHotSplashAdTimes;
    private static final int controlHotSplashAdHomeTimes;
    private static final boolean controlDownloadAd;
    private static final int controlDownloadAdDays;
    private static final int controlDownloadAdTotalCount;
    private static final int controlDownloadAdLastTime;
    /**
     * Raw text from control_immediately_load_ad_pos with an empty default. It is stored as given
     * and not split or trimmed in this class.
     */
    private static final String controlImmediatelyLoadAdPos;
    private static final boolean controlPreloadRewardVideoAd;
    private static final boolean controlPreloadFullScreenVideoAd;
    private static final boolean adRecommendPersonal;
    private static final boolean adDraleLixLaunchGameNow;
    private static final Lazy<Boolean> isDetailShowVideo$delegate;
    private static final Lazy<Boolean> showVideoForAdGame$delegate;
    private static final Lazy<Boolean> isDetailClickToVideoFeed$delegate;
    private static final Lazy<Boolean> isUseCardGameDetail$delegate;
    private static final Lazy<Number> guideShowingOnGameDetailOpenTimes$delegate;
    private static final Lazy<Number> videoFeedGameCardAppearDelay$delegate;
    private static final Lazy<Boolean> isUseVideoFeedBigTitle$delegate;
    private static final Lazy<Boolean> gameLaunchIsShowAd$delegate;
    private static final Lazy<Number> gameLaunchAdType$delegate;
    private static final Lazy<Number> gameLaunchAdCount$delegate;
    private static final Lazy<Number> getBrandVideo$delegate;
    private static final Lazy<Number> gameSplashTimeSpace$delegate;
    private static final Lazy<Boolean> showBrandVideoItem$delegate;
    private static final Lazy<Number> gameItemExchange$delegate;
    private static final Lazy<Boolean> parentalModel$delegate;
    private static final Lazy<Boolean> hide233$delegate;
    private static final Lazy<Boolean> isLiveAdOpen$delegate;
    private static final Lazy<Number> realNameFlexibleDialog$delegate;
    private static final Lazy<Number> realNameFlexibleDialogTime$delegate;
    private static final Lazy<Number> realNameFlexibleDialogGame$delegate;
    private static final Lazy<Number> healthGame$delegate;
    private static final Lazy<Boolean> isOpenDiamondMembers$delegate;
    private static final Lazy<Number> realNameFlexibleNew$delegate;
    private static final Lazy<Number> realNameFlexibleDialogShowCountLimit$delegate;
    private static final Lazy<Boolean> isRealNameFlexibleDialogNoClose$delegate;
    private static final Lazy<String> downloadStrategySigSizeAndThreadCount$delegate;
    private static final Lazy<Boolean> isMineInviteUserEntranceOpen$delegate;
    private static final Lazy<Boolean> isVideoInviteUserEntranceOpen$delegate;
    private static final Lazy<Boolean> isInviteUserFunc$delegate;
    private static final Lazy<String> JoinQqGroup$delegate;
    private static final Lazy<Boolean> realNameLoginGuide$delegate;
    private static final Lazy<Number> controlTpuristNoPay$delegate;
    private static final Lazy<String> memberShipPrice$delegate;
    private static final Lazy<Boolean> isUseVirtualSpace$delegate;
    private static final boolean isMobileEditor;
    private static final Lazy<Boolean> isOpenGameDetailTsRoom$delegate;
    private static final Lazy<Boolean> isYHTabOpen$delegate;
    private static final Lazy<Number> leCoinPayment$delegate;
    private static final Lazy<String> leCoinsPrice$delegate;
    private static final Lazy<String> memberExposureShow$delegate;
    /**
     * Read through this constant by getUserBannedExpiredTime on every call, with default 300.
     */
    @DevPandoraToggle(defValue = "300", desc = "\u6e38\u620f\u8d26\u53f7\u5c01\u7981\u8fc7\u671f\u65f6\u95f4 \n\u9ed8\u8ba4\uff1a300\uff0c\u5355\u4f4d\uff1a\u5206\u949f", name = "\u6e38\u620f\u8d26\u53f7\u5c01\u7981")
    private static final String CONTROL_GAME_USER_BANNED_EXPIRED_TIME;
    private static final Lazy<Boolean> isOpenGameDetailShare$delegate;
    private static final Lazy<Number> downloadCdnUrlRedirect$delegate;
    private static final Lazy<Boolean> isOpenAutoCleanFile$delegate;
    /**
     * Backs the private getControl_game_icon_prompt. Because it is lazy, the three isOpenDownload
     * methods always parse the same cached text for the life of the class.
     */
    private static final Lazy<String> control_game_icon_prompt$delegate;
    private static final Lazy<Boolean> isControlOrnament$delegate;
    private static final Lazy<Boolean> isControlGiftBag$delegate;
    private static final Lazy<Boolean> isOpenGameCircle$delegate;
    private static final Lazy<Boolean> showArticleSum$delegate;
    private static final Lazy<Boolean> isShowDialogByDownloadFileNotEnoughSpace$delegate;
    private static final Lazy<Boolean> isShowGameDetailDownloadProgressAnimation$delegate;
    private static final Lazy<Boolean> isOpenGameDetailBlackDeviceLimit$delegate;
    private static final Lazy<Boolean> isOpenGameWelfare$delegate;
    private static final Lazy<Boolean> isRealNameNotRewardMember$delegate;
    private static final Lazy<Number> isOpenCoupon$delegate;
    private static final Lazy<Boolean> isOpenFeedAd$delegate;
    private static final Lazy<Boolean> isPartyHideSplashImg$delegate;
    private static final Lazy<Boolean> isPartySplashNeedLogin$delegate;

    static {
        // The eager reads below call getValue while the class is being initialized, so
        // PandoraPrefs and Pandora must already answer when this class is first touched. The lazy
        // lambdas only capture their key and default and call nothing at this point.
        isRecommendFloatingBallStyle = false;
        // Boolean toggles pass Boolean.FALSE or Boolean.TRUE as the default. That makes getValue's
        // type parameter Boolean, so the lazy holds a boxed flag that the getter unboxes.
        isHomeMyPlayedGameRecommend$delegate = LazyKt.lazy(() -> INSTANCE.getValue("home_my_played_game_recommend_toggle", Boolean.FALSE));
        // Numeric toggles are typed as Number with an int default, so the getter converts whatever
        // Number the source returns through intValue. For example, with the default 500 the boxed
        // Integer 500 comes back, and getLoadMoreLimit returns 500.
        loadMoreLimit$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_load_more_limit", 500));
        preLoadNumNew$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_pre_load_num_new", 4));
        preLoadNumOld$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_pre_load_num_old", 4));
        getNPSMainToggle$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_satisfaction_survey", Boolean.FALSE));
        // These two key constants are assigned here rather than at their declarations. The methods
        // that read them can only run after this block has finished.
        CONTROL_RECOMMEND_LIBRA = "control_home_feed_recommend_libra";
        CONTROL_HOME_RECOMMEND_AD_EXPIRED_TIME = "control_home_feed_recommend_ad_expired_time";
        isPreDownload$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("key_pre_download", 0));
        preDownloadLimitApkSize$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_pre_download_limit_apk_size", 100));
        isTotalLegal$delegate = LazyKt.lazy(() -> INSTANCE.getValue("is_total_legal", Boolean.TRUE));
        isSpaceManagementOpen$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_space_management_recommend", Boolean.FALSE));
        isHomeAdGifOpen$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_home_ad_gif", Boolean.TRUE));
        isGameAssistantFloatingBallStyle$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_is_game_assistant_floating_ball", Boolean.FALSE));
        isFloatingBallAssistantRecordShow$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_is_game_assistant_floating_ball_record", Boolean.FALSE));
        // From here to the adDraleLixLaunchGameNow line, getValue runs immediately and
        // booleanValue or intValue unboxes the result. If the source returned null here, the
        // unboxing would throw, and the whole class would fail to initialize.
        controlSelfAd = INSTANCE.getValue("control_self_ad", Boolean.TRUE).booleanValue();
        controlColdSplashAd = INSTANCE.getValue("control_toutiao_splash_ad", Boolean.FALSE).booleanValue();
        controlColdSplashAdInterval = INSTANCE.<Number>getValue("control_toutiao_splash_ad_interval", 10).intValue();
        controlColdSplashAdTimes = INSTANCE.<Number>getValue("control_toutiao_splash_ad_times", 5).intValue();
        controlHotSplashAd = INSTANCE.getValue("control_splash_ad", Boolean.FALSE).booleanValue();
        controlHotSplashAdInterval = INSTANCE.<Number>getValue("control_splash_ad_interval", 5).intValue();
        controlHotSplashAdTimes = INSTANCE.<Number>getValue("control_splash_ad_times", 10).intValue();
        controlHotSplashAdHomeTimes = INSTANCE.<Number>getValue("control_splash_ad_home_times", 10).intValue();
        controlDownloadAd = INSTANCE.getValue("control_download_ad", Boolean.TRUE).booleanValue();
        controlDownloadAdDays = INSTANCE.<Number>getValue("control_download_ad_days", 1).intValue();
        controlDownloadAdTotalCount = INSTANCE.<Number>getValue("control_download_ad_total_count", 3).intValue();
        controlDownloadAdLastTime = INSTANCE.<Number>getValue("control_download_ad_last_time", 300).intValue();
        // Empty-string default. The text is kept exactly as read.
        controlImmediatelyLoadAdPos = INSTANCE.getValue("control_immediately_load_ad_pos", "");
        controlPreloadRewardVideoAd = INSTANCE.getValue("control_preload_reward_video_ad", Boolean.TRUE).booleanValue();
        controlPreloadFullScreenVideoAd = INSTANCE.getValue("control_preload_full_screen_video_ad", Boolean.TRUE).booleanValue();
        adRecommendPersonal = INSTANCE.getValue("control_ad_recommend_personal", Boolean.FALSE).booleanValue();
        adDraleLixLaunchGameNow = INSTANCE.getValue("control_ad_inter_circle_launch_game_now", Boolean.TRUE).booleanValue();
        isDetailShowVideo$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_detail_cover_video", Boolean.FALSE));
        showVideoForAdGame$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_ad_game_show_video", Boolean.FALSE));
        isDetailClickToVideoFeed$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_detail_cover_video_click_to_video_feed", Boolean.FALSE));
        isUseCardGameDetail$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_card_game_detail", Boolean.FALSE));
        guideShowingOnGameDetailOpenTimes$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_guide_showing_on_game_detail_open_times", 0));
        // Default -1, so when only the default applies, getVideoFeedGameCardAppearDelay returns a
        // negative number rather than 0.
        videoFeedGameCardAppearDelay$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("video_streaming_download_card", -1));
        isUseVideoFeedBigTitle$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_video_feed_game_title_big", Boolean.TRUE));
        // Ads on game launch are shown whenever a launch ad type is configured
        gameLaunchIsShowAd$delegate = LazyKt.lazy(() -> INSTANCE.getGameLaunchAdType() != 0);
        // The lazy on the previous line reads this delegate through getGameLaunchAdType. That
        // works because neither lambda runs until both fields have been assigned. Forcing the
        // previous lazy inside this block before this line would hit a null delegate. Example: a
        // stored value of 4 gives getGameLaunchAdType 4 and getGameLaunchIsShowAd true, and 0
        // gives false.
        gameLaunchAdType$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_game_splash_ad3", 0));
        gameLaunchAdCount$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_game_launch_ad_all_count", 5));
        getBrandVideo$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("brand_video", 0));
        // Default 180000, passed as an int and unboxed by getGameSplashTimeSpace.
        gameSplashTimeSpace$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_game_splash_time_space", 180000));
        showBrandVideoItem$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_mine_brand_video", Boolean.TRUE));
        gameItemExchange$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_game_items_exchange", 1));
        parentalModel$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_parental_model_game", Boolean.FALSE));
        hide233$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_hide_233", Boolean.FALSE));
        isLiveAdOpen$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_live_ad_open", Boolean.FALSE));
        realNameFlexibleDialog$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("real_name_flexible", 0));
        realNameFlexibleDialogTime$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("real_name_flexible_time", 0));
        realNameFlexibleDialogGame$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("real_name_flexible_game", 0));
        healthGame$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_time_interval_health", 0));
        isOpenDiamondMembers$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_diamond_members", Boolean.FALSE));
        realNameFlexibleNew$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("real_name_flexible_new", 0));
        realNameFlexibleDialogShowCountLimit$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("real_name_flexible_frequency", 0));
        isRealNameFlexibleDialogNoClose$delegate = LazyKt.lazy(() -> INSTANCE.getValue("real_name_flexible_close", Boolean.FALSE));
        // String default "default". The value is cached as raw text and is not interpreted in this
        // class.
        downloadStrategySigSizeAndThreadCount$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_download_strategy_sig_size_and_thread_count",
                "default"));
        isMineInviteUserEntranceOpen$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_mine_invite_user_for_no_ad_privilege", Boolean.FALSE));
        isVideoInviteUserEntranceOpen$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_video_invite_user_for_no_ad_privilege", Boolean.FALSE));
        // The invite feature is on when either invite entrance is open
        isInviteUserFunc$delegate = LazyKt.lazy(() -> INSTANCE.isMineInviteUserEntranceOpen() || INSTANCE.isVideoInviteUserEntranceOpen());
        // Default is the text "null", so getJoinQqGroup returns that string, not a null reference,
        // whenever the default is used.
        JoinQqGroup$delegate = LazyKt.lazy(() -> INSTANCE.getValue("join_qq_group", "null"));
        realNameLoginGuide$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_real_name_login_guide", Boolean.FALSE));
        controlTpuristNoPay$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_tourist_no_pay", 0));
        // Empty-string default for the membership price text, cached after the first read.
        memberShipPrice$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_membership_price", ""));
        isUseVirtualSpace$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_open_virtual_space", Boolean.FALSE));
        // Unlike the neighbouring values, this read is not wrapped in a lazy. It runs during the
        // static block, and isMobileEditor returns that fixed result.
        isMobileEditor = INSTANCE.getValue("party_control_mobile_editor", Boolean.TRUE).booleanValue();
        isOpenGameDetailTsRoom$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_is_open_game_detail_ts_room", Boolean.FALSE));
        isYHTabOpen$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_yh_bud_tab", Boolean.FALSE));
        leCoinPayment$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_le_coins_payment", 1));
        leCoinsPrice$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_le_coins_price", ""));
        // String default "0". The text is cached raw and not parsed here.
        memberExposureShow$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_member_exposure_show", "0"));
        // Assigned after the lazies above, which does not matter because none of them reads this
        // constant.
        CONTROL_GAME_USER_BANNED_EXPIRED_TIME = "control_game_user_banned_expired_time";
        isOpenGameDetailShare$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_is_open_game_detail_share", Boolean.FALSE));
        downloadCdnUrlRedirect$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_download_cdn_url_redirect", 0));
        isOpenAutoCleanFile$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_open_auto_clean_file", Boolean.FALSE));
        // Default "0,0,0": three comma-separated flags, read by index 0, 1 and 2 in the
        // isOpenDownload methods. With this default, all three methods return false.
        control_game_icon_prompt$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_game_icon_prompt", "0,0,0"));
        isControlOrnament$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_ornament", Boolean.FALSE));
        isControlGiftBag$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_giftbag", Boolean.FALSE));
        isOpenGameCircle$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_is_open_game_circle", Boolean.TRUE));
        showArticleSum$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_show_article_sum", Boolean.TRUE));
        isShowDialogByDownloadFileNotEnoughSpace$delegate = LazyKt.lazy(() -> INSTANCE.getValue("insufficient_space_popup", Boolean.FALSE));
        isShowGameDetailDownloadProgressAnimation$delegate = LazyKt.lazy(() -> INSTANCE.getValue("download_animation", Boolean.FALSE));
        isOpenGameDetailBlackDeviceLimit$delegate = LazyKt.lazy(() -> INSTANCE.getValue("game_detail_black_device_limit", Boolean.FALSE));
        isOpenGameWelfare$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_welfare_entrance", Boolean.FALSE));
        isRealNameNotRewardMember$delegate = LazyKt.lazy(() -> INSTANCE.getValue("real_name_member", Boolean.FALSE));
        // The coupon toggle is numeric. isOpenCoupon returns the int itself, so callers compare it
        // themselves.
        isOpenCoupon$delegate = LazyKt.lazy(() -> INSTANCE.<Number>getValue("control_coupon", 0));
        isOpenFeedAd$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_open_feedad", Boolean.FALSE));
        // Both party splash flags, this one and the next, default to true and are cached on first
        // read.
        isPartyHideSplashImg$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_party_hide_splash_img", Boolean.TRUE));
        isPartySplashNeedLogin$delegate = LazyKt.lazy(() -> INSTANCE.getValue("control_party_splash_need_login", Boolean.TRUE));
    }

    /**
     * Protected for the object PandoraToggle, through which the app reads these toggles; all state is static.
     */
    protected PandoraToggleImpl() {
    }

    /**
     * Private accessor for the cached prompt string. Within the class it is read only by
     * isOpenDownloadDialog, isOpenDownloadRedPoint and isOpenDownloadUpdate.
     */
    private final String getControl_game_icon_prompt() {
        return control_game_icon_prompt$delegate.getValue();
    }

    /**
     * Raw int behind isHealGameOpen, cached from control_time_interval_health with default 0.
     */
    private final int getHealthGame() {
        return healthGame$delegate.getValue().intValue();
    }

    /**
     * Raw int behind isRealNameFlexibleNewUserShow, cached from real_name_flexible_new with
     * default 0.
     */
    private final int getRealNameFlexibleNew() {
        return realNameFlexibleNew$delegate.getValue().intValue();
    }

    /**
     * Chooses the source on each call from PandoraPrefs.INSTANCE.isDeveloperEnabled(). A getter
     * that calls this directly therefore follows a change of that flag, while cached and eager
     * values keep the source they first used. In the developer branch, a null from getPreference
     * falls back to defaultValue. The cast to T is unchecked, so the caller's result type comes
     * from the default it passes. Example: if getPreference gives null for
     * control_load_more_limit, the call with default 500 returns 500.
     */
    private final <T> T getValue(String key, T defaultValue) {
        if (PandoraPrefs.INSTANCE.isDeveloperEnabled()) {
            T value = (T) PandoraPrefs.getPreference(key, defaultValue);
            return value != null ? value : defaultValue;
        }
        return Pandora.INSTANCE.getAbValue(key, defaultValue);
    }

    /**
     * Package-private, unlike its sibling getters. Caches
     * control_video_invite_user_for_no_ad_privilege with default false, and isInviteUserFunc's
     * lazy calls it through INSTANCE.
     */
    final boolean isVideoInviteUserEntranceOpen() {
        return isVideoInviteUserEntranceOpen$delegate.getValue();
    }

    // Stub of an inline-only helper; never meant to be called at runtime.
    private final <T> Lazy<T> lazyGetValue(String key, T defaultValue) {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Reads control_ad_group_pos on every call with default false, so a changed value shows up on
     * the next call.
     */
    public final boolean controlAdCanGroupPos() {
        return getValue("control_ad_group_pos", Boolean.FALSE).booleanValue();
    }

    /**
     * Read on every call from control_open_game_banner_ad_type with default 0 and returned as an
     * int.
     */
    public final int controlBannerAd() {
        return this.<Number>getValue("control_open_game_banner_ad_type", 0).intValue();
    }

    /**
     * Read on every call from control_game_banner_request_interval_time with default 5.
     */
    public final int controlBannerReqIntervalTime() {
        return this.<Number>getValue("control_game_banner_request_interval_time", 5).intValue();
    }

    /**
     * Read on every call from control_detail_edge_rec with default false.
     */
    public final boolean controlDetailEdgeRec() {
        return getValue("control_detail_edge_rec", Boolean.FALSE).booleanValue();
    }

    /**
     * Read on every call from control_suspended_ball_ad with default 0.
     */
    public final int controlFloatingBallAd() {
        return this.<Number>getValue("control_suspended_ball_ad", 0).intValue();
    }

    /**
     * Read on every call from control_home_edge_rec with default false.
     */
    public final boolean controlHomeEdgeRec() {
        return getValue("control_home_edge_rec", Boolean.FALSE).booleanValue();
    }

    /**
     * Returns the value as a String with default "3000005". Digit-only text is not converted to a
     * number here.
     */
    public final String controlRecommendLibra() {
        return getValue(CONTROL_RECOMMEND_LIBRA, "3000005");
    }

    /**
     * Reads account_guest_show on every call with default true.
     */
    public final boolean getAccountGuestShow() {
        return getValue("account_guest_show", Boolean.TRUE).booleanValue();
    }

    /**
     * Returns the field read once at class initialization from
     * control_ad_inter_circle_launch_game_now, with default true.
     */
    public final boolean getAdDraleLixLaunchGameNow() {
        return adDraleLixLaunchGameNow;
    }

    /**
     * Returns the eager value of control_ad_recommend_personal, with default false.
     */
    public final boolean getAdRecommendPersonal() {
        return adRecommendPersonal;
    }

    /**
     * Reads control_ad_remove on every call as a Number with default 3.
     */
    public final int getAdRemoveToggle() {
        return this.<Number>getValue("control_ad_remove", 3).intValue();
    }

    /**
     * The key is dpback, read on every call with default true.
     */
    public final boolean getBackButtonToggle() {
        return getValue("dpback", Boolean.TRUE).booleanValue();
    }

    /**
     * Reads party_bottom_tab_toggle on every call with default "1,9,3,2". The result is the raw
     * comma-separated text, not a parsed list.
     */
    public final String getBottomTabToggle() {
        return getValue("party_bottom_tab_toggle", "1,9,3,2");
    }

    /**
     * The cold splash getters return eager fields from the control_toutiao_splash_ad keys. This
     * on/off flag defaults to false.
     */
    public final boolean getControlColdSplashAd() {
        return controlColdSplashAd;
    }

    /**
     * Default 10, fixed at class initialization from control_toutiao_splash_ad_interval.
     */
    public final int getControlColdSplashAdInterval() {
        return controlColdSplashAdInterval;
    }

    /**
     * Default 5, fixed at class initialization from control_toutiao_splash_ad_times.
     */
    public final int getControlColdSplashAdTimes() {
        return controlColdSplashAdTimes;
    }

    /**
     * Eager flag from control_download_ad, with default true.
     */
    public final boolean getControlDownloadAd() {
        return controlDownloadAd;
    }

    /**
     * Default 1, from control_download_ad_days.
     */
    public final int getControlDownloadAdDays() {
        return controlDownloadAdDays;
    }

    /**
     * Default 300, from control_download_ad_last_time.
     */
    public final int getControlDownloadAdLastTime() {
        return controlDownloadAdLastTime;
    }

    /**
     * Default 3, from control_download_ad_total_count.
     */
    public final int getControlDownloadAdTotalCount() {
        return controlDownloadAdTotalCount;
    }

    /**
     * The hot splash values come from the control_splash_ad keys and are read once at class
     * initialization. This flag defaults to false.
     */
    public final boolean getControlHotSplashAd() {
        return controlHotSplashAd;
    }

    /**
     * Default 10, from control_splash_ad_home_times.
     */
    public final int getControlHotSplashAdHomeTimes() {
        return controlHotSplashAdHomeTimes;
    }

    /**
     * Default 5, from control_splash_ad_interval.
     */
    public final int getControlHotSplashAdInterval() {
        return controlHotSplashAdInterval;
    }

    /**
     * Default 10, from control_splash_ad_times.
     */
    public final int getControlHotSplashAdTimes() {
        return controlHotSplashAdTimes;
    }

    /**
     * Raw position text, empty by default and fixed at class initialization.
     */
    public final String getControlImmediatelyLoadAdPos() {
        return controlImmediatelyLoadAdPos;
    }

    /**
     * Default true, from control_preload_full_screen_video_ad.
     */
    public final boolean getControlPreloadFullScreenVideoAd() {
        return controlPreloadFullScreenVideoAd;
    }

    /**
     * Default true, from control_preload_reward_video_ad.
     */
    public final boolean getControlPreloadRewardVideoAd() {
        return controlPreloadRewardVideoAd;
    }

    /**
     * Default true, from control_self_ad.
     */
    public final boolean getControlSelfAd() {
        return controlSelfAd;
    }

    /**
     * Cached from control_tourist_no_pay with default 0 and returned as an int.
     */
    public final int getControlTpuristNoPay() {
        return controlTpuristNoPay$delegate.getValue().intValue();
    }

    /**
     * Cached from control_download_cdn_url_redirect with default 0.
     */
    public final int getDownloadCdnUrlRedirect() {
        return downloadCdnUrlRedirect$delegate.getValue().intValue();
    }

    /**
     * Cached raw text with default "default".
     */
    public final String getDownloadStrategySigSizeAndThreadCount() {
        return downloadStrategySigSizeAndThreadCount$delegate.getValue();
    }

    /**
     * Reads chongxie_friend_bottom_tab_toggle on every call with default true.
     */
    public final boolean getFriendBottomTabToggle() {
        return getValue("chongxie_friend_bottom_tab_toggle", Boolean.TRUE).booleanValue();
    }

    /**
     * Reads chongxie_friend_im_toggle on every call with default true.
     */
    public final boolean getFriendImToggle() {
        return getValue("chongxie_friend_im_toggle", Boolean.TRUE).booleanValue();
    }

    /**
     * The key is IM_ry, read on every call with default false.
     */
    public final boolean getFriendTabImConnection() {
        return getValue("IM_ry", Boolean.FALSE).booleanValue();
    }

    /**
     * Cached from control_game_items_exchange with default 1.
     */
    public final int getGameItemExchange() {
        return gameItemExchange$delegate.getValue().intValue();
    }

    /**
     * Cached from control_game_launch_ad_all_count with default 5.
     */
    public final int getGameLaunchAdCount() {
        return gameLaunchAdCount$delegate.getValue().intValue();
    }

    /**
     * Cached from control_game_splash_ad3 with default 0. getGameLaunchIsShowAd derives its flag
     * from this value.
     */
    public final int getGameLaunchAdType() {
        return gameLaunchAdType$delegate.getValue().intValue();
    }

    /**
     * True for any non-zero type, so a negative value also counts as on. Both values are cached,
     * so once read they stay consistent with each other.
     */
    public final boolean getGameLaunchIsShowAd() {
        return gameLaunchIsShowAd$delegate.getValue();
    }

    /**
     * Cached from control_game_splash_time_space with default 180000.
     */
    public final int getGameSplashTimeSpace() {
        return gameSplashTimeSpace$delegate.getValue().intValue();
    }

    /**
     * Cached from brand_video with default 0.
     */
    public final int getGetBrandVideo() {
        return getBrandVideo$delegate.getValue().intValue();
    }

    /**
     * Cached from control_satisfaction_survey with default false.
     */
    public final boolean getGetNPSMainToggle() {
        return getNPSMainToggle$delegate.getValue();
    }

    /**
     * Cached from control_guide_showing_on_game_detail_open_times with default 0.
     */
    public final int getGuideShowingOnGameDetailOpenTimes() {
        return guideShowingOnGameDetailOpenTimes$delegate.getValue().intValue();
    }

    /**
     * Cached on first read with default false.
     */
    public final boolean getHide233() {
        return hide233$delegate.getValue();
    }

    /**
     * Reads chongxie_yihanggeshu as a Number on every call, with default 2.
     */
    public final int getHomeGameListStyle() {
        return this.<Number>getValue("chongxie_yihanggeshu", 2).intValue();
    }

    /**
     * Cached text. The default is the string "null", so a comparison with null does not detect it.
     */
    public final String getJoinQqGroup() {
        return JoinQqGroup$delegate.getValue();
    }

    /**
     * Cached from control_le_coins_payment with default 1.
     */
    public final int getLeCoinPayment() {
        return leCoinPayment$delegate.getValue().intValue();
    }

    /**
     * Cached text from control_le_coins_price, empty by default.
     */
    public final String getLeCoinsPrice() {
        return leCoinsPrice$delegate.getValue();
    }

    /**
     * Cached from control_load_more_limit with default 500.
     */
    public final int getLoadMoreLimit() {
        return loadMoreLimit$delegate.getValue().intValue();
    }

    /**
     * Cached raw text with default "0".
     */
    public final String getMemberExposureShow() {
        return memberExposureShow$delegate.getValue();
    }

    /**
     * Cached raw text, empty by default.
     */
    public final String getMemberShipPrice() {
        return memberShipPrice$delegate.getValue();
    }

    /**
     * Cached from control_parental_model_game with default false.
     */
    public final boolean getParentalModel() {
        return parentalModel$delegate.getValue();
    }

    /**
     * Cached from control_pre_download_limit_apk_size with default 100.
     */
    public final int getPreDownloadLimitApkSize() {
        return preDownloadLimitApkSize$delegate.getValue().intValue();
    }

    /**
     * The new-user and old-user counts use separate keys, each with default 4. This one is cached
     * from control_pre_load_num_new.
     */
    public final int getPreLoadNumNew() {
        return preLoadNumNew$delegate.getValue().intValue();
    }

    /**
     * Cached from control_pre_load_num_old.
     */
    public final int getPreLoadNumOld() {
        return preLoadNumOld$delegate.getValue().intValue();
    }

    /**
     * Cached from real_name_flexible with default 0.
     */
    public final int getRealNameFlexibleDialog() {
        return realNameFlexibleDialog$delegate.getValue().intValue();
    }

    /**
     * Cached from real_name_flexible_game with default 0.
     */
    public final int getRealNameFlexibleDialogGame() {
        return realNameFlexibleDialogGame$delegate.getValue().intValue();
    }

    /**
     * Cached from real_name_flexible_frequency with default 0.
     */
    public final int getRealNameFlexibleDialogShowCountLimit() {
        return realNameFlexibleDialogShowCountLimit$delegate.getValue().intValue();
    }

    /**
     * Cached from real_name_flexible_time with default 0.
     */
    public final int getRealNameFlexibleDialogTime() {
        return realNameFlexibleDialogTime$delegate.getValue().intValue();
    }

    /**
     * Cached from control_real_name_login_guide with default false.
     */
    public final boolean getRealNameLoginGuide() {
        return realNameLoginGuide$delegate.getValue();
    }

    /**
     * Read on every call through the constant key, as a Number with default 30.
     */
    public final int getRecommendAdExpiredTime() {
        return this.<Number>getValue(CONTROL_HOME_RECOMMEND_AD_EXPIRED_TIME, 30).intValue();
    }

    /**
     * Reads rsConfigArr on every call, with an empty default.
     */
    public final String getRsConfig() {
        return getValue("rsConfigArr", "");
    }

    /**
     * Read on every call with a single space as default. An isEmpty check on the result is
     * therefore false even when only the default applies.
     */
    public final String getRsDebugPelriMex() {
        return getValue("debugPelriMex", " ");
    }

    /**
     * Reads control_search_ad_default on every call with default false.
     */
    public final boolean getSearchAdToggle() {
        return getValue("control_search_ad_default", Boolean.FALSE).booleanValue();
    }

    /**
     * Cached from control_show_article_sum with default true.
     */
    public final boolean getShowArticleSum() {
        return showArticleSum$delegate.getValue();
    }

    /**
     * Cached from control_mine_brand_video with default true.
     */
    public final boolean getShowBrandVideoItem() {
        return showBrandVideoItem$delegate.getValue();
    }

    /**
     * Cached from control_ad_game_show_video with default false.
     */
    public final boolean getShowVideoForAdGame() {
        return showVideoForAdGame$delegate.getValue();
    }

    /**
     * Read on every call through the constant key, as a Number with default 300.
     */
    public final int getUserBannedExpiredTime() {
        return this.<Number>getValue(CONTROL_GAME_USER_BANNED_EXPIRED_TIME, 300).intValue();
    }

    /**
     * Reads chongxie_video_feed_bottom_tab_toggle on every call with default false.
     */
    public final boolean getVideFeedBottomTabToggle() {
        return getValue("chongxie_video_feed_bottom_tab_toggle", Boolean.FALSE).booleanValue();
    }

    /**
     * Cached with default -1, so callers get -1 when only the default applies.
     */
    public final int getVideoFeedGameCardAppearDelay() {
        return videoFeedGameCardAppearDelay$delegate.getValue().intValue();
    }

    /**
     * Reads activity_entrance on every call with default false.
     */
    public final boolean isActivityEntrance() {
        return getValue("activity_entrance", Boolean.FALSE).booleanValue();
    }

    /**
     * Reads control_ad_remove_fun on every call with default true.
     */
    public final boolean isAdRemoveStatus() {
        return getValue("control_ad_remove_fun", Boolean.TRUE).booleanValue();
    }

    /**
     * Cached from control_giftbag with default false.
     */
    public final boolean isControlGiftBag() {
        return isControlGiftBag$delegate.getValue();
    }

    /**
     * Cached from control_ornament with default false.
     */
    public final boolean isControlOrnament() {
        return isControlOrnament$delegate.getValue();
    }

    /**
     * Cached from control_detail_cover_video_click_to_video_feed with default false.
     */
    public final boolean isDetailClickToVideoFeed() {
        return isDetailClickToVideoFeed$delegate.getValue();
    }

    /**
     * Cached from control_detail_cover_video with default false.
     */
    public final boolean isDetailShowVideo() {
        return isDetailShowVideo$delegate.getValue();
    }

    /**
     * Reads party_editors_choice_bottom_tab_toggle on every call with default false.
     */
    public final boolean isEditorsChoiceBottomTabToggle() {
        return getValue("party_editors_choice_bottom_tab_toggle", Boolean.FALSE).booleanValue();
    }

    /**
     * Cached from control_is_game_assistant_floating_ball_record with default false.
     */
    public final boolean isFloatingBallAssistantRecordShow() {
        return isFloatingBallAssistantRecordShow$delegate.getValue();
    }

    /**
     * Cached from control_is_game_assistant_floating_ball with default false.
     */
    public final boolean isGameAssistantFloatingBallStyle() {
        return isGameAssistantFloatingBallStyle$delegate.getValue();
    }

    /**
     * Only an exact 1 counts as open: 0, 2 or -1 all give false.
     */
    public final boolean isHealGameOpen() {
        return getHealthGame() == 1;
    }

    /**
     * Cached from control_home_ad_gif with default true.
     */
    public final boolean isHomeAdGifOpen() {
        return isHomeAdGifOpen$delegate.getValue();
    }

    /**
     * Cached from home_my_played_game_recommend_toggle with default false.
     */
    public final boolean isHomeMyPlayedGameRecommend() {
        return isHomeMyPlayedGameRecommend$delegate.getValue();
    }

    /**
     * Reads party_in_and_out on every call with default false.
     */
    public final boolean isInAndOutToggle() {
        return getValue("party_in_and_out", Boolean.FALSE).booleanValue();
    }

    /**
     * Cached combination. Once computed, it no longer follows either entrance flag.
     */
    public final boolean isInviteUserFunc() {
        return isInviteUserFunc$delegate.getValue();
    }

    /**
     * Cached from control_live_ad_open with default false.
     */
    public final boolean isLiveAdOpen() {
        return isLiveAdOpen$delegate.getValue();
    }

    /**
     * Cached from control_mine_invite_user_for_no_ad_privilege with default false. It also feeds
     * isInviteUserFunc.
     */
    public final boolean isMineInviteUserEntranceOpen() {
        return isMineInviteUserEntranceOpen$delegate.getValue();
    }

    /**
     * Returns the value of party_control_mobile_editor read during the static block.
     */
    public final boolean isMobileEditor() {
        return isMobileEditor;
    }

    /**
     * Cached from control_open_auto_clean_file with default false.
     */
    public final boolean isOpenAutoCleanFile() {
        return isOpenAutoCleanFile$delegate.getValue();
    }

    /**
     * Returns the cached int from control_coupon, default 0, as an int rather than a boolean.
     */
    public final int isOpenCoupon() {
        return isOpenCoupon$delegate.getValue().intValue();
    }

    /**
     * Cached from control_diamond_members with default false.
     */
    public final boolean isOpenDiamondMembers() {
        return isOpenDiamondMembers$delegate.getValue();
    }

    // Second flag of control_game_icon_prompt; false when it is missing or cannot be read.
    public final boolean isOpenDownloadDialog() {
        Object result;
        try {
            // Splits on either the ASCII comma or the full-width comma U+FF0C with no limit, then
            // takes index 1 if it exists. That element is compared case-sensitively with "1", and
            // a missing element is null, which compares unequal. Example: "1,1,0" splits to three
            // parts, and index 1 is "1", so the result is true. "1" alone gives false, and " 1"
            // with a leading space also gives false because nothing is trimmed.
            result = StringsKt.equals(CollectionsKt.getOrNull(StringsKt.split(INSTANCE.getControl_game_icon_prompt(), new String[]{",", "\uff0c"},
                    false, 0), 1), "1", false);
        } catch (Throwable e) {
            // Any Throwable from reading the prompt or splitting it becomes a failure marker
            // instead of propagating to the caller.
            result = ResultKt.createFailure(e);
        }
        // A failure maps to false. Otherwise the boxed result of the comparison is returned.
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    // First flag of control_game_icon_prompt; false when it is missing or cannot be read.
    public final boolean isOpenDownloadRedPoint() {
        Object result;
        try {
            // Same parse at index 0: "1,0,0" gives true and "0,0,0" gives false. An empty string
            // splits into one empty element, so it also gives false.
            result = StringsKt.equals(CollectionsKt.getOrNull(StringsKt.split(INSTANCE.getControl_game_icon_prompt(), new String[]{",", "\uff0c"},
                    false, 0), 0), "1", false);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    // Third flag of control_game_icon_prompt; false when it is missing or cannot be read.
    public final boolean isOpenDownloadUpdate() {
        Object result;
        try {
            // Index 2: "0,0,1" gives true, while "1,1" has no third element and gives false.
            // Separators may be mixed, for example with U+FF0C before only the last flag.
            result = StringsKt.equals(CollectionsKt.getOrNull(StringsKt.split(INSTANCE.getControl_game_icon_prompt(), new String[]{",", "\uff0c"},
                    false, 0), 2), "1", false);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    /**
     * Cached from control_open_feedad with default false.
     */
    public final boolean isOpenFeedAd() {
        return isOpenFeedAd$delegate.getValue();
    }

    /**
     * Cached from control_is_open_game_circle with default true.
     */
    public final boolean isOpenGameCircle() {
        return isOpenGameCircle$delegate.getValue();
    }

    /**
     * Cached from game_detail_black_device_limit with default false.
     */
    public final boolean isOpenGameDetailBlackDeviceLimit() {
        return isOpenGameDetailBlackDeviceLimit$delegate.getValue();
    }

    /**
     * Cached from control_is_open_game_detail_share with default false.
     */
    public final boolean isOpenGameDetailShare() {
        return isOpenGameDetailShare$delegate.getValue();
    }

    /**
     * Cached from control_is_open_game_detail_ts_room with default false.
     */
    public final boolean isOpenGameDetailTsRoom() {
        return isOpenGameDetailTsRoom$delegate.getValue();
    }

    /**
     * Cached from control_welfare_entrance with default false.
     */
    public final boolean isOpenGameWelfare() {
        return isOpenGameWelfare$delegate.getValue();
    }

    /**
     * Cached from control_party_hide_splash_img.
     */
    public final boolean isPartyHideSplashImg() {
        return isPartyHideSplashImg$delegate.getValue();
    }

    /**
     * Cached from control_party_splash_need_login.
     */
    public final boolean isPartySplashNeedLogin() {
        return isPartySplashNeedLogin$delegate.getValue();
    }

    /**
     * Returns the cached int from key_pre_download, default 0, rather than a boolean, so callers
     * test the number themselves.
     */
    public final int isPreDownload() {
        return isPreDownload$delegate.getValue().intValue();
    }

    /**
     * Cached from real_name_flexible_close with default false.
     */
    public final boolean isRealNameFlexibleDialogNoClose() {
        return isRealNameFlexibleDialogNoClose$delegate.getValue();
    }

    /**
     * True only when the cached real_name_flexible_new value is exactly 0. A value of 1, or any
     * other value, gives false.
     */
    public final boolean isRealNameFlexibleNewUserShow() {
        return getRealNameFlexibleNew() == 0;
    }

    /**
     * Cached from real_name_member with default false.
     */
    public final boolean isRealNameNotRewardMember() {
        return isRealNameNotRewardMember$delegate.getValue();
    }

    /**
     * Returns the false assigned in the static block. control_is_recommend_floating_ball is not
     * read here.
     */
    public final boolean isRecommendFloatingBallStyle() {
        return isRecommendFloatingBallStyle;
    }

    /**
     * Cached from insufficient_space_popup with default false.
     */
    public final boolean isShowDialogByDownloadFileNotEnoughSpace() {
        return isShowDialogByDownloadFileNotEnoughSpace$delegate.getValue();
    }

    /**
     * Cached from download_animation with default false.
     */
    public final boolean isShowGameDetailDownloadProgressAnimation() {
        return isShowGameDetailDownloadProgressAnimation$delegate.getValue();
    }

    /**
     * Cached from control_space_management_recommend with default false.
     */
    public final boolean isSpaceManagementOpen() {
        return isSpaceManagementOpen$delegate.getValue();
    }

    /**
     * Cached from is_total_legal with default true.
     */
    public final boolean isTotalLegal() {
        return isTotalLegal$delegate.getValue();
    }

    /**
     * Cached from control_card_game_detail with default false.
     */
    public final boolean isUseCardGameDetail() {
        return isUseCardGameDetail$delegate.getValue();
    }

    /**
     * Cached from control_video_feed_game_title_big with default true.
     */
    public final boolean isUseVideoFeedBigTitle() {
        return isUseVideoFeedBigTitle$delegate.getValue();
    }

    /**
     * Cached from control_open_virtual_space with default false.
     */
    public final boolean isUseVirtualSpace() {
        return isUseVirtualSpace$delegate.getValue();
    }

    /**
     * Cached from control_yh_bud_tab with default false.
     */
    public final boolean isYHTabOpen() {
        return isYHTabOpen$delegate.getValue();
    }
}
