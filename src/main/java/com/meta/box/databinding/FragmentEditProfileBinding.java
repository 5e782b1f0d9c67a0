/*
 * Binds the fragment_edit_profile layout, whose root is a RelativeLayout holding a title bar, a
 * scrolling form with name and intro EditTexts, image views, three SettingLineView rows, a loading
 * view and several text views. inflate inflates the layout unattached, adds it to a parent if
 * asked, and passes the root to bind. bind finds sixteen children in order and returns a binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first absent
 * ID. getRoot returns the same RelativeLayout that bind received.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.SettingLineView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentEditProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etUserIntro;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final ImageView imgUser;

    @NonNull
    public final ImageView imgUserName;

    @NonNull
    public final LinearLayout llUserImg;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final SettingLineView rlUserBirthday;

    @NonNull
    public final SettingLineView rlUserCity;

    /**
     * A nested RelativeLayout, distinct from the root. bind finds it by its own ID below the root.
     */
    @NonNull
    public final RelativeLayout rlUserName;

    @NonNull
    public final SettingLineView rlUserSex;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TitleBarLayout title;

    @NonNull
    public final TextView tvIntroCount;

    @NonNull
    public final TextView tvProfilePageProfileIsCheckingSign;

    @NonNull
    public final TextView tvUserMessageSave;

    /**
     * Declared as a plain View, so bind accepts any view type under this ID.
     */
    @NonNull
    public final View vUserSexOcclude;

    /**
     * Private and called only from bind, once every lookup has returned non-null.
     */
    private FragmentEditProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etUserIntro, @NonNull EditText etUserName, @NonNull ImageView imgUser,
            @NonNull ImageView imgUserName, @NonNull LinearLayout llUserImg,
            @NonNull LoadingView loading, @NonNull SettingLineView rlUserBirthday,
            @NonNull SettingLineView rlUserCity, @NonNull RelativeLayout rlUserName,
            @NonNull SettingLineView rlUserSex, @NonNull NestedScrollView scrollView,
            @NonNull TitleBarLayout title, @NonNull TextView tvIntroCount,
            @NonNull TextView tvProfilePageProfileIsCheckingSign,
            @NonNull TextView tvUserMessageSave, @NonNull View vUserSexOcclude) {
        this.rootView = rootView;
        this.etUserIntro = etUserIntro;
        this.etUserName = etUserName;
        this.imgUser = imgUser;
        this.imgUserName = imgUserName;
        this.llUserImg = llUserImg;
        this.loading = loading;
        this.rlUserBirthday = rlUserBirthday;
        this.rlUserCity = rlUserCity;
        this.rlUserName = rlUserName;
        this.rlUserSex = rlUserSex;
        this.scrollView = scrollView;
        this.title = title;
        this.tvIntroCount = tvIntroCount;
        this.tvProfilePageProfileIsCheckingSign = tvProfilePageProfileIsCheckingSign;
        this.tvUserMessageSave = tvUserMessageSave;
        this.vUserSexOcclude = vUserSexOcclude;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root and not parent.
        // Attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten just before each lookup, so on a break it names the first failing
        // view. For example, if loading and title are both missing, loading's ID is reported
        // because it is checked sixth and title twelfth.
        missingId: {
            id = R.id.et_user_intro;
            EditText etUserIntro = ViewBindings.findChildViewById(rootView, id);
            if (etUserIntro == null) {
                break missingId;
            }

            id = R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.img_user;
            ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            id = R.id.img_user_name;
            ImageView imgUserName = ViewBindings.findChildViewById(rootView, id);
            if (imgUserName == null) {
                break missingId;
            }

            id = R.id.ll_user_img;
            LinearLayout llUserImg = ViewBindings.findChildViewById(rootView, id);
            if (llUserImg == null) {
                break missingId;
            }

            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.rl_user_birthday;
            SettingLineView rlUserBirthday = ViewBindings.findChildViewById(rootView, id);
            if (rlUserBirthday == null) {
                break missingId;
            }

            id = R.id.rl_user_city;
            SettingLineView rlUserCity = ViewBindings.findChildViewById(rootView, id);
            if (rlUserCity == null) {
                break missingId;
            }

            id = R.id.rl_user_name;
            RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
            if (rlUserName == null) {
                break missingId;
            }

            id = R.id.rl_user_sex;
            // Like rlUserBirthday and rlUserCity, this lookup casts to SettingLineView. A view of
            // another type under this ID throws ClassCastException instead of reaching the
            // missing-ID path.
            SettingLineView rlUserSex = ViewBindings.findChildViewById(rootView, id);
            if (rlUserSex == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBarLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_intro_count;
            TextView tvIntroCount = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroCount == null) {
                break missingId;
            }

            id = R.id.tv_profile_page_profile_is_checking_sign;
            TextView tvProfilePageProfileIsCheckingSign = ViewBindings.findChildViewById(rootView, id);
            if (tvProfilePageProfileIsCheckingSign == null) {
                break missingId;
            }

            id = R.id.tv_user_message_save;
            TextView tvUserMessageSave = ViewBindings.findChildViewById(rootView, id);
            if (tvUserMessageSave == null) {
                break missingId;
            }

            id = R.id.v_user_sex_occlude;
            View vUserSexOcclude = ViewBindings.findChildViewById(rootView, id);
            if (vUserSexOcclude == null) {
                break missingId;
            }

            // The cast to RelativeLayout fails with ClassCastException if bind is given any view
            // other than this layout's root.
            return new FragmentEditProfileBinding((RelativeLayout) rootView, etUserIntro, etUserName,
                    imgUser, imgUserName, llUserImg, loading, rlUserBirthday, rlUserCity, rlUserName,
                    rlUserSex, scrollView, title, tvIntroCount, tvProfilePageProfileIsCheckingSign,
                    tvUserMessageSave, vUserSexOcclude);
        }
        // Reached only through a break. getResourceName converts the numeric ID into its full
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
