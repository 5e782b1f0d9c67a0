/*
 * Shows a full-height, centered preview dialog in which images are paged with a counter, closed by
 * a tap, and optionally saved. The Companion builds the fragment with ImgPreDialogFragmentArgs,
 * and init reads those args back through the lazy NavArgs delegate. It fills ImgPreAdapter, keeps
 * the "n/total" text in step with the pager, and wires the save button to SaveClickListener. That
 * listener calls back into saveCurrentImage, which loads the chosen URL as a bitmap and reports
 * the result in a toast.
 */
package com.meta.box.ui.detail.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgsLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.util2.GlideBitmapTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.databinding.DialogImgPreBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.ui.handlers.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.bumptech.glide.util.Executors;

import app.ui.handlers.ToastExtKt;
import android.view.Gravity;
import android.view.ViewGroup;

public final class ImgPreDialogFragment extends BaseDialogFragment {

    /**
     * The property reference for binding, passed as the key when the binding delegate is read in
     * getBinding.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ImgPreDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogImgPreBinding;", 0))};
    public static final Companion Companion;
    /**
     * Inflates the view binding through BindingInflater and ties it to the view lifecycle.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    /**
     * Parses the args lazily from the fragment's bundle; the first read throws if the fragment was
     * shown without arguments.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ImgPreDialogFragmentArgs.class), new ArgumentsProvider(this));

    private final ImgPreDialogFragmentArgs getArgs() {
        return (ImgPreDialogFragmentArgs) this.argsDelegate.getValue();
    }

    /**
     * Turns a zero-based index into a one-based counter: index 0 of 5 gives "1/5".
     */
    private final String getPositionText(int index, int count) {
        return (index + 1) + "/" + count;
    }

    static {
        Companion = new Companion(null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void init() {
        String[] imgUrls = getArgs().getImgUrls();
        int position = getArgs().getPosition();
        boolean showSave = getArgs().getShowSave();
        int imgCount = imgUrls.length;
        ViewPager2 viewPager2 = getBinding().viewPager2;
        // The adapter gets its own mutable list built from the URL array, while the array itself
        // stays with the save listener.
        final ImgPreAdapter imgPreAdapter = new ImgPreAdapter(kotlin.collections.ArraysKt.toMutableList(imgUrls));
        // Any tap on an image closes the dialog.
        CommonUtils.setItemClickHandler(imgPreAdapter, 0, new DismissOnItemClick(this), 1);
        viewPager2.setAdapter(imgPreAdapter);
        // Sets the counter for the starting page before any swipe, for example position 2 with 4
        // images gives "3/4".
        getBinding().tv.setText(getPositionText(position, imgCount));
        // Keeps the counter in step as the user swipes; imgCount is fixed at the size the dialog
        // opened with.
        getBinding().viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                getBinding().tv.setText(getPositionText(position, imgCount));
            }
        });
        // Jumps straight to the requested page without a smooth scroll.
        getBinding().viewPager2.setCurrentItem(position, false);
        View tvImageDetailSave = getBinding().tvImageDetailSave;
        // GONE, so a hidden save button takes no space.
        tvImageDetailSave.setVisibility(showSave ? View.VISIBLE : View.GONE);
        TextView tvImageDetailSave2 = getBinding().tvImageDetailSave;
        // The listener reads the current page only at click time, so it saves whichever image is
        // on screen then.
        CommonUtils.setClickListenerDefault(tvImageDetailSave2, 0, new SaveClickListener(imgUrls, this), 1);
    }

    /**
     * Called by SaveClickListener; it does nothing when the fragment is no longer attached and has
     * no context.
     */
    final void saveCurrentImage(String str) {
        Context context = getContext();
        if (context != null) {
            // Reports whether the image was saved
            final class SaveResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
                SaveResultCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(Boolean saved) {
                    // Turns the Boolean it is given into a success or failure toast.
                    if (saved) {
                        ToastExtKt.toast(ImgPreDialogFragment.this, R.string.image_detail_save_success);
                    } else {
                        ToastExtKt.toast(ImgPreDialogFragment.this, R.string.image_detail_save_failed);
                    }
                    return Unit.INSTANCE;
                }
            }
            SaveResultCallback saveResultCallback = new SaveResultCallback();

            RequestBuilder request = Glide.with(context).asBitmap().load(str);
            // The bitmap load is handed to GlideBitmapTarget together with the result callback.
            request.into(new GlideBitmapTarget(context, saveResultCallback));
        }
    }

    @Override
    public DialogImgPreBinding getBinding() {
        return (DialogImgPreBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public float dimAmount() {
        // Dims the screen behind the dialog to 80%.
        return 0.8f;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public int windowHeight() {
        // The dialog fills the height.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /** Shows the preview of imgUrls from position, without the save button (as Companion.showDefault does by default). */
    public static void show(FragmentActivity activity, String[] imgUrls, int position) {
        // Always passes false for showSave, so this entry point never shows the save button.
        Companion.show(activity, imgUrls, position, false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * When the 8 bit is set in mask, showSave is forced to false: mask 8 hides the button, and
         * mask 0 keeps the value given.
         */
        public static void showDefault(Companion companion, FragmentActivity activity, String[] imgUrls, int position, boolean showSave, int mask) {
            companion.show(activity, imgUrls, position, (mask & 8) != 0 ? false : showSave);
        }

        public final void show(FragmentActivity activity, String[] imgUrls, int position, boolean showSave) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // Showing after state is saved would make the fragment commit throw, so the call is
            // skipped instead.
            if (!supportFragmentManager.isStateSaved()) {
                ImgPreDialogFragment imgPreDialogFragment = new ImgPreDialogFragment();
                imgPreDialogFragment.setArguments(new ImgPreDialogFragmentArgs(imgUrls, position, showSave).toBundle());
                // Shown under the tag "img_pre".
                imgPreDialogFragment.show(supportFragmentManager, "img_pre");
            }
        }
    }

    // Closes the preview when an image is tapped
    public static final class DismissOnItemClick extends Lambda<Unit> implements Function3<BaseQuickAdapter, View, Integer, Unit> {
        /**
         * The dialog this handler dismisses.
         */
        final ImgPreDialogFragment fragment;

        public DismissOnItemClick(ImgPreDialogFragment imgPreDialogFragment) {
            super(3);
            this.fragment = imgPreDialogFragment;
        }

        @Override
        public Unit invoke(BaseQuickAdapter adapter, View view, Integer position) {
            try {
                // Allowing state loss lets a tap close the dialog even after state is saved; any
                // throwable is kept as a failed result.
                this.fragment.dismissAllowingStateLoss();
            } catch (Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
            return Unit.INSTANCE;
        }
    }
}
