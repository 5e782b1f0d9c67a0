/*
 * Immutable event that holds a non-null feature name and a JSON parameter string, which may be
 * null. @Keep keeps the class from being removed or renamed when the code is shrunk.
 */
package com.meta.biz.mgs.data.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MgsGameNoticeEvent {

    private final String featureName;
    private final String jsonParam;

    public MgsGameNoticeEvent(String featureName, String jsonParam) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        this.featureName = featureName;
        this.jsonParam = jsonParam;
    }

    public final String getFeatureName() {
        return featureName;
    }

    public final String getJsonParam() {
        return jsonParam;
    }
}
