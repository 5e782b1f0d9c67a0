/*
 * Binds the views of layout fragment_home to typed final fields so callers reach them without
 * repeated ID lookups. Both inflate methods end in bind, and callers can also pass bind a root
 * they inflated themselves. bind looks up 25 children in a fixed order and calls the private
 * constructor only when every lookup succeeded. A missing child stops binding with a
 * NullPointerException that names the first absent ID. One child is a ViewStub, so binding records
 * the stub itself, not the layout it may later inflate, and its presence in the tree at bind time
 * is required.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Each public field is assigned once by the private constructor from a view that bind checked
     * for null, so on any returned instance these references are non-null and cannot be
     * reassigned.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout clPlayedGames;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final ImageView imgHomeBottomBg;
    @NonNull
    public final ImageView imgHomeTopBg;
    @NonNull
    public final ImageView ivHomeDownload;
    @NonNull
    public final ImageView ivHomeScan;
    @NonNull
    public final ImageView ivHomeSearch;
    @NonNull
    public final ImageView ivRecentlyPlay;
    @NonNull
    public final ImageView ivVirtualSpaceUpdatePrompt;
    @NonNull
    public final LinearLayout llHomeFeedback;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlHomeTopSearch;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RecyclerView rvRecentlyPlayed;
    /**
     * Declared among the public fields, but private: callers reach the root only through getRoot,
     * typed as RelativeLayout because bind casts it.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvHomeSearchHint;
    @NonNull
    public final TextView tvToRealName;
    @NonNull
    public final LinearLayout vRealNameTipWrapper;
    /**
     * Typed as plain View because bind looks it up without a cast, so any view class under this ID
     * is accepted; the same holds for viewSearchBg, viewSpace and viewTopSpace.
     */
    @NonNull
    public final View viewBottomSpace;
    @NonNull
    public final View viewSearchBg;
    @NonNull
    public final View viewSpace;
    @NonNull
    public final View viewTopSpace;
    /**
     * Holds the ViewStub found at bind time; once the stub inflates it removes itself from the
     * hierarchy, so this field then points at a detached stub, not the inflated content.
     */
    @NonNull
    public final ViewStub vsYouthsLimit;

    /**
     * Private, so the only caller is bind; its 26 parameters are the root followed by the 25
     * children in the same order bind looks them up.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView2, @NonNull AppBarLayout appBarLayout2, @NonNull ConstraintLayout cl_played_games, @NonNull CollapsingToolbarLayout collapsingToolbarLayout2, @NonNull ViewFlipper flipper2, @NonNull ImageView imgHomeBottomBg2, @NonNull ImageView imgHomeTopBg2, @NonNull ImageView iv_home_download, @NonNull ImageView iv_home_scan, @NonNull ImageView iv_home_search, @NonNull ImageView iv_recently_play, @NonNull ImageView iv_virtual_space_update_prompt, @NonNull LinearLayout ll_home_feedback, @NonNull LoadingView lv2, @NonNull SwipeRefreshLayout refresh2, @NonNull RelativeLayout rl_home_top_search, @NonNull RecyclerView rv2, @NonNull RecyclerView rv_recently_played, @NonNull TextView tv_home_search_hint, @NonNull TextView tv_to_real_name, @NonNull LinearLayout v_real_name_tip_wrapper, @NonNull View view_bottom_space, @NonNull View view_search_bg, @NonNull View view_space, @NonNull View view_top_space, @NonNull ViewStub vsYouthsLimit2) {
        this.rootView = rootView2;
        this.appBarLayout = appBarLayout2;
        this.clPlayedGames = cl_played_games;
        this.collapsingToolbarLayout = collapsingToolbarLayout2;
        this.flipper = flipper2;
        this.imgHomeBottomBg = imgHomeBottomBg2;
        this.imgHomeTopBg = imgHomeTopBg2;
        this.ivHomeDownload = iv_home_download;
        this.ivHomeScan = iv_home_scan;
        this.ivHomeSearch = iv_home_search;
        this.ivRecentlyPlay = iv_recently_play;
        this.ivVirtualSpaceUpdatePrompt = iv_virtual_space_update_prompt;
        this.llHomeFeedback = ll_home_feedback;
        this.lv = lv2;
        this.refresh = refresh2;
        this.rlHomeTopSearch = rl_home_top_search;
        this.rv = rv2;
        this.rvRecentlyPlayed = rv_recently_played;
        this.tvHomeSearchHint = tv_home_search_hint;
        this.tvToRealName = tv_to_real_name;
        this.vRealNameTipWrapper = v_real_name_tip_wrapper;
        this.viewBottomSpace = view_bottom_space;
        this.viewSearchBg = view_search_bg;
        this.viewSpace = view_space;
        this.viewTopSpace = view_top_space;
        this.vsYouthsLimit = vsYouthsLimit2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view given to bind, so with the inflate methods it is the layout's own root
        // even when attached to a parent.
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_* attributes are not applied until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout's own root
        // rather than the parent, which bind needs for its RelativeLayout cast; the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, so attachToParent true with a null parent throws a
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView2) {
        // id is updated just before each lookup, so after a failed lookup it names the view that
        // was missing; the nested ifs fall straight through to the throw at the end, skipping
        // every later lookup.
        int id = R.id.appBarLayout;
        // findChildViewById searches the root's descendants and returns null when none has the ID;
        // the cast throws ClassCastException if a view with this ID has another class.
        AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(rootView2, R.id.appBarLayout);
        if (appBarLayout2 != null) {
            id = R.id.cl_played_games;
            ConstraintLayout cl_played_games = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.cl_played_games);
            if (cl_played_games != null) {
                id = R.id.collapsingToolbarLayout;
                CollapsingToolbarLayout collapsingToolbarLayout2 = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView2, R.id.collapsingToolbarLayout);
                if (collapsingToolbarLayout2 != null) {
                    id = R.id.flipper;
                    ViewFlipper flipper2 = (ViewFlipper) ViewBindings.findChildViewById(rootView2, R.id.flipper);
                    if (flipper2 != null) {
                        // Lookup order follows the constructor's parameters, not the layout's tree
                        // order, and it decides which ID is reported when several views are
                        // missing: e.g. if both img_home_bottom_bg and tv_to_real_name are absent,
                        // only img_home_bottom_bg is named.
                        id = R.id.img_home_bottom_bg;
                        ImageView imgHomeBottomBg2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.img_home_bottom_bg);
                        if (imgHomeBottomBg2 != null) {
                            id = R.id.img_home_top_bg;
                            ImageView imgHomeTopBg2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.img_home_top_bg);
                            if (imgHomeTopBg2 != null) {
                                id = R.id.iv_home_download;
                                ImageView iv_home_download = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_home_download);
                                if (iv_home_download != null) {
                                    id = R.id.iv_home_scan;
                                    ImageView iv_home_scan = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_home_scan);
                                    if (iv_home_scan != null) {
                                        id = R.id.iv_home_search;
                                        ImageView iv_home_search = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_home_search);
                                        if (iv_home_search != null) {
                                            id = R.id.iv_recently_play;
                                            ImageView iv_recently_play = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_recently_play);
                                            if (iv_recently_play != null) {
                                                id = R.id.iv_virtual_space_update_prompt;
                                                ImageView iv_virtual_space_update_prompt = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_virtual_space_update_prompt);
                                                if (iv_virtual_space_update_prompt != null) {
                                                    id = R.id.ll_home_feedback;
                                                    LinearLayout ll_home_feedback = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.ll_home_feedback);
                                                    if (ll_home_feedback != null) {
                                                        // lv, like every other lookup here, must be found or
                                                        // binding fails; none of the 25 children is
                                                        // optional.
                                                        id = R.id.lv;
                                                        LoadingView lv2 = (LoadingView) ViewBindings.findChildViewById(rootView2, R.id.lv);
                                                        if (lv2 != null) {
                                                            id = R.id.refresh;
                                                            SwipeRefreshLayout refresh2 = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView2, R.id.refresh);
                                                            if (refresh2 != null) {
                                                                id = R.id.rl_home_top_search;
                                                                RelativeLayout rl_home_top_search = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.rl_home_top_search);
                                                                if (rl_home_top_search != null) {
                                                                    // The root and every child must come from one
                                                                    // inflation of fragment_home, because all lookups
                                                                    // search under the single rootView2 passed in.
                                                                    id = R.id.rv;
                                                                    RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv);
                                                                    if (rv2 != null) {
                                                                        id = R.id.rv_recently_played;
                                                                        RecyclerView rv_recently_played = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv_recently_played);
                                                                        if (rv_recently_played != null) {
                                                                            id = R.id.tv_home_search_hint;
                                                                            TextView tv_home_search_hint = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_home_search_hint);
                                                                            if (tv_home_search_hint != null) {
                                                                                id = R.id.tv_to_real_name;
                                                                                TextView tv_to_real_name = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_to_real_name);
                                                                                if (tv_to_real_name != null) {
                                                                                    id = R.id.v_real_name_tip_wrapper;
                                                                                    LinearLayout v_real_name_tip_wrapper = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.v_real_name_tip_wrapper);
                                                                                    if (v_real_name_tip_wrapper != null) {
                                                                                        id = R.id.view_bottom_space;
                                                                                        // This View lookup and the next three have no cast,
                                                                                        // so they cannot fail on type, only on absence.
                                                                                        View view_bottom_space = ViewBindings.findChildViewById(rootView2, R.id.view_bottom_space);
                                                                                        if (view_bottom_space != null) {
                                                                                            id = R.id.view_search_bg;
                                                                                            View view_search_bg = ViewBindings.findChildViewById(rootView2, R.id.view_search_bg);
                                                                                            if (view_search_bg != null) {
                                                                                                id = R.id.view_space;
                                                                                                View view_space = ViewBindings.findChildViewById(rootView2, R.id.view_space);
                                                                                                if (view_space != null) {
                                                                                                    id = R.id.view_top_space;
                                                                                                    View view_top_space = ViewBindings.findChildViewById(rootView2, R.id.view_top_space);
                                                                                                    if (view_top_space != null) {
                                                                                                        // Looked up last: if the stub was already inflated
                                                                                                        // before bind is called again on the same root, all
                                                                                                        // 24 earlier lookups can succeed and the exception
                                                                                                        // then names vsYouthsLimit.
                                                                                                        id = R.id.vsYouthsLimit;
                                                                                                        ViewStub vsYouthsLimit2 = (ViewStub) ViewBindings.findChildViewById(rootView2, R.id.vsYouthsLimit);
                                                                                                        if (vsYouthsLimit2 != null) {
                                                                                                            // The root cast throws ClassCastException if the
                                                                                                            // layout's root is not a RelativeLayout; it runs
                                                                                                            // only after all 25 children were found, so a
                                                                                                            // missing child is reported before a wrong root
                                                                                                            // type.
                                                                                                            return new FragmentHomeBinding((RelativeLayout) rootView2, appBarLayout2, cl_played_games, collapsingToolbarLayout2, flipper2, imgHomeBottomBg2, imgHomeTopBg2, iv_home_download, iv_home_scan, iv_home_search, iv_recently_play, iv_virtual_space_update_prompt, ll_home_feedback, lv2, refresh2, rl_home_top_search, rv2, rv_recently_played, tv_home_search_hint, tv_to_real_name, v_real_name_tip_wrapper, view_bottom_space, view_search_bg, view_space, view_top_space, vsYouthsLimit2);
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
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // package:type/entry name, so the message names the missing view rather than a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
