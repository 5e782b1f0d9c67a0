/*
 * Handles a click on the save button. It takes the URL of the page now shown in the pager, toasts
 * a failure for an empty URL, and passes any other URL to saveCurrentImage.
 */
package com.meta.box.ui.detail.preview;

import android.view.View;

import com.meta.box.party.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.handlers.ToastExtKt;

public final class SaveClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * The same URL array given to the dialog's adapter, so pager indices map straight to entries.
     */
    public final String[] imgUrls;
    public final ImgPreDialogFragment fragment;

    public SaveClickListener(String[] strArr, ImgPreDialogFragment imgPreDialogFragment) {
        super(1);
        this.imgUrls = strArr;
        this.fragment = imgPreDialogFragment;
    }

    @Override
    public Unit invoke(View view) {
        // The third page, for example, gives imgUrls[2].
        String str = this.imgUrls[this.fragment.getBinding().viewPager2.getCurrentItem()];
        // An empty URL fails at once with a toast, and no load is started.
        if (str.length() == 0) {
            ToastExtKt.toast(this.fragment, R.string.image_detail_save_failed);
        } else {
            this.fragment.saveCurrentImage(str);
        }
        return Unit.INSTANCE;
    }

}
