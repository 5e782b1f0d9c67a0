/*
 * Binds the views of the fragment_mine layout into one object. bind looks up twenty-five required
 * descendants by resource ID, one after another, and passes them with the root to the private
 * constructor. The inflate overloads create the layout from R.layout.fragment_mine before calling
 * bind on the new root. The lookups are nested, so control reaches the constructor only when every
 * view was found; the first missing view stops the chain, and bind throws NullPointerException
 * with that view's resource name. The root must be a RelativeLayout, since bind casts the given
 * view to that type. Every public field is therefore non-null in any instance a caller receives.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout; it is not itself one of the looked-up
     * children.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The fields below are final and assigned once in the constructor, so each keeps the same view
     * reference for the life of this binding, while the views themselves stay mutable.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout clUserTop;

    @NonNull
    public final CollapsingToolbarLayout ctlTitle;

    /**
     * Declared as LinearLayout because bind assigns the fl_user_name lookup to that type, so the
     * layout element must be a LinearLayout or a subclass, or the assignment fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout flUserName;

    @NonNull
    public final ImageView imgUserPrivilege;

    @NonNull
    public final ImageView imgUserPrivilegeLogo;

    @NonNull
    public final ImageView ivInviteEntrance;

    /**
     * Typed as the Material ShapeableImageView, so the iv_user_avatar element must be that class
     * or a subclass.
     */
    @NonNull
    public final ShapeableImageView ivUserAvatar;

    @NonNull
    public final LinearLayout llPrivilegeTime;

    @NonNull
    public final RelativeLayout rlInviteUserEntrance;

    @NonNull
    public final RelativeLayout rlPrivilegeEntrance;

    @NonNull
    public final RelativeLayout rlUserPrivilegeToggle;

    /**
     * A RecyclerView reference only; this binding sets no adapter or layout manager, and callers
     * must supply them before any items appear.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tv233number;

    @NonNull
    public final TextView tvImproveInfo;

    @NonNull
    public final TextView tvPrivilegeLogo;

    @NonNull
    public final TextView tvPrivilegeTime;

    @NonNull
    public final TextView tvSuperPrivilegeTime;

    @NonNull
    public final TextView tvUserBalance;

    @NonNull
    public final TextView tvUserLogin;

    @NonNull
    public final TextView tvUserPrivilegeDesc;

    @NonNull
    public final TextView tvUserPrivilegeToggle;

    @NonNull
    public final TextView tvUsername;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewTopMargin;

    @NonNull
    public final View viewUserStrike;

    /**
     * Private, so instances come only through bind. The parameter order here must match the
     * argument order of the constructor call in bind: many parameters share a type, so swapping
     * two TextView arguments would still compile but would bind the wrong views.
     */
    private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ConstraintLayout clUserTop, @NonNull CollapsingToolbarLayout ctlTitle,
            @NonNull LinearLayout flUserName, @NonNull ImageView imgUserPrivilege,
            @NonNull ImageView imgUserPrivilegeLogo, @NonNull ImageView ivInviteEntrance,
            @NonNull ShapeableImageView ivUserAvatar, @NonNull LinearLayout llPrivilegeTime,
            @NonNull RelativeLayout rlInviteUserEntrance, @NonNull RelativeLayout rlPrivilegeEntrance,
            @NonNull RelativeLayout rlUserPrivilegeToggle, @NonNull RecyclerView rvList,
            @NonNull TextView tv233number, @NonNull TextView tvImproveInfo, @NonNull TextView tvPrivilegeLogo,
            @NonNull TextView tvPrivilegeTime, @NonNull TextView tvSuperPrivilegeTime,
            @NonNull TextView tvUserBalance, @NonNull TextView tvUserLogin,
            @NonNull TextView tvUserPrivilegeDesc, @NonNull TextView tvUserPrivilegeToggle,
            @NonNull TextView tvUsername, @NonNull View viewTopMargin, @NonNull View viewUserStrike) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clUserTop = clUserTop;
        this.ctlTitle = ctlTitle;
        this.flUserName = flUserName;
        this.imgUserPrivilege = imgUserPrivilege;
        this.imgUserPrivilegeLogo = imgUserPrivilegeLogo;
        this.ivInviteEntrance = ivInviteEntrance;
        this.ivUserAvatar = ivUserAvatar;
        this.llPrivilegeTime = llPrivilegeTime;
        this.rlInviteUserEntrance = rlInviteUserEntrance;
        this.rlPrivilegeEntrance = rlPrivilegeEntrance;
        this.rlUserPrivilegeToggle = rlUserPrivilegeToggle;
        this.rvList = rvList;
        this.tv233number = tv233number;
        this.tvImproveInfo = tvImproveInfo;
        this.tvPrivilegeLogo = tvPrivilegeLogo;
        this.tvPrivilegeTime = tvPrivilegeTime;
        this.tvSuperPrivilegeTime = tvSuperPrivilegeTime;
        this.tvUserBalance = tvUserBalance;
        this.tvUserLogin = tvUserLogin;
        this.tvUserPrivilegeDesc = tvUserPrivilegeDesc;
        this.tvUserPrivilegeToggle = tvUserPrivilegeToggle;
        this.tvUsername = tvUsername;
        this.viewTopMargin = viewTopMargin;
        this.viewUserStrike = viewUserStrike;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given to bind, which is the inflated layout root when the
        // binding was created through inflate.
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        // Tracks the ID of the current lookup. Each step assigns it before searching, so after a
        // failed lookup it still names the view that was missing.
        int id;
        id = R.id.appbar;
        // findChildViewById searches below view through its children, returns null if nothing
        // matches, and casts its result to the declared type without a check.
        AppBarLayout appbar = ViewBindings.findChildViewById(view, id);
        if (appbar != null) {
            id = R.id.cl_user_top;
            ConstraintLayout clUserTop = ViewBindings.findChildViewById(view, id);
            if (clUserTop != null) {
                id = R.id.ctlTitle;
                CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(view, id);
                if (ctlTitle != null) {
                    id = R.id.fl_user_name;
                    LinearLayout flUserName = ViewBindings.findChildViewById(view, id);
                    if (flUserName != null) {
                        id = R.id.img_user_privilege;
                        ImageView imgUserPrivilege = ViewBindings.findChildViewById(view, id);
                        if (imgUserPrivilege != null) {
                            id = R.id.img_user_privilege_logo;
                            ImageView imgUserPrivilegeLogo = ViewBindings.findChildViewById(view, id);
                            if (imgUserPrivilegeLogo != null) {
                                id = R.id.iv_invite_entrance;
                                ImageView ivInviteEntrance = ViewBindings.findChildViewById(view, id);
                                if (ivInviteEntrance != null) {
                                    id = R.id.iv_user_avatar;
                                    // The generic lookup infers ShapeableImageView from the
                                    // variable, so a view of another class under this ID raises
                                    // ClassCastException here rather than the missing-view error.
                                    ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(view, id);
                                    if (ivUserAvatar != null) {
                                        id = R.id.ll_privilege_time;
                                        LinearLayout llPrivilegeTime = ViewBindings.findChildViewById(view, id);
                                        if (llPrivilegeTime != null) {
                                            id = R.id.rl_invite_user_entrance;
                                            RelativeLayout rlInviteUserEntrance = ViewBindings.findChildViewById(view, id);
                                            if (rlInviteUserEntrance != null) {
                                                id = R.id.rl_privilege_entrance;
                                                RelativeLayout rlPrivilegeEntrance = ViewBindings.findChildViewById(view, id);
                                                if (rlPrivilegeEntrance != null) {
                                                    id = R.id.rl_user_privilege_toggle;
                                                    RelativeLayout rlUserPrivilegeToggle = ViewBindings.findChildViewById(view, id);
                                                    if (rlUserPrivilegeToggle != null) {
                                                        id = R.id.rv_list;
                                                        // Halfway through the chain: if rv_list is absent,
                                                        // the twelve views found before it are discarded and
                                                        // the exception reports rv_list.
                                                        RecyclerView rvList = ViewBindings.findChildViewById(view, id);
                                                        if (rvList != null) {
                                                            id = R.id.tv_233number;
                                                            TextView tv233number = ViewBindings.findChildViewById(view, id);
                                                            if (tv233number != null) {
                                                                id = R.id.tvImproveInfo;
                                                                TextView tvImproveInfo = ViewBindings.findChildViewById(view, id);
                                                                if (tvImproveInfo != null) {
                                                                    id = R.id.tv_privilege_logo;
                                                                    TextView tvPrivilegeLogo = ViewBindings.findChildViewById(view, id);
                                                                    if (tvPrivilegeLogo != null) {
                                                                        id = R.id.tv_privilege_time;
                                                                        TextView tvPrivilegeTime = ViewBindings.findChildViewById(view, id);
                                                                        if (tvPrivilegeTime != null) {
                                                                            id = R.id.tv_super_privilege_time;
                                                                            TextView tvSuperPrivilegeTime = ViewBindings.findChildViewById(view, id);
                                                                            if (tvSuperPrivilegeTime != null) {
                                                                                id = R.id.tvUserBalance;
                                                                                TextView tvUserBalance = ViewBindings.findChildViewById(view, id);
                                                                                if (tvUserBalance != null) {
                                                                                    id = R.id.tv_user_login;
                                                                                    TextView tvUserLogin = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvUserLogin != null) {
                                                                                        id = R.id.tv_user_privilege_desc;
                                                                                        TextView tvUserPrivilegeDesc = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvUserPrivilegeDesc != null) {
                                                                                            id = R.id.tv_user_privilege_toggle;
                                                                                            TextView tvUserPrivilegeToggle = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvUserPrivilegeToggle != null) {
                                                                                                id = R.id.tv_username;
                                                                                                TextView tvUsername = ViewBindings.findChildViewById(view, id);
                                                                                                if (tvUsername != null) {
                                                                                                    id = R.id.view_top_margin;
                                                                                                    // A plain View target accepts any view class, so at
                                                                                                    // this step only the view's absence, not its type,
                                                                                                    // can stop the chain.
                                                                                                    View viewTopMargin = ViewBindings.findChildViewById(view, id);
                                                                                                    if (viewTopMargin != null) {
                                                                                                        id = R.id.view_user_strike;
                                                                                                        View viewUserStrike = ViewBindings.findChildViewById(view, id);
                                                                                                        if (viewUserStrike != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // non-null; the cast fails with ClassCastException
                                                                                                            // if the root is not a RelativeLayout.
                                                                                                            return new FragmentMineBinding((RelativeLayout) view, appbar, clUserTop, ctlTitle, flUserName, imgUserPrivilege, imgUserPrivilegeLogo, ivInviteEntrance, ivUserAvatar, llPrivilegeTime, rlInviteUserEntrance, rlPrivilegeEntrance, rlUserPrivilegeToggle, rvList, tv233number, tvImproveInfo, tvPrivilegeLogo, tvPrivilegeTime, tvSuperPrivilegeTime, tvUserBalance, tvUserLogin, tvUserPrivilegeDesc, tvUserPrivilegeToggle, tvUsername, viewTopMargin, viewUserStrike);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failed ID to its full resource name. For example, a missing tv_username
        // yields a name in the form package:id/tv_username, which is appended to the message
        // below.
        String missingId = view.getResources().getResourceName(id);
        // Because a missing view throws here, a layout that drops or renames any of the
        // twenty-five IDs fails when bind runs rather than later, at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent, so the root gets no container layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater derive layout params
        // from parent and still return the new root; passing true would return parent, and bind
        // would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Attaching by hand keeps root as the value handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root, so any ID missing from fragment_mine surfaces from inflate
        // as the NullPointerException thrown in bind.
        return bind(root);
    }
}
