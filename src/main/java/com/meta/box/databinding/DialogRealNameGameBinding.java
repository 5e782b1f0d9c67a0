package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meta.box.party.R;

/**
 * Binding for dialog_real_name_game: the views it holds, looked up by id.
 */
public final class DialogRealNameGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDialogBg;

    @NonNull
    public final ImageView ivSkin;

    @NonNull
    public final ImageView hand;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYouthsLimitTip;

    @NonNull
    public final AppCompatEditText etIdentifyRealName;

    @NonNull
    public final AppCompatEditText etIdentifyNumber;

    @NonNull
    public final TextView tvCarNoTip;

    @NonNull
    public final View diverLine;

    @NonNull
    public final TextView tvScanIdCard;

    @NonNull
    public final AppCompatTextView tvEdit;

    @NonNull
    public final TextView tvStartIdentifyCertification;

    @NonNull
    public final TextView tvIdentifyNeedKnowledge;

    @NonNull
    public final TextView tvIdentifyHelp;

    @NonNull
    public final ConstraintLayout clGoQq;

    private DialogRealNameGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDialogBg, @NonNull ImageView ivSkin, @NonNull ImageView hand, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvYouthsLimitTip, @NonNull AppCompatEditText etIdentifyRealName, @NonNull AppCompatEditText etIdentifyNumber, @NonNull TextView tvCarNoTip, @NonNull View diverLine, @NonNull TextView tvScanIdCard, @NonNull AppCompatTextView tvEdit, @NonNull TextView tvStartIdentifyCertification, @NonNull TextView tvIdentifyNeedKnowledge, @NonNull TextView tvIdentifyHelp, @NonNull ConstraintLayout clGoQq) {
        this.rootView = rootView;
        this.ivDialogBg = ivDialogBg;
        this.ivSkin = ivSkin;
        this.hand = hand;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvYouthsLimitTip = tvYouthsLimitTip;
        this.etIdentifyRealName = etIdentifyRealName;
        this.etIdentifyNumber = etIdentifyNumber;
        this.tvCarNoTip = tvCarNoTip;
        this.diverLine = diverLine;
        this.tvScanIdCard = tvScanIdCard;
        this.tvEdit = tvEdit;
        this.tvStartIdentifyCertification = tvStartIdentifyCertification;
        this.tvIdentifyNeedKnowledge = tvIdentifyNeedKnowledge;
        this.tvIdentifyHelp = tvIdentifyHelp;
        this.clGoQq = clGoQq;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRealNameGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_real_name_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRealNameGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivDialogBg;
            ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogBg == null) {
                break missingId;
            }

            id = R.id.ivSkin;
            ImageView ivSkin = ViewBindings.findChildViewById(rootView, id);
            if (ivSkin == null) {
                break missingId;
            }

            id = R.id.hand;
            ImageView hand = ViewBindings.findChildViewById(rootView, id);
            if (hand == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvYouthsLimitTip;
            TextView tvYouthsLimitTip = ViewBindings.findChildViewById(rootView, id);
            if (tvYouthsLimitTip == null) {
                break missingId;
            }

            id = R.id.etIdentifyRealName;
            AppCompatEditText etIdentifyRealName = ViewBindings.findChildViewById(rootView, id);
            if (etIdentifyRealName == null) {
                break missingId;
            }

            id = R.id.etIdentifyNumber;
            AppCompatEditText etIdentifyNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdentifyNumber == null) {
                break missingId;
            }

            id = R.id.tvCarNoTip;
            TextView tvCarNoTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNoTip == null) {
                break missingId;
            }

            id = R.id.diverLine;
            View diverLine = ViewBindings.findChildViewById(rootView, id);
            if (diverLine == null) {
                break missingId;
            }

            id = R.id.tvScanIdCard;
            TextView tvScanIdCard = ViewBindings.findChildViewById(rootView, id);
            if (tvScanIdCard == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvStartIdentifyCertification;
            TextView tvStartIdentifyCertification = ViewBindings.findChildViewById(rootView, id);
            if (tvStartIdentifyCertification == null) {
                break missingId;
            }

            id = R.id.tvIdentifyNeedKnowledge;
            TextView tvIdentifyNeedKnowledge = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentifyNeedKnowledge == null) {
                break missingId;
            }

            id = R.id.tvIdentifyHelp;
            TextView tvIdentifyHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentifyHelp == null) {
                break missingId;
            }

            id = R.id.clGoQq;
            ConstraintLayout clGoQq = ViewBindings.findChildViewById(rootView, id);
            if (clGoQq == null) {
                break missingId;
            }

            return new DialogRealNameGameBinding((ConstraintLayout) rootView, ivDialogBg, ivSkin, hand, ivClose, tvTitle, tvYouthsLimitTip, etIdentifyRealName, etIdentifyNumber, tvCarNoTip, diverLine, tvScanIdCard, tvEdit, tvStartIdentifyCertification, tvIdentifyNeedKnowledge, tvIdentifyHelp, clGoQq);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
