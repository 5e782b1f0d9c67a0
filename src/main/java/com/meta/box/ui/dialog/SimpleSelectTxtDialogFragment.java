package com.meta.box.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.FragmentKt;
import app.ui.handlers.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.databinding.DialogFragmentSimpleSelectTxtBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

/**
 * Dialog with an optional title, a list of strings and up to two buttons. It reports how it was
 * closed, and the chosen text, as a fragment result under REQUEST_KEY.
 */
public final class SimpleSelectTxtDialogFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    public static final String REQUEST_KEY = "SimpleSelectTxtDialogFragment_Request_Key_Result";
    public static final String RESULT_KEY = "SimpleSelectTxtDialogFragment_Result_Key";
    public static final String RESULT_SELECT_TXT = "SimpleSelectTxtDialogFragment_Result_SELECT_TXT";

    /**
     * Codes sent under RESULT_KEY: a left or right button press, DISMISS for any other close, and
     * SELECT_TXT when a list item was tapped.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int DISMISS = 2;
    public static final int SELECT_TXT = 3;

    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty<>(() -> DialogFragmentSimpleSelectTxtBinding.inflate(viewBindingLayoutInflater()));

    /**
     * Starts as DISMISS, so closing by back press or an outside tap reports DISMISS. Only the
     * click handlers change it.
     */
    private int result = DISMISS;

    /**
     * Navigation arguments are required. A null bundle throws IllegalStateException the first time
     * args are read.
     */
    private final NavArgsLazy args$delegate = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(SimpleSelectTxtDialogFragmentArgs.class), () -> {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(new StringBuilder("Fragment ").append(this).append(" has null arguments").toString());
    });

    private final SimpleSelectTxtDialogFragmentArgs getArgs() {
        return (SimpleSelectTxtDialogFragmentArgs) args$delegate.getValue();
    }

    /**
     * Text reported under RESULT_SELECT_TXT. It starts empty, is seeded from args when the adapter
     * is first created, and is replaced when an item is tapped.
     */
    private String selectTxt;

    /**
     * The first getAdapter() also copies the preselected text into selectTxt. Because init()
     * always creates the adapter, a close without a pick reports the preselected text.
     */
    private final Lazy adapter$delegate = LazyKt.lazy(() -> {
        selectTxt = getArgs().getSelectTxt();
        return new SelectTxtAdapter(getArgs().getSelectTxt(), kotlin.collections.ArraysKt.toMutableList(getArgs().getSelectItems()));
    });

    public SimpleSelectTxtDialogFragment(){
        super();
        this.selectTxt = "";
    }

    private final SelectTxtAdapter getAdapter() {
        return (SelectTxtAdapter) adapter$delegate.getValue();
    }

    public int gravity() {
        return Gravity.CENTER;
    }

    public int marginHorizontal(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 48dp in pixels, rounded to the nearest pixel. For example, at density 2.75: 48 × 2.75 =
        // 132, plus 0.5 is 132.5, which truncates to 132.
        return (int) ((48 * density) + 0.5f);
    }

    /**
     * A non-positive txColor means no color was given. A light background then uses the orange
     * resource, otherwise the dark one. Any positive value is used as a color resource id, and the
     * -1 default from the Builder helpers picks the fallback.
     */
    private final int getTextColor(Context context, int txColor, boolean lightBackground) {
        int color = txColor;
        if (txColor <= 0) {
            if (lightBackground) {
                color = R.color.color_F8781B;
            } else {
                color = R.color.color_080D2D;
            }
        }
        return ContextCompat.getColor(context, color);
    }

    public void init() {
        Bundle args = getArguments();
        SimpleSelectTxtDialogFragmentArgs fromBundle = args != null ? SimpleSelectTxtDialogFragmentArgs.Companion.fromBundle(args) : null;
        // With no argument bundle, title and button setup is skipped and the layout keeps its own
        // defaults.
        if (fromBundle != null) {
            TextView title = getBinding().title;
            Intrinsics.checkNotNullExpressionValue(title, "binding.title");
            title.setVisibility(fromBundle.getShowTitle() ? View.VISIBLE : View.GONE);
            TextView textView = getBinding().title;
            String title2 = fromBundle.getTitle();
            if (title2 == null) {
                title2 = "";
            }
            textView.setText(title2);
            getBinding().title.setTextSize(fromBundle.getTitleSize());
            TextView btnLeft = getBinding().btnLeft;
            Intrinsics.checkNotNullExpressionValue(btnLeft, "binding.btnLeft");
            btnLeft.setVisibility(fromBundle.getShowLeftBtn() ? View.VISIBLE : View.GONE);
            TextView textView2 = getBinding().btnLeft;
            String leftBtnText = fromBundle.getLeftBtnText();
            // A null label falls back to a built-in default text. The right button does the same
            // below.
            if (leftBtnText == null) {
                leftBtnText = "取消";
            }
            textView2.setText(leftBtnText);
            Context context = getContext();
            // Colors are only applied while a Context is available.
            if (context != null) {
                getBinding().btnLeft.setTextColor(getTextColor(context, fromBundle.getLeftTextColor(), fromBundle.getLeftLightBackground()));
                getBinding().btnRight.setTextColor(getTextColor(context, fromBundle.getRightTextColor(), fromBundle.getRightLightBackground()));
            }
            TextView btnRight = getBinding().btnRight;
            Intrinsics.checkNotNullExpressionValue(btnRight, "binding.btnRight");
            btnRight.setVisibility(fromBundle.getShowRightBtn() ? View.VISIBLE : View.GONE);
            TextView textView3 = getBinding().btnRight;
            String rightBtnText = fromBundle.getRightBtnText();
            if (rightBtnText == null) {
                rightBtnText = "确定";
            }
            textView3.setText(rightBtnText);
            TextView textView4 = getBinding().btnLeft;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.btnLeft");
            CommonUtils.setClickListenerDefault(textView4, 0, (Function1<View, Unit>) new Function1<View, Unit>() {
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    result = LEFT;
                    // Dismissing with state loss allowed avoids an exception if state was already
                    // saved. onDismiss then sends the result.
                    dismissAllowingStateLoss();
                    return Unit.INSTANCE;
                }
            }, 1);
            TextView textView5 = getBinding().btnRight;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.btnRight");
            CommonUtils.setClickListenerDefault(textView5, 0, (Function1<View, Unit>) new Function1<View, Unit>() {
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    result = RIGHT;
                    dismissAllowingStateLoss();
                    return Unit.INSTANCE;
                }
            }, 1);
            Group bottomBtn = getBinding().bottomBtn;
            Intrinsics.checkNotNullExpressionValue(bottomBtn, "binding.bottomBtn");
            // The button row is hidden only when both buttons are hidden.
            CommonUtils.setVisibleAnimatedDefault(bottomBtn, fromBundle.getShowLeftBtn() || fromBundle.getShowRightBtn(), false, 2);
        }
        getAdapter().setOnItemClickListener((adapter, view, i) -> {
            // The position indexes the adapter's data list, so the text sent is exactly the tapped
            // string.
            String str = getAdapter().getData().get(i);
            result = SELECT_TXT;
            selectTxt = str;
            dismissAllowingStateLoss();
        });
        getBinding().recyclerView.setAdapter(getAdapter());
    }

    public void loadFirstData() {

    }

    public boolean isClickOutsideDismiss() {
        return getArgs().isClickOutsideDismiss();
    }

    public boolean isBackPressedDismiss() {
        return getArgs().isBackPressedDismiss();
    }

    /**
     * The result is sent on every dismissal, including back press and outside taps. The literal
     * keys must stay equal to RESULT_KEY and RESULT_SELECT_TXT, which callers read.
     */
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair<>("SimpleSelectTxtDialogFragment_Result_Key", this.result);
        pairArr[1] = new Pair<>("SimpleSelectTxtDialogFragment_Result_SELECT_TXT", this.selectTxt );
        FragmentKt.setFragmentResult(this, REQUEST_KEY, BundleKt.bundleOf(pairArr));
    }

    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(SimpleSelectTxtDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogFragmentSimpleSelectTxtBinding;", 0))
    };

    public DialogFragmentSimpleSelectTxtBinding getBinding() {
        return (DialogFragmentSimpleSelectTxtBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }
    }

    /**
     * Dialog settings with defaults: the title and both buttons are shown, the right button uses a
     * light background, the item list is empty and nothing is preselected.
     */
    public static final class Builder {
        public final Fragment fragment;
        public boolean showTitle;
        public String title;
        public boolean showLeftBtn;
        public String leftBtnText;
        public boolean leftLightBackground;
        public int leftTextColor;
        public boolean showRightBtn;
        public String rightBtnText;
        public boolean rightLightBackground;
        public int rightTextColor;
        public List<String> selectItems;
        public String selectTxt;
        public Function1<? super String, Unit> onItemSelect;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            this.showTitle = true;
            this.showLeftBtn = true;
            this.showRightBtn = true;
            this.rightLightBackground = true;
            this.selectItems = EmptyList.INSTANCE;
            this.selectTxt = "";
        }

        public Builder items(List<String> items) { this.selectItems = items; return this; }

        public Builder title(String title) { this.title = title; return this; }

        public Builder selectTxt(String selectTxt) { this.selectTxt = selectTxt; return this; }

        public Builder leftBtn(boolean isShow) { this.showLeftBtn = isShow; return this; }

        public Builder rightBtn(boolean isShow) { this.showRightBtn = isShow; return this; }

        public Builder callback(Function1<? super String, Unit> onItemSelect) { this.onItemSelect = onItemSelect; return this; }

        /**
         * Opens the dialog; a picked text reaches onItemSelect through the nav host's result, a moment
         * later: the dismissed dialog leaves the back stack first, so a dialog the callback opens stays.
         */
        public void navigate() {
            Bundle args = new SimpleSelectTxtDialogFragmentArgs(title, leftBtnText, rightBtnText, showTitle, showLeftBtn, showRightBtn, leftLightBackground, rightLightBackground,
                    leftTextColor, rightTextColor, true, true, 15f, selectItems.toArray(new String[0]), selectTxt).toBundle();
            NavHostFragment.findNavController(fragment).navigate(R.id.dialog_simple_select_txt, args);
            fragment.getParentFragmentManager().setFragmentResultListener(REQUEST_KEY, fragment, (key, result) -> {
                if (result.getInt(RESULT_KEY, DISMISS) == SELECT_TXT && onItemSelect != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> onItemSelect.invoke(result.getString(RESULT_SELECT_TXT, "")), 10);
                }
            });
        }

        /**
         * Set bits in i mean "use the default": bit 2 makes showBtn true, bit 4 makes
         * isLightBackground false, and bit 8 makes color -1, which selects the fallback color.
         */
        public static Builder applyLeftButton(Builder this_applyLeftButton, String text, boolean showBtn, boolean isLightBackground, int color, int i) {
            showBtn = (i & 2) != 0 ? true : showBtn;
            isLightBackground = (i & 4) != 0 ? false : isLightBackground;
            color = (i & 8) != 0 ? -1 : color;
            this_applyLeftButton.leftBtnText = null;
            this_applyLeftButton.showLeftBtn = showBtn;
            this_applyLeftButton.leftLightBackground = isLightBackground;
            this_applyLeftButton.leftTextColor = color;
            return this_applyLeftButton;
        }

        /**
         * Same bit scheme as applyLeftButton, except that a defaulted isLightBackground becomes
         * true.
         */
        public static Builder applyRightButton(Builder this_applyRightButton, String text, boolean showBtn, boolean isLightBackground, int color, int i) {
            showBtn = (i & 2) != 0 ? true : showBtn;
            isLightBackground = (i & 4) != 0 ? true : isLightBackground;
            color = (i & 8) != 0 ? -1 : color;
            this_applyRightButton.rightBtnText = null;
            this_applyRightButton.showRightBtn = showBtn;
            this_applyRightButton.rightLightBackground = isLightBackground;
            this_applyRightButton.rightTextColor = color;
            return this_applyRightButton;
        }
    }

    /**
     * Shows each string in one row and highlights the row equal to selectTxt. selectTxt is fixed
     * when the adapter is built, so the highlight reflects the initial selection.
     */
    public static final class SelectTxtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public final String selectTxt;

        public SelectTxtAdapter(String select, List<String> data) {
            super(R.layout.adapter_simple_select_txt_item, data);
            Intrinsics.checkNotNullParameter(select, "selectTxt");
            this.selectTxt = select;
        }

        public void convert(BaseViewHolder baseViewHolder, String str) {
            String item = str;
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = baseViewHolder.getView(R.id.tv_name);
            textView.setText(item);
            // Exact string match, so every duplicate of the selected text is highlighted.
            textView.setTextColor(ContextCompat.getColor(baseViewHolder.itemView.getContext(), Intrinsics.areEqual(selectTxt, item) ? R.color.color_FF4411 : R.color.color_080D2D_50));
        }

    }

}
