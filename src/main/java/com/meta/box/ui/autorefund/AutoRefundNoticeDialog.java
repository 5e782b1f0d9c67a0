/*
 * Shows a centered notice dialog with cancel, agree and blank-space actions, and reports the show
 * and each choice as analytics events. Callers use show(FragmentManager), which sends the show
 * event and then adds the dialog under the tag AutoRefundOrder. The base class calls init() once
 * the view exists, and init() wires the three click handlers, each of which ends by dismissing.
 * Agree also reads a page config item through a lazily resolved H5PageConfigManager and opens its
 * url in a web page when one is set. Back key and outside taps are both turned off, so only these
 * three views close the dialog.
 */
package com.meta.box.ui.autorefund;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meta.box.data.model.H5PageConfigItem;
import com.meta.box.databinding.DialogAutoRefundNoticeBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import app.analytics.Pandora;

import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Unit;

import app.analytics2.EventNames;

import app.community.nav.WebNavigator;

import kotlin.jvm.functions.Function1;

import app.interactor.H5PageConfigManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import app.ui.handlers.CommonUtils;
import android.view.Gravity;

public final class AutoRefundNoticeDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final String Tag = "AutoRefundOrder";
    /**
     * Property metadata for the binding delegate; getBinding() passes entry 0 to
     * LifecycleViewBindingProperty.getValue.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(AutoRefundNoticeDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogAutoRefundNoticeBinding;", 0)};
    /**
     * Resolved through InteractorLazyProvider, which looks the manager up from this fragment as
     * ComponentCallbacks; only the agree handler reads it.
     */
    private final Lazy h5PageConfigInteractorDelegate = PackageUtils.createLazyWithMode(1, new InteractorLazyProvider(this, null, null));
    /**
     * Inflates the dialog layout through DialogBindingInflater with this fragment's layout
     * inflater, and is read only through getBinding().
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new DialogBindingInflater(this));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    private final H5PageConfigManager getH5PageConfigInteractor() {
        return (H5PageConfigManager) this.h5PageConfigInteractorDelegate.getValue();
    }

    @Override
    public void init() {
        TextView textView = getBinding().tvCancle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCancle");
        final class CancelClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            public CancelClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                EventNames instance = EventNames.instance;
                Pandora.instance.newEvent(EventNames.eventAutoRefundNoticeDialogCancleClick).send();
                AutoRefundNoticeDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        // The same click wrapper is used for all three views; the cancel path sends its event
        // before dismissing.
        CommonUtils.setClickListenerDefault$default(textView, 0, new CancelClickAction(), 1);
        TextView textView2 = getBinding().tvAgree;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvAgree");
        final class AgreeClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            public AgreeClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                EventNames instance = EventNames.instance;
                Pandora.instance.newEvent(EventNames.eventAutoRefundNoticeDialogAgreeClick).send();
                // Fetched when agree is tapped rather than in init(), so the item reflects the
                // manager's state at tap time.
                H5PageConfigItem item = AutoRefundNoticeDialog.this.getH5PageConfigInteractor().getPageConfig(21L);
                // Open the configured page only when it has a url
                if (item.getUrl().length() > 0) {
                    WebNavigator navigator = WebNavigator.instance;
                    String url = item.getUrl();
                    String title = item.getTitle();
                    // Only the title and url vary here; the remaining arguments take their
                    // defaults as selected by the trailing flag mask.
                    WebNavigator.openWebPage(navigator, AutoRefundNoticeDialog.this, title, url, false, null, null, false, false, null, 496);
                }
                // Dismisses whether or not a page was opened, so an item with an empty url just
                // closes the dialog.
                AutoRefundNoticeDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault$default(textView2, 0, new AgreeClickAction(), 1);
        View view = getBinding().viewSpace;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewSpace");
        final class SpaceClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            public SpaceClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View clickedView) {
                Intrinsics.checkNotNullParameter(clickedView, "it");
                // The blank space closes the dialog without sending any event, unlike cancel and
                // agree.
                AutoRefundNoticeDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault$default(view, 0, new SpaceClickAction(), 1);
    }

    public final void show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        EventNames instance = EventNames.instance;
        Pandora.instance.newEvent(EventNames.eventAutoRefundNoticeDialogShow).send();
        // The tag equals the Tag constant; the base show() adds nothing once the manager's state
        // is saved, while the event above has already been sent.
        show(fragmentManager, "AutoRefundOrder");
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public boolean isBackPressedDismiss() {
        // Returning false makes the base key listener consume the back key, so back never closes
        // this dialog.
        return false;
    }

    @Override
    public boolean isClickOutsideDismiss() {
        // Passed to setCanceledOnTouchOutside, so taps outside the window are ignored; the
        // viewSpace view provides the tap-to-close area instead.
        return false;
    }

    @Override
    public DialogAutoRefundNoticeBinding getBinding() {
        return (DialogAutoRefundNoticeBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        // One of the three values the base setGravity applies, replacing the base default of
        // Gravity.BOTTOM.
        return Gravity.CENTER;
    }
}
