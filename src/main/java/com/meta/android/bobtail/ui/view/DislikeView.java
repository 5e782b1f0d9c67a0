/*
 * Shows a full-screen panel of fixed dislike and report options plus a free-text advice tab, and
 * turns each choice into a numeric code and description for the dialog listener. The content is
 * attached on the first show() and never detached, so later show() calls only make it visible
 * again. Tapping a listed option reports it and hides the panel. Tapping otherTv swaps the option
 * list for the advice editor. Tapping feedbackLayout either returns from that editor or closes the
 * panel; showingAdvice alone decides which.
 */
package com.meta.android.bobtail.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.core.dialog.AdDialogHelper;
import com.meta.android.bobtail.util.ToastUtils;

/**
 * 不喜欢反馈弹框样式
 */

public class DislikeView extends FrameLayout implements View.OnClickListener {

    /**
     * Panel content; it is added as a child on the first show() and kept afterwards.
     */
    private View contentView;
    private TextView uninterestedTv, closeErrorTv, showErrorTv, tipOffIllegalTv, tipOffInduceTv, tipOffVulgarTv,
            tipOffFakeTv, tipOffCopyTv, otherTv, subTv;
    private EditText adviceEt;
    private LinearLayout adviceLayout, feedBackListLayout;
    private RelativeLayout feedbackLayout;
    private AdDialogHelper.DialogClickListener dialogClickListener;
    //是否当前显示的是 意见反馈 这个tab tab [含有editor那个tab]
    private boolean showingAdvice = false;

    public DislikeView(@NonNull Context context) {
        this(context, null);
    }

    public DislikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DislikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Unlike the close path in onClick, a reported reason only hides the view and never calls
     * onDismiss; without a listener nothing happens and the panel stays open.
     */
    private void reportReason(int code, String desc) {
        if (dialogClickListener != null) {
            dialogClickListener.onItemClick(code, desc);
            setVisibility(GONE);
        }
    }

    private void init(Context context) {
        // A clickable root consumes touches on the background, so they don't reach views below
        // this panel.
        setClickable(true);
        int bgColor = getResources().getColor(R.color.bobtail_background_black);
        setBackgroundColor(bgColor);
        // Not attached at inflation; show() adds it on first use, with the centred full-width
        // params set below.
        contentView = LayoutInflater.from(context).inflate(R.layout.bobtail_dislike_view, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        contentView.setLayoutParams(layoutParams);
        contentView.setClickable(true);
        initViews();
    }

    private void initViews() {
        uninterestedTv = (TextView) contentView.findViewById(R.id.uninterestedTv);
        closeErrorTv = (TextView) contentView.findViewById(R.id.closeErrorTv);
        showErrorTv = (TextView) contentView.findViewById(R.id.showErrorTv);
        tipOffIllegalTv = (TextView) contentView.findViewById(R.id.tipOffIllegalTv);
        tipOffInduceTv = (TextView) contentView.findViewById(R.id.tipOffInduceTv);
        tipOffVulgarTv = (TextView) contentView.findViewById(R.id.tipOffVulgarTv);
        tipOffFakeTv = (TextView) contentView.findViewById(R.id.tipOffFakeTv);
        tipOffCopyTv = (TextView) contentView.findViewById(R.id.tipOffCopyTv);
        otherTv = (TextView) contentView.findViewById(R.id.otherTv);
        subTv = (TextView) contentView.findViewById(R.id.subTv);

        adviceEt = (EditText) contentView.findViewById(R.id.adviceEt);
        feedbackLayout = (RelativeLayout) contentView.findViewById(R.id.feedbackLayout);
        adviceLayout = (LinearLayout) contentView.findViewById(R.id.adviceLayout);
        feedBackListLayout = (LinearLayout) contentView.findViewById(R.id.feedBackListLayout);
        // All options, the submit button and feedbackLayout share this view as their click
        // listener, and onClick tells them apart by view id.
        uninterestedTv.setOnClickListener(this);
        closeErrorTv.setOnClickListener(this);
        showErrorTv.setOnClickListener(this);
        tipOffIllegalTv.setOnClickListener(this);
        tipOffInduceTv.setOnClickListener(this);
        tipOffVulgarTv.setOnClickListener(this);
        tipOffFakeTv.setOnClickListener(this);
        tipOffCopyTv.setOnClickListener(this);
        otherTv.setOnClickListener(this);
        subTv.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        // Losing focus on the advice field hides the soft keyboard again.
        adviceEt.setOnFocusChangeListener((v, hasFocus) -> onAdviceFocusChange(v, hasFocus));
    }


    /**
     * Acts only on focus loss and uses the field's window token; a missing input method service is
     * tolerated by the null check.
     */
    private void onAdviceFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE); //拿到imm对象
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //// 隐藏掉输入法
            }
        }
    }

    /**
     * Adds the content only when it has no parent, so repeated calls never add it twice; addView
     * errors are printed and ignored.
     */
    public void show() {
        if (contentView.getParent() == null) {
            try {
                addView(contentView);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        this.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Fixed options map to codes 5501 to 5508 in the order they are tested here, with
        // descriptions from string resources; typed advice uses 5509 with the user's own text as
        // its description.
        int code;
        String desc;
        if (v.getId() == R.id.uninterestedTv) {
            desc = getResources().getString(R.string.bobtail_feedback_uninterested);
            code = 5501;
            reportReason(code, desc);
        } else if (v.getId() == R.id.closeErrorTv) {
            desc = getResources().getString(R.string.bobtail_feedback_close_error);
            code = 5502;
            reportReason(code, desc);
        } else if (v.getId() == R.id.showErrorTv) {
            desc = getResources().getString(R.string.bobtail_feedback_show_error);
            code = 5503;
            reportReason(code, desc);
        } else if (v.getId() == R.id.tipOffIllegalTv) {
            desc = getResources().getString(R.string.bobtail_feedback_illegal);
            code = 5504;
            reportReason(code, desc);
        } else if (v.getId() == R.id.tipOffInduceTv) {
            desc = getResources().getString(R.string.bobtail_feedback_induce);
            code = 5505;
            reportReason(code, desc);
        } else if (v.getId() == R.id.tipOffVulgarTv) {
            desc = getResources().getString(R.string.bobtail_feedback_vulgar);
            code = 5506;
            reportReason(code, desc);
        } else if (v.getId() == R.id.tipOffFakeTv) {
            desc = getResources().getString(R.string.bobtail_feedback_fake);
            code = 5507;
            reportReason(code, desc);
        } else if (v.getId() == R.id.tipOffCopyTv) {
            desc = getResources().getString(R.string.bobtail_feedback_copy);
            code = 5508;
            reportReason(code, desc);
        } else if (v.getId() == R.id.subTv) {
            // Advice is trimmed before the check, so input made only of spaces, such as three
            // spaces, counts as empty and shows a toast without reporting anything.
            String tmp = adviceEt.getText().toString().trim();
            if (!TextUtils.isEmpty(tmp)) {
                desc = adviceEt.getText().toString().trim();
                code = 5509;
                reportReason(code, desc);
            } else {
                ToastUtils.show(getContext(), getResources().getString(R.string.bobtail_feedback_empty));
            }
        } else if (v.getId() == R.id.feedbackLayout) {
            // While the advice tab is open this tap acts as back: it restores the option list and
            // leaves the panel visible.
            if (showingAdvice) {
                showingAdvice = false;
                feedBackListLayout.setVisibility(VISIBLE);
                adviceLayout.setVisibility(GONE);
            } else {
                // Outside the advice tab the tap closes the panel, calling onDismiss when a
                // listener exists and hiding the view even without one.
                if (dialogClickListener != null) {
                    dialogClickListener.onDismiss();
                }
                setVisibility(GONE);
            }
        } else if (v.getId() == R.id.otherTv) {
            // Switches to the advice tab; nothing is reported until subTv submits, and text typed
            // earlier stays in the field.
            showingAdvice = true;
            feedBackListLayout.setVisibility(GONE);
            adviceLayout.setVisibility(VISIBLE);

        }
    }

    public void setOnDialogClickListener(AdDialogHelper.DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
