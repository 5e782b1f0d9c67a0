/*
 * Shows a full-screen dialog with the details of one game taken from navigation arguments: icon,
 * name, description, size, rating, version, developer and first tag. init fills the views and
 * slides the root in from the bottom. Both the overridden dismissAllowingStateLoss and the back
 * key play a slide-out animation first and call the superclass dismiss only when it ends. A
 * feedback link opens the feedback screen with the game's id and name. The constructor builds the
 * view binding delegate and the argument delegate, and both resolve on first use.
 */
package com.meta.box.ui.detail.card;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import app.ui.handlers.CommonUtils;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.game.GameTag;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.databinding.DialogCardGameRelevantInfoBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.feedback.FeedbackFragmentArgs;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.PropertyReference1Impl;
import android.view.WindowManager;

public final class CardRelevantInfoDialogFragment extends BaseDialogFragment {

    /**
     * Inflates the binding through CardRelevantInfoDialogFragment$BindingInflater; getBinding
     * reads it using delegatedProperties[0].
     */
    private final LifecycleViewBindingProperty bindingDelegate;
    /**
     * Reads CardRelevantInfoDialogFragmentArgs from the fragment's argument bundle on first use,
     * and throws if the fragment has no arguments.
     */
    private final NavArgsLazy argsDelegate;

    /**
     * The animation end must call this rather than the override, because the override would start
     * the slide-out again instead of dismissing.
     */
    private final void dismissAllowingStateLossSuper() {
        super.dismissAllowingStateLoss();
    }

    /**
     * The dialog stays up until onAnimationEnd, and only then is it dismissed.
     */
    private final void dismissAllowingStateLossSuperWithAnimation() {
        Animation loadAnimation = AnimationUtils.loadAnimation(requireContext(), com.meta.box.party.R.anim.slide_out_bottom);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                dismissAllowingStateLossSuper();
            }
        });
        getBinding().getRoot().startAnimation(loadAnimation);
    }

    private final CardRelevantInfoDialogFragmentArgs getArgs() {
        return (CardRelevantInfoDialogFragmentArgs) this.argsDelegate.getValue();
    }

    /**
     * The close icon goes through the animated dismissAllowingStateLoss override.
     */
    private final void initListeners() {
        TextView textView = getBinding().tvFeedbackGameQuestion;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFeedbackGameQuestion");
        CommonUtils.setClickListenerDefault(textView, 0, new FeedbackClickListener(), 1);
        ImageView imageView = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivClose");
        CommonUtils.setClickListenerDefault(imageView, 0, new CloseClickListener(), 1);
    }

    /**
     * Needs the arguments to be present. After filling the views, it makes a tap on the root
     * dismiss the dialog and starts the slide-in animation.
     */
    private final DialogCardGameRelevantInfoBinding initViews() {
        DialogCardGameRelevantInfoBinding binding = getBinding();
        MetaAppInfoEntity gameInfo = getArgs().getGameInfo();
        Glide.with(this).load(gameInfo.getIconUrl()).into(binding.ivGameDetailGameIcon);
        binding.tvGameDetailGameName.setText(gameInfo.getDisplayName());
        binding.tvGameDetailGameDesc.setText(gameInfo.getDescription());
        AppCompatTextView appCompatTextView = binding.tvGameDetailInfo;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvGameDetailInfo");
        long fileSize = gameInfo.getFileSize();
        CharSequence charSequence = "";
        // Uses the same truncating conversion as the card list. For example, 2,097,152 bytes gives
        // exactly 2.0, shown as "2.0 M". A size of 1 byte or less leaves the text empty and hides
        // the view.
        if (fileSize > 1) {
            double d10 = (double) 1048576;
            double pow2 = Math.pow((double) 10, (double) 1);
            charSequence = new BigDecimal(String.valueOf(((long) ((((double) fileSize) / d10) * pow2)) / pow2)).toPlainString() + " M";
        }
        appCompatTextView.setText(charSequence);
        appCompatTextView.setVisibility(!(charSequence == null || charSequence.length() == 0) ? View.VISIBLE : View.GONE);
        // The stars show half the rating; the text shows the raw rating to one decimal in the
        // default locale.
        binding.vGameDetailRatting.setRating((float) (gameInfo.getRating() / ((double) 2)));
        binding.tvGameDetailGameRattingCount.setText(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(gameInfo.getRating())}, 1)));
        binding.tvVersion.setText(gameInfo.getAppVersionName());
        TextView textView2 = binding.tvDeveloper;
        String manufacturer = gameInfo.getManufacturer();
        // Only a null manufacturer falls back to the fixed string; an empty one is shown as it is.
        if (manufacturer == null) {
            manufacturer = "来自互联网";
        }
        textView2.setText(manufacturer);
        List<GameTag> tagVos2 = getArgs().getGameInfo().getTagVos();
        if (tagVos2 != null && !tagVos2.isEmpty()) {
            TextView textView = binding.tvGameTag;
            Intrinsics.checkNotNullExpressionValue(textView, "tvGameTag");
            CommonUtils.setVisibleAnimatedDefault(textView, true, false, 2);
            binding.tvGameTag.setText(tagVos2.get(0).getName());
        } else {
            TextView textView = binding.tvGameTag;
            Intrinsics.checkNotNullExpressionValue(textView, "tvGameTag");
            CommonUtils.setVisibleAnimatedDefault(textView, false, false, 2);
        }

        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A tap on the root calls dismiss(), not the animated dismissAllowingStateLoss override.
        CommonUtils.setClickListenerDefault(root, 0, new RootClickListener(), 1);
        getBinding().getRoot().startAnimation(AnimationUtils.loadAnimation(requireContext(), com.meta.box.party.R.anim.slide_in_bottom));
        return binding;
    }

    /**
     * Opens the feedback destination with null as the first argument, the game id as a string
     * (null when the id is null), and the display name.
     */
    private class FeedbackClickListener extends Lambda implements Function1 {
        public FeedbackClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CardRelevantInfoDialogFragment cardRelevantInfoDialogFragment = CardRelevantInfoDialogFragment.this;
            Long id = cardRelevantInfoDialogFragment.getArgs().getGameInfo().getId();
            String displayName = CardRelevantInfoDialogFragment.this.getArgs().getGameInfo().getDisplayName();
            FragmentKt.findNavController(cardRelevantInfoDialogFragment).navigate(com.meta.box.party.R.id.feedback, new FeedbackFragmentArgs(null, id != null ? id.toString() : null, displayName).toBundle());
            return Unit.INSTANCE;
        }
    }

    private class CloseClickListener extends Lambda implements Function1 {
        public CloseClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CardRelevantInfoDialogFragment.this.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }

    private class RootClickListener extends Lambda implements Function1 {
        public RootClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CardRelevantInfoDialogFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    /**
     * Nothing is inflated or read here; the delegates resolve when getBinding or getArgs is first
     * called.
     */
    public CardRelevantInfoDialogFragment() {
        this.bindingDelegate = new LifecycleViewBindingProperty<>(new CardRelevantInfoDialogFragment$BindingInflater(this));
        this.argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CardRelevantInfoDialogFragmentArgs.class), new CardRelevantInfoDialogFragment$FragmentArgumentsProvider(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Removes the dialog title and applies the non-full-screen dialog style before the dialog
        // is created.
        setStyle(STYLE_NO_TITLE, com.meta.box.party.R.style.DialogStyleNonFullScreen);
    }

    @Override
    public void dismissAllowingStateLoss() {
        dismissAllowingStateLossSuperWithAnimation();
    }

    @Override
    public void init() {
        initViews();
        initListeners();
    }

    /**
     * Returns true to consume the back press, so the animated exit replaces the default dismissal.
     */
    @Override
    public boolean onBackPressed() {
        dismissAllowingStateLossSuperWithAnimation();
        return true;
    }

    /**
     * Adjusts window flags and sets the window layout to -1 by -1 (match parent), so the dialog
     * covers the whole screen.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public DialogCardGameRelevantInfoBinding getBinding() {
        return (DialogCardGameRelevantInfoBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Nothing to load, because all the data comes from the arguments.
     */
    @Override
    public void loadFirstData() {
    }

    /**
     * Property descriptor for the binding delegate, used at index 0 by getBinding.
     */
    public static final KProperty<Object>[] delegatedProperties;
    static {
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = new PropertyReference1Impl(CardRelevantInfoDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogCardGameRelevantInfoBinding;", 0);
        delegatedProperties = kPropertyArr;
    }
}
