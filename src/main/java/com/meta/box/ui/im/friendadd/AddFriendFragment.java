/*
 * Builds the add-friend screen: the user's own number with a copy action, plus buttons to search
 * for friends, show a personal QR code and scan one. Each click sends an analytics event, then
 * either navigates or asks AddFriendViewModel for work. The view model answers through four
 * observed callbacks, which initData turns into toasts, the QrCodeDialog, profile or circle
 * navigation, a game room launch or a game detail page. A scan goes out through QrCodeScanLauncher
 * under a request key and comes back through a fragment result listener. The binding, view model
 * and AccountInteractor all come from delegates set up in the constructor.
 */
package com.meta.box.ui.im.friendadd;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import app.analytics2.EventNames;
import app.analytics2.AnalyticsTracker;

import com.meta.biz.mgs.data.model.MgsBriefRoomInfo;
import com.meta.biz.mgs.data.model.MgsGameShareInfo;
import com.meta.biz.mgs.data.model.MgsGameShareResult;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.FragmentAddFriendBinding;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import app.ui.handlers.ToastExtKt;

import animation2.GameDetailNavigation;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.interactor.AccountInteractor;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.mgs.MgsGameLauncher;

import app.community.nav.CommunityNavigator;
import app.community.nav.QrCodeScanLauncher;

import app.analytics.Pandora;

import org.koin.core.scope.Scope;

import app.ui.handlers.CommonUtils;

import app.util2.NetworkMonitor;
import app.util2.PackageUtils;

public final class AddFriendFragment extends BaseFragment {

    /**
     * Holds the binding property reference that getBinding passes to bindingDelegate; the static
     * block fills it.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    /**
     * Resolved from Koin through the lazy on the first getAccountInteractor call; user info is
     * read through it each time rather than copied into this fragment.
     */
    private final Lazy accountInteractorDelegate;
    private final Lazy viewModelDelegate;
    private final LifecycleViewBindingProperty bindingDelegate;

    public AddFriendFragment() {
        // One provider that returns this fragment feeds both the store provider and the factory,
        // so the view model is kept in this fragment's own ViewModelStore.
        AddFriendFragmentProvider fragmentProvider = new AddFriendFragmentProvider(this);
        // The Koin scope is captured here, and the factory reuses it when the view model is first
        // created.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        AddFriendViewModelFactory factory = new AddFriendViewModelFactory(fragmentProvider, null, null, scope);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddFriendViewModel.class), new AddFriendViewModelStoreProvider(fragmentProvider), factory);
        // The binding is produced by AddFriendBindingInflater, with this fragment as the
        // ViewBindingHost.
        this.bindingDelegate = new LifecycleViewBindingProperty(new AddFriendBindingInflater(this));
        this.accountInteractorDelegate = PackageUtils.createLazyWithMode(1, new AddFriendAccountInteractorLookup(this, null, null));
    }

    private final void copy233Number(String str) {
        // If the clipboard lookup returns null, the copy is skipped, but the confirmation toast
        // below still appears.
        ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService("clipboard");
        // The text can be null, because callers pass getMetaNumber() from user info that may
        // itself be null.
        ClipData newPlainText = ClipData.newPlainText("Label", str);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        ToastExtKt.toast(this, R.string.friends_already_copy_233_number);
    }

    private final void doScanQrCode() {
        QrCodeScanLauncher qrCodeScanLauncher = QrCodeScanLauncher.instance;
        FragmentActivity requireActivity = requireActivity();
        // The request key must match the one given to setFragmentResultListener in initView;
        // otherwise the scanned text never reaches dispatchQRCodeFunc.
        QrCodeScanLauncher.requestQrCodeScan(qrCodeScanLauncher, requireActivity, this, "key_request_scan_qrcode.from.add.friend", null, null, null, 56);
    }

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorDelegate.getValue();
    }

    private final void getQrCodeUrl() {
        // The network check comes first: when offline, only a toast is shown and the view model is
        // never asked, so no result arrives on getQrCodeCallback.
        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            ToastExtKt.toast(this, R.string.net_unavailable);
        } else {
            // The outcome arrives later through getQrCodeCallback, which initData observes.
            getViewModel().getQrCodeUrl(true);
        }
    }

    private final AddFriendViewModel getViewModel() {
        return (AddFriendViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Observers are tied to the view lifecycle owner, so they stop when the view is destroyed and
     * must be registered again when it is recreated. getViewLifecycleOwner throws if it is called
     * before the view exists.
     */
    private final void initData() {
        getViewModel().getQrCodeCallback().observe(getViewLifecycleOwner(), new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean bool) {
                // False means the QR code fetch failed. True opens QrCodeDialog, which reads the
                // QR content from the account cache itself rather than from this callback.
                if (!bool) {
                    ToastExtKt.toast(AddFriendFragment.this, R.string.get_qr_code_failed);
                } else {
                    Fragment fragment = AddFriendFragment.this;
                    BaseDialogFragment dialog = new QrCodeDialog();
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // Shown on the child fragment manager under the tag "qrCode", so the dialog
                    // belongs to this fragment.
                    dialog.show(childFragmentManager, "qrCode");
                }
                return Unit.INSTANCE;
            }
        });
        getViewModel().getUuidParseCallback().observe(getViewLifecycleOwner(), new Function1<DataResult<String>, Unit>() {
            @Override
            public Unit invoke(DataResult<String> result) {
                // A failure or missing data shows the result's message; success means the scan
                // resolved to a user identifier string.
                if (!result.isSuccess() || result.getData() == null) {
                    ToastExtKt.toast(AddFriendFragment.this, result.getMessage());
                } else {
                    AnalyticsTracker.GameCircleTracker.trackGameCircleOpen();
                    AddFriendFragment fragment = AddFriendFragment.this;
                    String data = result.getData();
                    // The feature toggle picks the destination: with the toggle on, the circle
                    // homepage for that identifier; otherwise the user info dialog built from
                    // UserInfoDialogArgs(data, true).
                    if (PandoraToggle.INSTANCE.isOpenGameCircle()) {
                        CommunityNavigator.INSTANCE.navigateToCircleHomepage(fragment, data);
                    } else {
                        FragmentKt.findNavController(fragment)
                                .navigate(R.id.dialog_user_info, new UserInfoDialogArgs(data, true).toBundle());
                    }
                }
                return Unit.INSTANCE;
            }
        });
        getViewModel().getJoinRoomCallback().observe(getViewLifecycleOwner(), new Function1<DataResult<MgsGameShareResult>, Unit>() {

            @Override
            public Unit invoke(DataResult<MgsGameShareResult> result) {
                if (!result.isSuccess() || result.getData() == null) {
                    ToastExtKt.toast(AddFriendFragment.this, result.getMessage());
                } else {
                    // The content may be null. Every field read from it below falls back to an
                    // empty string or null, so the launch still goes ahead; for example, with no
                    // content the package and game ID are both "".
                    MgsGameShareInfo info = result.getData().getContent();
                    MgsGameLauncher instance = MgsGameLauncher.INSTANCE;
                    AddFriendFragment addFriendFragment = AddFriendFragment.this;
                    String packageName;
                    if (info == null || (packageName = info.getPackageName()) == null) {
                        packageName = "";
                    }
                    String gameId;
                    if (info == null || (gameId = info.getGameId()) == null) {
                        gameId = "";
                    }
                    // Only the room ID from the content and its shown number are filled in; the
                    // other room fields are zero or null.
                    MgsBriefRoomInfo roomInfo = new MgsBriefRoomInfo(0, info != null ? info.getRoomIdFromCp() : null, 0, null,
                            info != null ? info.getRoomShowNum() : null, 0, null);
                    // The launch is tagged with the source "source_scan" and carries the sharer's
                    // uuid when one is present.
                    instance.launch(addFriendFragment, packageName, gameId, roomInfo, "source_scan", 0,
                            info != null ? info.getFromUuid() : null);
                }
                return Unit.INSTANCE;
            }
        });
        getViewModel().getGameDetailParseCallback().observe(getViewLifecycleOwner(), new Function1<DataResult<Long>, Unit>() {
            @Override
            public Unit invoke(DataResult<Long> result) {
                // Navigates only for a successful result with a positive ID. A result of 0, a null
                // ID or a failure does nothing and shows no toast.
                if (result.isSuccess() && result.getData() != null && result.getData().longValue() > 0) {
                    // Opens game detail for that ID with a fresh ResIdBean and an empty string
                    // argument.
                    GameDetailNavigation.navigateToDetail$default(GameDetailNavigation.INSTANCE, AddFriendFragment.this, result.getData().longValue(), new ResIdBean(), "", null, null, null, null, false, false, false, false, false, 8176);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sets the title and back action, fills in the user's own number, wires the four click targets
     * and registers the scan result listener.
     */
    private void initView() {
        getBinding().titleBar.getTitleView().setText(getString(R.string.friend_add_title));
        getBinding().titleBar.setOnBackClickedListener(new Function1<View, Unit>() {

            @Override
            public Unit invoke(View it) {
                FragmentKt.findNavController(AddFriendFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        });
        TextView textView = getBinding().tv233Count;
        String string = getString(R.string.my_233_number_formatted);
        Object[] objArr2 = new Object[1];
        // The number is read once when the view is set up, so a later change to user info does not
        // refresh this label. A null user puts null into the format argument.
        MetaUserInfo value = getAccountInteractor().getUserInfo().getValue();
        objArr2[0] = value != null ? value.getMetaNumber() : null;
        String format = String.format(string, Arrays.copyOf(objArr2, 1));
        textView.setText(format);
        View view = getBinding().viewSearchBg;
        // A search click sends the search event with version 2, then navigates to the search
        // screen.
        CommonUtils.setClickListenerDefault$default(view, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                EventDescriptor event = EventNames.eventAddFriendSearchClick;
                Pair[] params = {new Pair<>("version", 2)};
                EventBuilder builder = Pandora.INSTANCE.event(event);
                // Copies each pair into the event builder as a key and value; here the only pair
                // is "version" = 2.
                for (Pair param : params) {
                    builder.put((String) param.getFirst(), param.getSecond());
                }
                builder.send();
                AddFriendFragment fragment = AddFriendFragment.this;
                FragmentKt.findNavController(fragment).navigate(R.id.searchFriend);
                return Unit.INSTANCE;
            }
        }, 1);
        View view2 = getBinding().viewCopy;
        CommonUtils.setClickListenerDefault$default(view2, 0, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View it) {
                AddFriendFragment fragment = AddFriendFragment.this;
                // The number is read at click time, so it reflects the current user info, unlike
                // the label set above.
                MetaUserInfo value = fragment.getAccountInteractor().getUserInfo().getValue();
                fragment.copy233Number(value != null ? value.getMetaNumber() : null);
                return Unit.INSTANCE;
            }
        }, 1);
        TextView textView2 = getBinding().tvQrCode;
        CommonUtils.setClickListenerDefault$default(textView2, 0, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View it) {
                EventDescriptor event = EventNames.eventAddFriendMyQrCodeClick;
                Pair[] params = {new Pair<>("version", 2)};
                EventBuilder builder = Pandora.INSTANCE.event(event);
                for (Pair param : params) {
                    builder.put((String) param.getFirst(), param.getSecond());
                }
                builder.send();
                // The event is sent before the network check, so it is recorded even when the
                // device is offline.
                AddFriendFragment.this.getQrCodeUrl();
                return Unit.INSTANCE;
            }
        }, 1);
        TextView textView3 = getBinding().tvScan;
        CommonUtils.setClickListenerDefault$default(textView3, 0, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View it) {
                EventDescriptor event = EventNames.eventAddFriendScanClick;
                Pair[] params = {new Pair<>("version", 2)};
                EventBuilder builder = Pandora.INSTANCE.event(event);
                for (Pair param : params) {
                    builder.put((String) param.getFirst(), param.getSecond());
                }
                builder.send();
                // The scan event is sent first, and then the scanner is opened with the shared
                // request key.
                AddFriendFragment.this.doScanQrCode();
                return Unit.INSTANCE;
            }
        }, 1);
        // receives the scanned text from the scanner opened by doScanQrCode
        androidx.fragment.app.FragmentKt.setFragmentResultListener(this, "key_request_scan_qrcode.from.add.friend", new Function2<String, Bundle, Unit>() {

            @Override
            public Unit invoke(String str, Bundle bundle) {
                // A missing "scan.result" entry gives null, and the scan is ignored. Otherwise the
                // raw text goes to the view model, whose answer comes back through one of the
                // callbacks in initData.
                String string = bundle.getString("scan.result", null);
                if (string != null) {
                    AddFriendFragment.this.getViewModel().dispatchQRCodeFunc(string);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public FragmentAddFriendBinding getBinding() {
        // Reads the binding through the delegate, using the stored property reference.
        return (FragmentAddFriendBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "\u52a0\u597d\u53cb/\u7fa4\u9875\u9762";
    }

    @Override
    public void init() {
        // Views and listeners are set up before the view model observers are attached.
        initView();
        initData();
    }

    @Override
    public void loadFirstData() {
    }

    // property reference passed to the binding delegate
    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(AddFriendFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentAddFriendBinding;", 0);
        $$delegatedProperties = properties;
    }
}
