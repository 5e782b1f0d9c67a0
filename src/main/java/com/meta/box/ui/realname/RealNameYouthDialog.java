/*
 * Shows a centered dialog telling the user that the identity entered belongs to a minor, listing
 * play-time and recharge limits, and linking to a web page with details. The constructor keeps the
 * config and the confirm callback, sets up a view-binding delegate, and prepares a lazy lookup of
 * H5PageConfigManager in the global Koin scope. init fills the views: getContentText builds the
 * limits text from the config, with built-in text as a fallback, and getRealNameNoticeContent
 * builds the clickable notice line. Confirm sends an event, runs the callback and dismisses;
 * cancel sends an event and dismisses; show sends a display event.
 */
package com.meta.box.ui.realname;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.analytics2.EventNames;
import app.crash.CrashReporter;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;
import app.interactor.H5PageConfigManager;
import text.span.LineHeightPadSpan;
import app.analytics.Pandora;
import app.util2.MarginImageSpan;
import app.util2.PackageUtils;
import app.community.nav.WebNavigator;

import com.meta.box.data.model.H5PageConfigItem;
import com.meta.box.data.model.realname.RealNameConfig;
import com.meta.box.databinding.DialogRealNameYouthBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public final class RealNameYouthDialog extends BaseDialogFragment {

    /**
     * Property reference passed to the binding delegate's getValue in getBinding; index 0 is its
     * only entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(RealNameYouthDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogRealNameYouthBinding;", 0)};
    public static final Companion Companion = new Companion(null);

    /**
     * Source of the duration and recharge messages; either may be null, and getContentText then
     * uses fixed text instead.
     */
    private final RealNameConfig content;
    /**
     * Run only from the confirm button, before the dialog dismisses; the cancel path never calls
     * it.
     */
    private final Function0<Unit> callback;
    private final LifecycleViewBindingProperty binding$delegate;
    private final Lazy h5PageConfigInteractor$delegate;

    public RealNameYouthDialog(RealNameConfig realNameConfig, Function0<Unit> callback) {
        super();
        this.content = realNameConfig;
        this.callback = callback;
        LifecycleViewBindingProperty inflate = new LifecycleViewBindingProperty(
                new RealNameYouthDialog$BindingInflater(this));
        this.binding$delegate = inflate;
        // Read eagerly, so constructing the dialog before Koin has started throws
        // IllegalStateException, even though the manager itself is resolved lazily.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            String msg = "KoinApplication has not been started";
            throw new IllegalStateException(msg.toString());
        }
        Scope scope = koin.getScopeRegistry().getRootScope();
        // Only the scope is captured here; the manager is fetched from it on the first
        // getH5PageConfigInteractor call, which happens when the notice link is tapped.
        this.h5PageConfigInteractor$delegate = PackageUtils.createLazyWithMode(1,
                new RealNameYouthDialog$H5PageInteractorProvider(scope, null, null)
                );
    }

    private final H5PageConfigManager getH5PageConfigInteractor() {
        return (H5PageConfigManager) h5PageConfigInteractor$delegate.getValue();
    }

    /**
     * Builds the detail text followed by the notice text; only the notice part is coloured and
     * clickable, so both spans run from the end of the detail text to the end of the builder.
     */
    private final SpannableStringBuilder getRealNameNoticeContent() {
        Resources resources = requireContext().getResources();
        String detailText = "";
        if (resources != null) {
            detailText = resources.getString(R.string.real_name_show_detail);
        }

        SpannableStringBuilder content = new SpannableStringBuilder(detailText);

        Resources resources2 = requireContext().getResources();
        String notice = resources2 == null ?
                null :
                resources2.getString(R.string.real_name_dialog_notice);

        content.append(notice);
        // Worked range: with a six-character detail string and a four-character notice the builder
        // is ten long and the span covers 6 to 10; EXCLUSIVE_EXCLUSIVE stops later appends from
        // growing it.
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_0083FA)),
                detailText.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tapping the notice opens the web page described by the configuration item fetched from
        // H5PageConfigManager, with this dialog as the host.
        final class ClickSpan extends ClickableSpan {
            @Override
            public void onClick(View widget) {
                H5PageConfigItem bean = getH5PageConfigInteractor().getPageConfig(13L);

                WebNavigator.openWebPage(
                        WebNavigator.instance,
                        RealNameYouthDialog.this,
                        bean.getTitle(),
                        bean.getUrl(),
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        504);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }

        content.setSpan(new ClickSpan(), detailText.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return content;
    }

    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    public final RealNameConfig getContent() {
        return this.content;
    }

    @Override
    public void init() {
        DialogRealNameYouthBinding binding2 = this.getBinding();

        binding2.ivState.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_quit_game)
        );

        // Fixed title text; unlike the body, it does not come from the config.
        binding2.title.setText("您填写的身份信息是未成年人根据相关规定");

        CharSequence content = this.getContentText();
        binding2.content.setText(content);

        TextView btnRight = binding2.btnRight;
        // Confirm sends its event first, then runs the caller's callback, then dismisses;
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's
        // state has been saved.
        final class ConfirmClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            ConfirmClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                EventNames eventNames = EventNames.INSTANCE;
                EventDescriptor eventIdentificationTipsDialogSubmitClick =
                        EventNames.eventIdentificationTipsDialogSubmitClick;
                Pandora.instance.newEvent(eventIdentificationTipsDialogSubmitClick).send();

                RealNameYouthDialog.this.getCallback().invoke();
                RealNameYouthDialog.this.dismissAllowingStateLoss();

                return Unit.INSTANCE;
            }
        }

        CommonUtils.setClickListenerDefault(btnRight, 0,
                new ConfirmClickAction(), 1);

        TextView btnLeft = binding2.btnLeft;
        // Cancel sends its own event and closes without running the callback.
        final class CancelClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            CancelClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                EventNames eventNames = EventNames.INSTANCE;
                EventDescriptor eventIdentificationTipsDialogCancelClick =
                        EventNames.eventIdentificationTipsDialogCancelClick;
                Pandora.instance.newEvent(eventIdentificationTipsDialogCancelClick).send();

                RealNameYouthDialog.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }

        CommonUtils.setClickListenerDefault(btnLeft, 0,
                new CancelClickAction(), 1);

        // LinkMovementMethod routes taps on the desc text to ClickSpan; without it the notice
        // would be coloured but would not respond.
        binding2.desc.setMovementMethod(LinkMovementMethod.getInstance());
        binding2.desc.setText(this.getRealNameNoticeContent());
    }

    @Override
    public void loadFirstData() {

    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // The show event is sent after super.show on every call, so showing the same instance
        // twice logs twice.
        super.show(fragmentManager, tag);

        EventNames eventNames = EventNames.INSTANCE;
        EventDescriptor eventIdentificationTipsDialogShow =
                EventNames.eventIdentificationTipsDialogShow;
        Pandora.instance.newEvent(eventIdentificationTipsDialogShow).send();
    }

    @Override
    public DialogRealNameYouthBinding getBinding() {
        // Reads the binding through the delegate, using the single property reference in
        // $$delegatedProperties.
        return (DialogRealNameYouthBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    /**
     * Builds two sections, time limit and then recharge limit. Each has an optional 10dp icon on a
     * one-space placeholder, a heading in the accent colour, a padded spacer line, and the message
     * from the config, or built-in text when that message is null.
     */
    private SpannableStringBuilder getContentText() {
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder();
        {
            /* 时间限制 */
            mStringBuilder.append('\n');
            Drawable mTimeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_real_name_time_tip);
            // If the drawable is missing, the icon and its placeholder space are both dropped; the
            // heading still follows.
            if (mTimeDrawable != null) {
                // Bounds are set before wrapping the drawable so the icon draws as a 10dp square.
                mTimeDrawable.setBounds(0, 0, CrashReporter.dpToPxInt(10), CrashReporter.dpToPxInt(10));
            }
            if (mTimeDrawable != null) {
                MarginImageSpan mSpan = new MarginImageSpan(mTimeDrawable,
                        0,
                        CrashReporter.dpToPxInt(4),
                        2);
                mStringBuilder.append(" ");
                // The image span covers exactly the one space just appended, from length-1 to
                // length.
                mStringBuilder.setSpan(mSpan, mStringBuilder.length() - 1, mStringBuilder.length(), 1);
            }
            mStringBuilder.append("时间限制");
            // Worked range: if the builder holds a newline and the placeholder space (length 2),
            // appending the four heading characters makes it 6 long and the colour covers 2 to 6.
            mStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7210)),
                    mStringBuilder.length() - 4,
                    mStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A newline and then a single space that carries LineHeightPadSpan, which forms a
            // spacer line between heading and message.
            mStringBuilder.append('\n').append(" ");
            mStringBuilder.setSpan(new LineHeightPadSpan(3),
                    mStringBuilder.length() - 1,
                    mStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mStringBuilder.append('\n');
            // The null check picks the config text; otherwise a fixed statement of service hours
            // is used. Two newlines close the section.
            mStringBuilder.append(content.getDurationMessage() == null ? "周五、周六、周日和法定节假日每日20时至21时向未成年人提供1小时游戏服务" : content.getDurationMessage()).append('\n').append('\n');
        }
        {
            /* 充值限额 */
            Drawable mRechargeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_real_name_pay_tip);
            if (mRechargeDrawable != null) {
                mRechargeDrawable.setBounds(0, 0, CrashReporter.dpToPxInt(10), CrashReporter.dpToPxInt(10));
            }
            if (mRechargeDrawable != null) {
                MarginImageSpan mSpan = new MarginImageSpan(mRechargeDrawable,
                        0,
                        CrashReporter.dpToPxInt(4),
                        2);
                mStringBuilder.append(" ");
                mStringBuilder.setSpan(mSpan, mStringBuilder.length() - 1, mStringBuilder.length(), 1);
            }
            mStringBuilder.append("充值限额");
            mStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FF7210)),
                    mStringBuilder.length() - 4,
                    mStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStringBuilder.append('\n').append(" ");
            mStringBuilder.setSpan(new LineHeightPadSpan(3),
                    mStringBuilder.length() - 1,
                    mStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mStringBuilder.append('\n');
            // The null check picks the config text; otherwise two lines of age bands and limits,
            // joined by a newline, are used. The text ends here with no trailing newline.
            mStringBuilder.append(content.getRechargeMessage() == null ? "8-15  周岁单次充值限额 50 元，每月限额 200 元" + '\n' + "16-17 周岁单次充值限额 100 元，每月限额 400 元" : content.getRechargeMessage());
        }
        return mStringBuilder;
    }

    /**
     * Empty holder with no members.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
