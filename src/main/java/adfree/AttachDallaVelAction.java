package adfree;

import android.view.ViewGroup;

import com.meta.box.ad.entrance.adfree.view.FloatNoticeView;

import mn.n_2;

import yn.j_2;

/**
 * A no-argument action that puts the notice view into the container.
 */
public final class AttachDallaVelAction extends j_2 implements xn.a {
    public final ViewGroup container;
    public final FloatNoticeView noticeView;

    public AttachDallaVelAction(FloatNoticeView noticeView, ViewGroup container) {
        super(0);
        this.noticeView = noticeView;
        this.container = container;
    }

    @Override
    public Object invoke() {
        // Adding a view that already has a parent throws IllegalStateException, so a repeat call
        // does nothing.
        if (this.noticeView.getParent() == null) {
            this.container.addView(this.noticeView);
        }
        return n_2.a;
    }
}
