/*
 * Catalogue of analytics events, each a public static final EventDescriptor built from a
 * snake_case event key and a Chinese label, grouped by screen or feature under section comments in
 * the same language. Nothing here sends, counts or checks events; the constants only exist for
 * code that takes an EventDescriptor. Several constants are second names for an object declared
 * earlier rather than new descriptors, so both names yield the identical reference. The static
 * initialisers run once, top to bottom, when the class is first used, which is why every alias has
 * to sit below the constant it points to.
 */
package app.analytics2;

import app.event.EventDescriptor;

/**
 * 统计事件collection list
 */
public final class EventNames {
    /**
     * Created before any descriptor because static initialisers run in textual order; the private
     * constructor does no work, so the object is complete at once even though every field below is
     * still null at that moment. Reading a constant through this reference is ordinary static
     * access and gives the same value as naming it through the class.
     */
    public static final EventNames instance=new EventNames();//单例对象
    /** The same object, under the name Kotlin-style callers use. */
    public static final EventNames INSTANCE = instance;
    /**
     * The first constructor argument is the event key and the second a readable label; renaming
     * the Java field leaves the key untouched, while editing the string changes the event for
     * every caller of this constant. This one marks the main process starting.
     */
    public static final EventDescriptor mainProcessStart = new EventDescriptor("event_main_process_start","App主进程启动");

    /**
     * The key is the camelCase string onStart, unlike the snake_case keys used almost everywhere
     * else, and its label describes one count per process start; any change of case or spelling
     * yields a different key.
     */
    public static final EventDescriptor onStart = new EventDescriptor("onStart","X进程启动一次统计（打开233）");

    /**
     * One descriptor for page display in general; its key names no particular page, so the key
     * alone cannot tell two pages apart.
     */
    public static final EventDescriptor eventShowPage = new EventDescriptor("event_show_page","页面_展示");
    /**
     * The labels of this and the next constant describe time spent in the app and time spent
     * playing, so they stand for durations; a descriptor is built from the two strings only and
     * carries no measured value of its own.
     */
    public static final EventDescriptor appTime = new EventDescriptor("app_time","使用233App的时间");
    /**
     * Kept apart from playGameSkipPopup two lines down, whose label marks the moment play really
     * begins rather than the playing time as a whole.
     */
    public static final EventDescriptor playGame = new EventDescriptor("play_game","玩游戏的时间");

    /**
     * Because this key differs from play_game, the start of real play and the overall play time
     * stay two separate events under two separate keys.
     */
    public static final EventDescriptor playGameSkipPopup = new EventDescriptor("play_game_skip_popup","真正开始玩游戏的时机");

    /**
     * 首页-搜索框
     */
    public static final EventDescriptor eventSearchResult = new EventDescriptor("event_search_result","搜索结果");
    /**
     * Records the jump itself, so a search typed later on the search page falls under the search
     * page keys that follow rather than under this one.
     */
    public static final EventDescriptor homeSearchClick = new EventDescriptor("home_search_click","点击首页搜索框后跳转搜索页");

    //搜索页相关
    public static final EventDescriptor eventSearchPageshow = new EventDescriptor("event_search_pageshow","搜索页展示时");
    /**
     * Label ties this to pressing the start-search control on the search page, as opposed to the
     * home box click above.
     */
    public static final EventDescriptor searchStartClick = new EventDescriptor("search_start_click","搜索页-点击开始搜索时");
    /**
     * Label marks the moment results appear on the search page; compare event_search_result, which
     * belongs to the home search box group.
     */
    public static final EventDescriptor searchResultShow = new EventDescriptor("search_result_show","搜索页-结果展示时");
    /**
     * Back press from the search page, the last step in the page's listed order.
     */
    public static final EventDescriptor searchBackClick = new EventDescriptor("search_back_click","搜索页-点击返回时");
    /**
     * The key event_installed_pkg_list differs from installed_pkg_list, declared near the share
     * events, whose label says once per day; they are separate descriptors, so swapping one
     * constant for the other moves the data to another key.
     */
    public static final EventDescriptor eventInstalledPkgList = new EventDescriptor("event_installed_pkg_list","用户已安装应用列表");

    /**
     * 游戏详情页
     */
    //通用
    public static final EventDescriptor gameDetailBackClick = new EventDescriptor("game_detail_back_click","游戏详情页-点击返回");
    /**
     * Label: the demo images on the game detail page swiped left or right.
     */
    public static final EventDescriptor gameDetailDemoSlide = new EventDescriptor("game_detail_demo_slide","游戏详情页-demo图左右滑动");

    /**
     * 悬浮球
     */
    public static final EventDescriptor suspensionballOpenClick = new EventDescriptor("suspensionball_open_click","悬浮球-点击展开");
    /**
     * Fold of the ball, the counterpart of the expand click above.
     */
    public static final EventDescriptor suspensionballFold= new EventDescriptor("suspensionball_fold","悬浮球-收起");
    /**
     * Quit-game click from the ball; the MGS group and the game floating ball group each define
     * their own quit keys as well.
     */
    public static final EventDescriptor suspensionballQuitGameClick= new EventDescriptor("suspensionball_quit_game_click","悬浮球-退出游戏点击");

    /**
     * Pull-to-refresh on the home recommendation list.
     */
    public static final EventDescriptor eventHomeRecommendPullRefresh = new EventDescriptor("event_home_recommend_pull_refresh","首页推荐-下拉刷新");

    // 首页资源位
    public static final EventDescriptor feedItemClick = new EventDescriptor("feed_item_click", "推荐点击");
    public static final EventDescriptor feedItemShow = new EventDescriptor("feed_item_show", "推荐展示");
    /**
     * Ad variants keep the feed_item_ prefix and insert ad_, which sets them apart from the plain
     * recommendation pair above.
     */
    public static final EventDescriptor feedItemAdClick = new EventDescriptor("feed_item_ad_click","首页广告点击");
    public static final EventDescriptor feedItemAdShow= new EventDescriptor("feed_item_ad_show","首页广告展示");
    /**
     * Label: a home ad that has already expired, a state separate from both its show and its
     * close.
     */
    public static final EventDescriptor feedItemAdExpired = new EventDescriptor("feed_item_ad_expired","首页广告已过期");
    public static final EventDescriptor feedItemAdClose = new EventDescriptor("feed_item_ad_close","首页信息流广告关闭");
    /**
     * Closing a plain recommendation, as opposed to feed_item_ad_close for the ad stream.
     */
    public static final EventDescriptor feedItemClose = new EventDescriptor("feed_item_close","首页推荐关闭");

    //图标
    public static final EventDescriptor itemClick = new EventDescriptor("item_click","图标点击");
    public static final EventDescriptor itemShow = new EventDescriptor("item_show","图标展示");
    /**
     * The labels set item_show_3001 apart as home-page icon display and item_show_3307 as an
     * inner-flow page display; the digits are part of each key and must be kept exactly as
     * written.
     */
    public static final EventDescriptor itemShow3001= new EventDescriptor("item_show_3001","首页图标展示");
    public static final EventDescriptor itemShow3307 = new EventDescriptor("item_show_3307", "内流页面展示");

    //所有ga（goto类）相关
    public static final EventDescriptor appDetail = new EventDescriptor("app_detail", "进入游戏详情页");

    //回流相关
    public static final EventDescriptor clickDownload = new EventDescriptor("click_download", "点击开始游戏按钮");
    /**
     * Label: resource download as a whole, separate from the start and finish keys that follow.
     */
    public static final EventDescriptor download = new EventDescriptor("download", "资源下载");
    public static final EventDescriptor downloadStart = new EventDescriptor("download_start", "开始下载游戏");
    public static final EventDescriptor downloadFinish = new EventDescriptor("download_finish", "游戏下载结束");
    /**
     * Bottom tab clicks, one key per tab; the upper-case field names still carry lower-case
     * snake_case keys. eventBottomTabClick further down is one generic key for bottom tab clicks.
     */
    public static final EventDescriptor MAIN_TAB_MINE = new EventDescriptor("main_tab_mine", "点击底部我的标签");
    public static final EventDescriptor MAIN_TAB_FRIEND = new EventDescriptor("main_tab_friend", "点击底部好友标签");
    public static final EventDescriptor MAIN_TAB_EDITORS_CHOICE = new EventDescriptor("main_tab_editors_choice", "点击底部精选标签");
    public static final EventDescriptor MAIN_TAB_VIDEO = new EventDescriptor("main_tab_video", "点击底部视频标签");
    public static final EventDescriptor MAIN_TAB_ARCHIVED = new EventDescriptor("main_tab_archived", "点击底部建造标签");
    /**
     * Sits among the tab clicks, but its label is the skin membership click inside the real-name
     * dialog, and its key carries the event_ prefix.
     */
    public static final EventDescriptor SKIN_VIP_CLICK = new EventDescriptor("event_skin_vip_click", "实名认证弹窗_皮肤会员点击");
    /**
     * Two keys for the mobile editor tab: the tab itself and its build sub-tab, so a click on
     * either is counted under a different key.
     */
    public static final EventDescriptor MAIN_TAB_MOBILE_EDITOR = new EventDescriptor("main_tab_mobile_editor", "点击底部移动编辑器标签");
    public static final EventDescriptor MAIN_TAB_MOBILE_EDITOR_BUILD = new EventDescriptor("main_tab_mobile_editor_build", "点击底部移动编辑器建造标签");
    /**
     * Launch funnel in order: launch started, launch succeeded, launch counted as an effective
     * success, then a suspected crash; each stage has its own key.
     */
    public static final EventDescriptor eventStartLaunchGame = new EventDescriptor("event_start_launch_game", "开始拉起游戏");
    public static final EventDescriptor eventLaunchGameSuccess = new EventDescriptor("event_launch_game_success", "游戏拉起成功");
    /**
     * Label narrows success to an effective launch, a second bar after event_launch_game_success.
     */
    public static final EventDescriptor eventPlayGameStatus = new EventDescriptor("event_play_game_status", "游戏拉起有效成功");
    /**
     * Label says suspected, so this key marks a possible crash, not a confirmed one.
     */
    public static final EventDescriptor eventGameCrash = new EventDescriptor("event_game_crash", "游戏疑似闪退");

    /**
     * Label names the value bootCostTime and gives its unit as milliseconds; anything attached to
     * this event as boot duration has to be in milliseconds to match it.
     */
    public static final EventDescriptor eventAppBootCostTime = new EventDescriptor("event_app_boot_cost_time", "233启动时间,bootCostTime启动时长毫秒");

    /**
     * Games installed outside the app get their own chain: start click, download start and finish,
     * install launched and finished, game launched, and failure, none of which reuse the in-app
     * download keys above.
     */
    public static final EventDescriptor outsideClickStart = new EventDescriptor("outside_click_start", "需要外部安装的游戏-开始游戏点击");
    public static final EventDescriptor outsideDownloadStart = new EventDescriptor("outside_download_start", "外部下载开始");
    public static final EventDescriptor outsideDownloadFinish = new EventDescriptor("outside_download_finish", "外部下载完成");
    /**
     * Label marks the installer being launched, kept apart from outside_download_install_finish,
     * the install having completed.
     */
    public static final EventDescriptor outsideDownloadInstall = new EventDescriptor("outside_download_install", "外部下载拉起安装");
    public static final EventDescriptor outsideDownloadInstallFinish= new EventDescriptor("outside_download_install_finish", "外部下载安装完成");
    public static final EventDescriptor outsideDownloadPlay = new EventDescriptor("outside_download_play", "外部下载拉起游戏");
    /**
     * Single failure key for the outside chain; the key does not say at which step the chain
     * failed.
     */
    public static final EventDescriptor outsideDownloadFail = new EventDescriptor("outside_download_fail", "外部下载失败");

    //游戏更新相关
    public static final EventDescriptor updateGameClick = new EventDescriptor("update_game_click", "更新游戏点击");
    public static final EventDescriptor updateGameStart = new EventDescriptor("update_game_start", "更新游戏开始");
    public static final EventDescriptor updateGameFinish = new EventDescriptor("update_game_finish", "更新游戏完成");
    public static final EventDescriptor updateGameFail = new EventDescriptor("update_game_fail", "更新游戏失败");

    //--------------------------------------------下载及下载弹窗--------------------------------------------//
    public static final EventDescriptor updateStart = new EventDescriptor("update_start", "策略触发");
    public static final EventDescriptor updateStartDownload = new EventDescriptor("update_start_download", "开始下载");
    public static final EventDescriptor updateDownloadFinish = new EventDescriptor("update_download_finish", "下载完成");
    /**
     * After the dialog appears, the user's choice is recorded under one of four keys: install,
     * dismiss, ignore or close.
     */
    public static final EventDescriptor updateDialogShow = new EventDescriptor("update_dialog_show", "更新弹窗弹出");
    public static final EventDescriptor updateDialogClickInstall = new EventDescriptor("update_dialog_click_install", "更新弹窗点击安装");
    public static final EventDescriptor updateDialogClickDismiss = new EventDescriptor("update_dialog_click_dismiss", "更新弹窗点击退出");
    public static final EventDescriptor updateDialogClickIgnore = new EventDescriptor("update_dialog_click_ignore", "更新弹窗点击忽略");
    public static final EventDescriptor updateDialogClickClose = new EventDescriptor("update_dialog_click_close", "更新弹窗点击关闭");
    /**
     * Manual check-for-update click, separate from the strategy-triggered chain above.
     */
    public static final EventDescriptor updateCheckClick= new EventDescriptor("update_check_click", "检查更新_点击");

    //登录注册相关统计
    public static final EventDescriptor eventWechatLoginClick= new EventDescriptor("event_wechat_login_click", "微信登录_点击");
    public static final EventDescriptor eventQqLoginClick= new EventDescriptor("event_qq_login_click", "QQ登录_点击");
    public static final EventDescriptor eventProtocolClick= new EventDescriptor("event_protocol_click", "文字链_点击");
    /**
     * Get-code click on the login page; resending from the code input page is the separate retry
     * key on the next line.
     */
    public static final EventDescriptor eventGetCodeClick= new EventDescriptor("event_get_code_click", "登录_获取验证码_点击");
    public static final EventDescriptor eventRetryCodeClick= new EventDescriptor("event_retry_code_click", "输入验证码页面_重新发送_点击");
    /**
     * Success and failure are two keys here, while event_login_result further down is one key for
     * the outcome.
     */
    public static final EventDescriptor eventLoginSuccess= new EventDescriptor("event_login_success", "登录成功");
    public static final EventDescriptor eventLoginFailed= new EventDescriptor("event_login_failed", "登录失败");
    /**
     * Label: ticking the agree box before logging in.
     */
    public static final EventDescriptor selectAgreementSign= new EventDescriptor("select_agreement_sign", "点击勾选同意登录");
    /**
     * Last-login shortcut on the real-name login page and, on the next line, its
     * change-phone-number link.
     */
    public static final EventDescriptor eventLoginLastClick= new EventDescriptor("event_login_last_click", "实名_登录页面_上次登录_点击");
    public static final EventDescriptor eventLoginLastModifyPhoneClick= new EventDescriptor("event_login_last_modify_phone_click", "实名_登录页面_上次登录_修改手机号_点击");
    /**
     * Login page display, followed by password recovery, account-password login, the two switch
     * links, the register entry and register confirmation.
     */
    public static final EventDescriptor eventShowPageLogin= new EventDescriptor("event_show_page_login", "登录页面_页面展示");
    public static final EventDescriptor eventLoginPwdForgetClick= new EventDescriptor("event_login_pwd_forget_click", "登录页面_忘记密码_点击");
    public static final EventDescriptor eventLoginAccountClick= new EventDescriptor("event_login_account_click", "登录页面_账号密码登录_点击");
    public static final EventDescriptor eventLoginSwitchAccountClick= new EventDescriptor("event_login_switch_account_click", "登录页面_切换账号密码登录_点击");
    public static final EventDescriptor eventLoginSwitchPhoneClick= new EventDescriptor("event_login_switch_phone_click", "登录页面_切换手机登录_点击");
    public static final EventDescriptor eventLoginRegisterClick= new EventDescriptor("event_login_register_click", "登录页面_注册入口_点击");
    public static final EventDescriptor eventRegisterConfirmClick= new EventDescriptor("event_register_confirm_click", "注册页面_确认_点击");
    /**
     * The login button click and the result key after it let a click be matched against its
     * outcome.
     */
    public static final EventDescriptor eventLoginButtonClick= new EventDescriptor("event_login_button_click", "登录页面登录按钮点击");
    public static final EventDescriptor eventLoginResult= new EventDescriptor("event_login_result", "登录结果");
    /**
     * Label: the result of account binding.
     */
    public static final EventDescriptor eventAccountBindingResult= new EventDescriptor("event_account_binding_result", "绑定结果");

    //切换账号弹窗
    public static final EventDescriptor eventLoginSwitchPromptShow= new EventDescriptor("event_login_switch_prompt_show", "切换账号弹窗提示");
    public static final EventDescriptor eventLoginSwitchPromptChoice= new EventDescriptor("event_login_switch_prompt_choice", "切换账号弹窗选择");

    //账号注销
    public static final EventDescriptor logoffAskShow= new EventDescriptor("logoff_ask_show", "注销说明页面打开");
    public static final EventDescriptor logoffAskClick= new EventDescriptor("logoff_ask_click", "注销说明页面申请注销点击");
    public static final EventDescriptor logoffBindPhoneShow= new EventDescriptor("logoff_bind_phone_show", "绑定手机窗口出现");
    public static final EventDescriptor logoffBindPhoneClick= new EventDescriptor("logoff_bind_phone_click", "绑定手机窗口点击");
    public static final EventDescriptor logoffFinishShow= new EventDescriptor("logoff_finish_show", "完成注销窗口出现");
    public static final EventDescriptor logoffSuccessShow= new EventDescriptor("logoff_success_show", "注销成功页面出现");
    /**
     * Label: the cancel-deletion button on the success page, so this key records undoing the
     * request rather than confirming it.
     */
    public static final EventDescriptor logoffSuccessClick= new EventDescriptor("logoff_success_click", "注销成功页面取消注销按钮点击");
    /**
     * Deletion entry on the account and binding settings screen, which leads into the flow above.
     */
    public static final EventDescriptor eventAccountLogoffClick= new EventDescriptor("event_account_logoff_click", "账号与绑定设置界面-账号注销点击");


    //我的Tab
    public static final EventDescriptor eventMineTabClick= new EventDescriptor("event_mine_tab_click", "我的Tab【点击】");
    public static final EventDescriptor eventMineToLoginClick= new EventDescriptor("event_mine_to_login_click", "我的页面登录按钮点击");
    public static final EventDescriptor eventMineAccountSettingClick= new EventDescriptor("event_mine_account_setting_click", "我的页面【账号设置】被【点击】");
    public static final EventDescriptor eventMineUserAgreementClick= new EventDescriptor("event_mine_user_agreement_click", "我的页面【用户与隐私协议】被【点击】");
    public static final EventDescriptor eventMineAboutUsClick= new EventDescriptor("event_mine_about_us_click", "我的页面【关于我们】被【点击】");
    public static final EventDescriptor eventMineComplaintsClick= new EventDescriptor("event_mine_complaints_click", "我的页面【客服/投诉入口】被【点击】");
    /**
     * The key names a brand video HTML button while its label is the entry that shows how to
     * download the app; the key string is what identifies it.
     */
    public static final EventDescriptor eventMineBrandVideoButtonHtml= new EventDescriptor("event_mine_brand_video_button_html", "我的页面【下载233的方法】被【点击】");

    public static final EventDescriptor eventMineSettingClick= new EventDescriptor("event_mine_setting_click", "我的页面【隐私设置】被【点击】");
    public static final EventDescriptor eventMineGiftbagClick= new EventDescriptor("event_mine_giftbag_click", "我的页面【我的礼包】被【点击】");

    //账号设置
    public static final EventDescriptor eventAccountSettingShow= new EventDescriptor("event_account_setting_show", "账号设置页面开启");
    public static final EventDescriptor eventAccountSettingBindingLoginClick= new EventDescriptor("event_account_setting_binding_login_click", "账号设置页面-绑定方式点击");
    public static final EventDescriptor eventAccountSettingUnbindResult= new EventDescriptor("event_account_setting_unbind_result", "账号设置页面-解除绑定结果");
    public static final EventDescriptor eventAccountSettingSwitchShow= new EventDescriptor("event_account_setting_switch_show", "账号设置页面-切换账号页面开启");
    public static final EventDescriptor eventAccountSettingSwitchSwitch= new EventDescriptor("event_account_setting_switch_switch", "账号设置页面-切换账号页面-切换账号");
    /**
     * Label: removing an account stored on the device from the switch-account page.
     */
    public static final EventDescriptor eventAccountSettingSwitchDelete= new EventDescriptor("event_account_setting_switch_delete", "账号设置页面-切换账号页面-删本地帐号");
    public static final EventDescriptor eventAccountSettingDeleteClick= new EventDescriptor("event_account_setting_delete_click", "账号设置页面-注销账号点击");
    public static final EventDescriptor eventAccountSettingLogoffResult= new EventDescriptor("event_account_setting_logoff_result", "账号设置页面-注销账号-注销发起结果");
    public static final EventDescriptor eventAccountSettingLogoffRevert= new EventDescriptor("event_account_setting_logoff_revert", "账号设置页面-注销账号-撤销注销账号");
    /**
     * Key is event_account_sttting_logout_button_click, spelt exactly as the field name; the
     * logout result key on the next line uses the spelling setting.
     */
    public static final EventDescriptor eventAccountSttingLogoutButtonClick= new EventDescriptor("event_account_sttting_logout_button_click", "账号设置页面-退出登录按钮点击");
    public static final EventDescriptor eventAccountSettingLogoutResult= new EventDescriptor("event_account_setting_logout_result", "账号设置页面-退出登录结果");
    /**
     * Binding entry clicks for phone and the two third-party accounts, then the confirm and cancel
     * buttons of the change-phone, unbind and cannot-unbind dialogs.
     */
    public static final EventDescriptor eventClickAccountSettingBindPhone= new EventDescriptor("event_click_account_setting_bind_phone", "账号设置_手机绑定_点击");
    public static final EventDescriptor eventClickAccountSettingWechat= new EventDescriptor("event_click_account_setting_wechat", "账号设置_微信_点击");
    public static final EventDescriptor eventClickAccountSettingQq= new EventDescriptor("event_click_account_setting_qq", "账号设置_QQ_点击");
    public static final EventDescriptor eventClickChangePhoneDialogSure= new EventDescriptor("event_click_change_phone_dialog_sure", "更换手机号弹窗_更换_点击");
    public static final EventDescriptor eventClickChangePhoneDialogCancel= new EventDescriptor("event_click_change_phone_dialog_cancel", "更换手机号弹窗_更换_取消");
    public static final EventDescriptor eventClickCancelBindDialogSure= new EventDescriptor("event_click_cancel_bind_dialog_sure", "解除绑定弹窗_解除绑定_点击");
    public static final EventDescriptor eventClickCancelBindDialogCancel= new EventDescriptor("event_click_cancel_bind_dialog_cancel", "解除绑定弹窗_取消_点击");
    /**
     * Label: the go-bind button in the cannot-unbind dialog.
     */
    public static final EventDescriptor eventClickUnableUnbindDialogSure= new EventDescriptor("event_click_unable_unbind_dialog_sure", "无法解绑弹窗_去绑定_点击");
    public static final EventDescriptor eventClickUnableUnbindDialogCancel= new EventDescriptor("event_click_unable_unbind_dialog_cancel", "无法解绑_取消_点击");

    //次页面
    public static final EventDescriptor eventShowChangePhoneDialog= new EventDescriptor("event_show_change_phone_dialog", "更换手机号弹窗_展示");
    public static final EventDescriptor eventShowCancelBindDialog= new EventDescriptor("event_show_cancel_bind_dialog", "解除绑定弹窗_展示");
    /**
     * The label starts with a space; it is kept as part of the label string.
     */
    public static final EventDescriptor eventShowUnableUnbindDialog= new EventDescriptor("event_show_unable_unbind_dialog", " 无法解绑弹窗_展示");
    public static final EventDescriptor eventClickBindPhoneGetCode= new EventDescriptor("event_click_bind_phone_get_code", "绑定_获取验证码_点击");
    /**
     * Phone binding success and failure are separate keys, both following the get-code click
     * above.
     */
    public static final EventDescriptor eventBindPhoneSuccess= new EventDescriptor("event_bind_phone_success", "手机号绑定成功");
    public static final EventDescriptor eventBindPhoneFailed= new EventDescriptor("event_bind_phone_failed", "手机号绑定失败");
    public static final EventDescriptor eventAccountBindSuccess= new EventDescriptor("event_account_bind_success", "账号设置_绑定成功");
    public static final EventDescriptor eventAccountBindSuccessOther= new EventDescriptor("event_account_bind_success", "账号设置_已绑定其它账号");
    public static final EventDescriptor eventClickChangePhoneGetCode= new EventDescriptor("event_click_change_phone_get_code", "更换手机_获取验证码_点击");
    public static final EventDescriptor eventClickChangePhoneClose= new EventDescriptor("event_click_change_phone_close", "更换手机_关闭_点击");
    /**
     * Password setting: entry click, confirm click, success shown, and the two ways to leave the
     * success dialog.
     */
    public static final EventDescriptor eventAccountSetPwdClick= new EventDescriptor("event_account_set_pwd_click", "账号设置_设置密码_点击");
    public static final EventDescriptor eventAccountSetPwdConfirmClick= new EventDescriptor("event_account_set_pwd_confirm_click", "设置密码页_确认_点击");
    public static final EventDescriptor eventAccountSetPwdSuccessShow= new EventDescriptor("event_account_set_pwd_success_show", "设置密码成功_曝光");
    public static final EventDescriptor eventAccountSetPwdSuccessClick= new EventDescriptor("event_account_set_pwd_success_click", "设置密码成功_我知道了_点击");
    public static final EventDescriptor eventAccountSetPwdSuccessCloseClick= new EventDescriptor("event_account_set_pwd_success_close_click", "设置密码成功_关闭_点击");

    //账号修改密码
    public static final EventDescriptor eventAccountChangePwdClick= new EventDescriptor("event_account_change_pwd_click", "账号设置_修改密码_点击");

    public static final EventDescriptor eventAccountChangePwdConfirmClick= new EventDescriptor("event_account_change_pwd_confirm_click", "修改密码_确认_点击");
    public static final EventDescriptor eventAccountChangePwdConfirmResult= new EventDescriptor("event_account_change_pwd_confirm_result", "修改密码_结果");
    public static final EventDescriptor eventAccountChangePwdForgetClick= new EventDescriptor("event_account_change_pwd_forget_click", "修改密码_忘记密码_点击");
    /**
     * Password recovery chain in order: next click, account check result, code request click and
     * result, code check result; each step has a result key so a failure can be placed at its
     * step.
     */
    public static final EventDescriptor eventAccountPwdFindNextClick= new EventDescriptor("event_account_pwd_find_next_click", "找回密码_下一步_点击");
    public static final EventDescriptor eventAccountPwdFindCheckResult= new EventDescriptor("event_account_pwd_find_check_result", "找回密码_账号校验_结果");
    public static final EventDescriptor eventAccountPwdFindCodeClick= new EventDescriptor("event_account_pwd_find_code_click", "找回密码_获取验证码_点击");
    public static final EventDescriptor eventAccountPwdFindCodeResult= new EventDescriptor("event_account_pwd_find_code_result", "找回密码_获取验证码_结果");
    public static final EventDescriptor eventAccountPwdFindCheckCodeResult= new EventDescriptor("event_account_pwd_find_check_code_result", "找回密码_校验验证码_结果");

    /**
     * Logout dialogs: a plain dialog with confirm and cancel, then a logout click on account
     * settings, then two further dialogs with their own keys.
     */
    public static final EventDescriptor eventLogoutDialogShow= new EventDescriptor("event_logout_dialog_show", "退出弹框展示");
    public static final EventDescriptor eventLogoutDialogConfirmClick= new EventDescriptor("event_logout_dialog_confirm_click", "退出弹框确认点击");
    public static final EventDescriptor eventLogoutDialogCancelClick= new EventDescriptor("event_logout_dialog_cancel_click", "退出弹框确认取消");
    public static final EventDescriptor eventLogoutAccountButtonClick= new EventDescriptor("event_logout_account_button_click", "账号设置页面_退出登录点击");
    /**
     * Label: the dialog shown when logging out without a password set, with a go-set button and a
     * close button.
     */
    public static final EventDescriptor eventLogoutNoPwdDialogShow= new EventDescriptor("event_logout_no_pwd_dialog_show", "退出登录未设置密码弹窗");
    public static final EventDescriptor eventLogoutNoPwdDialogClick= new EventDescriptor("event_logout_no_pwd_dialog_click", "退出登录未设置密码弹窗_去设置点击");
    public static final EventDescriptor eventLogoutNoPwdDialogCloseClick= new EventDescriptor("event_logout_no_pwd_dialog_close_click", "退出登录未设置密码弹窗_关闭点击");
    /**
     * Label: the confirm-logout dialog, with a logout button and a close button.
     */
    public static final EventDescriptor eventLogoutPwdDialogShow= new EventDescriptor("event_logout_pwd_dialog_show", "确认退出登录弹窗展示");
    public static final EventDescriptor eventLogoutPwdDialogClick= new EventDescriptor("event_logout_pwd_dialog_click", "确认退出登录弹窗_退出登录点击");
    public static final EventDescriptor eventLogoutPwdDialogCloseClick= new EventDescriptor("event_logout_pwd_dialog_close_click", "确认退出登录弹窗_关闭点击");


    //用户支付
    public static final EventDescriptor eventPayShow= new EventDescriptor("event_pay_show", "支付页面展示");
    public static final EventDescriptor eventClickPay= new EventDescriptor("event_click_pay", "点击支付");
    public static final EventDescriptor eventJumpTheThirdPay= new EventDescriptor("event_jump_the_third_pay", "跳转第三方支付");
    /**
     * Success is recorded for third-party payment only; failure has one key for the whole funnel.
     */
    public static final EventDescriptor eventTheThirdPaySuccess= new EventDescriptor("event_the_third_pay_success", "第三方支付成功");
    public static final EventDescriptor eventPayFail= new EventDescriptor("event_pay_fail", "支付失败");

    //支付挽留页面
    public static final EventDescriptor eventPayKeepPageShow= new EventDescriptor("event_pay_keep_page_show", "支付挽留页面展示");
    public static final EventDescriptor eventPayKeepPageCloseClick= new EventDescriptor("event_pay_keep_page_close_click", "支付挽留页面_关闭点击");
    public static final EventDescriptor eventPayKeepPageContinueClick= new EventDescriptor("event_pay_keep_page_continue_click", "支付挽留页面_继续支付点击");

    //乐币支付
    public static final EventDescriptor eventLeCoinPaymentSucceeded= new EventDescriptor("event_le_coin_payment_succeeded", "乐币支付成功");
    public static final EventDescriptor eventLeCoinPaymentFailed= new EventDescriptor("event_le_coin_payment_failed", "乐币支付失败");
    public static final EventDescriptor eventChooseLeCoinsPayClick= new EventDescriptor("event_choose_le_coins_pay_click", "选择乐币支付点击");
    public static final EventDescriptor eventLeCoinRechargeSucceeded= new EventDescriptor("event_le_coin_recharge_succeeded", "乐币充值成功");
    public static final EventDescriptor eventLeCoinRechargeFailed= new EventDescriptor("event_le_coin_recharge_failed", "乐币充值失败");


    //游戏下载广告相关
    public static final EventDescriptor eventDownloadAdTrigger= new EventDescriptor("event_download_ad_trigger", "触发游戏下载广告");
    public static final EventDescriptor eventDownloadAdLoad= new EventDescriptor("event_download_ad_load", "加载游戏下载广告");
    /**
     * Play success and play failure are the two outcomes after loading; skip and close are clicks
     * recorded on the ad screen itself.
     */
    public static final EventDescriptor eventDownloadAdPlaySuccess= new EventDescriptor("event_download_ad_play_success", "播放游戏下载广告成功");
    public static final EventDescriptor eventDownloadAdPlayFailed= new EventDescriptor("event_download_ad_play_failed", "播放游戏下载广告失败");
    public static final EventDescriptor eventDownloadAdSkip= new EventDescriptor("event_download_ad_skip", "广告播放界面-跳过按钮点击");
    public static final EventDescriptor eventDownloadAdClick= new EventDescriptor("event_download_ad_click", "广告播放界面-下载点击");
    public static final EventDescriptor eventDownloadAdClose= new EventDescriptor("event_download_ad_close", "广告播放界面-关闭点击");
    public static final EventDescriptor eventDownloadAdFinish= new EventDescriptor("event_download_ad_finish", "游戏下载广告播放完成");
    /**
     * Label: on/off status of the floating ball ad, a state rather than a click.
     */
    public static final EventDescriptor eventSuspendedBallAdStatus= new EventDescriptor("event_suspended_ball_ad_status", "悬浮球广告开关状态");

    //搜索页
    public static final EventDescriptor eventSearchClickFuzzysearch= new EventDescriptor("event_search_click_fuzzysearch", "模糊搜索点击");
    public static final EventDescriptor eventSearchClickHis= new EventDescriptor("event_search_click_his", "历史记录搜索点击");
    public static final EventDescriptor eventSearchClickHot= new EventDescriptor("event_search_click_hot", "热门搜索点击");

    //会话页面相关
    public static final EventDescriptor eventConversationHomePageClick= new EventDescriptor("event_conversation_home_page_click", "会话页面_查看主页_点击");
    public static final EventDescriptor eventConversationEmojiClick= new EventDescriptor("event_conversation_emoji_click", "会话页面_表情点击");
    public static final EventDescriptor eventConversationImageClick= new EventDescriptor("event_conversation_image_click", "会话页面_图片点击");
    /**
     * Sending text, images and video are three separate keys, so a message type is told apart by
     * key.
     */
    public static final EventDescriptor eventConversationTextSendClick= new EventDescriptor("event_conversation_text_send_click", "会话页面_消息发送_点击");
    public static final EventDescriptor eventConversationImageSendClick= new EventDescriptor("event_conversation_image_send_click", "会话页面_图片发送_点击");
    public static final EventDescriptor eventConversationVideoSendClick= new EventDescriptor("event_conversation_video_send_click", "会话页面_视频发送_点击");
    public static final EventDescriptor eventConversationCopyClick= new EventDescriptor("event_conversation_copy_click", "会话页面_复制_点击");
    public static final EventDescriptor eventConversationRecallClick= new EventDescriptor("event_conversation_recall_click", "会话页面_撤回_点击");
    public static final EventDescriptor eventConversationSettingClick= new EventDescriptor("event_conversation_setting_click", "会话页面_聊天设置_点击");
    public static final EventDescriptor eventConversationBackClick= new EventDescriptor("event_conversation_back_click", "会话页面_返回_点击");
    /**
     * Message page list: this key, then the long-press delete and pin/unpin keys.
     */
    public static final EventDescriptor eventLongClickConversationListItem= new EventDescriptor("event_long_click_conversation_list_item", "消息页面_会话列表_条目_点击");
    public static final EventDescriptor eventLongClickConversationListDelete= new EventDescriptor("event_long_click_conversation_list_delete", "消息页面_长按_删除");
    public static final EventDescriptor eventLongClickConversationListTop= new EventDescriptor("event_long_click_conversation_list_top", "消息页面_长按_置顶/取消置顶");
    /**
     * Add-friend page: my QR code, scan, scan result, album pick from the scanner, search.
     */
    public static final EventDescriptor eventAddFriendMyQrCodeClick= new EventDescriptor("event_add_friend_my_qr_code_click", "加好友页面_我的二维码_点击");
    public static final EventDescriptor eventAddFriendScanClick= new EventDescriptor("event_add_friend_scan_click", "加好友页面_扫一扫_点击");
    /**
     * Label: the scanner returned a result.
     */
    public static final EventDescriptor eventQrScanResult= new EventDescriptor("event_qr_scan_result", "扫一扫_有结果");
    public static final EventDescriptor eventQrScanPictureClick= new EventDescriptor("event_qr_scan_picture_click", "扫一扫_相册_点击");
    public static final EventDescriptor eventAddFriendSearchClick= new EventDescriptor("event_add_friend_search_click", "加好友页面_搜索点击");
    /**
     * Friend page request click, the login button on the logged-out friend page, and tab clicks.
     */
    public static final EventDescriptor eventFriendClickFriendRecommendAddOne= new EventDescriptor("event_friend_click_friend_recommend_add_one", "好友页面_好友申请_点击");
    public static final EventDescriptor eventFriendUnLoginPageClickLogin= new EventDescriptor("event_friend_un_login_page_click_login", "好友_未登录页面_登录_点击");
    public static final EventDescriptor eventFriendRealFriendTabClick= new EventDescriptor("event_friend_real_friend_tab_click", "好友底栏_tab点击");
    /**
     * Key names the first friend tab opened, while the label is a click on the friend bar; the
     * next key is the same for the video bar.
     */
    public static final EventDescriptor eventOpenFirstFriendTab= new EventDescriptor("event_open_first_friend_tab", "好友底栏_点击");
    public static final EventDescriptor eventOpenVideoTab= new EventDescriptor("event_open_video_tab", "视频底栏_点击");

    //聊天设置页面相关
    public static final EventDescriptor eventChatSettingModifyRemarkClick= new EventDescriptor("event_chat_setting_modify_remark_click", "聊天设置页面_修改备注_点击");
    public static final EventDescriptor eventChatSettingTopConversationClick= new EventDescriptor("event_chat_setting_top_conversation_click", "聊天设置页面_置顶聊天_点击");
    public static final EventDescriptor eventChatSettingNoDisturbClick= new EventDescriptor("event_chat_setting_no_disturb_click", "聊天设置页面_消息免打扰_点击");
    /**
     * Clearing chat records has a click and a dialog with cancel and confirm, each under its own
     * key.
     */
    public static final EventDescriptor eventChatSettingCleanChatRecordClick= new EventDescriptor("event_chat_setting_clean_chat_record_click", "聊天设置页面_清空聊天记录_点击");
    public static final EventDescriptor eventChatSettingCleanChatRecordDialogCancelClick= new EventDescriptor("event_chat_setting_clean_chat_record_dialog_cancel_click", "聊天设置页面_清空聊天记录弹窗_取消");
    public static final EventDescriptor eventChatSettingCleanChatRecordDialogConfirmClick= new EventDescriptor("event_chat_setting_clean_chat_record_dialog_confirm_click", "聊天设置页面_清空聊天记录弹窗_清空");
    /**
     * Delete friend click, then the second-confirmation dialog's cancel and delete.
     */
    public static final EventDescriptor eventChatSettingDeleteFriendClick= new EventDescriptor("event_chat_setting_delete_friend_click", "删除好友_点击");
    public static final EventDescriptor eventChatSettingDeleteFriendDialogCancelClick= new EventDescriptor("event_chat_setting_delete_friend_dialog_cancel_click", "删除好友二次确认_取消");
    public static final EventDescriptor eventChatSettingDeleteFriendDialogConfirmClick= new EventDescriptor("event_chat_setting_delete_friend_dialog_confirm_click", "删除好友二次确认_删除");
    /**
     * Friend request verification page: cancel here, then editing the text and finish.
     */
    public static final EventDescriptor eventFriendApplyClickCancel= new EventDescriptor("event_friend_apply_click_cancel", "加好友_验证信息页面_取消_点击");

    public static final EventDescriptor eventFriendApplyClickEditText= new EventDescriptor("event_friend_apply_click_edit_text", "加好友_验证信息页面_验证信息_点击");
    public static final EventDescriptor eventFriendApplyClickFinish= new EventDescriptor("event_friend_apply_click_finish", "加好友_验证信息页面_完成_点击");
    /**
     * Accept and refuse on the friend request page are split by the two picture and video picker
     * keys declared between them.
     */
    public static final EventDescriptor eventFriendApplyClickAccept= new EventDescriptor("event_friend_apply_click_accept", "好友申请页面_同意_点击");
    public static final EventDescriptor eventChatChoosePicture= new EventDescriptor("event_chat_choose_picture", "聊天页面_选择图片");
    public static final EventDescriptor eventChatChooseVideo= new EventDescriptor("event_chat_choose_video", "聊天页面_选择视频");
    public static final EventDescriptor eventFriendApplyClickRefuse= new EventDescriptor("event_friend_apply_click_refuse", "好友申请页面_拒绝_点击");
    /**
     * User search page: search button, result item click, and add-friend click on a result.
     */
    public static final EventDescriptor eventSearchFriendSearchClick= new EventDescriptor("event_search_friend_search_click", "搜索用户页面_搜索按钮_点击");
    public static final EventDescriptor eventSearchFriendSearchResultItemClick= new EventDescriptor("event_search_friend_search_result_item_click", "搜索用户页面_搜索结果_点击");
    public static final EventDescriptor eventSearchFriendSearchResultAddFriendClick= new EventDescriptor("event_search_friend_search_result_add_friend_click", "搜索用户页面_搜索结果_加好友_点击");

    public static final EventDescriptor eventFriendClickSendMessage= new EventDescriptor("event_friend_click_send_message", "发消息_点击");
    /**
     * Camera permission dialog on the add-friend page: cancel and go-enable, under two keys.
     */
    public static final EventDescriptor eventAddFriendFriendCameraDialogCancelClick= new EventDescriptor("event_add_friend_friend_camera_dialog_cancel_click", "加好友页面_相机权限弹窗_取消");
    public static final EventDescriptor eventAddFriendFriendCameraDialogConfirmClick= new EventDescriptor("event_add_friend_friend_camera_dialog_confirm_click", "加好友页面_相机权限弹窗_去开启_点击");

    /**
     * 我的游戏
     */
    public static final EventDescriptor mygameDeleteShow= new EventDescriptor("mygame_delete_show", "我的游戏_删除弹窗展示");
    public static final EventDescriptor mygameDeleteClick= new EventDescriptor("mygame_delete_click", "我的游戏_删除弹窗点击");
    public static final EventDescriptor mygamePiliangcaozuo= new EventDescriptor("mygame_piliangcaozuo", "我的游戏_进入批量操作");
    public static final EventDescriptor mygamePiliangcaozuoSelect= new EventDescriptor("mygame_piliangcaozuo_select", "我的游戏_批量操作勾选");
    public static final EventDescriptor mygamePiliangcaozuoSelectCancel= new EventDescriptor("mygame_piliangcaozuo_select_cancel", "我的游戏_批量操作取消勾选");
    public static final EventDescriptor mygamePiliangcaozuoSelectAll= new EventDescriptor("mygame_piliangcaozuo_select_all", "我的游戏_批量操作全选");
    public static final EventDescriptor mygamePiliangcaozuoDelete= new EventDescriptor("mygame_piliangcaozuo_delete", "我的游戏_批量操作删除");
    public static final EventDescriptor mygamePiliangcaozuoPopupShow= new EventDescriptor("mygame_piliangcaozuo_popup_show", "批量操作_删除弹框展示");
    public static final EventDescriptor mygamePiliangcaozuoPopupCancel= new EventDescriptor("mygame_piliangcaozuo_popup_cancel", "批量操作_删除弹框取消");
    public static final EventDescriptor mygamePiliangcaozuoPopupDelete= new EventDescriptor("mygame_piliangcaozuo_popup_delete", "批量操作_删除弹框删除");
    // the my-games screens' names for the events above
    public static final EventDescriptor EVENT_MY_GAME_EDIT_CLICK = mygamePiliangcaozuo;
    public static final EventDescriptor MY_GAME_EDIT_MODE_ENTER = mygamePiliangcaozuo;
    /**
     * Select and unselect aliases map to two different objects, so the two directions stay
     * distinct.
     */
    public static final EventDescriptor MY_GAME_ITEM_SELECT = mygamePiliangcaozuoSelect;
    public static final EventDescriptor MY_GAME_ITEM_UNSELECT = mygamePiliangcaozuoSelectCancel;
    public static final EventDescriptor EVENT_MY_GAME_SELECT_ALL_CLICK = mygamePiliangcaozuoSelectAll;
    public static final EventDescriptor EVENT_MY_GAME_DELETE_CLICK = mygamePiliangcaozuoDelete;
    /**
     * EVENT_MY_GAME_DELETE_DIALOG_SHOW and MY_GAME_DELETE_DIALOG_SHOW both hold the same object;
     * the cancel and delete buttons of that dialog have no alias.
     */
    public static final EventDescriptor EVENT_MY_GAME_DELETE_DIALOG_SHOW = mygamePiliangcaozuoPopupShow;
    public static final EventDescriptor MY_GAME_DELETE_DIALOG_SHOW = mygamePiliangcaozuoPopupShow;
    /**
     * The more-menu show and its delete click reuse the single-game delete dialog keys, not the
     * multi-select ones.
     */
    public static final EventDescriptor MY_GAME_MORE_MENU_SHOW = mygameDeleteShow;
    public static final EventDescriptor MY_GAME_MENU_DELETE_CLICK = mygameDeleteClick;

    //一些统计
    public static final EventDescriptor agreeYhxyClickOne= new EventDescriptor("agree_yhxy_click_one", "点击同意协议1");
    public static final EventDescriptor disagreeYhxyClickOne= new EventDescriptor("disagree_yhxy_click_one", "点击不同意协议1");
    public static final EventDescriptor agreeYhxyClickTwo= new EventDescriptor("agree_yhxy_click_two", "点击同意协议2");
    public static final EventDescriptor ckxyOne= new EventDescriptor("ckxy_one", "点击查看协议1");
    public static final EventDescriptor disagreeYhsxyClickTwo= new EventDescriptor("disagree_yhsxy_click_two", "点击不同意协议2");
    public static final EventDescriptor agreeYhxyClickThree= new EventDescriptor("agree_yhxy_click_three", "点击同意协议3");
    public static final EventDescriptor ckxyTwo= new EventDescriptor("ckxy_two", "点击查看协议2");
    /**
     * Label: quitting the app from the agreement dialog.
     */
    public static final EventDescriptor yhxyQuitAppClick= new EventDescriptor("yhxy_quit_app_click", "点击退出应用");

    //地理位置权限
    public static final EventDescriptor locationPermissionsEntranceShow= new EventDescriptor("location_permissions_entrance_show", "地理位置权限常驻入口展示");
    public static final EventDescriptor locationPermissionsEntranceClick= new EventDescriptor("location_permissions_entrance_click", "地理位置权限常驻入口点击");

    //精选相关统计
    public static final EventDescriptor eventEditorsChoiceTabClick= new EventDescriptor("event_editors_choice_tab_click", "精选底栏_点击");
    public static final EventDescriptor eventShowEditorsChoiceRecommendPage= new EventDescriptor("event_show_editors_choice_recommend_page", "精选_推荐页面_展示");
    public static final EventDescriptor eventShowEditorsChoiceRankPage= new EventDescriptor("event_show_editors_choice_rank_page", "精选_排行页面_展示");

    public static final EventDescriptor eventEditorsChoiceSearchClick= new EventDescriptor("event_editors_choice_search_click", "精选_搜索_点击");
    public static final EventDescriptor eventEditorsChoiceLittleCardMore= new EventDescriptor("event_editors_choice_little_card_more", "精选_小卡片_更多_点击");
    public static final EventDescriptor eventEditorsChoiceItemClick= new EventDescriptor("event_editors_choice_item_click", "精选底栏_图标_内容_点击");
    public static final EventDescriptor eventEditorsChoiceRankTabClick= new EventDescriptor("event_editors_choice_rank_tab_click", "精选_排行_榜单点击");

    //排行悬浮按钮
    public static final EventDescriptor eventEditorsChoiceFloatTop= new EventDescriptor("event_editors_choice_float_top", "精选_返回顶部_悬浮按钮_点击");
    public static final EventDescriptor eventEditorsChoiceFloatPlayed= new EventDescriptor("event_editors_choice_float_played", "精选_我的游戏_悬浮按钮_点击");
    /**
     * Failure counterpart of event_editors_choice_item_click, so a failed item click gets its own
     * key.
     */
    public static final EventDescriptor eventEditorsChoiceItemClickError= new EventDescriptor("event_editors_choice_item_click_error", "精选底栏_图标_内容_点击_失败");
    /**
     * Label: the app opened through a scheme link.
     */
    public static final EventDescriptor eventLaunchFromScheme= new EventDescriptor("event_launch_from_scheme", "通过scheme打开app");
    /**
     * Label: time spent on a detail page card, a duration like app_time.
     */
    public static final EventDescriptor feedAppTime= new EventDescriptor("feed_app_time", "详情页卡片停留的时间");

    //实名认证
    public static final EventDescriptor eventRealNameResult= new EventDescriptor("event_real_name_result", "实名认证结果");
    public static final EventDescriptor eventRealNameDialogShow= new EventDescriptor("event_real_name_dialog_show", "实名认证，弹窗展示");
    public static final EventDescriptor eventIdentificationPageShow= new EventDescriptor("event_identification_page_show", "实名_认证页面_展示");
    public static final EventDescriptor eventIdentificationPageCloseClick= new EventDescriptor("event_identification_page_close_click", "实名_认证页面_关闭_点击");
    public static final EventDescriptor eventIdentificationPageIdentifyClick= new EventDescriptor("event_identification_page_identify_click", "实名_认证页面_认证_点击");
    public static final EventDescriptor eventUserTabIdentificationPageEditClick= new EventDescriptor("event_user_tab_identification_page_edit_click", "实名_我的_实名认证页面_编辑_点击");
    public static final EventDescriptor eventUserTabIdentificationModifySaveClick= new EventDescriptor("event_user_tab_identification_modify_save_click", "实名_我的_实名认证页面_修改_保存_点击");
    /**
     * Tips dialog shown, then cancel and submit on the next two lines.
     */
    public static final EventDescriptor eventIdentificationTipsDialogShow= new EventDescriptor("event_identification_tips_dialog_show", "实名_提示弹窗_展示");

    public static final EventDescriptor eventIdentificationTipsDialogCancelClick= new EventDescriptor("event_identification_tips_dialog_cancel_click", "实名_提示弹窗_取消_点击");
    public static final EventDescriptor eventIdentificationTipsDialogSubmitClick= new EventDescriptor("event_identification_tips_dialog_submit_click", "实名_提示弹窗_提交_点击");
    /**
     * Reason for a restriction, the home bottom tip shown, and the current status, each as its own
     * key.
     */
    public static final EventDescriptor eventRealNameLimitReason= new EventDescriptor("event_real_name_limit_reason", "实名认证_限制原因");
    public static final EventDescriptor eventRealNameHomeBottomTipsShow= new EventDescriptor("event_real_name_home_bottom_tips_show", "实名_首页_底部_TIPS_展示");
    public static final EventDescriptor eventRealNameStatus= new EventDescriptor("event_real_name_status", "实名_状态");
    /**
     * Close dialog: button click and shown, declared in that order.
     */
    public static final EventDescriptor eventRealNameCloseDialogBtnClick= new EventDescriptor("event_real_name_close_dialog_btn_click", "实名认证_关闭弹窗_按钮点击");
    public static final EventDescriptor eventRealNameCloseDialogShow= new EventDescriptor("event_real_name_close_dialog_show", "实名认证_关闭弹窗_展示");
    /**
     * The plus_bitter and plus_sweet keys pair with EVENT_BITTER_SWEET_CONFIG near the end, whose
     * label is the result of requesting the bitter-sweet list config.
     */
    public static final EventDescriptor eventRealNamePlusBitter= new EventDescriptor("event_real_name_plus_bitter", "实名认证_plus_bitter");
    public static final EventDescriptor eventRealNamePlusSweet= new EventDescriptor("event_real_name_plus_sweet", "实名认证_plus_sweet");
    /**
     * Guide box shown, then its login and verify clicks.
     */
    public static final EventDescriptor eventRealNameGuideShow= new EventDescriptor("event_real_name_guide_show", "实名认证_提示框_展示");
    public static final EventDescriptor eventRealNameGuideLoginClick= new EventDescriptor("event_real_name_guide_login_click", "实名认证_提示框_登录_点击");
    public static final EventDescriptor eventRealNameGuideAuthClick= new EventDescriptor("event_real_name_guide_auth_click", "实名认证_提示框_实名_点击");
    /**
     * Label: fetching the black/white list status.
     */
    public static final EventDescriptor eventRealNameBlackListGet= new EventDescriptor("event_real_name_black_list_get", "实名认证_获取黑白名单状态");
    /**
     * Close and go-verify clicks of the flexible verification dialog, with labels calling it a
     * dialog and a soft dialog.
     */
    public static final EventDescriptor eventIdentificationFlexibleCloseClick= new EventDescriptor("event_identification_flexible_close_click", "实名认证弹窗点击关闭");
    public static final EventDescriptor eventIdentificationFlexibleGoClick= new EventDescriptor("event_identification_flexible_go_click", "软性实名认证弹窗点击去认证");
    /**
     * ID card scan chain: scan click on the verification page, camera permission dialog shown and
     * answered, scan result, scan page shown, album pick and back click.
     */
    public static final EventDescriptor eventIdentificationPageScanIdCardClick= new EventDescriptor("event_identification_page_scan_id_card_click", "实名认证页面_扫描身份证点击");
    public static final EventDescriptor eventIdCardScanCameraDialogShow= new EventDescriptor("event_id_card_scan_camera_dialog_show", "扫描身份证_相机权限弹窗_展示");
    public static final EventDescriptor eventIdCardScanCameraDialogCancelClick= new EventDescriptor("event_id_card_scan_camera_dialog_cancel_click", "扫描身份证_相机权限弹窗_取消");
    public static final EventDescriptor eventIdCardScanCameraDialogConfirmClick= new EventDescriptor("event_id_card_scan_camera_dialog_confirm_click", "扫描身份证_相机权限弹窗_去开启_点击");
    public static final EventDescriptor eventIdCardScanResult= new EventDescriptor("event_id_card_scan_result", "扫描身份证_扫描结果");
    public static final EventDescriptor eventIdCardScanPageShow= new EventDescriptor("event_id_card_scan_page_show", "扫描身份证页面_展示");
    public static final EventDescriptor eventIdCardScanPagePictureClick= new EventDescriptor("event_id_card_scan_page_picture_click", "扫描身份证页面_相册点击");
    public static final EventDescriptor eventIdCardScanPageBackClick= new EventDescriptor("event_id_card_scan_page_back_click", "扫描身份证页面_返回健点击");

    //青少年模式
    public static final EventDescriptor eventYouthsLimitShow= new EventDescriptor("event_youths_limit_show", "锁定界面出现");
    public static final EventDescriptor eventYouthsLimitUnlock= new EventDescriptor("event_youths_limit_unlock", "锁定界面解锁");
    public static final EventDescriptor eventYouthsLimitDialogNoticeShow= new EventDescriptor("event_youths_limit_dialog_notice_show", "青少年模式弹窗出现");

    public static final EventDescriptor eventYouthsLimitDialogNoticeClickKnow= new EventDescriptor("event_youths_limit_dialog_notice_click_know", "青少年模式弹窗-知道了点击");
    public static final EventDescriptor eventYouthsLimitDialogNoticeClickEnter= new EventDescriptor("event_youths_limit_dialog_notice_click_enter", "青少年模式弹窗-进入青少年模式点击");
    /**
     * Labels say the close and open clicks come from several screens, so one key each covers every
     * screen.
     */
    public static final EventDescriptor eventYouthsLimitClickCloseLimit= new EventDescriptor("event_youths_limit_click_close_limit", "各界面“关闭青少年模式”点击");
    public static final EventDescriptor eventYouthsLimitClickOpenLimit= new EventDescriptor("event_youths_limit_click_open_limit", "各界面“开启青少年模式”点击");

    //视频流
    public static final EventDescriptor eventVideoFeedItemShow= new EventDescriptor("event_video_feed_item_show", "视频展示");
    public static final EventDescriptor eventOnClickVideoLike= new EventDescriptor("event_on_click_video_like", "点击视频点赞");
    public static final EventDescriptor eventOnClickCancelVideoLike= new EventDescriptor("event_on_click_cancel_video_like", "取消视频点赞");
    public static final EventDescriptor eventOnClickVideoAuthorAvatar= new EventDescriptor("event_on_click_video_author_avatar", "作者头像点击");
    public static final EventDescriptor eventOnClickVideoPause= new EventDescriptor("event_on_click_video_pause", "视频点击暂停");
    public static final EventDescriptor eventOnClickVideoResume= new EventDescriptor("event_on_click_video_resume", "视频暂停恢复播放");
    public static final EventDescriptor eventOnSlideToNextVideo= new EventDescriptor("event_on_slide_to_next_video", "上滑刷下一个视频");
    public static final EventDescriptor eventOnSlideToPreviousVideo= new EventDescriptor("event_on_slide_to_previous_video", "下拉返回上一个视频");
    /**
     * One key for failing either to get or to play a video, so the key alone does not say which
     * happened.
     */
    public static final EventDescriptor eventOnSlideOrPlayVideoFailed= new EventDescriptor("event_on_slide_or_play_video_failed", "获取或播放视频失败");
    /**
     * Download-game dialog in the video stream: triggered and closed, then the card close click
     * and card shown.
     */
    public static final EventDescriptor eventFeedVideoPopTrigger= new EventDescriptor("event_feed_video_pop_trigger", "视频流下载游戏弹窗触发");
    public static final EventDescriptor eventFeedVideoPopClose= new EventDescriptor("event_feed_video_pop_close", "视频流下载游戏弹窗关闭");
    public static final EventDescriptor eventFeedVideoCardCloseClick= new EventDescriptor("event_feed_video_card_close_click", "点击关闭卡片");
    public static final EventDescriptor eventFeedVideoCardShow= new EventDescriptor("event_feed_video_card_show", "卡片展示");

    //超级推荐位
    public static final EventDescriptor eventSuperRecommendGameShow= new EventDescriptor("event_super_recommend_game_show", "超级推荐位弹窗_展示");
    public static final EventDescriptor eventSuperRecommendGameClose= new EventDescriptor("event_super_recommend_game_close", "超级推荐位弹窗_关闭");
    public static final EventDescriptor eventSuperRecommendGameClick= new EventDescriptor("event_super_recommend_game_click", "超级推荐位弹窗_点击");

    //满意度调查
    public static final EventDescriptor eventNpsResultScoreA= new EventDescriptor("event_nps_result_score_a", "满意度调查，打分结果");
    public static final EventDescriptor eventNpsDialogShowA= new EventDescriptor("event_nps_dialog_show_a", "满意度调查，展示弹窗");

    //动态SO
    public static final EventDescriptor eventDynamicLibraryInstallStart= new EventDescriptor("event_dynamic_library_install_start", "动态SO安装开始");

    public static final EventDescriptor eventDynamicLibraryInstallFailed= new EventDescriptor("event_dynamic_library_install_failed", "动态SO安装失败");
    public static final EventDescriptor eventDynamicLibraryInstallSuccess= new EventDescriptor("event_dynamic_library_install_success", "动态SO安装成功");
    /**
     * The recommendation model's library follows three stages (version request, download, load),
     * each with start, failed and success keys, nine keys in all.
     */
    public static final EventDescriptor eventRecEdgeDynamicLibraryRequestStart= new EventDescriptor("event_rec_edge_dynamic_library_request_start", "推荐端模型动态SO查询新版本请求开始");
    public static final EventDescriptor eventRecEdgeDynamicLibraryRequestFailed= new EventDescriptor("event_rec_edge_dynamic_library_request_failed", "推荐端模型动态SO查询新版本请求失败");
    public static final EventDescriptor eventRecEdgeDynamicLibraryRequestSuccess= new EventDescriptor("event_rec_edge_dynamic_library_request_success", "推荐端模型动态SO查询新版本请求成功");
    public static final EventDescriptor eventRecEdgeDynamicLibraryDownloadStart= new EventDescriptor("event_rec_edge_dynamic_library_download_start", "推荐端模型动态SO下载开始");
    public static final EventDescriptor eventRecEdgeDynamicLibraryDownloadFailed= new EventDescriptor("event_rec_edge_dynamic_library_download_failed", "推荐端模型动态SO下载失败");
    public static final EventDescriptor eventRecEdgeDynamicLibraryDownloadSuccess= new EventDescriptor("event_rec_edge_dynamic_library_download_success", "推荐端模型动态SO下载成功");
    public static final EventDescriptor eventRecEdgeDynamicLibraryLoadStart= new EventDescriptor("event_rec_edge_dynamic_library_load_start", "推荐端模型动态SO加载开始");
    public static final EventDescriptor eventRecEdgeDynamicLibraryLoadFailed= new EventDescriptor("event_rec_edge_dynamic_library_load_failed", "推荐端模型动态SO加载失败");
    public static final EventDescriptor eventRecEdgeDynamicLibraryLoadSuccess= new EventDescriptor("event_rec_edge_dynamic_library_load_success", "推荐端模型动态SO加载成功");

    //---------------------------预下载相关---------------------------//
    public static final EventDescriptor preDownloadStart= new EventDescriptor("pre_download_start", "预下载开始");
    public static final EventDescriptor preDownloadFinish= new EventDescriptor("pre_download_finish", "预下载完成");
    public static final EventDescriptor preDownloadFail= new EventDescriptor("pre_download_fail", "预下载失败");
    public static final EventDescriptor preDownloadIntercept= new EventDescriptor("pre_download_intercept", "预下载暂停");
    public static final EventDescriptor preDownloadAutoDelete= new EventDescriptor("pre_download_auto_delete", "预下载自动删除缓存");

    //第二组
    public static final EventDescriptor preDownloadPlayGame= new EventDescriptor("pre_download_play_game", "预下载-点击开始游戏");
    public static final EventDescriptor preDownloadPopupShow= new EventDescriptor("pre_download_popup_show", "开启数据环境预下载弹窗展示");
    public static final EventDescriptor preDownloadTime= new EventDescriptor("pre_download_time", "预下载时长统计");

    //第三组
    public static final EventDescriptor preDownloadPopupOpenClick= new EventDescriptor("pre_download_popup_open_click", "开启数据环境预下载弹窗-点击立即开启");
    public static final EventDescriptor preDownloadPopupCloseClick= new EventDescriptor("pre_download_popup_close_click", "开启数据环境预下载弹窗-点击我再想想");
    public static final EventDescriptor preDownloadSwitchOpenClick= new EventDescriptor("pre_download_switch_open_click", "游戏预下载开关-打开点击");
    public static final EventDescriptor preDownloadSwitchCloseClick= new EventDescriptor("pre_download_switch_close_click", "游戏预下载开关-关闭点击");

    //----------------------------会员广告---------------------------------------------------------//
    //弹窗

    public static final EventDescriptor eventShowAdFreePrivilegePayView= new EventDescriptor("event_show_ad_free_privilege_pay_view", "去广告支付弹窗弹出");
    public static final EventDescriptor eventAdFreePrivilegePaySuccess= new EventDescriptor("event_ad_free_privilege_pay_success", "去广告支付成功");
    public static final EventDescriptor eventAdFreePrivilegePayFailed= new EventDescriptor("event_ad_free_privilege_pay_failed", "去广告支付失败");
    public static final EventDescriptor eventClickUserPrivilegeCenter= new EventDescriptor("event_click_user_privilege_center", "我的页面会员入口点击");
    /**
     * Label: the user's ad status, that is, whether the user is in a low-ad state.
     */
    public static final EventDescriptor eventUserAdStatus= new EventDescriptor("event_user_ad_status", "用户广告状态，是否进入“低广告”状态");
    /**
     * Upper-case field names, snake_case keys: skipping the splash ad as a member, game splash ad
     * status, ad privilege status.
     */
    public static final EventDescriptor SPLASH_AD_PRIVILEGE_SKIP = new EventDescriptor("event_splash_ad_privilege_skip", "会员免开屏广告");
    public static final EventDescriptor GAME_SPLASH_AD_STATUS = new EventDescriptor("event_game_splash_ad_status", "游戏开屏广告用户状态");
    public static final EventDescriptor AD_PRIVILEGE_STATUS = new EventDescriptor("event_ad_privilege_status", "用户广告权益状态");
    /**
     * Label: status of the membership control hub, then the coin text button click on the mine
     * page.
     */
    public static final EventDescriptor eventMembersAdRemoveControlSwitch= new EventDescriptor("event_members_ad_remove_control_switch", "会员曝光控制中枢状态");
    public static final EventDescriptor eventMyHappyCoinClick= new EventDescriptor("event_my_happy_coin_click", "我的页面乐币文字按钮点击");

    //会员信息
    public static final EventDescriptor eventMembersServerReturns= new EventDescriptor("event_members_server_returns", "会员状态");
    public static final EventDescriptor eventMemberExposurePageShow= new EventDescriptor("event_member_exposure_page_show", "会员曝光页面展示");
    public static final EventDescriptor eventRechargeMemberButtonClick= new EventDescriptor("event_recharge_member_button_click", "充值会员按钮点击");
    /**
     * The labels of this and the next key cover the third-party payment page for the game
     * membership and its purchase result.
     */
    public static final EventDescriptor eventAndroidPayThirdPayPageShow= new EventDescriptor("event_android_pay_third_pay_page_show", "游戏大会员拉起第三方支付页面（安卓统一埋点：开启第三方支付页面)");
    public static final EventDescriptor eventAndroidPayResult= new EventDescriptor("event_android_pay_result", "游戏大会员购买结果（安卓统一埋点：支付结果）");

    //---------------------------清理存储空间---------------------------------------------------------//
    public static final EventDescriptor eventAutoClearDeleteSuccess= new EventDescriptor("event_auto_clear_delete_success", "自动删除游戏成功");
    public static final EventDescriptor eventAutoClearCheckSpace= new EventDescriptor("event_auto_clear_check_space", "检测占用空间");

    //---------------------------过度请求相关---------------------------------------------------------//
    public static final EventDescriptor eventScrollDeepToastShow= new EventDescriptor("event_scroll_deep_toast_show", "上滑策略频繁请求toast展示");

    //---------------------------悬浮球推荐相关---------------------------------------------------------//
    public static final EventDescriptor eventRecommendFloatingBallClick= new EventDescriptor("event_recommend_floating_ball_click", "悬浮球点击");
    public static final EventDescriptor eventRecommendFloatingBallPanelFold= new EventDescriptor("event_recommend_floating_ball_panel_fold", "悬浮球收起");
    public static final EventDescriptor eventRecommendFloatingBallClickQuitGame= new EventDescriptor("event_recommend_floating_ball_click_quit_game", "悬浮球点击退出游戏");
    public static final EventDescriptor eventRecommendFloatingBallClickRefresh= new EventDescriptor("event_recommend_floating_ball_click_refresh", "悬浮球点击换一换");

    //---------------------------控制中枢区域推荐相关---------------------------------------------------------//
    public static final EventDescriptor eventLockCommunitySuccess= new EventDescriptor("event_lock_community_success", "社区皮锁成功");
    public static final EventDescriptor eventLockCommunityUntie= new EventDescriptor("event_lock_community_untie", "社区皮解锁");
    public static final EventDescriptor eventLockFirstInstall= new EventDescriptor("event_lock_first_install", "控制中枢-第一次安装");
    public static final EventDescriptor eventLockUpgradeInstall= new EventDescriptor("event_lock_upgrade_install", "控制中枢-版本升级安装");
    /**
     * The next two keys split the request check (may the app ask the backend) from the request
     * outcome (did it succeed).
     */
    public static final EventDescriptor eventLockCheckRequest= new EventDescriptor("event_lock_check_request", "锁区重构-是否可以请求后台");
    public static final EventDescriptor eventLockServerCheck= new EventDescriptor("event_lock_server_check", "锁区重构-请求后台是否成功");
    public static final EventDescriptor eventLockPermission= new EventDescriptor("event_lock_permission", "控制中枢-是否需要权限");
    public static final EventDescriptor eventLockNeedUpdate= new EventDescriptor("event_lock_need_update", "控制中枢-请求成功要更新数据库");
    public static final EventDescriptor eventLockLocationResult= new EventDescriptor("event_lock_location_result", "控制中枢-定位结果");

    //---------------------------家长中心---------------------------------------------------------//
    public static final EventDescriptor eventHomeComplaintsClickEnter= new EventDescriptor("event_home_complaints_click_enter", "首页-进入家长中心点击");
    public static final EventDescriptor eventYouthsLimitDialogNoticeComplaintsClickEnter= new EventDescriptor("event_youths_limit_dialog_notice_complaints_click_enter", "青少年模式弹窗-进入家长中心点击");
    public static final EventDescriptor eventParentalHomePageShow= new EventDescriptor("event_parental_home_page_show", "家长中心-页面展示");
    /**
     * Parental home page actions: login, open and close parental mode, protocol, and the entry for
     * changing recharge and time limits.
     */
    public static final EventDescriptor eventParentalHomeGoLoginClick= new EventDescriptor("event_parental_home_go_login_click", "家长中心-去登录点击");
    public static final EventDescriptor eventParentalHomeOpenClick= new EventDescriptor("event_parental_home_open_click", "家长中心-开启家长模式点击");
    public static final EventDescriptor eventParentalHomeCloseClick= new EventDescriptor("event_parental_home_close_click", "家长中心-关闭家长模式点击");
    public static final EventDescriptor eventParentalHomeProtocolClick= new EventDescriptor("event_parental_home_protocol_click", "家长中心-家长模式协议点击");
    public static final EventDescriptor eventParentalHomeManagerClick= new EventDescriptor("event_parental_home_manager_click", "家长中心-修改充值与时长限制入口点击");
    /**
     * Recharge management and time management each have an entry click and an option-confirm
     * click; game management adds an enable button on its page.
     */
    public static final EventDescriptor eventParentalRechargeManagerClick= new EventDescriptor("event_parental_recharge_manager_click", "家长中心-充值管理点击");
    public static final EventDescriptor eventParentalRechargeManagerItemClick= new EventDescriptor("event_parental_recharge_manager_item_click", "家长中心-充值管理选项确认点击");
    public static final EventDescriptor eventParentalTimeManagerClick= new EventDescriptor("event_parental_time_manager_click", "家长中心-时长管理点击");
    public static final EventDescriptor eventParentalTimeManagerItemClick= new EventDescriptor("event_parental_time_manager_item_click", "家长中心-时长管理选项确认点击");
    public static final EventDescriptor eventParentalGameManagerClick= new EventDescriptor("event_parental_game_manager_click", "家长中心-游戏管理点击");
    public static final EventDescriptor eventParentalManagerOpenClick= new EventDescriptor("event_parental_manager_open_click", "家长中心-游戏管理页开启按钮点击");
    /**
     * Login dialog, then password flows: enabling has a click, an API result and a
     * shown-when-different key; disabling and managing have a click and an API result.
     */
    public static final EventDescriptor eventParentalLoginDialog= new EventDescriptor("event_parental_login_dialog", "家长中心-登录弹窗");
    public static final EventDescriptor eventParentalOpenInputPswdClick= new EventDescriptor("event_parental_open_input_pswd_click", "家长中心-开启-密码点击事件");
    public static final EventDescriptor eventParentalOpenInputPswdResult= new EventDescriptor("event_parental_open_input_pswd_result", "家长中心-开启-密码接口结果");
    public static final EventDescriptor eventParentalOpenPswdDiffShow= new EventDescriptor("event_parental_open_pswd_diff_show", "家长中心-开启-密码不同展示");
    public static final EventDescriptor eventParentalCloseInputPswdClick= new EventDescriptor("event_parental_close_input_pswd_click", "家长中心-关闭-密码下一步点击");
    public static final EventDescriptor eventParentalCloseInputPswdResult= new EventDescriptor("event_parental_close_input_pswd_result", "家长中心-关闭-密码接口结果");
    public static final EventDescriptor eventParentalManagerInputPswdClick= new EventDescriptor("event_parental_manager_input_pswd_click", "家长中心-管理-按钮点击");
    public static final EventDescriptor eventParentalManagerInputPswdResult= new EventDescriptor("event_parental_manager_input_pswd_result", "家长中心-管理-密码接口结果");
    /**
     * Forgotten-password appeal and customer service clicks.
     */
    public static final EventDescriptor eventParentalForgetPswdClick= new EventDescriptor("event_parental_forget_pswd_click", "家长中心-忘记密码申诉按钮点击");
    public static final EventDescriptor eventParentalKefuClick= new EventDescriptor("event_parental_kefu_click", "家长中心-客服点击");
    /**
     * Game management inside the parental centre: recent games, category, search entry, search
     * inside the search page, and locking a game.
     */
    public static final EventDescriptor eventParentalGameManagerRecentClick= new EventDescriptor("event_parental_game_manager_recent_click", "家长中心-游戏管理-最近玩过点击");
    public static final EventDescriptor eventParentalGameManagerCategoryClick= new EventDescriptor("event_parental_game_manager_category_click", "家长中心-游戏管理-游戏分类点击");
    public static final EventDescriptor eventParentalGameManagerSearchClick= new EventDescriptor("event_parental_game_manager_search_click", "家长中心-游戏管理-游戏搜索点击");
    public static final EventDescriptor eventParentalGameManagerSearchClickSearch= new EventDescriptor("event_parental_game_manager_search_click_search", "家长中心-游戏管理-游戏搜索页面点击搜索");
    public static final EventDescriptor eventParentalGameManagerLock= new EventDescriptor("event_parental_game_manager_lock", "家长中心-游戏管理-游戏锁定");

    //详情页-视频
    public static final EventDescriptor eventGameDetailCoverVideoPlay= new EventDescriptor("event_game_detail_cover_video_play", "详情页视频播放");
    public static final EventDescriptor eventGameDetailCoverVideoClick= new EventDescriptor("event_game_detail_cover_video_click", "详情页视频点击");
    public static final EventDescriptor eventGameDetailRelativeInfoClick= new EventDescriptor("event_game_detail_relative_info_click", "详情页更多相关信息点击");

    //详情页-引导页
    public static final EventDescriptor eventGameDetailGuideShow= new EventDescriptor("event_game_detail_guide_show", "详情页引导展示");
    public static final EventDescriptor eventGameDetailGuideDismiss= new EventDescriptor("event_game_detail_guide_dismiss", "引导页面消失");
    /**
     * One key for bottom tab clicks in general, next to the per-tab MAIN_TAB_* keys.
     */
    public static final EventDescriptor eventBottomTabClick= new EventDescriptor("event_bottom_tab_click", "底部TAB点击");

    //营销用-广告训练相关统计
    public static final EventDescriptor brandVideoButtonJump= new EventDescriptor("brand_video_button_jump", "点击官网的跳转次数");
    public static final EventDescriptor brandVideoButtonShare= new EventDescriptor("brand_video_button_share", "点击分享的次数");

    //----------------------------乐币兑换游戏物品相关统计----------------------------//
    public static final EventDescriptor eventGameItemsExchangeOpen= new EventDescriptor("event_game_items_exchange_open", "兑换游戏物品弹窗开启");
    public static final EventDescriptor eventGameItemsExchangeButtonClick= new EventDescriptor("event_game_items_exchange_button_click", "兑换游戏物品弹窗按钮点击");
    public static final EventDescriptor eventGameItemsExchangeResultButtonClick= new EventDescriptor("event_game_items_exchange_result_button_click", "兑换游戏物品结果弹窗按钮点击");
    public static final EventDescriptor eventGameItemsExchangeSwitch= new EventDescriptor("event_game_items_exchange_switch", "游戏乐币兑换功能是否开启");
    public static final EventDescriptor eventGameItemsExchangeResult= new EventDescriptor("event_game_items_exchange_result", "兑换游戏物品结果");

    //----------------------------营销用-邀请新用户相关统计----------------------------//
    public static final EventDescriptor inviteUserMineEntranceShow= new EventDescriptor("invite_user_mine_entrance_show", "我的页面活动入口-分享入口曝光");
    public static final EventDescriptor inviteUserMineEntranceClick= new EventDescriptor("invite_user_mine_entrance_click", "我的页面活动入口-分享入口点击进入邀请活动页");
    public static final EventDescriptor inviteUserSuccessShow= new EventDescriptor("invite_user_success_show", "分享成功提示栏-曝光");
    public static final EventDescriptor inviteUserSuccessClose= new EventDescriptor("invite_user_success_close", "分享成功提示栏-关闭");
    public static final EventDescriptor inviteUserSuccessClick= new EventDescriptor("invite_user_success_click", "分享成功提示栏-点击");

    //用户拉起233
    public static final EventDescriptor eventWebSharelandingpageOpenapp= new EventDescriptor("event_web_sharelandingpage_openapp", "成功拉起233");

    /**
     * 营销用
     */
    public static final EventDescriptor dpbackShow= new EventDescriptor("dpback_show", "首页返回键按钮显示");

    //实名认证相关
    public static final EventDescriptor eventRealNameParentsHelpButtonClick= new EventDescriptor("event_real_name_parents_help_button_click", "实名家长求助按钮点击");
    public static final EventDescriptor eventRealNameParentsHelpShareButtonClick= new EventDescriptor("event_real_name_parents_help_share_button_click", "实名家长分享方式按钮点击");

    //------------------------------------广告统计相关 搜索页-------------------------------//
    public static final EventDescriptor eventSearchClickDefault= new EventDescriptor("event_search_click_default", "搜索-搜索栏广告游戏默认点击");

    //加入官方qq群
    public static final EventDescriptor eventJoinQqClick= new EventDescriptor("event_join_qq_click", "加入官方qq群-点击");
    public static final EventDescriptor eventJoinQqJumpSuccess= new EventDescriptor("event_join_qq_jump_success", "加入官方qq群-拉起qq成功");
    public static final EventDescriptor eventJoinQqJumpFailure= new EventDescriptor("event_join_qq_jump_failure", "加入官方qq群-拉起qq失败");
    public static final EventDescriptor eventJoinQqShow= new EventDescriptor("event_join_qq_show", "加入官方qq群-展示");

    //隐私政策更新
    public static final EventDescriptor agreeUpdateYhxyClickOne= new EventDescriptor("agree_update_yhxy_click_one", "点击同意更新的隐私政策1");
    public static final EventDescriptor disagreeUpdateYhxyClickOne= new EventDescriptor("disagree_update_yhxy_click_one", "点击不同意更新的隐私政策1");
    public static final EventDescriptor agreeUpdateYhxyClickTwo= new EventDescriptor("agree_update_yhxy_click_two", "点击同意更新的隐私政策2");
    public static final EventDescriptor disagreeUpdateYhxyClickTwo= new EventDescriptor("disagree_update_yhxy_click_two", "点击不同意更新的隐私政策2");
    public static final EventDescriptor updateYhxyQuitAppClick= new EventDescriptor("update_yhxy_quit_app_click", "更新隐私政策的弹窗点击退出应用");
    public static final EventDescriptor showUpdateYhxyDialogOne= new EventDescriptor("show_update_yhxy_dialog_one", "更新隐私政策弹窗1显示");
    public static final EventDescriptor showUpdateYhxyDialogTwo= new EventDescriptor("show_update_yhxy_dialog_two", "更新隐私政策弹窗2显示");

    /**
     * Label: the nearby-players section shown.
     */
    public static final EventDescriptor showChoicePlayNearby= new EventDescriptor("show_choice_play_nearby", "附近都在玩显示");

    //退款快速通道
    public static final EventDescriptor eventAutoRefundEntranceIsShow= new EventDescriptor("event_auto_refund_entrance_is_show", "退款快速通道是否展示");
    public static final EventDescriptor eventAutoRefundEntranceClick= new EventDescriptor("event_auto_refund_entrance_click", "退款快速通道点击");
    public static final EventDescriptor eventAutoRefundLoginShow= new EventDescriptor("event_auto_refund_login_show", "请先登录Toast展示");
    public static final EventDescriptor eventAutoRefundNoticeDialogShow= new EventDescriptor("event_auto_refund_notice_dialog_show", "退款须知弹窗展示");
    public static final EventDescriptor eventAutoRefundNoticeDialogAgreeClick= new EventDescriptor("event_auto_refund_notice_dialog_agree_click", "退款须知弹窗同意点击");
    public static final EventDescriptor eventAutoRefundNoticeDialogCancleClick= new EventDescriptor("event_auto_refund_notice_dialog_cancle_click", "退款须知弹窗取消点击");
    public static final EventDescriptor eventAutoRefundCannotRechange= new EventDescriptor("event_auto_refund_cannot_rechange", "退款后再次充值返回固定code码");
    public static final EventDescriptor eventGuestPayedBindDialogShow= new EventDescriptor("event_guest_payed_bind_dialog_show", "游客充值后绑定弹窗展示");
    public static final EventDescriptor eventGuestPayedBindDialogClick= new EventDescriptor("event_guest_payed_bind_dialog_click", "游客充值后绑定弹窗点击");

    //悬浮球 MGS 相关
    public static final EventDescriptor eventClickMgsFloat= new EventDescriptor("event_click_mgs_float", "MGS_游戏233悬浮球_点击");
    public static final EventDescriptor eventClickMessageExpandOrClose= new EventDescriptor("event_click_message_expand_or_close", "MGS_消息展开收起按钮_点击");
    public static final EventDescriptor eventClickMgsGameFold= new EventDescriptor("event_click_mgs_game_fold", "MGS_悬浮球_收起");
    /**
     * Field names eventClickTorriTorSend and eventClickTorriTorInput carry the keys
     * event_click_mgs_message_send and event_click_mgs_message_input; the key strings are what
     * identify them.
     */
    public static final EventDescriptor eventClickTorriTorSend= new EventDescriptor("event_click_mgs_message_send", "MGS_发消息_发送_点击");
    public static final EventDescriptor eventClickTorriTorInput= new EventDescriptor("event_click_mgs_message_input", "MGS_发消息_点击");
    public static final EventDescriptor eventClickMgsUser= new EventDescriptor("event_click_mgs_user", "MGS_用户资料_点击");
    public static final EventDescriptor eventClickCloseMgsUser= new EventDescriptor("event_click_close_mgs_user", "MGS_用户资料_关闭");
    public static final EventDescriptor eventClickMgsGameQuit= new EventDescriptor("event_click_mgs_game_quit", "MGS_退出游戏_点击");
    public static final EventDescriptor eventClickMgsGameSure= new EventDescriptor("event_click_mgs_game_sure", "MGS_退出游戏_确定_点击");
    public static final EventDescriptor eventClickMgsGameCancel= new EventDescriptor("event_click_mgs_game_cancel", "MGS_退出游戏_取消_点击");
    public static final EventDescriptor eventClickMgsLaunch= new EventDescriptor("event_click_mgs_launch", "MGS_游戏启动");
    public static final EventDescriptor eventClickGameLogin= new EventDescriptor("event_click_game_login", "MGS_好友_登录_点击");
    public static final EventDescriptor eventShowUserCard= new EventDescriptor("event_show_user_card", "MGS_用户资料卡_展示");
    public static final EventDescriptor eventMgsClickAddFriend= new EventDescriptor("event_mgs_click_add_friend", "MGS_加好友_点击");
    //游戏邀请弹窗
    public static final EventDescriptor gameInviteToastShow= new EventDescriptor("game_invite_toast_show", "游戏邀请弹窗_展示");
    public static final EventDescriptor gameInviteToastAcceptClick= new EventDescriptor("game_invite_toast_accept_click", "游戏邀请弹窗_接受_点击");
    public static final EventDescriptor gameInviteToastRefuseClick= new EventDescriptor("game_invite_toast_refuse_click", "游戏邀请弹窗_拒绝_点击");
    //邀请好友
    public static final EventDescriptor inviteFriendFriendListShow= new EventDescriptor("invite_friend_friend_list_show", "邀请好友_好友列表页面_展示");
    public static final EventDescriptor inviteFriendQrClick= new EventDescriptor("invite_friend_qr_click", "邀请好友_二维码邀请_点击");
    public static final EventDescriptor inviteFriendQqClick= new EventDescriptor("invite_friend_qq_click", "邀请好友_QQ邀请_点击");
    public static final EventDescriptor inviteFriendWechatClick= new EventDescriptor("invite_friend_wechat_click", "邀请好友_微信邀请_点击");
    public static final EventDescriptor inviteFriendChoosePlayerClick= new EventDescriptor("invite_friend_choose_player_click", "邀请好友_邀请按钮_点击");

    //邀请好友模块的统计
    public static final EventDescriptor cameraDialogConfirmClick= new EventDescriptor("camera_dialog_confirm_click", "扫一扫_相机权限弹窗_去开启_点击");
    public static final EventDescriptor cameraDialogCancelClick= new EventDescriptor("camera_dialog_cancel_click", "扫一扫_相机权限弹窗_取消_点击");
    public static final EventDescriptor inviteFriendQrPhotoClick= new EventDescriptor("invite_friend_qr_photo_click", "邀请好友_二维码_扫一扫_点击");
    public static final EventDescriptor inviteFriendQrCloseClick= new EventDescriptor("invite_friend_qr_close_click", "邀请好友_二维码_关闭_点击");
    public static final EventDescriptor inviteFriendQrShow= new EventDescriptor("invite_friend_qr_show", "邀请好友_二维码_展示");

    //游戏悬浮球统计
    public static final EventDescriptor eventGameFloatingBallBackToTheGameClick= new EventDescriptor("event_game_floating_ball_back_to_the_game_click", "游戏助手悬浮球-点击返回游戏");
    public static final EventDescriptor eventGameFloatingBallQuitTheGameClick= new EventDescriptor("event_game_floating_ball_quit_the_game_click", "游戏助手悬浮球-点击退出游戏");
    public static final EventDescriptor eventGameFloatingBallRealnameAuthClick= new EventDescriptor("event_game_floating_ball_realname_auth_click", "游戏助手悬浮球-主页面点击去实名");
    public static final EventDescriptor eventGameFloatingBallProfileVisits= new EventDescriptor("event_game_floating_ball_profile_visits", "悬浮球游戏助手-主页面访问");
    public static final EventDescriptor eventGameFloatingBallRecommendGameVisits= new EventDescriptor("event_game_floating_ball_recommend_game_visits", "悬浮球游戏助手-推荐好游戏访问");
    public static final EventDescriptor eventGameFloatingBallWebVisits= new EventDescriptor("event_game_floating_ball_web_visits", "游戏助手悬浮球—H5页面的访问");
    /**
     * Recharge limit: limit page shown, re-verify click and re-verify result, declared between the
     * assistant ball keys.
     */
    public static final EventDescriptor eventPayLimitPromptOpen= new EventDescriptor("event_pay_limit_prompt_open", "充值限制返回页面展示");
    public static final EventDescriptor eventPayLimitRealNameClick= new EventDescriptor("event_pay_limit_real_name_click", "充值警告再次实名确认按钮点击");
    public static final EventDescriptor eventPayLimitRealNameResult= new EventDescriptor("event_pay_limit_real_name_result", "充值限制再次实名结果");
    public static final EventDescriptor eventGameFloatingBallRecommendedGamesClick= new EventDescriptor("event_game_floating_ball_recommended_games_click", "游戏助手悬浮球-点击推荐游戏");

    //录屏
    public static final EventDescriptor eventGameFloatingRecordClick= new EventDescriptor("event_game_floating_record_click", "游戏助手悬浮球-录制按钮点击");
    public static final EventDescriptor eventGameRecordStartApplyPermission= new EventDescriptor("event_game_record_start_apply_permission", "游戏录屏-开始申请权限");
    public static final EventDescriptor eventGameRecordApplyPermissionResult= new EventDescriptor("event_game_record_apply_permission_result", "游戏录屏-权限申请结果");
    public static final EventDescriptor eventGameRecordStartApplyUserPermit= new EventDescriptor("event_game_record_start_apply_user_permit", "游戏录屏-开始申请用户录屏授权");
    public static final EventDescriptor eventGameRecordApplyUserPermitResult= new EventDescriptor("event_game_record_apply_user_permit_result", "游戏录屏-用户录屏授权结果");
    public static final EventDescriptor eventGameRecordCountDownShow= new EventDescriptor("event_game_record_count_down_show", "游戏录屏-倒计时页面的显示");
    public static final EventDescriptor eventGameRecordRecordViewShow= new EventDescriptor("event_game_record_record_view_show", "游戏录屏-录制中按钮的显示");
    public static final EventDescriptor eventGameRecordRecordViewClick= new EventDescriptor("event_game_record_record_view_click", "游戏录屏-录制中按钮的点击");
    /**
     * After recording: stop dialog shown and clicked, then the my-recordings page with guide and
     * item clicks.
     */
    public static final EventDescriptor eventGameRecordFinishDialogShow= new EventDescriptor("event_game_record_finish_dialog_show", "游戏录屏-停止后弹窗的展示");
    public static final EventDescriptor eventGameRecordFinishDialogClick= new EventDescriptor("event_game_record_finish_dialog_click", "游戏录屏-停止后弹窗页面的点击");
    public static final EventDescriptor eventGameRecordMyRecordShow= new EventDescriptor("event_game_record_my_record_show", "游戏录屏-我的录屏页面的显示");
    public static final EventDescriptor eventGameRecordMyRecordGuideClick= new EventDescriptor("event_game_record_my_record_guide_click", "游戏录屏-我的录屏页面-录屏指南点击");
    public static final EventDescriptor eventGameRecordMyRecordItemClick= new EventDescriptor("event_game_record_my_record_item_click", "游戏录屏-我的录屏页面-列表项点击");
    /**
     * Start and stop each have failure and success keys, and saving the file has success and
     * failure; audio recording on and off close the group.
     */
    public static final EventDescriptor eventGameRecordStartRecordFailed= new EventDescriptor("event_game_record_start_record_failed", "游戏录屏-开始录屏失败");
    public static final EventDescriptor eventGameRecordStopRecordFailed= new EventDescriptor("event_game_record_stop_record_failed", "游戏录屏-结束录屏失败");
    public static final EventDescriptor eventGameRecordStartRecordSuccess= new EventDescriptor("event_game_record_start_record_success", "游戏录屏-开始录屏成功");
    public static final EventDescriptor eventGameRecordStopRecordSuccess= new EventDescriptor("event_game_record_stop_record_success", "游戏录屏-结束录屏成功");
    public static final EventDescriptor eventGameRecordSaveRecordFileSuccess= new EventDescriptor("event_game_record_save_record_file_success", "游戏录屏-保存录屏文件成功");
    public static final EventDescriptor eventGameRecordSaveRecordFileFailed= new EventDescriptor("event_game_record_save_record_file_failed", "游戏录屏-保存录屏文件失败");
    public static final EventDescriptor eventGameRecordVoiceOpen= new EventDescriptor("event_game_record_voice_open", "游戏录屏-录制声音的开启");
    public static final EventDescriptor eventGameRecordVoiceClose= new EventDescriptor("event_game_record_voice_close", "游戏录屏-录制声音的关闭");

    //录屏分享弹窗统计
    public static final EventDescriptor eventVideoShareDialogShow= new EventDescriptor("event_video_share_dialog_show", "视频分享-分享弹窗的展示");
    public static final EventDescriptor eventVideoShareDialogClick= new EventDescriptor("event_video_share_dialog_click", "视频分享-分享弹窗点击");

    //----------------------------------------------樱花相关统计-------------------------------------------//
    public static final EventDescriptor eventYhTabClick= new EventDescriptor("event_yh_tab_click", "樱花tab点击");
    public static final EventDescriptor yhFeedShow= new EventDescriptor("yh_feed_show", "樱花feed流展示");
    public static final EventDescriptor yhCardShow= new EventDescriptor("yh_card_show", "樱花存档卡片展示");
    public static final EventDescriptor yhFeedClick= new EventDescriptor("yh_feed_click", "樱花点击feed流存档卡片");
    public static final EventDescriptor yhGameDownload= new EventDescriptor("yh_game_download", "樱花主游戏开始下载");
    public static final EventDescriptor yhGameDownloadSuccess= new EventDescriptor("yh_game_download_success", "樱花主游戏下载成功");
    public static final EventDescriptor yhGameDownloadFall= new EventDescriptor("yh_game_download_fall", "樱花主游戏下载失败");
    public static final EventDescriptor yhPullSuccess= new EventDescriptor("yh_pull_success", "樱花拉起成功");
    public static final EventDescriptor yhPullFall= new EventDescriptor("yh_pull_fall", "樱花拉起失败");
    public static final EventDescriptor yhNoticeEntranceClick= new EventDescriptor("yh_notice_entrance_click", "樱花\"通知\"入口点击");
    /**
     * "Mine" page, all-archives tab: tab click, popup shown, release, edit, delete and cancel
     * clicks, then release and delete success.
     */
    public static final EventDescriptor yhAllFileTabClick= new EventDescriptor("yh_all_file_tab_click", "“我的”全部存档tab点击");
    public static final EventDescriptor yhAllFileSelectPopupShow= new EventDescriptor("yh_all_file_select_popup_show", "“我的”全部存档-弹窗展示");
    public static final EventDescriptor yhAllFileReleaseClick= new EventDescriptor("yh_all_file_release_click", "“我的”全部存档-发布点击");
    public static final EventDescriptor yhAllFileEditClick= new EventDescriptor("yh_all_file_edit_click", "“我的”全部存档-编辑点击");
    public static final EventDescriptor yhAllFileDeleteClick= new EventDescriptor("yh_all_file_delete_click", "“我的”全部存档-删除点击");
    public static final EventDescriptor yhAllFileCancelClick= new EventDescriptor("yh_all_file_cancel_click", "“我的”全部存档-取消点击");
    public static final EventDescriptor yhAllFileReleaseSuccess= new EventDescriptor("yh_all_file_release_success", "“我的”全部存档-发布成功");
    public static final EventDescriptor yhAllFileDeleteSuccess= new EventDescriptor("yh_all_file_delete_success", "“我的”全部存档-删除成功");
    /**
     * Released-archives tab: tab click, popup shown, enter-room, delete and cancel clicks.
     */
    public static final EventDescriptor yhReleaseFileTabClick= new EventDescriptor("yh_release_file_tab_click", "“我的”已发布存档tab点击");
    public static final EventDescriptor yhReleaseFileSelectPopupShow= new EventDescriptor("yh_release_file_select_popup_show", "“我的”已发布存档-弹窗展示");
    public static final EventDescriptor yhReleaseFileEnterClick= new EventDescriptor("yh_release_file_enter_click", "“我的”已发布存档-进入房间点击");
    public static final EventDescriptor yhReleaseFileDeleteClick= new EventDescriptor("yh_release_file_delete_click", "“我的”已发布存档-删除点击");
    public static final EventDescriptor yhReleaseFileCancelClick= new EventDescriptor("yh_release_file_cancel_click", "“我的”已发布存档-取消点击");
    /**
     * Notice click (which, per the label, jumps to my archives), card like and unlike, notice red
     * dot created, build button click, feed tab and mine tab clicks.
     */
    public static final EventDescriptor yhNoticeClick= new EventDescriptor("yh_notice_click", "点击樱花通知（跳转到我的存档页面）");
    public static final EventDescriptor yhCardLikeClick= new EventDescriptor("yh_card_like_click", "樱花卡片点赞点击");
    public static final EventDescriptor yhCardLikeCancelClick= new EventDescriptor("yh_card_like_cancel_click", "樱花卡片点赞取消点击");
    public static final EventDescriptor yhNoticeRedDotShow= new EventDescriptor("yh_notice_red_dot_show", "生成通知红点");
    public static final EventDescriptor yhBuildClick= new EventDescriptor("yh_build_click", "樱花开始建造按钮点击");

    public static final EventDescriptor yhFeedTabClick= new EventDescriptor("yh_feed_tab_click", "樱花推荐tab点击");
    public static final EventDescriptor yhMineTabClick= new EventDescriptor("yh_mine_tab_click", "樱花我的作品tab点击");

    //樱花预下载及新手引导
    public static final EventDescriptor yhFeedPredownloadGuideShow= new EventDescriptor("yh_feed_predownload_guide_show", "预下载樱花完成引导点击");
    public static final EventDescriptor yhFeedPredownloadFail= new EventDescriptor("yh_feed_predownload_fail", "预下载樱花失败");
    public static final EventDescriptor yhFeedPredownloadFinish= new EventDescriptor("yh_feed_predownload_finish", "预下载樱花完成");
    public static final EventDescriptor yhFeedPredownloadStart= new EventDescriptor("yh_feed_predownload_start", "预下载樱花开始");
    /**
     * Guide mask shown and clicked, and the publish tip on the works page shown and clicked.
     */
    public static final EventDescriptor yhFeedGuideShow= new EventDescriptor("yh_feed_guide_show", "新手引导蒙层展示");
    public static final EventDescriptor yhFeedGuideClick= new EventDescriptor("yh_feed_guide_click", "新手引导蒙层点击");
    public static final EventDescriptor yhMineWorkGuideShow= new EventDescriptor("yh_mine_work_guide_show", "樱花作品提示发布展示");
    public static final EventDescriptor yhMineWorkGuideClick= new EventDescriptor("yh_mine_work_guide_click", "樱花作品提示发布点击");
    // the archived tab's liked-works page's names for the events above
    public static final EventDescriptor ARCHIVED_I_LIKE_PAGE_SHOW = yhFeedShow;
    public static final EventDescriptor ARCHIVED_BUILD_CLICK = yhBuildClick;
    public static final EventDescriptor ARCHIVED_ITEM_CLICK = yhFeedClick;
    public static final EventDescriptor ARCHIVED_ITEM_SHOW = yhCardShow;
    public static final EventDescriptor ARCHIVED_LIKE_CLICK = yhCardLikeClick;
    public static final EventDescriptor ARCHIVED_LIKE_CANCEL_CLICK = yhCardLikeCancelClick;

    //监管相关
    public static final EventDescriptor eventRealNameModifyInterceptionShow= new EventDescriptor("event_real_name_modify_interception_show", "修改实名信息弹窗拦截展示");
    public static final EventDescriptor eventRealNameModifyInterceptionConfirm= new EventDescriptor("event_real_name_modify_interception_confirm", "修改实名信息弹窗-点击确认");
    public static final EventDescriptor eventRealNameModifyInterceptionQuit= new EventDescriptor("event_real_name_modify_interception_quit", "修改实名信息弹窗-点击退出");
    public static final EventDescriptor eventRealNameCheckShow= new EventDescriptor("event_real_name_check_show", "验证实名信息弹窗展示");
    public static final EventDescriptor eventRealNameCheckConfirm= new EventDescriptor("event_real_name_check_confirm", "验证实名信息-点击确认");
    public static final EventDescriptor eventRealNameCheckQuit= new EventDescriptor("event_real_name_check_quit", "验证实名信息-点击退出");
    public static final EventDescriptor eventRealNameCheckSuccess= new EventDescriptor("event_real_name_check_success", "验证实名信息成功");
    public static final EventDescriptor eventRealNameCheckFail= new EventDescriptor("event_real_name_check_fail", "验证实名信息失败");

    //编辑资料页点击
    public static final EventDescriptor eventEditProfileNicknameClick= new EventDescriptor("event_edit_profile_nickname_click", "修改昵称_点击");
    public static final EventDescriptor eventEditProfileNicknameSaveClick= new EventDescriptor("event_edit_profile_nickname_save_click", "修改昵称_保存_点击");
    public static final EventDescriptor eventEditProfileNicknameSuccess= new EventDescriptor("event_edit_profile_nickname_success", "修改昵称成功");
    public static final EventDescriptor eventEditProfileNicknameCancelClick= new EventDescriptor("event_edit_profile_nickname_cancel_click", "修改昵称_取消_点击");

    //虚拟空间
    public static final EventDescriptor eventVirtualSpaceHomePageShow= new EventDescriptor("event_virtual_space_home_page_show", "虚拟空间首页展示");
    public static final EventDescriptor eventVirtualSpaceRenewablePageShow= new EventDescriptor("event_virtual_space_renewable_page_show", "虚拟空间-我的游戏-可更新页面的显示");
    public static final EventDescriptor eventVirtualSpaceInstalledPageShow= new EventDescriptor("event_virtual_space_installed_page_show", "虚拟空间-我的游戏-已安装页面的显示");
    public static final EventDescriptor eventVirtualSpaceAddGameButtonClick= new EventDescriptor("event_virtual_space_add_game_button_click", "虚拟空间-我的游戏-已安装页面-添加游戏按钮的点击");
    public static final EventDescriptor eventVirtualSpaceLocalGamePageShow= new EventDescriptor("event_virtual_space_local_game_page_show", "虚拟空间-添加游戏页面-本机游戏页面展示");
    public static final EventDescriptor eventVirtualSpaceLocalInstallationPackagePageShow= new EventDescriptor("event_virtual_space_local_installation_package_page_show", "虚拟空间-添加游戏页面-本机安装包页面展示");
    public static final EventDescriptor eventVirtualSpaceLocalGameImportButtonClick= new EventDescriptor("event_virtual_space_local_game_import_button_click", "虚拟空间-添加游戏页面-导入按钮点击");
    /** The local games page's name for the import click above. */
    public static final EventDescriptor localGameImport = eventVirtualSpaceLocalGameImportButtonClick;
    /**
     * Updatable button click, red dot shown, import and update each with success and failure, and
     * the count of local games that can be imported.
     */
    public static final EventDescriptor eventVirtualSpaceRenewableButtonClick= new EventDescriptor("event_virtual_space_renewable_button_click", "虚拟空间-可更新页面-可更新按钮的点击");
    public static final EventDescriptor eventVirtualSpaceRenewableRedDotShow= new EventDescriptor("event_virtual_space_renewable_red_dot_show", "虚拟空间-有可更新的红点显示");
    public static final EventDescriptor eventVirtualSpaceImportGameSuccess= new EventDescriptor("event_virtual_space_import_game_success", "虚拟空间-本地导入游戏成功");
    public static final EventDescriptor eventVirtualSpaceImportGameFailed= new EventDescriptor("event_virtual_space_import_game_failed", "虚拟空间-本地导入失败");
    public static final EventDescriptor eventVirtualSpaceUpdateGameSuccess= new EventDescriptor("event_virtual_space_update_game_success", "虚拟空间-本地更新成功");
    public static final EventDescriptor eventVirtualSpaceUpdateGameFailed= new EventDescriptor("event_virtual_space_update_game_failed", "虚拟空间-本地更新失败");
    public static final EventDescriptor eventVirtualSpaceLocalCanAddCount= new EventDescriptor("event_virtual_space_local_can_add_count", "虚拟空间-本地匹配到可导入游戏数目");

    //Ts房间
    public static final EventDescriptor eventGameDetailTsRoomClick= new EventDescriptor("event_game_detail_ts_room_click", "游戏详情页Ts房间点击");
    public static final EventDescriptor eventGameDetailTsRoomListShow= new EventDescriptor("event_game_detail_ts_room_list_show", "游戏详情页Ts房间列表显示");
    public static final EventDescriptor eventGameDetailTsRoomListRefresh= new EventDescriptor("event_game_detail_ts_room_list_refresh", "游戏详情页Ts房间列表刷新");
    public static final EventDescriptor eventGameDetailTsRoomListClickJoin= new EventDescriptor("event_game_detail_ts_room_list_click_join", "游戏详情页Ts房间列表点击加入");
    /**
     * The four names below are aliases of the Ts room descriptors just above and compare equal to
     * them by reference.
     */
    public static final EventDescriptor EVENT_GAME_DETAIL_TS_ROOM_CLICK = eventGameDetailTsRoomClick;
    public static final EventDescriptor EVENT_GAME_DETAIL_TS_ROOM_LIST_CLICK_JOIN = eventGameDetailTsRoomListClickJoin;
    public static final EventDescriptor ROOM_LIST_SHOW = eventGameDetailTsRoomListShow;
    public static final EventDescriptor ROOM_LIST_REFRESH = eventGameDetailTsRoomListRefresh;

    //探索tab 过渡版及正式版统计
    public static final EventDescriptor nblandTemporaryPlaygroundClick= new EventDescriptor("nbland_temporary_playground_click", "探索tab页面展示（过渡版）-点击进入广场");
    public static final EventDescriptor nblandTemporaryAvatarClick= new EventDescriptor("nbland_temporary_avatar_click", "探索tab页面展示（过渡版）-点击去装扮");
    public static final EventDescriptor nblandTabClick= new EventDescriptor("nbland_tab_click", "点击探索tab（正式版）");
    public static final EventDescriptor nblandNoticeClick= new EventDescriptor("nbland_notice_click", "探索tab页面展示（正式版）-点击通知");
    public static final EventDescriptor nblandAvatarClick= new EventDescriptor("nbland_avatar_click", "探索tab页面展示（正式版）-点击去装扮");
    public static final EventDescriptor nblandPlaygroundClick= new EventDescriptor("nbland_playground_click", "探索tab页面展示（正式版）-点击进入广场");
    public static final EventDescriptor nblandUgcroomClick= new EventDescriptor("nbland_ugcroom_click", "探索tab页面展示（正式版）-点击进入ugc房间");
    //UGC正式版统计
    public static final EventDescriptor ugcTabClick= new EventDescriptor("ugc_tab_click", "点击ugc tab");
    public static final EventDescriptor ugc_square_exp= new EventDescriptor("ugc_square_exp", "移动编辑器广场页曝光");
    public static final EventDescriptor ugc_square_entrance_clk= new EventDescriptor("ugc_square_entrance_clk", "移动编辑器广场页-点击广场入口");
    public static final EventDescriptor ugc_square_game_item_clk= new EventDescriptor("ugc_square_game_item_clk", "移动编辑器广场页-点击作品");
    public static final EventDescriptor ugc_square_notice_clk= new EventDescriptor("ugc_square_notice_clk", "移动编辑器广场页-点击通知");
    public static final EventDescriptor ugc_square_dress_clk= new EventDescriptor("ugc_square_dress_clk", "移动编辑器广场页-点击更换模型");
    /**
     * Plaza entrance and item exposure, then the template page with template choice and create.
     */
    public static final EventDescriptor ugcHeaderShow= new EventDescriptor("ugc_header_show", "移动编辑器广场页-广场入口曝光");
    public static final EventDescriptor ugcItemShow= new EventDescriptor("ugc_item_show", "移动编辑器广场页-作品曝光");
    public static final EventDescriptor ugcTemplatePageShow= new EventDescriptor("ugc_template_page_show", "模板页面曝光");
    public static final EventDescriptor ugcTemplateItemClick= new EventDescriptor("ugc_template_item_click", "模板页面-模板选择");
    public static final EventDescriptor ugcTemplateItemNewbulidClick= new EventDescriptor("ugc_template_item_newbulid_click", "模板页面-开始创建");
    /**
     * My works page shown, liked works shown and clicked, notice click, and the local-file and
     * published lists with their items.
     */
    public static final EventDescriptor ugcMyPageShow= new EventDescriptor("ugc_my_page_show", "我的作品页面曝光");
    public static final EventDescriptor ugcLikeProjectShow= new EventDescriptor("ugc_like_project_show", "我的喜欢-作品-展示");
    public static final EventDescriptor ugcLikeProjectClick= new EventDescriptor("ugc_like_project_click", "我的喜欢-作品-点击");
    public static final EventDescriptor ugcNoticeClick= new EventDescriptor("ugc_notice_click", "ugc通知-点击跳转");
    public static final EventDescriptor ugcMyBulidClick= new EventDescriptor("ugc_my_bulid_click", "我的作品页面-点击我的");
    public static final EventDescriptor ugcMyBulidItemClick= new EventDescriptor("ugc_my_bulid_item_click", "我的-点击本地文件项目");
    public static final EventDescriptor ugcMyBuildItemShow= new EventDescriptor("ugc_my_build_item_show", "我的文件-item曝光");
    /**
     * Popup on a local file: edit, copy, cancel, or create new from a template.
     */
    public static final EventDescriptor ugcMyBulidItemEditClick= new EventDescriptor("ugc_my_bulid_item_edit_click", "我的-唤起弹窗-选择编辑");
    public static final EventDescriptor ugcMyBulidItemCopyClick= new EventDescriptor("ugc_my_bulid_item_copy_click", "我的-唤起弹窗-选择复制");
    public static final EventDescriptor ugcMyBulidItemCancleClick= new EventDescriptor("ugc_my_bulid_item_cancle_click", "我的-唤起弹窗-选择取消");
    public static final EventDescriptor ugcMyBulidTemplateClick= new EventDescriptor("ugc_my_bulid_template_click", "我的-唤起弹窗-创建新的");
    /**
     * Published works: tab click, item click and exposure, enter room, delete, cancel, and the
     * delete dialog's think-again and confirm choices.
     */
    public static final EventDescriptor ugcMyEstablishClick= new EventDescriptor("ugc_my_establish_click", "我的作品页面-点击已发布");
    public static final EventDescriptor ugcMyEstablishItemClick= new EventDescriptor("ugc_my_establish_item_click", "已发布-选择作品");
    public static final EventDescriptor ugcMyEstablishItemShow= new EventDescriptor("ugc_my_establish_item_show", "我的作品-item曝光");
    public static final EventDescriptor ugcMyEstablishItemRoomClick= new EventDescriptor("ugc_my_establish_item_room_click", "已发布-选择作品-进入房间");
    public static final EventDescriptor ugcMyEstablishItemDeleteClick= new EventDescriptor("ugc_my_establish_item_delete_click", "已发布-选择作品-删除作品");
    public static final EventDescriptor ugcMyEstablishItemCancleClick= new EventDescriptor("ugc_my_establish_item_cancle_click", "已发布-选择作品-选择取消");
    public static final EventDescriptor ugcMyEstablishItemDeleteConfirmnotClick= new EventDescriptor("ugc_my_establish_item_delete_confirmnot_click", "已发布-选择作品-确认删除弹窗-我再想想");
    public static final EventDescriptor ugcMyEstablishItemDeleteConfirmyesClick= new EventDescriptor("ugc_my_establish_item_delete_confirmyes_click", "已发布-选择作品-确认删除弹窗-决定删除");
    //探索tab曝光统计
    public static final EventDescriptor nblandAvatarShow= new EventDescriptor("nbland_avatar_show", "探索tab页面展示（正式版）-去装扮曝光");
    public static final EventDescriptor nblandPlaygroundShow= new EventDescriptor("nbland_playground_show", "探索tab页面展示（正式版）-广场曝光");
    public static final EventDescriptor nblandUgcroomShow= new EventDescriptor("nbland_ugcroom_show", "探索tab页面展示（正式版）-ugc房间曝光");


    //好友底栏统计
    public static final EventDescriptor eventFriendTabBindTipShow= new EventDescriptor("event_friend_tab_bind_tip_show", "好友底栏_绑定提醒_展示");
    public static final EventDescriptor eventFriendTabBindTipClick= new EventDescriptor("event_friend_tab_bind_tip_click", "好友底栏_绑定提醒_绑定_点击");
    public static final EventDescriptor eventFriendTabBindTipCloseClick= new EventDescriptor("event_friend_tab_bind_tip_close_click", "好友底栏_绑定提醒_关闭_点击");


    //游戏详情页分享


    public static final EventDescriptor eventShareClick= new EventDescriptor("event_share_click", "游戏详情页分享按钮点击");
    public static final EventDescriptor eventShareTypeClick= new EventDescriptor("event_share_type_click", "游戏详情页分享平台被点击");
    public static final EventDescriptor eventShareResult= new EventDescriptor("event_share_result", "游戏详情页分享结果回调");
    public static final EventDescriptor eventShareResultFriend= new EventDescriptor("event_share_result_friend", "游戏详情页私信好友分享结果回调");
    public static final EventDescriptor eventShareResultBitmap= new EventDescriptor("event_share_result_bitmap", "游戏详情页生成长图分享结果回调");
    public static final EventDescriptor eventShareActive= new EventDescriptor("event_share_active", "游戏详情页分享被激活事件");
    /**
     * Label says once per day; the key installed_pkg_list is distinct from
     * event_installed_pkg_list in the search section.
     */
    public static final EventDescriptor installedPkgList = new EventDescriptor("installed_pkg_list", "已安装应用列表（每天一次）");

    //空间不足提示弹窗
    public static final EventDescriptor insufficientSpacePopupShow= new EventDescriptor("insufficient_space_popup_show", "空间不足提示弹窗展示");
    public static final EventDescriptor insufficientSpacePopupOptimizationClick= new EventDescriptor("insufficient_space_popup_optimization_click", "空间不足提示弹窗-点击去优化");
    public static final EventDescriptor insufficientSpacePopupCloseClick= new EventDescriptor("insufficient_space_popup_close_click", "空间不足提示弹窗-点击关闭");


    //社区
    //入口打点
    public static final EventDescriptor eventShowCommunityTab= new EventDescriptor("event_show_community_tab", "游戏圈入口_展示");
    public static final EventDescriptor eventClickCommunityTab= new EventDescriptor("event_click_community_tab", "游戏圈入口_点击");
    //游戏圈首页
    public static final EventDescriptor eventStartCommunityMain= new EventDescriptor("event_start_community_main", "游戏圈首页_访问");
    public static final EventDescriptor eventCommunityMainUseTime= new EventDescriptor("event_community_main_use_time", "游戏圈_使用时长");
    public static final EventDescriptor eventClickMessage= new EventDescriptor("event_click_message", "消息入口_点击");
    public static final EventDescriptor eventClickCommunityMainNewest= new EventDescriptor("event_click_community_main_newest", "游戏圈首页_最新_点击");
    public static final EventDescriptor eventClickCommunityMainBlock= new EventDescriptor("event_click_community_main_block", "游戏圈首页_版块_点击");
    public static final EventDescriptor eventClickCommunityMainTopic= new EventDescriptor("event_click_community_main_topic", "帖子_点击");
    public static final EventDescriptor eventCommunityMainTopicView= new EventDescriptor("event_community_main_topic_view", "帖子_浏览");
    public static final EventDescriptor eventClickCommunityMainUportrait= new EventDescriptor("event_click_community_main_uportrait", "用户头像昵称_点击");
    public static final EventDescriptor eventClickCommunityMainLike= new EventDescriptor("event_click_community_main_like", "喜欢_点击");
    public static final EventDescriptor eventClickCommunityMainNolike= new EventDescriptor("event_click_community_main_nolike", "不喜欢_点击");
    public static final EventDescriptor eventClickCommunityMainDizzy= new EventDescriptor("event_click_community_main_dizzy", "晕_点击");
    //消息页面
    public static final EventDescriptor eventStartCommunityMessage= new EventDescriptor("event_start_community_message", "消息页面_展示");
    public static final EventDescriptor eventClickCommunityMessageItem= new EventDescriptor("event_click_community_message_item", "消息页面_消息_点击");
    public static final EventDescriptor eventClickCommunityMessageViewEarlier= new EventDescriptor("event_click_community_message_view_earlier", "消息页面_查看更早_点击");
    //发表页面
    public static final EventDescriptor eventClickCommunityPublish= new EventDescriptor("event_click_community_publish", "发帖加号_点击");
    public static final EventDescriptor eventHomePageVisit= new EventDescriptor("event_home_page_visit", "个人主页_展示");
    public static final EventDescriptor eventClickHomePageAvatar= new EventDescriptor("event_click_home_page_avatar", "个人主页_头像_查看大图_点击");
    public static final EventDescriptor eventClickFollowButton= new EventDescriptor("event_click_follow_button", "个人主页_关注按钮_点击");
    public static final EventDescriptor eventClickFollowList= new EventDescriptor("event_click_follow_list", "个人主页_关注列表_点击");
    public static final EventDescriptor eventClickFansList= new EventDescriptor("event_click_fans_list", "个人主页_粉丝列表_点击");
    public static final EventDescriptor eventClickLikeList= new EventDescriptor("event_click_like_list", "个人主页_赞列表_点击");
    public static final EventDescriptor eventHomePageClickEditProfile= new EventDescriptor("event_home_page_click_edit_profile", "个人主页_修改资料_点击");
    public static final EventDescriptor eventClickMessageChangeFinish= new EventDescriptor("event_click_message_change_finish", "编辑资料_完成_点击");
    public static final EventDescriptor eventHomePageClickLikeHome= new EventDescriptor("event_home_page_click_like_home", "个人主页_点赞按钮_点击");
    /**
     * Post composer: back, add image, video, emoji, game, game card pick, section, publish.
     */
    public static final EventDescriptor eventClickPublishBack= new EventDescriptor("event_click_publish_back", "发帖_返回_点击");
    public static final EventDescriptor eventClickPublishAddImage= new EventDescriptor("event_click_publish_add_image", "发帖_添加图片_点击");
    public static final EventDescriptor eventClickPublishAddVideo= new EventDescriptor("event_click_publish_add_video", "发帖_添加视频_点击");
    public static final EventDescriptor eventClickPublishAddEmoji= new EventDescriptor("event_click_publish_add_emoji", "发帖_添加表情_点击");
    public static final EventDescriptor eventClickPublishAddGame= new EventDescriptor("event_click_publish_add_game", "发帖_添加游戏_点击");
    public static final EventDescriptor eventClickAddGameItem= new EventDescriptor("event_click_add_game_item", "发帖_添加游戏_点击游戏卡片");
    public static final EventDescriptor eventClickPublishBlock= new EventDescriptor("event_click_publish_block", "发帖_版块_点击");
    public static final EventDescriptor eventClickPublishSend= new EventDescriptor("event_click_publish_send", "发帖_发布_点击");
    /**
     * Post deletion click and confirm, then post detail follow, game card click and shown,
     * exposure duration, reply publish and reply click, recent game click on the home page.
     */
    public static final EventDescriptor eventCommunityArticleDelete= new EventDescriptor("event_community_article_delete", "删除帖子_点击");
    public static final EventDescriptor eventCommunityArticleDeleteSure= new EventDescriptor("event_community_article_delete_sure", "删除帖子_确认删除");
    public static final EventDescriptor eventOnClickPostDetailFollow= new EventDescriptor("event_on_click_post_detail_follow", "帖子详情页_关注_点击");
    public static final EventDescriptor eventClickCommunityArticleDetailGame= new EventDescriptor("event_click_community_article_detail_game", "帖子详情页_游戏卡片_点击");
    public static final EventDescriptor eventShowCommunityArticleDetailGame= new EventDescriptor("event_show_community_article_detail_game", "帖子详情页_游戏卡片_展示");
    public static final EventDescriptor eventCommunityArticleUseTime= new EventDescriptor("event_community_article_use_time", "帖子详情页_曝光时长");
    public static final EventDescriptor eventClickCommunityArticleSendMessage= new EventDescriptor("event_click_community_article_send_message", "回复功能_发布_点击");
    public static final EventDescriptor eventClickCommunityArticleReplay= new EventDescriptor("event_click_community_article_replay", "回复功能_点击");
    public static final EventDescriptor eventHomePageClickRecentGameItem= new EventDescriptor("event_home_page_click_recent_game_item", "最近在玩_游戏_点击");

    //游戏详情页运营位
    public static final EventDescriptor eventGameDetailOperationShow= new EventDescriptor("event_game_detail_operation_show", "详情页运营位_展示");
    public static final EventDescriptor eventGameDetailOperationClick= new EventDescriptor("event_game_detail_operation_click", "详情页运营位_点击");

    //客服系统统计
    public static final EventDescriptor eventKfLaunch= new EventDescriptor("event_kf_launch", "客服入口拉起");


    //问卷调查跑马灯
    public static final EventDescriptor tickerClick= new EventDescriptor("ticker_click", "问卷调查跑马灯点击");
    public static final EventDescriptor tickerShow= new EventDescriptor("ticker_show", "问卷调查跑马灯显示");

    /**
     * New cover video on the detail page: mute button, play/pause button and playing time.
     */
    public static final EventDescriptor eventGameDetailCoverVideoNewMuteClicked= new EventDescriptor("event_game_detail_cover_video_new_mute_clicked", "游戏详情页封面视频(新)-静音按钮点击");
    public static final EventDescriptor eventGameDetailCoverVideoNewPlayClicked= new EventDescriptor("event_game_detail_cover_video_new_play_clicked", "游戏详情页封面视频(新)-播放暂停按钮点击");
    public static final EventDescriptor eventGameDetailCoverVideoNewPlayTime= new EventDescriptor("event_game_detail_cover_video_new_play_time", "游戏详情页封面视频(新)-视频播放时长");

    //游戏详情页-游戏福利页面
    public static final EventDescriptor eventGameDetailWelfareShow= new EventDescriptor("event_game_detail_welfare_show", "游戏详情福利页面_展示");
    public static final EventDescriptor eventGameDetailWelfareClick= new EventDescriptor("event_game_detail_welfare_click", "福利页面_点击福利");
    public static final EventDescriptor eventGameDetailWelfareGetResult= new EventDescriptor("event_game_detail_welfare_get_result", "福利页面_领取结果");
    public static final EventDescriptor eventGameDetailWelfareAccountPromptShow= new EventDescriptor("event_game_detail_welfare_account_prompt_show", "福利页面_领福利弹出完善账号提示");
    public static final EventDescriptor eventGameDetailWelfareAccountPromptClick= new EventDescriptor("event_game_detail_welfare_account_prompt_click", "福利页面_领福利弹出完善账号提示点击");
    public static final EventDescriptor eventGameDetailWelfarePromptClickDownload= new EventDescriptor("event_game_detail_welfare_prompt_click_download", "弹窗触发下载埋点,(用户点击下载按钮)");

    //广告优化 - 会员统计
    public static final EventDescriptor eventMembersExemptedOpeningAdvertisementsNumber= new EventDescriptor("event_members_exempted_opening_advertisements_number", "会员免开屏广告次数");

    //营销版 - 优化充值弹窗
    public static final EventDescriptor eventTouristPayPromptShow= new EventDescriptor("event_tourist_pay_prompt_show", "充值提示页面_弹出");
    public static final EventDescriptor eventTouristPayPromptButtonClick= new EventDescriptor("event_tourist_pay_prompt_button_click", "充值提示页面_按钮点击");

    //Im
    public static final EventDescriptor eventMgsImConnectFail= new EventDescriptor("event_mgs_im_connect_fail", "Im连接失败");
    public static final EventDescriptor eventMsgImLoginFail= new EventDescriptor("event_msg_im_login_fail", "Im登录失败");
    public static final EventDescriptor eventMsgImLogin= new EventDescriptor("event_msg_im_login", "Im登录");


    //ug超级推荐位统计 start
    //ug超级推荐位
    public static final EventDescriptor eventUgSuppergameidRequest= new EventDescriptor("event_ug_suppergameid_request", "请求UG的超级推荐位游戏");
    public static final EventDescriptor eventUgSuppergameidResult= new EventDescriptor("event_ug_suppergameid_result", "请求UG的超级推荐位游戏结果");
    //ug超级推荐位 end

    //优惠券统计 start
    //预留点击相关
    public static final EventDescriptor eventMineCouponClick= new EventDescriptor("event_mine_coupon_click", "我的优惠券按钮点击");
    public static final EventDescriptor eventPayPageCouponButtonClickLy= new EventDescriptor("event_pay_page_coupon_button_click_ly", "支付界面优惠券按钮点击（联运");
    public static final EventDescriptor eventPayPageCouponButtonClickNg= new EventDescriptor("event_pay_page_coupon_button_click_ng", "支付界面优惠券按钮点击（内购");
    //选择优惠券页相关
    public static final EventDescriptor eventChooseCouponPageShowLy= new EventDescriptor("event_choose_coupon_page_show_ly", "优惠券选择页面展示（联运）");
    public static final EventDescriptor eventChooseCouponPageShowNg= new EventDescriptor("event_choose_coupon_page_show_ng", "优惠券选择页面展示（内购）");
    public static final EventDescriptor eventDontUseCouponButtonClickLy= new EventDescriptor("event_dont_use_coupon_button_click_ly", "不使用优惠券按钮点击（联运）");
    public static final EventDescriptor eventDontUseCouponButtonClickNg= new EventDescriptor("event_dont_use_coupon_button_click_ng", "不使用优惠券按钮点击（内购）");
    //优惠券统计 end


    //ts
    public static final EventDescriptor eventTsLaunchGameFailed= new EventDescriptor("event_ts_launch_game_failed", "TS游戏拉起失败");


    //MW引擎统计
    //下载
    public static final EventDescriptor eventMwDownloadStart= new EventDescriptor("event_mw_download_start", "MW引擎下载开始");
    public static final EventDescriptor eventMwDownloadSuccess= new EventDescriptor("event_mw_download_success", "MW引擎下载成功");
    public static final EventDescriptor eventMwDownloadFailed= new EventDescriptor("event_mw_download_failed", "MW引擎下载失败");


    /**
     * Private, so new EventNames() cannot be written anywhere else; every member is static, so the
     * object holds no state and the constructor has nothing to set up. Its place in the middle of
     * the fields does not change initialisation order, which follows the field declarations only.
     */
    private EventNames(){
    }

    /**
     * Mine page invite-friend entrance: click here and shown on the next line; both are still
     * initialised in textual order, after every constant above.
     */
    public static final EventDescriptor eventMineInviteUserClick = new EventDescriptor("event_mine_invite_user_click", "我的页面邀请好友入口点击");
    public static final EventDescriptor eventMineToInviteUser = new EventDescriptor("event_mine_to_invite_user", "我的页面邀请好友入口展示");

    /**
     * Label: result of requesting the bitter-sweet list config, related to the plus_bitter and
     * plus_sweet real-name keys.
     */
    public static final EventDescriptor EVENT_BITTER_SWEET_CONFIG = new EventDescriptor("event_bitter_sweet_config", "苦甜名单配置_请求结果");


    // the classic detail page's names for its events
    public static final EventDescriptor GAME_DETAIL_ENTER = appDetail;
    public static final EventDescriptor GAME_DETAIL_BACK_CLICK = gameDetailBackClick;
    public static final EventDescriptor GAME_DETAIL_SHARE_CLICK = eventShareClick;
    /**
     * Points to the welfare page shown descriptor, so a tab click under this name and a page shown
     * under the other name fall under the same key.
     */
    public static final EventDescriptor WELFARE_TAB_CLICK = eventGameDetailWelfareShow;
    public static final EventDescriptor GAME_CIRCLE_TAB_SHOW = eventShowCommunityTab;
    public static final EventDescriptor GAME_CIRCLE_TAB_CLICK = eventClickCommunityTab;
    /**
     * From here on new descriptors, not aliases: member entrance shown and clicked, chat settings
     * actions, and friend deletion with confirm and cancel.
     */
    public static final EventDescriptor MEMBER_ENTRANCE_SHOW = new EventDescriptor("event_member_entrance_show", "会员入口_展示");
    public static final EventDescriptor MEMBER_ENTRANCE_CLICK = new EventDescriptor("event_member_entrance_click", "会员入口_点击");
    /**
     * Chat settings keys with the event_chat_setting_ prefix, distinct objects from the
     * eventChatSetting* constants declared earlier, so a reference comparison between the two sets
     * is false.
     */
    public static final EventDescriptor CHAT_SETTING_REMARK_CLICK = new EventDescriptor("event_chat_setting_remark_click", "聊天设置_备注_点击");
    public static final EventDescriptor CHAT_SETTING_MESSAGE_TOP_CLICK = new EventDescriptor("event_chat_setting_message_top_click", "聊天设置_置顶_点击");
    public static final EventDescriptor CHAT_SETTING_NO_DISTURB_CLICK = new EventDescriptor("event_chat_setting_no_disturb_click", "聊天设置_免打扰_点击");
    public static final EventDescriptor CHAT_SETTING_CLEAR_MESSAGE_CLICK = new EventDescriptor("event_chat_setting_clear_message_click", "聊天设置_清空聊天记录_点击");
    public static final EventDescriptor CHAT_SETTING_CLEAR_MESSAGE_CONFIRM = new EventDescriptor("event_chat_setting_clear_message_confirm", "聊天设置_清空聊天记录_确认");
    public static final EventDescriptor CHAT_SETTING_CLEAR_MESSAGE_CANCEL = new EventDescriptor("event_chat_setting_clear_message_cancel", "聊天设置_清空聊天记录_取消");
    /**
     * Friend deletion click, confirm and cancel under event_delete_friend_ keys, separate from the
     * chat settings delete-friend keys declared earlier.
     */
    public static final EventDescriptor DELETE_FRIEND_CLICK = new EventDescriptor("event_delete_friend_click", "删除好友_点击");
    public static final EventDescriptor DELETE_FRIEND_CONFIRM = new EventDescriptor("event_delete_friend_confirm", "删除好友_确认");
    public static final EventDescriptor DELETE_FRIEND_CANCEL = new EventDescriptor("event_delete_friend_cancel", "删除好友_取消");
}
