/*
 * Converts a RelayData into a DataRelayInfo. Only the game id, package name, share id and unique
 * id are carried over, and every other constructor argument is passed as null.
 */
package com.meta.box.data.model.game.share;

import com.meta.box.data.model.DataRelayInfo;

import kotlin.jvm.internal.Intrinsics;

public final class RelayDataKt {
    public static final DataRelayInfo toDataRelayInfo(RelayData transferRelayInfo) {
        Intrinsics.checkNotNullParameter(transferRelayInfo, "<this>");
        return new DataRelayInfo(null, null, null, null, transferRelayInfo.getGameId(), transferRelayInfo.getPkgName(), null, null, null, null, null, transferRelayInfo.getShareId(), transferRelayInfo.getUniqId());
    }
}
