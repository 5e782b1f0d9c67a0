/*
 * Landscape form of the game assistant main panel. It gives BaseMenuMainFragment the views, menu
 * adapter and layout manager it asks for, all taken from
 * FloatingBallGameAssistantPanelMainLandscapeBinding. The navigation args are read lazily from the
 * fragment's Bundle through LandscapeArgumentsProvider. onCreate copies the game id and package
 * name from those args into the base class. The panel binding comes from a
 * LifecycleViewBindingProperty built with LandscapeBindingInflater. The footer binding and the
 * adapter are each created once, on first use.
 */
package com.meta.box.ui.gameassistant.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.data.model.gameassistant.FloatingMenuInfo;
import com.meta.box.databinding.FloatingBallGameAssistantPanelMainLandscapeBinding;
import com.meta.box.databinding.ItemGameAssistantMenuLandscapeBinding;
import com.meta.box.databinding.LayoutGameAssistantMenuMoreBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class GameAssistantMainLandscapeFragment extends BaseMenuMainFragment<ItemGameAssistantMenuLandscapeBinding> {

    /**
     * Holds the property reference that getBinding passes as the second argument to
     * binding.getValue. Index 0 is the binding property.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    /**
     * Nothing is parsed until getArgs first calls getValue. At that point
     * LandscapeArgumentsProvider supplies the Bundle, and a fragment with no arguments throws
     * IllegalStateException.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(GameAssistantMainPortraitFragmentArgs.class),
            new LandscapeArgumentsProvider(this));
    /**
     * The fragment is passed to LandscapeBindingInflater as its ViewBindingHost. The panel binding
     * is therefore inflated with this fragment's viewBindingLayoutInflater.
     */
    private final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty(new LandscapeBindingInflater(this));
    /**
     * The footer binding is inflated from getLayoutInflater the first time getBindingFoot runs.
     * After that, getFootView returns the same root view on every call.
     */
    private final Lazy bindingFoot = LazyKt.lazy(new FootInflater());
    /**
     * The shared LandscapeMenuAdapterFactory builds one adapter for this fragment on first access.
     * getRvAdapter then keeps returning that same instance.
     */
    private final Lazy mAdapter = LazyKt.lazy(LandscapeMenuAdapterFactory.INSTANCE);

    // Property reference handed to the view binding delegate
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(GameAssistantMainLandscapeFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FloatingBallGameAssistantPanelMainLandscapeBinding;", 0);
        properties[0] = bindingReference;
        $$delegatedProperties = properties;
    }

    /**
     * Lazy initializer for bindingFoot. It is an inner class, so it can reach this fragment's
     * getLayoutInflater.
     */
    public class FootInflater extends Lambda implements Function0 {
        FootInflater() {
            super(0);
        }

        @Override
        public final LayoutGameAssistantMenuMoreBinding invoke() {
            return LayoutGameAssistantMenuMoreBinding.inflate(GameAssistantMainLandscapeFragment.this.getLayoutInflater());
        }
    }

    private final GameAssistantMainPortraitFragmentArgs getArgs() {
        return (GameAssistantMainPortraitFragmentArgs) this.args.getValue();
    }

    private final LayoutGameAssistantMenuMoreBinding getBindingFoot() {
        return (LayoutGameAssistantMenuMoreBinding) this.bindingFoot.getValue();
    }

    private final GameAssistantMenuLandscapeAdapter getMAdapter() {
        return (GameAssistantMenuLandscapeAdapter) this.mAdapter.getValue();
    }

    @Override
    public TextView getBackToGameTextView() {
        // Each view getter checks the binding field with checkNotNullExpressionValue. A null field
        // fails at once with the quoted text, instead of a null being handed to the base class.
        TextView textView = getBinding().tvBackToGame;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvBackToGame");
        return textView;
    }

    @Override
    public View getExitBtnLayout() {
        RelativeLayout relativeLayout = getBinding().rlParentExit.rlParentExit;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlParentExit.rlParentExit");
        return relativeLayout;
    }

    @Override
    public View getFootView() {
        // Only landscape supplies a footer view. The portrait panel returns null here.
        return getBindingFoot().getRoot();
    }

    @Override
    public FrameLayout getFrameLayoutContainer() {
        FrameLayout frameLayout = getBinding().flContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flContainer");
        return frameLayout;
    }

    @Override
    public ShapeableImageView getHeadImageView() {
        ShapeableImageView shapeableImageView = getBinding().llParentUserInfo.ivUserAvatar;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.llParentUserInfo.ivUserAvatar");
        return shapeableImageView;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // This is a vertical list, unlike the horizontal one in the portrait panel. A new manager
        // is created on every call, so the caller should set it once.
        return new LinearLayoutManager(requireContext());
    }

    @Override
    public RecyclerView getMenuRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        return recyclerView;
    }

    @Override
    public TextView getRealNameAuthTextView() {
        TextView textView = getBinding().llParentUserInfo.tvRealNameAuth;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.llParentUserInfo.tvRealNameAuth");
        return textView;
    }

    @Override
    public TextView getRealNameStatusTextView() {
        TextView textView = getBinding().llParentUserInfo.tvRealNameStatus;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.llParentUserInfo.tvRealNameStatus");
        return textView;
    }

    @Override
    public BaseDifferAdapter<FloatingMenuInfo, ItemGameAssistantMenuLandscapeBinding> getRvAdapter() {
        return getMAdapter();
    }

    @Override
    public View getStartRecordView() {
        RelativeLayout relativeLayout = getBinding().rlParentRecord.rlParentRecord;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlParentRecord.rlParentRecord");
        return relativeLayout;
    }

    @Override
    public TextView getUserNameTextView() {
        TextView textView = getBinding().llParentUserInfo.tvUserName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.llParentUserInfo.tvUserName");
        return textView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArgs is first evaluated here, after super.onCreate. A missing argument Bundle
        // therefore throws during onCreate.
        setMGameId(getArgs().getGId());
        setMGamePackageName(getArgs().getPackageName());
    }

    @Override
    public FloatingBallGameAssistantPanelMainLandscapeBinding getBinding() {
        // The delegate is always queried with this fragment and $$delegatedProperties[0], the
        // reference to the binding property.
        return (FloatingBallGameAssistantPanelMainLandscapeBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        // A fixed name string that identifies the landscape main panel.
        return "悬浮球游戏助手主页面横屏";
    }
}
