/*
 * User-data load message whose integer status reports start (0) or completion (1). status begins
 * at -1, so a new instance reports neither isStart nor isComplete, and neither does any value
 * other than 0 or 1.
 */
package com.meta.box.function.metaverse.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TSUserDataLoad extends IMWMsg {
    public static final String ACTION = "ue.action.game.user.load";
    private static final int LOAD_COMPLETE = 1;
    private static final int LOAD_START = 0;
    public static final Companion Companion = new Companion(null);
    /**
     * Not included in toJson output, because addJsonData is not overridden.
     */
    private int status = -1;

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

    public final int getStatus() {
        return this.status;
    }

    public final boolean isComplete() {
        return this.status == LOAD_COMPLETE;
    }

    public final boolean isStart() {
        return this.status == LOAD_START;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
