/*
 * Handles a tapped VersionInfo by checking it, then starting the game through MVCore with a JSON
 * payload that carries the version's viewer id. Failed checks show a toast on the captured
 * fragment and start nothing.
 */
package com.meta.box.ui.developer;

import com.meta.box.data.model.VersionInfo;

import java.util.Objects;

import app.bridge.MVCore;

import app.metaverse.ReportPayloadBuilder;

import app.player.HostEnv;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui.handlers.ToastExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenReviewGameClick extends Lambda implements Function1 {
    public final DeveloperReviewGameFragment fragment;

    public OpenReviewGameClick(DeveloperReviewGameFragment developerReviewGameFragment) {
        super(1);
        this.fragment = developerReviewGameFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        VersionInfo versionInfo = (VersionInfo) obj;
        Intrinsics.checkNotNullParameter(versionInfo, "it");
        // The checks run in order: an empty code is rejected first, before the type is looked at.
        if (versionInfo.getCode().length() == 0) {
            ToastExtKt.toast(this.fragment, "code 为空");
        } else if (versionInfo.getType() != 4) {
            ToastExtKt.toast(this.fragment, "不支持打开apk类型游戏");
        } else {
            // A fresh builder is used for each tap, so viewer ids from earlier taps never carry
            // over.
            ReportPayloadBuilder reportPayloadBuilder = new ReportPayloadBuilder();
            String viewerId = versionInfo.getViewerId();
            HostEnv viewerInfo = reportPayloadBuilder.viewerInfo;
            Objects.requireNonNull(viewerInfo);
            // This throws if getViewerId returned null, so the game is not started.
            Intrinsics.checkNotNullParameter(viewerId, "<set-?>");
            // The viewer id must be set before buildJson, because the JSON is built from the
            // builder's current viewerInfo.
            viewerInfo.viewerId = viewerId;
            String buildJson = reportPayloadBuilder.buildJson();
            // The game is started by its code, with the built JSON passed alongside it.
            MVCore.instance.getProvider().startGame(versionInfo.getCode(), buildJson);
        }
        return Unit.INSTANCE;
    }
}
