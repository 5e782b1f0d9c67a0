/*
 * Holds direct references to the views of the fragment_qr_code_scan layout, so a screen can reach
 * its camera preview, finder overlay, title and text views without repeated id lookups. Instances
 * come only from bind, which resolves six ids under a ConstraintLayout root. The two inflate
 * overloads build that root from the layout resource and then hand it to bind. getRoot returns the
 * same view that bind received.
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
import com.meta.box.ui.view.QRCoverView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class FragmentQrCodeScanBinding implements ViewBinding {

    /**
     * Kept private and read through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackUp;

    @NonNull
    public final PreviewView pvPreview;

    @NonNull
    public final TextView tvScanFromImgae;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final QRCoverView vQrCodeFinder;

    @NonNull
    public final StatusBarPlaceHolderView vStatusBarHolder;

    /**
     * The constructor is private, so every instance passes through bind, and none of these
     * references can be null.
     */
    private FragmentQrCodeScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackUp, @NonNull PreviewView pvPreview, @NonNull TextView tvScanFromImgae, @NonNull TextView tvTitle, @NonNull QRCoverView vQrCodeFinder, @NonNull StatusBarPlaceHolderView vStatusBarHolder) {
        this.rootView = rootView;
        this.ivBackUp = ivBackUp;
        this.pvPreview = pvPreview;
        this.tvScanFromImgae = tvScanFromImgae;
        this.tvTitle = tvTitle;
        this.vQrCodeFinder = vQrCodeFinder;
        this.vStatusBarHolder = vStatusBarHolder;
    }

    @NonNull
    public static FragmentQrCodeScanBinding bind(@NonNull View view) {
        // missingId is updated just before each lookup, so a null result leaves it naming the id
        // that failed. For example, if iv_back_up is found but pv_preview is not, the exception
        // names pv_preview, and the later ids are never searched.
        int missingId = R.id.iv_back_up;
        ImageView ivBackUp = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back_up);
        if (ivBackUp != null) {
            missingId = R.id.pv_preview;
            PreviewView pvPreview = (PreviewView) ViewBindings.findChildViewById(view, R.id.pv_preview);
            if (pvPreview != null) {
                missingId = R.id.tv_scan_from_imgae;
                TextView tvScanFromImgae = (TextView) ViewBindings.findChildViewById(view, R.id.tv_scan_from_imgae);
                if (tvScanFromImgae != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        missingId = R.id.v_qr_code_finder;
                        QRCoverView vQrCodeFinder = (QRCoverView) ViewBindings.findChildViewById(view, R.id.v_qr_code_finder);
                        if (vQrCodeFinder != null) {
                            missingId = R.id.v_status_bar_holder;
                            StatusBarPlaceHolderView vStatusBarHolder = (StatusBarPlaceHolderView) ViewBindings.findChildViewById(view, R.id.v_status_bar_holder);
                            if (vStatusBarHolder != null) {
                                // The root is cast to ConstraintLayout, so bind throws
                                // ClassCastException rather than NullPointerException if it is
                                // given a root of another type.
                                return new FragmentQrCodeScanBinding((ConstraintLayout) view, ivBackUp, pvPreview, tvScanFromImgae, tvTitle, vQrCodeFinder, vStatusBarHolder);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after some lookup returned null, and the message carries the
        // full resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentQrCodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the new root itself comes back
        // rather than the parent. The parent, if given, only supplies layout params, and any
        // attaching is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_qr_code_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
