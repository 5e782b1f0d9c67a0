/*
 * Start-game request holding a game id, package, launch parameters, type code, invite and room
 * values, plus a separate currentGameId. addJsonData is not overridden, so toJson sends only the
 * envelope with empty data. These fields travel through the getters and setters.
 */
package com.meta.box.function.metaverse.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewStartGame extends IMWMsg {
    public static final String ACTION = "ue.action.new.start.game";
    public static final Companion Companion = new Companion(null);
    /**
     * gameType takes one of these four codes. TYPE_LOCAL exists here but not in RebootStartGame.
     */
    public static final int TYPE_LOCAL = 3;
    public static final int TYPE_NETWORK = 2;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_STAND_ALONE = 1;
    /**
     * String fields start empty rather than null, so each getter returns an empty string until its
     * setter is called.
     */
    private String currentGameId = "";
    private String gameId = "";
    private String gameParams = "";
    private String gamePkg = "";
    /**
     * Starts at TYPE_NONE. setGameType stores any int without checking it against the codes.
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

    public final String getCurrentGameId() {
        return this.currentGameId;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getGameParams() {
        return this.gameParams;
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

    public final void setCurrentGameId(String currentGameId) {
        this.currentGameId = currentGameId;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final void setGameParams(String gameParams) {
        this.gameParams = gameParams;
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
