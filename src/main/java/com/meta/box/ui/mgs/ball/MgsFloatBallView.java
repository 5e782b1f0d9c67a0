/*
 * A floating ball overlay that switches between a motion ball and a message ball, resizes the
 * motion ball as its transitions finish, and shows a user panel with a like toggle. The
 * constructor wires it all up: it inflates the layout, creates the main-thread delayHandler used
 * by the transition listener, and hands taps on the like and user-info views to click handlers
 * built with this view. Dialog results come back through onResult and onConfirmDialog.
 * getMgsSceneConfig starts a coroutine through the FloatBallState presenter.
 */
package com.meta.box.ui.mgs.ball;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.meta.box.databinding.ViewMgsFloatBallBinding;

import mgs.callback.MgsDataListener;
import mgs.callback.MgsDialogListener;

import app.mgs.ball.FloatBallClickHandler;
import app.mgs.ball.FloatBallInfoClickHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import floatball.FloatBallState;
import floatball.LoadSceneConfigBlock;

import coroutine.CoroutineScopes;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.util2.PackageUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.handlers.CommonUtils;

public final class MgsFloatBallView extends RelativeLayout implements MgsDialogListener {
    public static final int DEFAULT_STATE = 0;
    public final Application app;
    public ViewMgsFloatBallBinding binding;
    /**
     * Main-looper handler that the transition listener uses for its delayed report. The field is
     * public and can be set to null; the listener skips scheduling when it is.
     */
    public Handler delayHandler;
    public final MgsDataListener listener;
    public final Context metaApp;
    public final Lazy presenter;

    public MgsFloatBallView(Application app, Context metaApp, MgsDataListener listener) {
        super(metaApp);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.app = app;
        this.metaApp = metaApp;
        this.listener = listener;
        // Creates the presenter lazily on first access
        final class PresenterInitializer extends Lambda implements Function0 {
            PresenterInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new FloatBallState(MgsFloatBallView.this);
            }
        }
        this.presenter = PackageUtils.createLazy(new PresenterInitializer());
        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout. The binding has to be stored right here, because getBinding throws until
        // it is.
        ViewMgsFloatBallBinding inflate = ViewMgsFloatBallBinding.inflate(LayoutInflater.from(metaApp), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(metaApp), this, true)");
        setBinding(inflate);
        this.delayHandler = new Handler(Looper.getMainLooper());
        // Created after delayHandler, so the listener finds a handler on its first completed
        // transition.
        getBinding().ordinaryFloatBall.addTransitionListener(new MgsFloatBallView$initMotionBallListener$1(this));
        RelativeLayout rlLike = getBinding().vUser.rlLike;
        Intrinsics.checkNotNullExpressionValue(rlLike, "binding.vUser.rlLike");
        CommonUtils.setClickListenerDefault(rlLike, 0, new FloatBallClickHandler(this), 1);
        ConstraintLayout clUserInfo = getBinding().vUser.clUserInfo;
        Intrinsics.checkNotNullExpressionValue(clUserInfo, "binding.vUser.clUserInfo");
        CommonUtils.setClickListenerDefault(clUserInfo, 0, new FloatBallInfoClickHandler(this), 1);
    }

    /**
     * Static accessor that lets code outside the class reach the lazily built presenter.
     */
    public static final FloatBallState mgsUserPresenterOf(MgsFloatBallView view) {
        return view.getMgsUserPresenter();
    }

    private final FloatBallState getMgsUserPresenter() {
        return (FloatBallState) this.presenter.getValue();
    }

    @Override
    public void onResult(boolean show, Boolean liked) {
        // The like row is shown or hidden with an animation. When it is shown, a null liked value
        // unchecks the box, so only an explicit true checks it.
        RelativeLayout rlLike = getBinding().vUser.rlLike;
        Intrinsics.checkNotNullExpressionValue(rlLike, "binding.vUser.rlLike");
        CommonUtils.setVisibleAnimatedDefault(rlLike, show, false, 2);
        if (show) {
            getBinding().vUser.cbLike.setChecked(liked != null ? liked.booleanValue() : false);
        }
    }

    public final void updateBallSize(boolean atStart) {
        MotionLayout ordinaryFloatBall = getBinding().ordinaryFloatBall;
        Intrinsics.checkNotNullExpressionValue(ordinaryFloatBall, "binding.ordinaryFloatBall");
        // Width is dp times screen density, rounded by adding 0.5 before truncating. At density
        // 2.0 the start state gives 28 × 2 + 0.5 = 56.5, so 56 px, and any other state gives 78 ×
        // 2 + 0.5 = 156.5, so 156 px.
        CommonUtils.setWidth(ordinaryFloatBall, (int) (((atStart ? 28.0f : 78.0f) * this.metaApp.getResources().getDisplayMetrics().density) + 0.5f));
    }

    public final Application getApp() {
        return this.app;
    }

    public final ViewMgsFloatBallBinding getBinding() {
        ViewMgsFloatBallBinding viewMgsFloatBallBinding = this.binding;
        if (viewMgsFloatBallBinding != null) {
            return viewMgsFloatBallBinding;
        }
        // Reading the binding before setBinding has run throws
        // UninitializedPropertyAccessException, so the trailing throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final MgsDataListener getListener() {
        return this.listener;
    }

    public final Context getMetaApp() {
        return this.metaApp;
    }

    @Override
    public void onConfirmDialog(boolean show, String nickname, String avatarUrl) {
        ConstraintLayout clUserInfo = getBinding().vUser.clUserInfo;
        Intrinsics.checkNotNullExpressionValue(clUserInfo, "binding.vUser.clUserInfo");
        // Same animated toggle as the like row. A null nickname is shown as empty text, and the
        // avatar is loaded through Glide with this view's context and cropped to a circle.
        CommonUtils.setVisibleAnimatedDefault(clUserInfo, show, false, 2);
        if (show) {
            TextView textView = getBinding().vUser.tvNickName;
            if (nickname == null) {
                nickname = "";
            }
            textView.setText(nickname);
            Glide.with(getContext()).load(avatarUrl).transform(new CircleCrop()).into(getBinding().vUser.ivAvatar);
        }
    }

    public final void getMgsSceneConfig() {
        FloatBallState mgsUserPresenter = getMgsUserPresenter();
        String sceneId = mgsUserPresenter.getDataSource().getSceneId();
        // Without a scene id nothing is launched. Otherwise the coroutine goes to
        // CoroutineScopes.appScope(), not to a scope held by this view, with the presenter and
        // scene id handed to LoadSceneConfigBlock.
        if (sceneId != null) {
            BuildersKt.launch(CoroutineScopes.INSTANCE.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSceneConfigBlock(mgsUserPresenter, sceneId));
        }
    }

    public final void setBallOnTouchListener(View.OnTouchListener onTouchListener) {
        Intrinsics.checkNotNullParameter(onTouchListener, "onTouchListener");
        // One touch listener goes on all three ball views, so the same handling applies whichever
        // of them setOrdinary has made visible.
        getBinding().ordinaryFloatBall.setOnTouchListener(onTouchListener);
        getBinding().rlExpandTrigger.setOnTouchListener(onTouchListener);
        getBinding().rlMessageBall.setOnTouchListener(onTouchListener);
    }

    public final void setBinding(ViewMgsFloatBallBinding viewMgsFloatBallBinding) {
        Intrinsics.checkNotNullParameter(viewMgsFloatBallBinding, "<set-?>");
        this.binding = viewMgsFloatBallBinding;
    }

    public final void setOrdinary(boolean ordinary) {
        View ordinaryFloatBall = getBinding().ordinaryFloatBall;
        Intrinsics.checkNotNullExpressionValue(ordinaryFloatBall, "binding.ordinaryFloatBall");
        // INVISIBLE rather than GONE, so the hidden motion ball keeps its layout space.
        ordinaryFloatBall.setVisibility(ordinary ? View.VISIBLE : View.INVISIBLE);
        // The message ball and the expand trigger are shown together, and only when not ordinary.
        // The ordinary ^ true on the last step equals !ordinary, so both take the opposite of the
        // motion ball's state.
        View rlMessageBall = getBinding().rlMessageBall;
        Intrinsics.checkNotNullExpressionValue(rlMessageBall, "binding.rlMessageBall");
        rlMessageBall.setVisibility(ordinary ? View.GONE : View.VISIBLE);
        View rlExpandTrigger = getBinding().rlExpandTrigger;
        Intrinsics.checkNotNullExpressionValue(rlExpandTrigger, "binding.rlExpandTrigger");
        rlExpandTrigger.setVisibility(ordinary ^ true ? View.VISIBLE : View.GONE);
    }
}
