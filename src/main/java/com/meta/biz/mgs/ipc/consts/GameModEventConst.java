/*
 * Holds string names for game-side room, float view, audio, profile, payment, login and log
 * actions, plus the two key names "param" and "feature". Three of the values, "leaveRoom",
 * "reportLogInfo" and "pay", are spelled exactly like entries in CpFeatureConst's feature list.
 */
package com.meta.biz.mgs.ipc.consts;

import androidx.annotation.Keep;

@Keep
public final class GameModEventConst {

    private GameModEventConst() {}

    /**
     * The private constructor and INSTANCE give one shared object, though every value here is a
     * static constant and needs no instance to read.
     */
    public static final GameModEventConst INSTANCE = new GameModEventConst();

    /** 离开房间 */
    public static final String LEAVE_ROOM = "leaveRoom";
    /** 游戏中点击发起副呈现 */
    public static final String EXPAND_FLOAT_VIEW_FROM_CP = "expandFloatViewFromCP";
    public static final String EXPAND_FLOAT_VIEW_FROM_CP_TAB = "tab";
    /** 游戏中点击收起副呈现 */
    public static final String CLOSE_FLOAT_VIEW_FROM_CP = "closeFloatViewFromCP";
    /** 游戏主动退出 */
    public static final String QUIT_GAME = "quitGame";
    /** cp 登录结果 */
    public static final String CP_LOGIN_RESULT = "cpLoginResult";
    /** 上报log */
    public static final String REPORT_LOG_INFO = "reportLogInfo";
    /** 更新玩家信息 */
    public static final String UPDATE_PROFILE = "updateProfile";
    /** 游戏展示用户卡片 */
    public static final String SHOW_USER_CARD = "showUserCard";
    /** 加入语音 */
    public static final String JOIN_AUDIO = "joinAudio";
    /** 离开语音 */
    public static final String LEAVE_AUDIO = "leaveAudio";
    /** 取消禁麦语音 */
    public static final String UNMUTE_AUDIO = "unmuteAudio";
    /** 禁麦语音 */
    public static final String MUTE_AUDIO = "muteAudio";

    /** 传递给游戏的房间参数名 */
    public static final String ROOM_PARAMS = "roomParams";

    /**
     * cp 调起支付
     * */
    public static final String PAY = "pay";


    // 事件中携带的 key
    /**
     * 事件参数的 key
     */
    public static final String GAME_MOD_EVENT_PARAM = "param";
    /**
     * 事件中调用方法名的 key
     */
    public static final String GAME_MOD_EVENT_FEATURE_PARAM = "feature";
}
