/*
 * Binds the six child views of layout fragment_id_card_scan to typed final fields so callers reach
 * them without repeated ID lookups. Both inflate methods end in bind, and callers can also pass
 * bind a root they inflated themselves. bind looks up the six children in a fixed order and calls
 * the private constructor only when every lookup succeeded. A missing child throws a
 * NullPointerException naming the first absent ID.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.shouzhong.scanner.ScannerView;

public final class FragmentIdCardScanBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBackUp;
    @NonNull
    public final PreviewView pvPreview;
    /**
     * Root passed to bind and cast to ConstraintLayout, reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ScannerView scannerView;
    @NonNull
    public final TextView tvScanFromImgae;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final StatusBarPlaceHolderView vStatusBarHolder;

    /**
     * Private, so instances come only from bind with non-null views; the field tvScanFromImgae
     * keeps the spelling of its layout ID tv_scan_from_imgae.
     */
    private FragmentIdCardScanBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageView iv_back_up, @NonNull PreviewView pv_preview, @NonNull ScannerView scanner_view, @NonNull TextView tv_scan_from_imgae, @NonNull TextView tv_title, @NonNull StatusBarPlaceHolderView v_status_bar_holder) {
        this.rootView = rootView2;
        this.ivBackUp = iv_back_up;
        this.pvPreview = pv_preview;
        this.scannerView = scanner_view;
        this.tvScanFromImgae = tv_scan_from_imgae;
        this.tvTitle = tv_title;
        this.vStatusBarHolder = v_status_bar_holder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentIdCardScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not applied until the root is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdCardScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root for bind's cast;
        // attaching is done by hand, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_id_card_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdCardScanBinding bind(@NonNull View rootView2) {
        // id is set before each lookup so the throw names the missing view; e.g. if iv_back_up and
        // pv_preview are found but scanner_view is not, id is R.id.scanner_view when control falls
        // through.
        int id = R.id.iv_back_up;
        ImageView iv_back_up = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_back_up);
        if (iv_back_up != null) {
            id = R.id.pv_preview;
            PreviewView pv_preview = (PreviewView) ViewBindings.findChildViewById(rootView2, R.id.pv_preview);
            if (pv_preview != null) {
                id = R.id.scanner_view;
                ScannerView scanner_view = (ScannerView) ViewBindings.findChildViewById(rootView2, R.id.scanner_view);
                if (scanner_view != null) {
                    id = R.id.tv_scan_from_imgae;
                    TextView tv_scan_from_imgae = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_scan_from_imgae);
                    if (tv_scan_from_imgae != null) {
                        id = R.id.tv_title;
                        TextView tv_title = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_title);
                        if (tv_title != null) {
                            id = R.id.v_status_bar_holder;
                            StatusBarPlaceHolderView v_status_bar_holder = (StatusBarPlaceHolderView) ViewBindings.findChildViewById(rootView2, R.id.v_status_bar_holder);
                            if (v_status_bar_holder != null) {
                                // Each cast above throws ClassCastException if its view has
                                // another class; the root cast needs a ConstraintLayout root.
                                return new FragmentIdCardScanBinding((ConstraintLayout) rootView2, iv_back_up, pv_preview, scanner_view, tv_scan_from_imgae, tv_title, v_status_bar_holder);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // first absent child in the lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
