/*
 * Refresh notice that carries no data. Its action uses the bridge prefix while RoleRefreshMsg uses
 * the ue prefix, so the two are separate messages despite their similar names.
 */
package com.meta.box.function.metaverse.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoleReceiveRefresh extends IMWMsg {
    public static final String ACTION = "bridge.action.refreshview";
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
