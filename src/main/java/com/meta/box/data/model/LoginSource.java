/*
 * Places in the app that can start a login. Each place has a numeric value and a human-readable
 * label.
 */
package com.meta.box.data.model;

public enum LoginSource {
    OTHER(-1, "其他"),
    MINE_TOP(1, "我的页面顶部"),
    ACCOUNT_SETTING(2, "账号设置"),
    FRIEND(3, "好友"),
    PRE_DOWNLOAD_DIALOG(4, "预下载优化弹窗"),
    VISITOR_DIALOG(7, "游客模式弹窗"),
    PARENTAL_HOME(8, "家长中心页面"),
    PARENTAL_LOGIN_DIALOG(9, "家长中心登录弹窗"),
    MGS_GAME_FRIEND(10, "MGS好友页面"),
    REAL_NAME_GUIDE(11, "实名认证登录引导"),
    ACCOUNT_REGISTER(12, "注册成功登录"),
    ACCOUNT_LOGOUT_PLAY_GAME(13, "未登录玩游戏弹出"),
    ACCOUNT_MINE_AVATAR_UPDATE_USER_INFO(14, "我的页面头像完善信息"),
    ACCOUNT_MINE_DIALOG_UPDATE_USER_INFO(15, "我的页面弹窗完善信息"),
    ACCOUNT_PHONE_BOUND(16, "切换账号弹窗/手机号已绑定切换账号"),
    ACCOUNT_SWITCH(17, "切换账号-添加账号"),
    ACCOUNT_SWITCH_DIALOG(18, "切换账号弹窗直接登录"),
    GAME_DETAIL_WELFARE(19, "游戏详情页面福利领取");
    
    private final String description;
    private final int value;

    /**
     * value is set explicitly and is not the ordinal. For example, VISITOR_DIALOG has ordinal 5
     * but value 7.
     */
    LoginSource(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Values are not contiguous. 5 and 6 are unused, and OTHER is -1, so code must not index
     * arrays by this number.
     */
    public final int getValue() {
        return this.value;
    }
}
