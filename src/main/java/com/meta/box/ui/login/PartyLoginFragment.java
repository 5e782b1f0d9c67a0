/*
 * Shows the party login screen: four login entries, each gated on an agreement checkbox, a
 * sentence with three tappable protocol links, and a real-name check run on every user info
 * change. Tapping an entry while the box is unchecked shakes the checkbox and agreement text
 * instead of navigating. Both interactors are fetched lazily from Koin through the provider
 * lambdas, and the view binding comes through BindingInflater. Between onCreate and onDestroy the
 * fragment listens on the event bus, logs each RealNameUpdateEvent with the current process name,
 * and shows a toast.
 */
package com.meta.box.ui.login;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.collections.MapsKt;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.event.RealNameUpdateEvent;
import com.meta.box.databinding.FragmentPartyLoginBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.dialog.SimpleDialogFragment;
import com.meta.box.ui.realname.RealNameFragmentArgs;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlinx.coroutines.BuildersKt;

import app.crash.CrashReporter;

import app.analytics2.EventNames;

import app.ui.handlers.CommonUtils;

import kotlin.LazyKt;
import app.util2.SpannableBuilder;

import app.interactor.AccountInteractor;
import app.interactor.H5PageConfigManager;

import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;

import app.hotfix2.HotfixUtils;

import cg.ProjectManager;
import cg.ProjectManagerSingleton;


import app.analytics2.AnalyticsTracker;

import app.community.nav.WebNavigator;

import xiaofei.library.hermes.eventbus.HermesEventBus;
import android.text.Spanned;

public final class PartyLoginFragment extends BaseFragment {
    /**
     * Property metadata handed to the binding delegate in getBinding; index 0 is the binding
     * property, so this array's order must match that lookup.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        $$delegatedProperties = new KProperty[]{
                new PropertyReference1Impl(PartyLoginFragment.class, "binding",
                        "getBinding()Lcom/meta/box/databinding/FragmentPartyLoginBinding;", 0)
        };
    }

    /**
     * Set in onAnimationStart and cleared in onAnimationEnd; startProtocolShakeAnim reads it so a
     * running shake is not restarted.
     */
    private boolean shakeAnimRunning;
    /**
     * The binding is built through BindingInflater from this fragment and is read only through
     * getBinding.
     */
    private final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty(new BindingInflater(this));
    // 1 selects the synchronized lazy mode
    private final Lazy h5PageConfigInteractor = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new H5PageConfigInteractorProvider(this, null, null));
    /**
     * Built on first use by getShakeAnimation, and that single instance is started on both shaken
     * views.
     */
    private final Lazy shakeAnim;
    /**
     * Resolved from Koin on first access, with synchronized initialization.
     */
    private final Lazy accountInteractor;

    /**
     * Acts only for a real login without a bound ID card. If the account also has no platform real
     * name, it opens the realName destination and returns. Otherwise it shows a dialog that cannot
     * be dismissed by an outside tap or by back, and the dialog's result launches partyLoginDelay.
     */
    private static void checkRealNameStatus(PartyLoginFragment fragment, MetaUserInfo info) {
        if (!fragment.getAccountInteractor().isIdCardBound() && fragment.getAccountInteractor().isRealLogin()) {
            if (!fragment.getAccountInteractor().hasPlatformRealName()) {
                Bundle bundle = new RealNameFragmentArgs(null, 3, -1, true).toBundle();
                FragmentKt.findNavController(fragment).navigate(R.id.realName, bundle, null);
                return;
            }
            SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(fragment);
            builder.setContent("您的实名信息已存在于233乐园平台的账号实名库, 目前可以正常登录233派对进行体验, 请确认", true);
            builder.setTitle(null, false);
            builder.setClickOutsideDismiss(false);
            builder.setBackPressedDismiss(false);
            builder.setOnResult(result -> {
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // The lifecycle scope belongs to the view, so this coroutine is cancelled once the
                // fragment's view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> PartyLoginDelayCoroutineKt.partyLoginDelay(fragment, continuation));
                return Unit.INSTANCE;
            });
            builder.navigate2(null);
        }
    }

    private final H5PageConfigManager getH5PageConfigInteractor() {
        return (H5PageConfigManager) this.h5PageConfigInteractor.getValue();
    }

    public PartyLoginFragment() {
        super();
        this.shakeAnim = LazyKt.lazy(() -> getShakeAnimation());
        this.accountInteractor = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new AccountInteractorProvider(this, null, null));
    }

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractor.getValue();
    }

    private final TranslateAnimation getShakeAnim() {
        return (TranslateAnimation) this.shakeAnim.getValue();
    }

    /**
     * Moves the view up to 10 px along x. The CycleInterpolator with 5 cycles over 1000 ms turns
     * this into a shake between -10 and +10 px, with one full swing every 200 ms.
     */
    private final TranslateAnimation getShakeAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
        translateAnimation.setInterpolator(new CycleInterpolator(5.0f));
        translateAnimation.setDuration(1000L);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Both views run this same animation instance, so a single flag covers them
                // together.
                PartyLoginFragment.this.shakeAnimRunning = false;
                View tvAgreePop = PartyLoginFragment.this.getBinding().tvAgreePop;
                // The hint stays only while the box is still
                // unchecked.
                tvAgreePop.setVisibility(PartyLoginFragment.this.getBinding().cbAgreeLogin.isChecked() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                PartyLoginFragment.this.shakeAnimRunning = true;
            }
        });
        return translateAnimation;
    }

    private final void startProtocolShakeAnim() {
        // Repeated taps during a shake are ignored, so the animation does not jump back to its
        // start.
        if (this.shakeAnimRunning) {
            return;
        }
        getBinding().cbAgreeLogin.startAnimation(getShakeAnim());
        getBinding().tvPrivacy.startAnimation(getShakeAnim());
    }

    @Override
    public String getFragmentName() {
        return "PartyLoginFragment";
    }

    @Override
    public void init() {
        LinearLayout llPhoneBt = getBinding().llPhoneBt;
        // Every login entry follows the same rule: with the box unchecked it only shakes the
        // agreement row, and with the box checked it calls gotoLogin.
        CommonUtils.setClickListenerDefault$default(llPhoneBt, 0, view -> {
            if (!getBinding().cbAgreeLogin.isChecked()) {
                startProtocolShakeAnim();
            } else {
                // The trailing mask marks which optional arguments take their defaults. 126 leaves
                // the login type at its default for the phone entry, while the 62 used below lets
                // the explicit type string through.
                HotfixUtils.gotoLogin$default(HotfixUtils.INSTANCE, this, 0, false, null, null, null, null, 126);
            }
            return Unit.INSTANCE;
        }, 1);
        TextView tvWechat = getBinding().tvWechat;
        CommonUtils.setClickListenerDefault$default(tvWechat, 0, view -> {
            if (!getBinding().cbAgreeLogin.isChecked()) {
                startProtocolShakeAnim();
            } else {
                HotfixUtils.gotoLogin$default(HotfixUtils.INSTANCE, this, 0, false, null, null, null, "wechat", 62);
            }
            return Unit.INSTANCE;
        }, 1);
        TextView tvQq = getBinding().tvQq;
        CommonUtils.setClickListenerDefault$default(tvQq, 0, view -> {
            if (!getBinding().cbAgreeLogin.isChecked()) {
                startProtocolShakeAnim();
            } else {
                HotfixUtils.gotoLogin$default(HotfixUtils.INSTANCE, this, 0, false, null, null, null, "qq", 62);
            }
            return Unit.INSTANCE;
        }, 1);
        TextView tvAccount = getBinding().tvAccount;
        CommonUtils.setClickListenerDefault$default(tvAccount, 0, view -> {
            if (!getBinding().cbAgreeLogin.isChecked()) {
                startProtocolShakeAnim();
            } else {
                HotfixUtils.gotoLogin$default(HotfixUtils.INSTANCE, this, 0, false, null, null, null, "account", 62);
            }
            return Unit.INSTANCE;
        }, 1);
        // Builds the agreement sentence piece by piece. Right after each protocol title is
        // appended, spanStart and spanLength are read, so the link covers the range the builder
        // recorded for that title.
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        String loginReference = requireContext().getString(R.string.phone_login_reference);
        spannableBuilder.appendText(loginReference);
        String userProtocol = requireContext().getString(R.string.user_privacy_protocol_with_brackets);
        spannableBuilder.appendText(userProtocol);
        // Tracked link types: 1 user protocol, 2 privacy protocol, 3 children protocol
        LoginFragment.ProtocolSpan userProtocolSpan = new LoginFragment.ProtocolSpan(() -> {
            Map map = MapsKt.mapOf(new Pair<>("type", 1));
            AnalyticsTracker.INSTANCE.trackEvent(EventNames.eventProtocolClick, map);
            // Page config 1 is opened here, and the privacy and children links below open 2 and 6.
            WebNavigator.instance.openH5Page(this, getH5PageConfigInteractor().getPageConfig(1L));
            return Unit.INSTANCE;
        });
        SpannableStringBuilder userProtocolText = spannableBuilder.builder;
        int userProtocolStart = spannableBuilder.spanStart;
        // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge is not absorbed into the
        // link.
        userProtocolText.setSpan(userProtocolSpan, userProtocolStart, spannableBuilder.spanLength + userProtocolStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String and = requireContext().getString(R.string.phone_login_reference_and);
        spannableBuilder.appendText(and);
        String privacyProtocol = requireContext().getString(R.string.privacy_protocol_with_brackets);
        spannableBuilder.appendText(privacyProtocol);
        // Underline is applied after the privacy title is appended and before its link span is
        // set.
        spannableBuilder.setUnderline();
        LoginFragment.ProtocolSpan privacyProtocolSpan = new LoginFragment.ProtocolSpan(() -> {
            Map map = MapsKt.mapOf(new Pair<>("type", 2));
            AnalyticsTracker.INSTANCE.trackEvent(EventNames.eventProtocolClick, map);
            WebNavigator.instance.openH5Page(this, getH5PageConfigInteractor().getPageConfig(2L));
            return Unit.INSTANCE;
        });
        SpannableStringBuilder privacyProtocolText = spannableBuilder.builder;
        int privacyProtocolStart = spannableBuilder.spanStart;
        privacyProtocolText.setSpan(privacyProtocolSpan, privacyProtocolStart, spannableBuilder.spanLength + privacyProtocolStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String secondAnd = requireContext().getString(R.string.phone_login_reference_and);
        spannableBuilder.appendText(secondAnd);
        String childrenProtocol = requireContext().getString(R.string.children_protocol_with_brackets);
        spannableBuilder.appendText(childrenProtocol);
        LoginFragment.ProtocolSpan childrenProtocolSpan = new LoginFragment.ProtocolSpan(() -> {
            Map map = MapsKt.mapOf(new Pair<>("type", 3));
            AnalyticsTracker.INSTANCE.trackEvent(EventNames.eventProtocolClick, map);
            WebNavigator.instance.openH5Page(this, getH5PageConfigInteractor().getPageConfig(6L));
            return Unit.INSTANCE;
        });
        SpannableStringBuilder childrenProtocolText = spannableBuilder.builder;
        int childrenProtocolStart = spannableBuilder.spanStart;
        childrenProtocolText.setSpan(childrenProtocolSpan, childrenProtocolStart, spannableBuilder.spanLength + childrenProtocolStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = spannableBuilder.builder;
        // Without a LinkMovementMethod the link spans in the TextView would not react to taps.
        getBinding().tvPrivacy.setMovementMethod(new LinkMovementMethod());
        getBinding().tvPrivacy.setText(builder);
        // Observed with the view lifecycle owner, so updates stop reaching this fragment once its
        // view is destroyed.
        getAccountInteractor().getUserInfo().observe(getViewLifecycleOwner(), info -> onUserInfoChanged(this, info));
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the unregister in onDestroy, so onEvent receives events only between these
        // two callbacks.
        HermesEventBus.getDefault().register(this);
        Timber.Forest.d("onCreate", new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
        Timber.Forest.d("onDestroy", new Object[0]);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.Forest.d("onDetach", new Object[0]);
    }

    @Subscribe
    public final void onEvent(RealNameUpdateEvent event) {
        Object[] args = new Object[3];
        args[0] = event.getAge();
        ProjectManager projectManager = ProjectManagerSingleton.instance;
        if (projectManager == null) {
            throw new IllegalStateException("startup has not been started");
        }
        args[1] = projectManager.getProcessType();
        // Name of the current process, read from /proc/self/cmdline
        String processName = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream("/proc/self/cmdline");
            // The command line is NUL-separated. Reading stops at the first NUL, at end of stream
            // (read returns 0 or -1), or after 256 bytes, so only the first argument, the process
            // name, is kept.
            byte[] buffer = new byte[256];
            int length = 0;
            while (true) {
                int read = fileInputStream.read();
                if (read <= 0 || length >= 256) {
                    break;
                }
                buffer[length] = (byte) read;
                length++;
            }
            // If nothing was read, processName stays null and is logged as null.
            if (length > 0) {
                Charset UTF_8 = StandardCharsets.UTF_8;
                processName = new String(buffer, 0, length, UTF_8);
            }
        } catch (Throwable e) {
            // A read failure is logged and leaves processName null, and handling of the event
            // continues.
            Timber.Forest.e(e);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable closeError) {
                    // A failure to close is reported rather than thrown, so the log line and toast
                    // below still run.
                    CrashReporter.createFailure(closeError);
                }
            }
        }
        args[2] = processName;
        Timber.Forest.d("收到实名认证变化: %s , 进程: %s， 当前进程: %s", args);
        PartyLoginDelayCoroutineKt.showToast(this);
    }

    @Override
    public FragmentPartyLoginBinding getBinding() {
        // The delegate receives this fragment and the property reference at index 0 and returns
        // the binding for the current view.
        return (FragmentPartyLoginBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Called for each user info emission observed in init, so the real-name check runs again on
     * every change.
     */
    public static void onUserInfoChanged(PartyLoginFragment fragment, MetaUserInfo info) {
        checkRealNameStatus(fragment, info);
    }
}
