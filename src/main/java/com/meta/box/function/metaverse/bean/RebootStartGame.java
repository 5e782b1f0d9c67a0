/*
 * Launch request with the same fields as NewStartGame except currentGameId and gameParams, and
 * with type codes only up to TYPE_NETWORK. addJsonData is not overridden, so toJson sends only the
 * envelope, and the values move through the getters and setters.
 */
package com.meta.box.function.metaverse.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RebootStartGame extends IMWMsg {
    public static final String ACTION = "ue.action.reboot.start.game";
    public static final Companion Companion = new Companion(null);
    /**
     * There is no local code here. A value of 3 passed to setGameType is stored but matches none
     * of these constants.
     */
    public static final int TYPE_NETWORK = 2;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_STAND_ALONE = 1;
    private String gameId = "";
    private String gamePkg = "";
    /**
     * Starts at TYPE_NONE (0), and string fields start empty rather than null.
     */
    private int gameType = 0;
    private String inviteOpenId = "";
    private String roomIdFromCp = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.meta.box.function.metaverse.bean.IMWMsg
    public String action() {
        return ACTION;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getGamePkg() {
        return this.gamePkg;
    }

    public final int getGameType() {
        return this.gameType;
    }

    public final String getInviteOpenId() {
        return this.inviteOpenId;
    }

    public final String getRoomIdFromCp() {
        return this.roomIdFromCp;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final void setGamePkg(String gamePkg) {
        this.gamePkg = gamePkg;
    }

    public final void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public final void setInviteOpenId(String inviteOpenId) {
        this.inviteOpenId = inviteOpenId;
    }

    public final void setRoomIdFromCp(String roomIdFromCp) {
        this.roomIdFromCp = roomIdFromCp;
    }
}
