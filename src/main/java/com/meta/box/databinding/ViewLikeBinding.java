/*
 * Binds the view_like layout, which is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. bind looks up the circle, dots and
 * icon children and throws a NullPointerException naming the first one missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.likeview.CircleView;
import com.meta.box.ui.view.likeview.DotsView;

import java.util.Objects;

public final class ViewLikeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CircleView circle;

    @NonNull
    public final DotsView dots;

    @NonNull
    public final ImageView icon;

    private ViewLikeBinding(@NonNull View rootView, @NonNull CircleView circle,
            @NonNull DotsView dots, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.circle = circle;
        this.dots = dots;
        this.icon = icon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLikeBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.circle;
            CircleView circle = ViewBindings.findChildViewById(view, id);
            if (circle == null) {
                break missingId;
            }

            id = R.id.dots;
            DotsView dots = ViewBindings.findChildViewById(view, id);
            if (dots == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            // The passed view becomes the root with no cast, so it may be any kind of view.
            return new ViewLikeBinding(view, circle, dots, icon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLikeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", because this layout can only be
        // inflated into a parent.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate adds the inflated content to parent, which is why bind is then
        // given parent and searches its children.
        inflater.inflate(R.layout.view_like, parent);
        return bind(parent);
    }
}
