/*
 * Attaches a FloatNoticeView to a given container when invoked as a Kotlin no-argument function,
 * returning Unit.
 */
package adfree;

import android.view.ViewGroup;

import com.meta.box.ad.entrance.adfree.view.FloatNoticeView;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AttachDallaVelAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ViewGroup container;
    public final FloatNoticeView noticeView;

    public AttachDallaVelAction(FloatNoticeView noticeView, ViewGroup container) {
        super(0);
        this.noticeView = noticeView;
        this.container = container;
    }

    @Override
    public Object invoke() {
        // Checking the parent skips a view that is already attached, because addView throws for a
        // child that has a parent; repeated calls are harmless.
        if (this.noticeView.getParent() == null) {
            this.container.addView(this.noticeView);
        }
        return Unit.INSTANCE;
    }
}
