/*
 * Shows a centred dialog with the signed-in user's number, name and round avatar. It also shows a
 * QR code image built from the QR content cached in the account store, a close button and a
 * background picture. AddFriendFragment opens it only after the view model reports a successful QR
 * code fetch. The account interactor and the key-value store are resolved lazily from Koin, and
 * all views are filled in init.
 */
package com.meta.box.ui.im.friendadd;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.DialogQrCodeBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.interactor.AccountInteractor;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.kv.DataStores;

import app.ui.handlers.CommonUtils;

import app.util2.PackageUtils;
import app.util2.QrCodeGenerator;
import android.view.Gravity;

public final class QrCodeDialog extends BaseDialogFragment {

    /**
     * The property reference that getBinding gives to bindingDelegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * The size passed to the generator for both width and height, so the generated QR image is
     * square, 207 by 207.
     */
    private final int QR_CDOE_SIZE;
    private final LifecycleViewBindingProperty bindingDelegate;
    private final Lazy metaKvDelegate;
    private final Lazy accountInteractorDelegate;

    // property reference passed to the binding delegate
    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(QrCodeDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogQrCodeBinding;", 0);
        $$delegatedProperties = properties;
    }

    public QrCodeDialog() {
        QR_CDOE_SIZE = 207;
        this.bindingDelegate = new LifecycleViewBindingProperty(new QrCodeBindingInflater(this));
        this.metaKvDelegate = PackageUtils.createLazyWithMode(1, new QrCodeMetaKvLookup(this, null, null));
        this.accountInteractorDelegate = PackageUtils.createLazyWithMode(1, new QrCodeAccountInteractorLookup(this, null, null));
    }

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorDelegate.getValue();
    }

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKvDelegate.getValue();
    }

    @Override
    public DialogQrCodeBinding getBinding() {
        return (DialogQrCodeBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public void init() {
        MetaUserInfo value = getAccountInteractor().getUserInfo().getValue();
        // With no user info, the number, name and avatar views keep their layout defaults, and the
        // QR code is still drawn.
        if (value != null) {
            getBinding().tv233Count.setText(value.getMetaNumber());
            getBinding().tvName.setText(value.getNickname());
            Glide.with(this).load(value.getAvatar()).circleCrop().into(getBinding().ivUserAvatar);
        }
        // The QR content comes from the account cache, not from the view model, so it is whatever
        // is stored there when init runs.
        String c = getMetaKV().getAccountCache().getMyQrCode();
        QrCodeGenerator qrCodeGenerator = new QrCodeGenerator();
        qrCodeGenerator.content = c;
        qrCodeGenerator.height = qrCodeGenerator.width = QR_CDOE_SIZE;
        // Content and size must be set on the generator before generate is called.
        getBinding().ivQrCode.setImageBitmap(qrCodeGenerator.generate());
        AppCompatImageView appCompatImageView = getBinding().ivClose;
        // The close control dismisses the dialog.
        CommonUtils.setClickListenerDefault$default(appCompatImageView, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                QrCodeDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }, 1);
        // Loads the background image as a bitmap from a fixed remote address into ivGameBg.
        Glide.with(this).asBitmap().load("https://cdn.example/1624537095254_380.png").into(getBinding().ivGameBg);
    }

    @Override
    public void loadFirstData() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
