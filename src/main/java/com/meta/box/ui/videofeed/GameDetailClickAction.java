/*
 * Kotlin click callback for a video item's game container. Given a non-null view, it calls the
 * presenter fragment's toGameDetail with argument 1 and returns Unit.
 */
package com.meta.box.ui.videofeed;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameDetailClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final VideoItemPresenter presenter;

    public GameDetailClickAction(VideoItemPresenter videoItemPresenter) {
        // super(1) records that this lambda takes one parameter.
        super(1);
        this.presenter = videoItemPresenter;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.presenter.fragment.toGameDetail(1);
        return Unit.INSTANCE;
    }
}
