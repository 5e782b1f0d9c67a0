/*
 * Binds a layout whose root view is itself a PhotoView, so there are no children to search for.
 * bind casts the root and stores that one object both as the private root and as the public field
 * iv.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.meta.box.party.R;

public final class AdapterImgPreBinding implements ViewBinding {
    @NonNull
    private final PhotoView rootView;

    @NonNull
    public final PhotoView iv;

    private AdapterImgPreBinding(@NonNull PhotoView rootView, @NonNull PhotoView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @NonNull
    @Override
    public PhotoView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterImgPreBinding bind(@NonNull View rootView) {
        // This check replaces the child-lookup failures of other holders. A null root throws with
        // the message rootView before any cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for any root that is not a PhotoView, so iv and
        // getRoot() always return the same instance.
        PhotoView iv = (PhotoView) rootView;

        return new AdapterImgPreBinding((PhotoView) rootView, iv);
    }

    @NonNull
    public static AdapterImgPreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterImgPreBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_img_pre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
