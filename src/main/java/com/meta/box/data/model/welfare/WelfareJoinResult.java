/*
 * Bundles an optional join info, an optional welfare info and a required app entity, plus a
 * message that is set later. The join info is fixed at construction. The app entity must be
 * non-null both in the constructor and in its setter.
 */
package com.meta.box.data.model.welfare;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WelfareJoinResult {
    /**
     * No constructor sets this; it stays null until setMessage is called.
     */
    private String message;
    private MetaAppInfoEntity metaAppInfoEntity;
    private WelfareInfo welfareInfo;
    private final WelfareJoinInfo welfareJoinInfo;

    public WelfareJoinResult(WelfareJoinInfo welfareJoinInfo, WelfareInfo welfareInfo, MetaAppInfoEntity metaAppInfoEntity) {
        // Only the app entity is checked; either info argument may be null.
        Intrinsics.checkNotNullParameter(metaAppInfoEntity, "metaAppInfoEntity");
        this.welfareJoinInfo = welfareJoinInfo;
        this.welfareInfo = welfareInfo;
        this.metaAppInfoEntity = metaAppInfoEntity;
    }

    public final String getMessage() {
        return this.message;
    }

    public final MetaAppInfoEntity getMetaAppInfoEntity() {
        return this.metaAppInfoEntity;
    }

    public final WelfareInfo getWelfareInfo() {
        return this.welfareInfo;
    }

    public final WelfareJoinInfo getWelfareJoinInfo() {
        return this.welfareJoinInfo;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMetaAppInfoEntity(MetaAppInfoEntity metaAppInfoEntity) {
        Intrinsics.checkNotNullParameter(metaAppInfoEntity, "<set-?>");
        this.metaAppInfoEntity = metaAppInfoEntity;
    }

    public final void setWelfareInfo(WelfareInfo welfareInfo) {
        this.welfareInfo = welfareInfo;
    }

    public WelfareJoinResult(WelfareJoinInfo welfareJoinInfo, WelfareInfo welfareInfo, MetaAppInfoEntity metaAppInfoEntity, int mask, DefaultConstructorMarker marker) {
        // The mask can default only the first two arguments, each to null; the app entity has no
        // bit and is always passed through, so its null check still applies. Mask 3 gives a null
        // join info and a null welfare info.
        this((mask & 1) != 0 ? null : welfareJoinInfo, (mask & 2) != 0 ? null : welfareInfo, metaAppInfoEntity);
    }
}
