/*
 * Shows a full-screen panel with a list of feedback reasons and, when the reason source is 1, a
 * fixed footer of three extra report entries. The panel content is inflated once but is a child of
 * this view only between show() and dismiss(). A tap on a list row or a footer entry becomes a
 * code and description for the dialog listener. The panel then dismisses itself, so the listener
 * also receives onDismiss.
 */
package com.meta.android.bobtail.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.core.dialog.AdDialogHelper;
import com.meta.android.bobtail.core.feedback.FeedbackReason;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细原因反馈弹框样式
 */

public class DetailedReasonView extends FrameLayout {

    /**
     * Inflated in init; attached as a child only by show() and detached again by dismiss().
     */
    private View reasonView;
    private ListView reasonList;
    private TextView induceTv, vulgarTv, fakeTv;
    private LinearLayout footView;
    private ReasonAdapter adapter;
    /**
     * Holds the same list instance as the adapter, so onReasonItemClick indexes the rows that are
     * actually displayed.
     */
    private List<FeedbackReason> reasons = new ArrayList<>();
    /**
     * Receives the chosen reason and the dismiss event; while null, taps on reasons do nothing and
     * the panel stays open.
     */
    private AdDialogHelper.DialogClickListener dialogClickListener;

    public DetailedReasonView(@NonNull Context context) {
        this(context, null);
    }

    public DetailedReasonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailedReasonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A selection closes the panel only when a listener is set, and dismiss() then fires
     * onDismiss, so the listener always sees onReasonSelected first and onDismiss second.
     */
    private void reportReason(int code, String desc) {
        if (dialogClickListener != null) {
            dialogClickListener.onItemClick(code, desc);
            dismiss();
        }
    }

    private void init(Context context) {
        // A clickable root consumes touches on the background, so they don't fall through to views
        // underneath the panel.
        setClickable(true);
        int bgColor = getResources().getColor(R.color.bobtail_background_black);
        setBackgroundColor(bgColor);
        // attachToRoot is false so that show() can attach the view later; the params set next
        // replace the XML root's own, giving a full-width, wrap-height panel centred in this
        // layout.
        reasonView = LayoutInflater.from(context).inflate(R.layout.bobtail_detailed_reason_view, this, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        reasonView.setLayoutParams(layoutParams);
        reasonView.setClickable(true);
        initViews();
    }

    private void initViews() {
        reasonList = (ListView) reasonView.findViewById(R.id.fdReasonLv);
        adapter = new ReasonAdapter(getContext());
        reasonList.setAdapter(adapter);
        // Row taps are routed to onReasonItemClick, which turns the position into a reported
        // reason.
        reasonList.setOnItemClickListener((parent, view, position, id) -> onReasonItemClick(parent, view, position, id));
    }

    /**
     * Hides and detaches the panel, then notifies the listener; a removeView failure is printed
     * and swallowed so onDismiss still fires, and the parent check in show() lets the content be
     * re-added later.
     */
    public void dismiss() {
        setVisibility(GONE);
        if (reasonView != null) {
            try {
                removeView(reasonView);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (dialogClickListener != null) {
            dialogClickListener.onDismiss();
        }
    }


    /**
     * The footer is built only on the first call with reasonFrom 1, because footView is non-null
     * afterwards; later calls with any source keep the existing footer.
     */
    public void setReasons(int reasonFrom, List<FeedbackReason> newReasons) {
        if (reasonFrom == 1 && footView == null) {
            footView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.bobtail_detailed_reason_footview, null);
            induceTv = (TextView) footView.findViewById(R.id.induceTv);
            vulgarTv = (TextView) footView.findViewById(R.id.vulgarTv);
            fakeTv = (TextView) footView.findViewById(R.id.fakeTv);
            // isSelectable is false, so the footer row never reaches onReasonItemClick and list
            // positions stay aligned with indexes in reasons.
            reasonList.addFooterView(footView, null, false);
            // Each footer entry gets a click listener built around this view; the static dispatch
            // methods below give such listeners access to the private handlers.
            induceTv.setOnClickListener(v -> dispatchInduceClick(this, v));
            vulgarTv.setOnClickListener(v -> dispatchVulgarClick(this, v));
            fakeTv.setOnClickListener(v -> dispatchFakeClick(this, v));
        }

        // The field and the adapter share the new list by reference, so later row clicks read the
        // same descriptions that are shown.
        this.reasons = newReasons;
        adapter.setReasons(newReasons);
    }

    /**
     * Adds the content only when it has no parent, so repeated show() calls never add it twice;
     * addView errors are printed and ignored before the view is made visible.
     */
    public void show() {
        if (reasonView.getParent() == null) {
            try {
                addView(reasonView);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        this.setVisibility(VISIBLE);
    }

    public void setOnDialogClickListener(AdDialogHelper.DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }


    /**
     * No header views are ever added, so the click position is a direct index into reasons; for
     * example, position 2 reports the code and description of reasons.get(2).
     */
    private void onReasonItemClick(AdapterView<?> parent, View view, int position, long id) {
        reportReason(reasons.get(position).getCode(), reasons.get(position).getDesc());
    }

    /**
     * Footer entries report fixed FeedbackReason constants instead of items from the list.
     */
    private void onInduceClick(View view) {
        FeedbackReason reason = FeedbackReason.SHOW_AD_INDUCE;
        reportReason(reason.getCode(), reason.getDesc());
    }

    private void onVulgarClick(View view) {
        FeedbackReason reason = FeedbackReason.SHOW_AD_VULGAR;
        reportReason(reason.getCode(), reason.getDesc());
    }

    private void onFakeClick(View view) {
        FeedbackReason reason = FeedbackReason.SHOW_AD_FAKE;
        reportReason(reason.getCode(), reason.getDesc());
    }

    // 供底部点击监听器回调
    public static void dispatchVulgarClick(DetailedReasonView reasonView, View view) {
        reasonView.onVulgarClick(view);
    }

    public static void dispatchFakeClick(DetailedReasonView reasonView, View view) {
        reasonView.onFakeClick(view);
    }

    public static void dispatchInduceClick(DetailedReasonView reasonView, View view) {
        reasonView.onInduceClick(view);
    }


    /**
     * Turns each reason into a row that shows its description; a null list yields zero rows, while
     * getItem and getView index the list directly.
     */
    public static class ReasonAdapter extends BaseAdapter {
        private List<FeedbackReason> reasonList;
        private final Context context;

        public ReasonAdapter(Context context) {
            this.context = context;
            reasonList = new ArrayList<>();
        }

        /**
         * Replaces the list by reference and asks the attached list view to redraw.
         */
        public void setReasons(List<FeedbackReason> reasonList) {
            this.reasonList = reasonList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return reasonList != null ? reasonList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return reasonList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply positions, so they change whenever setReasons swaps in a different
            // list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReasonViewHolder reasonViewHolder;
            // Recycled rows carry their holder in the tag, so findViewById runs only when a row
            // view is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.bobtail_detailed_reason_item_view, null);
                reasonViewHolder = new ReasonViewHolder();
                reasonViewHolder.setReasonTv((TextView) convertView.findViewById(R.id.reasonTv));
                convertView.setTag(reasonViewHolder);
            } else {
                reasonViewHolder = (ReasonViewHolder) convertView.getTag();
            }

            reasonViewHolder.getReasonTv().setText(reasonList.get(position).getDesc());
            return convertView;
        }

    }

    /**
     * Caches one row's text view; setReasonTv returns its argument so a caller can chain on it.
     */
    public static class ReasonViewHolder {
        private TextView reasonTv;

        public TextView getReasonTv() {
            return reasonTv;
        }

        public TextView setReasonTv(TextView reasonTv) {
            this.reasonTv = reasonTv;
            return reasonTv;
        }
    }
}
