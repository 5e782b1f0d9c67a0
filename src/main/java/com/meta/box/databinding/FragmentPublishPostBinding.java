/*
 * Binds the post-publishing layout: a LinearLayout root holding a title EditText, a RichEditText,
 * a RecyclerView, a ScrollView, attachment buttons with their containers, and two plain View
 * spacers. inflate creates the tree and passes it to bind, which checks twenty-four ids in a fixed
 * order and stops at the first missing one with an exception. Otherwise bind hands twenty-six
 * arguments to the private constructor. The root is passed twice among them, backing both getRoot
 * and vgRoot, so those two always refer to the same object.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.richeditor.RichEditText;

public final class FragmentPublishPostBinding implements ViewBinding {
    /**
     * The inflated root; the same object is also stored in vgRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etTitle;
    /**
     * Bound from the id frame_play; the ll_, publish_ and other snake-case ids likewise map to
     * camelCase fields.
     */
    @NonNull
    public final LinearLayout framePlay;
    @NonNull
    public final ImageView ivAddEmoji;
    @NonNull
    public final ImageView ivAddImage;
    @NonNull
    public final ImageView ivAddVideo;
    @NonNull
    public final ImageView ivAddgame;
    @NonNull
    public final LinearLayout llAddEmoji;
    @NonNull
    public final LinearLayout llAddGame;
    @NonNull
    public final LinearLayout llAddImage;
    @NonNull
    public final LinearLayout llAddVideo;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout llSelect;
    /**
     * bind casts the view with id progress_bar to ImageView, so the layout element there must be
     * an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView progressBar;
    @NonNull
    public final ImageView publishImgBack;
    @NonNull
    public final ImageView publishImgSoft;
    /**
     * A RelativeLayout, distinct from the TextView bound as tvPublishSend.
     */
    @NonNull
    public final RelativeLayout publishTvSend;
    /**
     * Uses the app's RichEditText type and is cast directly, so the layout must declare that class
     * or a subclass at this id.
     */
    @NonNull
    public final RichEditText richEditText;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RecyclerView rvBlock;
    @NonNull
    public final ScrollView scollView;
    @NonNull
    public final TextView tvPublishSend;
    /**
     * Not looked up by any id: bind fills it with the root view itself, so vgRoot and getRoot()
     * return the same object.
     */
    @NonNull
    public final LinearLayout vgRoot;
    /**
     * Typed as plain View, so bind accepts any widget at view_block without a cast; viewSpace
     * below works the same way.
     */
    @NonNull
    public final View viewBlock;
    @NonNull
    public final View viewSpace;

    /**
     * Inflates with no parent and does not attach; the root gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; attachment is a separate addView when z is true, in
     * which case parent must be non-null. bind runs last, after any attach.
     */
    @NonNull
    public static FragmentPublishPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        View view = inflater.inflate(R.layout.fragment_publish_post, parent, false);
        if (z) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step writes the next id into i before the lookup, so the exception always names the
     * first missing id. For example, if every view through ll_select exists but progress_bar does
     * not, thirteen lookups succeed, i holds R.id.progress_bar, and the message names it. Each
     * view is cast as it is found, so a view of the wrong class throws ClassCastException rather
     * than the NullPointerException below.
     */
    @NonNull
    public static FragmentPublishPostBinding bind(@NonNull View view) {
        int i = R.id.etTitle;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etTitle);
        if (editText != null) {
            i = R.id.frame_play;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.frame_play);
            if (linearLayout != null) {
                i = R.id.ivAddEmoji;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddEmoji);
                if (imageView != null) {
                    i = R.id.ivAddImage;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddImage);
                    if (imageView2 != null) {
                        i = R.id.ivAddVideo;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddVideo);
                        if (imageView3 != null) {
                            i = R.id.ivAddgame;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddgame);
                            if (imageView4 != null) {
                                i = R.id.ll_AddEmoji;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_AddEmoji);
                                if (linearLayout2 != null) {
                                    i = R.id.ll_AddGame;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_AddGame);
                                    if (linearLayout3 != null) {
                                        i = R.id.ll_AddImage;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_AddImage);
                                        if (linearLayout4 != null) {
                                            i = R.id.ll_AddVideo;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_AddVideo);
                                            if (linearLayout5 != null) {
                                                i = R.id.ll_bottom;
                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom);
                                                if (linearLayout6 != null) {
                                                    i = R.id.ll_input;
                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_input);
                                                    if (linearLayout7 != null) {
                                                        i = R.id.ll_select;
                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_select);
                                                        if (linearLayout8 != null) {
                                                            i = R.id.progress_bar;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                                            if (imageView5 != null) {
                                                                i = R.id.publish_img_back;
                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.publish_img_back);
                                                                if (imageView6 != null) {
                                                                    i = R.id.publish_img_soft;
                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.publish_img_soft);
                                                                    if (imageView7 != null) {
                                                                        i = R.id.publish_tv_send;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.publish_tv_send);
                                                                        if (relativeLayout != null) {
                                                                            i = R.id.richEditText;
                                                                            RichEditText richEditText = (RichEditText) ViewBindings.findChildViewById(view, R.id.richEditText);
                                                                            if (richEditText != null) {
                                                                                i = R.id.rl_top;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_top);
                                                                                if (relativeLayout2 != null) {
                                                                                    i = R.id.rv_block;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_block);
                                                                                    // Only found and stored; no adapter or layout
                                                                                    // manager is set here, so the owning screen has to
                                                                                    // supply them.
                                                                                    if (recyclerView != null) {
                                                                                        i = R.id.scollView;
                                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scollView);
                                                                                        if (scrollView != null) {
                                                                                            i = R.id.tv_publish_send;
                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_publish_send);
                                                                                            if (textView != null) {
                                                                                                // The root is cast to LinearLayout here, between
                                                                                                // lookups, so a root of another type throws
                                                                                                // ClassCastException even when every earlier child
                                                                                                // was found. This single reference becomes both
                                                                                                // rootView and vgRoot.
                                                                                                LinearLayout linearLayout9 = (LinearLayout) view;
                                                                                                i = R.id.view_block;
                                                                                                // Returned as a plain View with no cast, so only its
                                                                                                // presence is checked.
                                                                                                View viewBlockView = ViewBindings.findChildViewById(view, R.id.view_block);
                                                                                                if (viewBlockView != null) {
                                                                                                    i = R.id.view_space;
                                                                                                    View viewSpaceView = ViewBindings.findChildViewById(view, R.id.view_space);
                                                                                                    if (viewSpaceView != null) {
                                                                                                        // Arguments reach constructor parameters purely by
                                                                                                        // position. The local linearLayout becomes parameter
                                                                                                        // linearLayout2 (framePlay), and linearLayout2
                                                                                                        // becomes llAddEmoji. linearLayout9 fills both the
                                                                                                        // first slot and the vgRoot slot. Adding or
                                                                                                        // reordering a view means changing this call and the
                                                                                                        // constructor together.
                                                                                                        return new FragmentPublishPostBinding(linearLayout9, editText, linearLayout, imageView, imageView2, imageView3, imageView4, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, imageView5, imageView6, imageView7, relativeLayout, richEditText, relativeLayout2, recyclerView, scrollView, textView, linearLayout9, viewBlockView, viewSpaceView);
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
        // Reached only when a lookup returned null; getResourceName resolves i to the
        // package:id/name form, so the message shows the readable id rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Private, so the null-checked bind is the only way in; the constructor itself checks nothing
     * and just copies each reference into its field.
     */
    private FragmentPublishPostBinding(LinearLayout linearLayout, EditText editText, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, ImageView imageView5, ImageView imageView6, ImageView imageView7, RelativeLayout relativeLayout, RichEditText richEditText, RelativeLayout relativeLayout2, RecyclerView recyclerView, ScrollView scrollView, TextView textView, LinearLayout linearLayout10, View view, View view2) {
        this.rootView = linearLayout;
        this.etTitle = editText;
        this.framePlay = linearLayout2;
        this.ivAddEmoji = imageView;
        this.ivAddImage = imageView2;
        this.ivAddVideo = imageView3;
        this.ivAddgame = imageView4;
        this.llAddEmoji = linearLayout3;
        this.llAddGame = linearLayout4;
        this.llAddImage = linearLayout5;
        this.llAddVideo = linearLayout6;
        this.llBottom = linearLayout7;
        this.llInput = linearLayout8;
        this.llSelect = linearLayout9;
        this.progressBar = imageView5;
        this.publishImgBack = imageView6;
        this.publishImgSoft = imageView7;
        this.publishTvSend = relativeLayout;
        this.richEditText = richEditText;
        this.rlTop = relativeLayout2;
        this.rvBlock = recyclerView;
        this.scollView = scrollView;
        this.tvPublishSend = textView;
        // linearLayout10 is the same object as linearLayout, since bind passes the root for both.
        this.vgRoot = linearLayout10;
        this.viewBlock = view;
        this.viewSpace = view2;
    }

    /**
     * Narrows the return type to LinearLayout, matching the cast made in bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
