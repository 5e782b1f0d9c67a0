/*
 * Refresh message that carries only an action, with an empty data object; its action string sets
 * it apart from RoleReceiveRefresh.
 */
package com.meta.box.function.metaverse.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoleRefreshMsg extends IMWMsg {
    public static final String ACTION = "ue.action.onrefreshview";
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
        // Returns the same literal as ACTION rather than the constant, so changing the action
        // means editing both places.
        return "ue.action.onrefreshview";
    }
}
