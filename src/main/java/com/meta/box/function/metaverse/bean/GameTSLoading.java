/*
 * Message that carries only an action. It adds no data, so its JSON is the base envelope with an
 * empty data object.
 */
package com.meta.box.function.metaverse.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameTSLoading extends IMWMsg {
    public static final String ACTION = "ue.action.mw.loading";
    public static final Companion Companion = new Companion(null);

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
}
