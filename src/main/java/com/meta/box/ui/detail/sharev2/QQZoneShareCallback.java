/*
 * Receives the result of saving the share image and starts a share of the saved file to the QQ
 * zone scene. Only the path is used; the name and error arguments are checked for null and then
 * ignored.
 */
package com.meta.box.ui.detail.sharev2;

import android.app.Activity;

import com.meta.box.data.model.share.QQShareBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import share3.ShareUtil;

import util.ParamChecks;

final class QQZoneShareCallback extends Lambda<Unit> implements Function3<String, String, String, Unit> {
    final Activity activity;

    public QQZoneShareCallback(Activity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String absolutePath, String str, String str2) {
        ParamChecks.checkPairs(absolutePath, "absolutePath", str, "<anonymous parameter 1>", str2, "<anonymous parameter 2>");
        ShareUtil shareUtil = ShareUtil.INSTANCE;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The outcome of this share is not returned here; it arrives later through the OAuth
        // callback list held by the view model.
        shareUtil.shareImageToQq(activity, QQShareBean.QQScene.ZONE, absolutePath);
        return Unit.INSTANCE;
    }
}
