/*
 * Portrait form of the game assistant main panel. It supplies BaseMenuMainFragment with views from
 * FloatingBallGameAssistantPanelMainPortraitBinding, a GameAssistantMenuPortraitAdapter and a
 * horizontal list layout. Args come lazily from the fragment Bundle through
 * PortraitArgumentsProvider. onCreate copies the game id and package name from them into the base
 * class. Unlike the landscape panel, the binding is a plain lazy value inflated from
 * getLayoutInflater, and there is no footer view.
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
import com.meta.box.databinding.FloatingBallGameAssistantPanelMainPortraitBinding;
import com.meta.box.databinding.ItemGameAssistantMenuPortraitBinding;
import com.meta.box.ui.base.BaseDifferAdapter;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameAssistantMainPortraitFragment extends BaseMenuMainFragment<ItemGameAssistantMenuPortraitBinding> {

    /**
     * The args are built from getArguments on the first getArgs call. If the fragment has no
     * arguments, that call throws IllegalStateException.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(GameAssistantMainPortraitFragmentArgs.class),
            new PortraitArgumentsProvider(this));
    /**
     * A plain lazy value, not a lifecycle-bound delegate. The binding is inflated once, when
     * getBinding is first called, and that same instance is kept for the life of the fragment
     * object.
     */
    private final Lazy binding = LazyKt.lazy(new BindingInflater());
    /**
     * The shared PortraitMenuAdapterFactory creates this fragment's adapter once, on first access.
     */
    private final Lazy mAdapter = LazyKt.lazy(PortraitMenuAdapterFactory.INSTANCE);

    /**
     * Lazy initializer for the binding. It inflates the portrait panel with the enclosing
     * fragment's getLayoutInflater.
     */
    public class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final FloatingBallGameAssistantPanelMainPortraitBinding invoke() {
            return FloatingBallGameAssistantPanelMainPortraitBinding.inflate(GameAssistantMainPortraitFragment.this.getLayoutInflater());
        }
    }

    private final GameAssistantMainPortraitFragmentArgs getArgs() {
        return (GameAssistantMainPortraitFragmentArgs) this.args.getValue();
    }

    private final GameAssistantMenuPortraitAdapter getMAdapter() {
        return (GameAssistantMenuPortraitAdapter) this.mAdapter.getValue();
    }

    @Override
    public TextView getBackToGameTextView() {
        // Each getter checks the binding field for null with checkNotNullExpressionValue, so a
        // missing view fails here with the quoted text.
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
        // Portrait has no footer, so the base class gets null here, whereas landscape returns its
        // footer root.
        return null;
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
        // Orientation 0 is horizontal and reverseLayout is false, so menu items run left to right.
        // A new manager is created on every call.
        return new LinearLayoutManager(requireContext(), 0, false);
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
    public BaseDifferAdapter<FloatingMenuInfo, ItemGameAssistantMenuPortraitBinding> getRvAdapter() {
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
        // getArgs is first evaluated after super.onCreate, so missing arguments throw during
        // onCreate.
        setMGameId(getArgs().getGId());
        setMGamePackageName(getArgs().getPackageName());
    }

    @Override
    public FloatingBallGameAssistantPanelMainPortraitBinding getBinding() {
        // Every call returns the same lazily inflated binding.
        return (FloatingBallGameAssistantPanelMainPortraitBinding) this.binding.getValue();
    }

    @Override
    public String getFragmentName() {
        // A fixed name string that identifies the portrait main panel.
        return "悬浮球游戏助手主页面竖屏";
    }
}
