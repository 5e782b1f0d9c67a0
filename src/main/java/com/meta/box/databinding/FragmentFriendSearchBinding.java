package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

/** Binds fragment_friend_search: back button, search field with its clear and search buttons, result list and loading view. */
public final class FragmentFriendSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText eTSearch;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView searchDelete;
    @NonNull
    public final TextView tvSearch;

    private FragmentFriendSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText eTSearch, @NonNull ImageButton ibBack,
                                        @NonNull LoadingView lv, @NonNull RecyclerView recyclerView, @NonNull ImageView searchDelete,
                                        @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.eTSearch = eTSearch;
        this.ibBack = ibBack;
        this.lv = lv;
        this.recyclerView = recyclerView;
        this.searchDelete = searchDelete;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_friend_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendSearchBinding bind(@NonNull View rootView) {
        int id = R.id.eTSearch;
        EditText eTSearch = ViewBindings.findChildViewById(rootView, id);
        if (eTSearch != null) {
            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack != null) {
                id = R.id.lv;
                LoadingView lv = ViewBindings.findChildViewById(rootView, id);
                if (lv != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.searchDelete;
                        ImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
                        if (searchDelete != null) {
                            id = R.id.tvSearch;
                            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
                            if (tvSearch != null) {
                                return new FragmentFriendSearchBinding((ConstraintLayout) rootView, eTSearch, ibBack, lv, recyclerView, searchDelete, tvSearch);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
