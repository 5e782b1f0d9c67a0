/*
 * Load-completion message holding a game id and a string status, named by STATUS_LOAD_SUCCESS or
 * STATUS_LOAD_FAILED. addJsonData is not overridden, so toJson sends an empty data object. The
 * fields are reachable only through the getters and setters.
 */
package com.meta.box.function.metaverse.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameTSLoadComplete extends IMWMsg {
    public static final String ACTION = "ue.action.game.load";
    public static final Companion Companion = new Companion(null);
    /**
     * setStatus stores any string unchecked; these two values are the only named codes.
     */
    public static final String STATUS_LOAD_FAILED = "2";
    public static final String STATUS_LOAD_SUCCESS = "1";
    private String gameId = "";
    private String status = "";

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

    public final String getStatus() {
        return this.status;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
