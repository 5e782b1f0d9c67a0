/*
 * Holds the names of room, payment, message and game-exit events as string constants, each value
 * being a camel-case name with an Event suffix. As compile-time constants, they are copied into
 * the Java code that reads them, so a changed value takes effect there only after that code is
 * recompiled. @Keep stops code shrinking from removing or renaming the class.
 */
package com.meta.biz.mgs.ipc.consts;

import androidx.annotation.Keep;

@Keep
public final class CpEventConst {

    public static final CpEventConst INSTANCE = new CpEventConst();

    private CpEventConst() {
    }

    /** 切换房间事件 */
    public static final String EVENT_SWITCH_ROOM = "switchRoomEvent";

    /** 支付结果事件 */
    public static final String EVENT_PAY_RESULT = "payResultEvent";

    /** 推送取消退出游戏 */
    public static final String EVENT_CANCEL_EXIT_GAME = "cancelExitGameEvent";

    /** 推送解散房间 */
    public static final String EVENT_DESTROY_ROOM = "destroyRoomEvent";

    /** 推送退出游戏 */
    public static final String EVENT_EXIT_GAME = "exitGameEvent";

    /** 加入房间 */
    public static final String EVENT_JOIN_ROOM = "joinRoomEvent";

    /** 推送跳转游戏 */
    public static final String EVENT_JUMP_GAME = "jumpGameEvent";

    /** 接收房间消息 */
    public static final String EVENT_RECEIVE_ROOM_MESSAGE = "receiveRoomMessageEvent";

    /** 发送房间消息 */
    public static final String EVENT_SEND_ROOM_MESSAGE = "sendRoomMessageEvent";

    /** 推送更新房间名称 */
    public static final String EVENT_CHANGE_ROOM_NAME = "changeRoomNameEvent";

}
