/*
 * Role transform message that names a game and a role status, view or edit. addJsonData writes
 * both fields into the message data.
 */
package com.meta.box.function.metaverse.bean;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameTransform extends IMWMsg {
    public static final String ACTION = "ue.action.game.transform";
    public static final Companion Companion = new Companion(null);
    /**
     * status is expected to hold STATUS_ROLE_VIEW or STATUS_ROLE_EDIT, but the setter stores any
     * string.
     */
    public static final String STATUS_ROLE_EDIT = "2";
    public static final String STATUS_ROLE_VIEW = "1";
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
    public void addJsonData(Map<String, Object> map) {
        // For example, gameId g with STATUS_ROLE_EDIT gives data {"gameId":"g","status":"2"}. A
        // null field is dropped when the map is copied into the JSON object.
        map.put("gameId", this.gameId);
        map.put("status", this.status);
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
