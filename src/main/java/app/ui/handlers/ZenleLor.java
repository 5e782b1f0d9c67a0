/*
 * Routes a click to one of two static handlers by the kind set at construction, passing the stored
 * target and argument along with the clicked view.
 */
package app.ui.handlers;

import android.view.View;

import com.luck.picture.lib.PictureBaseActivity;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.community.post.adapter.FormBlockAdapter;

/**
 * Discriminant: kind==0 -> PictureBaseActivity.f, anything else -> FormBlockAdapter.convertClickListener.
 */
public final class ZenleLor
        implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ZenleLor(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> PictureBaseActivity.f((PictureBaseActivity) target, (i8.a) argument, view);
            // Any kind other than 0, negative values included, takes this branch, so target must
            // be a FormBlockAdapter and argument a BaseVBViewHolder.
            default -> FormBlockAdapter.convertClickListener((FormBlockAdapter) target, (BaseVBViewHolder) argument, view);
        }
    }
}
