/*
 * Serializable request base. The constructor sets apiKey, packageName and sdkVersion, which are
 * final, to empty strings, and no setter exists for them. Only gameId can change after
 * construction.
 */
package com.meta.box.data.model.mgs.request;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public class MgsCommonRequest implements Serializable {
    private final String apiKey;
    private String gameId;
    private final String packageName;
    private final String sdkVersion;

    public MgsCommonRequest() {
        this.apiKey = "";
        this.packageName = "";
        this.sdkVersion = "";
        this.gameId = "";
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Null is rejected, so gameId starts empty and can never be set to null through this setter.
     */
    public final void setGameId(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }
}
