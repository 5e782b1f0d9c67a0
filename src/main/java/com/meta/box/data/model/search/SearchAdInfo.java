/*
 * Immutable pair of a game id and a shade tips string, both fixed at construction.
 */
package com.meta.box.data.model.search;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAdInfo implements Serializable {
    private final long gameId;
    private final String shadeTips;

    public SearchAdInfo(long gameId, String shadeTips) {
        Intrinsics.checkNotNullParameter(shadeTips, "shadeTips");
        this.gameId = gameId;
        this.shadeTips = shadeTips;
    }

    public final long getGameId() {
        return this.gameId;
    }

    public final String getShadeTips() {
        return this.shadeTips;
    }

    public SearchAdInfo(long gameId, String shadeTips, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask replaces gameId with 0 and bit 2 replaces shadeTips with "", before
        // the null check runs.
        this((mask & 1) != 0 ? 0L : gameId, (mask & 2) != 0 ? "" : shadeTips);
    }

    public SearchAdInfo() {
        // Mask 3 replaces the passed null with "", so the no-argument form passes the non-null
        // check and yields id 0.
        this(0L, null, 3, null);
    }
}
