/*
 * Immutable command event that carries a non-null type string and a JSON payload, which may be
 * null. @Keep keeps it from being removed or renamed when the code is shrunk.
 */
package com.meta.biz.mgs.data.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MgsRoomCmdEvent {

    private final String type;
    private final String json;

    public MgsRoomCmdEvent(String type, String json) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.json = json;
    }

    public final String getType() {
        return type;
    }

    public final String getJson() {
        return json;
    }
}
