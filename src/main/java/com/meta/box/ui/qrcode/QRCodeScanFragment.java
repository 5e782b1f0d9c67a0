/*
 * Runs the QR scan page: camera preview and frame decoding are handed to QRCodeScanViewModel, and
 * an image picked from the gallery is sent to the same view model by its compressed path. Decode
 * outcomes come back through the view model's lifecycle callback. Each outcome is logged and
 * reported to analytics. A success closes the page and returns the text as a fragment result under
 * the caller's scanResultKey, and a failure toasts its message. When the page was opened from a
 * game (a package name in the args), the text is held and sent only from onDestroyView. The args,
 * the view model and the analytics source are each resolved lazily on first use.
 */
package com.meta.box.ui.qrcode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.crash.CrashReporter;
import app.ui.handlers.CommonUtils;
import app.ui.handlers.ToastExtKt;
import app.util2.PackageUtils;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.qrcode.DecodeResult;
import com.meta.box.databinding.FragmentQrCodeScanBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.extension.LifecycleCallback;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;


import com.luck.picture.lib.entity.LocalMedia;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import logging.Logger2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

/**
 * 扫描二维码页面
 */
public final class QRCodeScanFragment extends BaseFragment implements LifecycleObserver {

    public static final Companion Companion = new Companion(null);
    /**
     * Holds the KProperty for binding, which getBinding passes to bindingDelegate.getValue.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Same value as the literal 1 passed to forResult and checked in onActivityResult.
     */
    private static final int CHOOSE_IMAGE_REQUEST_CODE = 1;
    public static final String KEY_DEFAULT_REQUEST_SCAN_QRCODE = "default_qr_code_scan_request";
    public static final String KEY_ADD_FRIEND_REQUEST_SCAN_QRCODE = "key_request_scan_qrcode.from.add.friend";
    public static final String KEY_HOME_REQUEST_SCAN_QRCODE = "key_request_scan_qrcode.from.home";
    public static final String KEY_REQUEST_KEY_GAME_TO_QR_CODE = "key_request_scan_qrcode.from.mgs.game";
    /**
     * Bundle key for the decoded text in every result this page sends; the code writes the equal
     * literal "scan.result".
     */
    public static final String KEY_SCAN_RESULT = "scan.result";
    /**
     * Decoded text kept for a game-started scan until onDestroyView sends it; it is still null
     * there if nothing was decoded.
     */
    private String gameBackResult;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl pairProperty = new PropertyReference1Impl(QRCodeScanFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentQrCodeScanBinding;", 0);
        kPropertyArr[0] = Reflection.property1(pairProperty);
        $$delegatedProperties = kPropertyArr;
    }

    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));

    /**
     * Parses QRCodeScanFragmentArgs from the argument bundle on first use;
     * FragmentArgumentsProvider throws if the fragment has no arguments.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(QRCodeScanFragmentArgs.class),
            new FragmentArgumentsProvider(this));

    private final Lazy vmDelegate;

    private final Lazy analyticFromDelegate;

    public QRCodeScanFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // The view model lives in this fragment's own ViewModelStore and is built by Koin from the
        // fragment's scope on the first getVm call.
        vmDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QRCodeScanViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactory(ownerProducer, null, null, AndroidKoinScopeExtKt.getKoinScope(this)));
        final class AnalyticFromResolver extends Lambda implements Function0 {
            public AnalyticFromResolver() {
                super(0);
            }

            @Override
            public Object invoke() {
                String scanResultKey = QRCodeScanFragment.this.getArgs().getScanResultKey();
                // Maps the caller's result key to the "from" value sent with every analytics
                // event; for example KEY_HOME_REQUEST_SCAN_QRCODE gives "home", while
                // KEY_DEFAULT_REQUEST_SCAN_QRCODE or any unknown key gives "other".
                switch (scanResultKey) {
                    case KEY_HOME_REQUEST_SCAN_QRCODE:
                        return "home";
                    case KEY_REQUEST_KEY_GAME_TO_QR_CODE:
                        return "mgs_game";
                    case KEY_ADD_FRIEND_REQUEST_SCAN_QRCODE:
                        return "add_friend";
                    default:
                        return "other";
                }
            }
        }
        // Computed on the first getAnalyticFrom call and reused after that.
        analyticFromDelegate = PackageUtils.createLazy(new AnalyticFromResolver());
    }

    /**
     * Opens the picture selector for a single selection, with the in-picker camera and compression
     * turned on; the choice comes back to onActivityResult under request code 1.
     */
    private final void chooseQRCodeToDecode() {
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        PictureSelectionModel launcher = PictureSelector.create(this).openGallery(1);
        launcher.maxSelectNum(1);
        launcher.isCamera(true);
        launcher.setPictureWindowAnimationStyle(animationStyle);
        launcher.isCompress(true);
        launcher.forResult(1);
    }

    private final String getAnalyticFrom() {
        return (String) analyticFromDelegate.getValue();
    }

    private final QRCodeScanFragmentArgs getArgs() {
        return (QRCodeScanFragmentArgs) argsDelegate.getValue();
    }

    private final QRCodeScanViewModel getVm() {
        return (QRCodeScanViewModel) vmDelegate.getValue();
    }

    private final void initListeners() {
        TextView textView = getBinding().tvScanFromImgae;
        final class ScanButtonClickListener extends Lambda implements Function1 {
            public ScanButtonClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Reports the tap with the game's id, name and package and the source, before the
                // picker opens; a null package name is sent as the text "null".
                EventDescriptor event = EventNames.eventQrScanPictureClick;
                Pair[] ps = new Pair[4];
                ps[0] = new Pair<>("gameid", String.valueOf(QRCodeScanFragment.this.getArgs().getGameId()));
                ps[1] = new Pair<>("gamename", String.valueOf(QRCodeScanFragment.this.getArgs().getGameName()));
                ps[2] = new Pair<>("gamepkg", String.valueOf(QRCodeScanFragment.this.getArgs().getPackageName()));
                ps[3] = new Pair<>("from", QRCodeScanFragment.this.getAnalyticFrom());
                HashMap map = MapsKt.hashMapOf(ps);
                Pandora.instance.newEvent(event).putParams(map).send();
                QRCodeScanFragment.this.chooseQRCodeToDecode();
                return Unit.INSTANCE;
            }
        }
        ScanButtonClickListener scanButtonClickListener = new ScanButtonClickListener();
        CommonUtils.setClickListenerDefault(textView, 0, scanButtonClickListener, 1);

        // Back only navigates up and sets no result here; a game caller still receives one from
        // onDestroyView.
        getBinding().ivBackUp.setOnClickListener(v -> onBackClick(this, v));
    }

    private static final void handleBackClick(QRCodeScanFragment fragment, View view) {
        fragment.popup();
    }

    private final void initObservers() {
        LifecycleCallback qrCodeScanResultCallback = getVm().getQrCodeScanResultCallback();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class ScanResultObserver extends Lambda implements Function1 {
            public ScanResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                DataResult result = (DataResult) o;
                Object[] os = new Object[2];
                os[0] = result.getMessage();
                DecodeResult data = (DecodeResult) result.getData();
                // Logs the message, and the decoded Result or null when the outcome carries no
                // data.
                os[1] = data != null ? data.getResult() : null;
                Logger2.DEFAULT.log("QRCode decode result message %s data %s", os);
                // Analytics go out for every outcome, success or failure, before any navigation.
                QRCodeScanFragment.this.sendDecodeResultAnalytics(result);
                if (result.isSuccess() && result.getData() != null) {
                    // Any successful decode closes the page, before the result is handed on: a
                    // caller that navigates at once (the home's friend code) lands above the page
                    QRCodeScanFragment.this.popup();
                    String packageName = QRCodeScanFragment.this.getArgs().getPackageName();
                    if (!(packageName == null || packageName.length() == 0)) {
                        // Started from a game: the result is handed back in onDestroyView
                        QRCodeScanFragment.this.gameBackResult = ((DecodeResult) result.getData()).getResult().getText();
                    } else {
                        QRCodeScanFragment fragment = QRCodeScanFragment.this;
                        String scanResultKey = fragment.getArgs().getScanResultKey();
                        Bundle bundle = new Bundle();
                        bundle.putString("scan.result", ((DecodeResult) result.getData()).getResult().getText());
                        // For example, a home-started scan sends the text under
                        // KEY_HOME_REQUEST_SCAN_QRCODE with the text stored under "scan.result".
                        FragmentKt.setFragmentResult(fragment, scanResultKey, bundle);
                    }
                } else {
                    String message = result.getMessage();
                    // A failure with a null or blank message shows no toast and leaves the page
                    // open for further scanning.
                    if (!(message == null || StringsKt.isBlank(message))) {
                        ToastExtKt.toast(QRCodeScanFragment.this, result.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ScanResultObserver scanResultObserver = new ScanResultObserver();
        qrCodeScanResultCallback.observe(viewLifecycleOwner, scanResultObserver);
    }

    private final void popup() {
        androidx.navigation.fragment.FragmentKt.findNavController(this).navigateUp();
    }

    /**
     * Classifies a successful decode by reading its text as a URI: a my_uniq_id query gives
     * "home_page", otherwise a shareId query gives "room", otherwise a scheme beginning with
     * "http" gives "web", and anything else gives "not_233". Failures keep "not_found". For
     * example, plain text "hello" parses with no query and no scheme and becomes "not_233". The
     * prefix check is case-sensitive, so "https" counts but "HTTP" does not.
     */
    private final void sendDecodeResultAnalytics(DataResult<DecodeResult> result) {
        String resultKey = "not_found";
        if (result.isSuccess() && result.getData() != null) {
            try {
                Uri gameIntent = Uri.parse(result.getData().getResult().getText());
                if (gameIntent.getQueryParameter("my_uniq_id") != null) {
                    resultKey = "home_page";
                } else if (gameIntent.getQueryParameter("shareId") != null) {
                    resultKey = "room";
                } else {
                    String scheme = gameIntent.getScheme();
                    resultKey = scheme != null && StringsKt.startsWith(scheme, "http", false) ?
                            "web" : "not_233";
                }
            } catch (Throwable e1) {
                // getQueryParameter throws for opaque URIs such as "abc:def", so such text is
                // reported to the crash reporter and the result stays "not_found".
                CrashReporter.createFailure(e1);
            }
        }
        EventDescriptor event = EventNames.eventQrScanResult;

        Pair[] ps = new Pair[5];
        ps[0] = new Pair<>("gameid", String.valueOf(getArgs().getGameId()));
        ps[1] = new Pair<>("gamename", String.valueOf(getArgs().getGameName()));
        ps[2] = new Pair<>("gamepkg", String.valueOf(getArgs().getPackageName()));
        ps[3] = new Pair<>("from", getAnalyticFrom());
        ps[4] = new Pair<>("result", resultKey);
        EventBuilder builder = Pandora.instance.newEvent(event);
        if (!(ps.length == 0)) {
            // Each of the five pairs is added as its own event parameter.
            for (Pair pair : ps) {
                builder.putParam((String) pair.getFirst(), pair.getSecond());
            }
        }
        builder.send();
    }

    /**
     * Wires the pick-image button, the back button and the decode-result observer.
     */
    public void init() {
        initListeners();
        initObservers();
    }

    /**
     * Starts the camera preview into pvPreview and frame decoding in the view model, both bound to
     * the view's lifecycle owner.
     */
    public void loadFirstData() {
        QRCodeScanViewModel vm = getVm();
        Context requireContext = requireContext();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        androidx.camera.core.Preview.SurfaceProvider surfaceProvider = getBinding().pvPreview.getSurfaceProvider();
        vm.previewAndDecode(requireContext, viewLifecycleOwner, surfaceProvider);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled pick or any other request code is ignored.
        if (requestCode == 1 && resultCode == -1) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is decoded, using the path produced by the compression
            // requested in chooseQRCodeToDecode.
            if (!result.isEmpty()) {
                QRCodeScanViewModel vm = getVm();
                String compressPath = result.get(0).getCompressPath();
                vm.decodeFromLocalPath(compressPath);
            }
        }
    }

    public void onDestroyView() {
        // For a game caller the result is sent on every view teardown, even when nothing was
        // decoded and the text is null.
        if (!(getArgs().getPackageName() == null || getArgs().getPackageName().length() == 0)) {
            String scanResultKey = getArgs().getScanResultKey();
            Bundle bundle = new Bundle();
            bundle.putString("scan.result", gameBackResult);
            FragmentKt.setFragmentResult(this, scanResultKey, bundle);
        }
        super.onDestroyView();
    }

    @Override
    public String getFragmentName() {
        return "二维码扫描页";
    }

    public FragmentQrCodeScanBinding getBinding() {
        return (FragmentQrCodeScanBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public boolean isStatusBarTextDark() {
        return false;
    }

    /**
     * Static bridge called by the back button's lambda; it only pops the page.
     */
    public static void onBackClick(QRCodeScanFragment fragment, View view) {
        handleBackClick(fragment, view);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
