/*
 * Hosts the editor game full screen. onCreate asks MVCore's provider for a texture-backed
 * rendering view with event interception and attaches it to this activity. It then stacks that
 * view under a lazily built loading view inside flContainer. The activity adds its
 * FullScreenEditorFinishListener to EditorGameManager's static listener set in onCreate and
 * removes it in onDestroy, reporting a status string to the manager at each point. The manager's
 * running LiveData shows or hides the loading view, and each focus gain reapplies the window
 * flags.
 */
package com.meta.box.ui.editor.tab;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meta.box.databinding.ActivityFullScreenEditorBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.ui.view.EditorLoadingView;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import kotlin.LazyKt;

import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;

import app.bridge.MVCore;

import app.editor.EditorGameManager;
import app.editor.StatusListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import android.view.WindowManager;

/**
 * 全屏编辑器游戏的Activity
 */

public final class FullScreenEditorActivity extends BaseActivity {

    /**
     * The binding is built by BindingInflater with this activity as host, and is read through
     * $$delegatedProperties[0].
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    /**
     * Lazy, so the loading view is created with this activity as context on first use in onCreate.
     */
    private final Lazy loadingView$delegate = LazyKt.lazy(() -> new EditorLoadingView(this));
    /**
     * Lazy, so onCreate and onDestroy both get the same listener instance; a new instance would
     * not match the one already in the set, and the removal would fail.
     */
    private final Lazy onTsGameTransform$delegate = LazyKt.lazy(() -> new FullScreenEditorFinishListener(FullScreenEditorActivity.this));
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        // Property reference that getBinding passes to the delegate's getValue.
        PropertyReference1Impl reference = new PropertyReference1Impl(FullScreenEditorActivity.class, "binding", "getBinding()Lcom/meta/box/databinding/ActivityFullScreenEditorBinding;", 0);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    private EditorLoadingView getLoadingView() {
        return (EditorLoadingView)loadingView$delegate.getValue();
    }

    private FullScreenEditorFinishListener getOnTsGameTransform() {
        return (FullScreenEditorFinishListener)onTsGameTransform$delegate.getValue();
    }

    private static final void onLoadingChanged(FullScreenEditorActivity activity, Boolean it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // True shows the loading view over the game; false hides it.
        if (it.booleanValue()) {
            activity.getLoadingView().showLoading();
        } else {
            activity.getLoadingView().hide();
        }
    }

    @Override
    public void onBackPressed() {
        // -1 is Activity.RESULT_OK, so the caller gets a success result whenever the user backs
        // out.
        setResult(-1);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //初始化渲染视图
        View ueView = MVCore.instance.getProvider().initializeUeView(this, "TEXTURE", kotlin.collections.MapsKt.mapOf(new Pair<>("InterceptEvents", Boolean.TRUE)));
        //绑定渲染视图到当前的Activity
        MVCore.instance.getProvider().attachUeView(this, ueView);
        // Added first so it sits beneath the loading view added next; both fill the container.
        getBinding().flContainer.addView(ueView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getBinding().flContainer.addView(getLoadingView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        EditorGameManager editorGameManager = EditorGameManager.INSTANCE;
        FullScreenEditorFinishListener onTransform = getOnTsGameTransform();
        Intrinsics.checkNotNullParameter(onTransform, "onTransform");
        // The set is a static field on EditorGameManager and outlives this activity, which is why
        // onDestroy must remove the listener.
        Set<StatusListener> set = EditorGameManager.listeners;
        if (!set.contains(onTransform)) {
            set.add(onTransform);
        }
        editorGameManager.reportStatus("2");
        // Observed with this activity as lifecycle owner, so updates stop after it is destroyed.
        editorGameManager.getRunningLiveData().observe(this, it -> onLoadingChanged(this, it));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, then unregisters the listener added in onCreate.
        EditorGameManager.INSTANCE.reportStatus("1");
        FullScreenEditorFinishListener onTransform = getOnTsGameTransform();
        Intrinsics.checkNotNullParameter(onTransform, "onTransform");
        Set<StatusListener> set = EditorGameManager.listeners;
        if (set.contains(onTransform)) {
            set.remove(onTransform);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied each time the window regains focus, not just once.
            getWindow().getDecorView().setSystemUiVisibility(5894);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.P) {
                // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES only exists from API 28,
                // so the content can extend into the cutout area.
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }
    }

    @Override
    public ActivityFullScreenEditorBinding getBinding() {
        // Returns the binding held by the lifecycle-bound delegate.
        return (ActivityFullScreenEditorBinding)binding$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
