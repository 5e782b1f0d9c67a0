/*
 * Exposes HttpInit's common request parameters through one static call, kept by @Keep; its
 * Companion object has no members.
 */
package com.meta.web.js;

import androidx.annotation.Keep;

import com.meta.box.httpinit.HttpInit;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class JsBridgeApi {

    public static final Map<String, Object> getBaseParams() {
        return HttpInit.getCommonParams();
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
