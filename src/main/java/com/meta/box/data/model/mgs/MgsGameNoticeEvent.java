/*
 * Immutable pairing of a feature name, which must not be null, with an optional JSON parameter
 * string that may be null. Both are fixed at construction and only read through getters.
 */
package com.meta.box.data.model.mgs;

import kotlin.jvm.internal.Intrinsics;

public final class MgsGameNoticeEvent {

    private final String featureName;

    private final String jsonParam;

    public MgsGameNoticeEvent(String featureName, String jsonParam) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        this.featureName = featureName;
        this.jsonParam = jsonParam;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    public final String getJsonParam() {
        return this.jsonParam;
    }
}
