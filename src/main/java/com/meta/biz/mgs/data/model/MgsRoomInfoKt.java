/*
 * Builds a CpRoomInfo from an MgsRoomInfo by copying its room fields. The parent slot takes the
 * parent room's getRoomIdFromCp, or null when no parent room is set.
 */
package com.meta.biz.mgs.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class MgsRoomInfoKt {
    public static final CpRoomInfo createCpRoomInfo(MgsRoomInfo mgsRoomInfo) {
        Intrinsics.checkNotNullParameter(mgsRoomInfo, "<this>");
        MgsRoomInfo parentRoomInfo = mgsRoomInfo.getParentRoomInfo();
        return new CpRoomInfo(
                mgsRoomInfo.getRoomIdFromCp(),
                mgsRoomInfo.getRoomShowNum(),
                mgsRoomInfo.getRoomState(),
                mgsRoomInfo.getRoomLimit(),
                parentRoomInfo == null ? null : parentRoomInfo.getRoomIdFromCp(),
                mgsRoomInfo.getRoomName(),
                mgsRoomInfo.getRoomTags());
    }
}
