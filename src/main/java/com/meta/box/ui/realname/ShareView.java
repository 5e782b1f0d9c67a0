/*
 * Bottom panel offering QQ and WeChat sharing that slides in as soon as it is constructed and
 * slides out when closed. A tap on either channel reports to the listener and, if source and
 * package name allow, asks RealNameViewModelV3 to create a share card, passing the view only
 * through a weak reference. The close button reports to the listener and starts the dismiss
 * animation, whose end also notifies the listener. The listener is cleared on detach, so results
 * or animation ends that arrive later reach nobody.
 */
package com.meta.box.ui.realname;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.handlers.CommonUtils;
import app.realname.RealNameShareCallback;
import app.util2.PackageUtils;

import com.meta.box.databinding.DialogRealNameShareCommonBinding;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ShareView extends ConstraintLayout {

    /**
     * Both the show and the dismiss animation last 100 ms.
     */
    private static final long DURATION = 100L;
    public static final Companion Companion = new Companion(null);

    /**
     * Created lazily through the supplier classes, so each animation is built once and reused by
     * every later show or dismiss.
     */
    private final Lazy showAnim$delegate;
    private final Lazy dismissAnim$delegate;
    /**
     * Resolved from Koin on the first getViewModel call, which is the first share tap that passes
     * the checks in getShareInfo.
     */
    private final Lazy viewModel$delegate;
    private DialogRealNameShareCommonBinding binding;
    private String source;
    /**
     * Package-private so ShareCardResultContinuation can read it; it may be null, and every reader
     * checks it before use.
     */
    RealNameShareCallback listener;
    private String gamePackageName;

    /**
     * Holds the view weakly so a pending share-card request does not keep a detached view alive;
     * readers must handle get() returning null.
     */
    public static final class ShareViewRef {
        public final WeakReference<ShareView> viewRef;

        public ShareViewRef(ShareView view) {
            this.viewRef = new WeakReference<>(view);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The lazy fields are assigned before init runs because initView reads the show animation at
     * once; the layout is inflated and attached to this view first so that clDialog exists.
     */
    public ShareView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.showAnim$delegate = PackageUtils.createLazy(new ShareView$ShowAnimSupplier(this));
        this.dismissAnim$delegate = PackageUtils.createLazy(new ShareView$DismissAnimSupplier(this));
        this.viewModel$delegate = PackageUtils.createLazy(ShareView$ViewModelSupplier.INSTANCE);

        DialogRealNameShareCommonBinding dialogRealNameShareCommonBinding = DialogRealNameShareCommonBinding
                .inflate(LayoutInflater.from(this.getContext()), this, true);

        this.binding = dialogRealNameShareCommonBinding;

        this.init(context, attributeSet);
    }

    private TranslateAnimation getDismissAnim() {
        return (TranslateAnimation) this.dismissAnim$delegate.getValue();
    }

    private final RealNameViewModelV3 getViewModel() {
        return (RealNameViewModelV3) this.viewModel$delegate.getValue();
    }

    private TranslateAnimation getShowAnim() {
        return (TranslateAnimation) this.showAnim$delegate.getValue();
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.initView();
        this.initEvent();
    }

    private void initEvent() {
        DialogRealNameShareCommonBinding dialogRealNameShareCommonBinding =
                this.binding;

        LinearLayout llShareQQ = dialogRealNameShareCommonBinding.llShareQQ;
        // The listener is told about a QQ tap even when getShareInfo then returns early because
        // source or package name is missing.
        final class ShareQQClickAction extends Lambda<Unit> implements Function1<View, Unit> {

            ShareQQClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                RealNameShareCallback listener = ShareView.this.listener;
                if (listener != null) {
                    listener.reportQqShare();
                }
                // "QQ" and "WX" are the channel strings passed to createShareCard, and they come
                // back later in openIdentifyHelp.
                ShareView.this.getShareInfo("QQ");
                return Unit.INSTANCE;
            }
        }

        CommonUtils.setClickListenerDefault(llShareQQ, 0, new ShareQQClickAction(), 1);

        LinearLayout llShareWX = dialogRealNameShareCommonBinding.llShareWX;
        final class ShareWXClickAction extends Lambda<Unit> implements Function1<View, Unit> {

            ShareWXClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                RealNameShareCallback listener = ShareView.this.listener;
                if (listener != null) {
                    listener.reportWechatShare();
                }
                ShareView.this.getShareInfo("WX");
                return Unit.INSTANCE;
            }
        }

        CommonUtils.setClickListenerDefault(llShareWX, 0, new ShareWXClickAction(), 1);

        ImageView ivShareClose = dialogRealNameShareCommonBinding.ivShareClose;
        // Close reports onWechatShareFailed at once and then slides the panel out; onWechatShared
        // follows when that animation ends.
        final class ShareCloseClickAction extends Lambda<Unit> implements Function1<View, Unit> {

            ShareCloseClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                RealNameShareCallback listener = ShareView.this.listener;
                if (listener != null) {
                    listener.onWechatShareFailed();
                }
                ShareView.this.startDismissAnim();
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault(ivShareClose, 0, new ShareCloseClickAction(), 1);
    }

    private void initView() {
        this.binding.clDialog.startAnimation(this.getShowAnim());
    }

    public final String getGamePackageName() {
        return this.gamePackageName;
    }

    public final String getSource() {
        return this.source;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.listener = null;
    }

    public final void setGamePackageName(String string) {
        this.gamePackageName = string;
    }

    public final void setListener(RealNameShareCallback realNameShareCallback) {
        this.listener = realNameShareCallback;
    }

    public final void setSource(String string) {
        this.source = string;
    }

    /**
     * Public entry for dismissal; the listener's onWechatShared fires when the slide-out finishes,
     * and the view is not removed here.
     */
    public final void startDismissAnim() {
        this.binding.clDialog.startAnimation(this.getDismissAnim());
    }

    /**
     * Returns without doing anything when source is null, or when source is any value other than
     * "normal" and no package name is set. With source "normal" and no package name the request
     * still goes ahead, with a null package name.
     */
    private void getShareInfo(String string) {
        String source = this.source;
        if (source == null) {
            return;
        }
        if (!TextUtils.equals(source, "normal") && this.gamePackageName == null) {
            return;
        }
        RealNameViewModelV3 viewModel = this.getViewModel();
        String gamePackageName = this.gamePackageName;
        String source2 = this.source;
        viewModel.createShareCard(gamePackageName, string, source2, new ShareView.ShareViewRef(this));
    }

    TranslateAnimation getDismissAnimation() {
        // This TranslateAnimation constructor takes absolute pixel deltas, so the panel moves from
        // its place to 100 px lower.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 100.0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(DURATION);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RealNameShareCallback listener = ShareView.this.listener;
                if (listener != null) {
                    listener.onWechatShared();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return translateAnimation;
    }

    TranslateAnimation getShowAnimation() {
        // Starts 100 px below its final place and rises into it, the reverse of the dismiss
        // animation.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 100.0f, 0.0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(DURATION);
        translateAnimation.setAnimationListener(new ShareView$EmptyAnimationListener());
        return translateAnimation;
    }
}
