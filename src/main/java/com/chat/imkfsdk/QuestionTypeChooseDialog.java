/*
 * Shows a list of question types that cannot be cancelled and reports the user's pick through a
 * callback. show() puts the item array in the fragment arguments and shows the dialog
 * synchronously. onCreate reads the array back into mItems, onViewCreated wires a RecyclerView of
 * rows plus cancel and complaints buttons, and onResume sizes the window. A tap has an effect only
 * after setCallback, since each click path checks mCallback first and then casts it to
 * ScheduleEntranceCallback.
 */
package com.chat.imkfsdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moor.imkf.IMChatManager;

public class QuestionTypeChooseDialog extends DialogFragment {
    private static final String KEY_ITEMS = "key.items";
    /**
     * Adds an 18dp gap below every row, including the last one.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.bottom = dip2Pix(view.getContext(), 18f);
        }
    }
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
    /**
     * Binds mItems row by row, so a row's adapter position equals its array index, and the
     * callback uses that index to look up its entrance.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        // Owning dialog, read by ItemClickListener
        final QuestionTypeChooseDialog dialog = QuestionTypeChooseDialog.this;

        @Override
        public int getItemCount() {
            return mItems.length;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
            final String itemText = mItems[position];

            holder.titleView.setText(itemText);

            // A new listener is made on each bind so it carries this row's text; the position is
            // read from the holder only at click time.
            holder.itemView.setOnClickListener(new ItemClickListener(ItemAdapter.this, holder, itemText));
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            return new ItemViewHolder(inflater.inflate(R.layout.item_question_type_list, parent, false));
        }
    }

    /**
     * Package-private so ItemAdapter and ItemClickListener can reach it through the dialog; null
     * until setCallback is called.
     */
    QuestionTypeCallback mCallback;

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating: 18dp
     * at density 2.75 gives 49.5, then 50.
     */
    private static int dip2Pix(Context context, float dpVal) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    private String[] mItems;

    /**
     * Called from onResume because the window exists only after the dialog is created; sets a
     * fixed 270dp width (540px at density 2.0) and a content-based height.
     */
    private void configurationWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int width = dip2Pix(requireContext(), 270f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Returns the index of the first item equal to the parental complaints string, or 0 when no
     * item matches, in which case the complaints button reports the first item's index.
     */
    private int getComplaints() {
        int po = 0;
        for (int i = 0; i < mItems.length; i++) {
            if (getString(R.string.parental_complaints).equals(mItems[i])) {
                po = i;
                break;
            }
        }
        return po;
    }

    /**
     * The callback looks up entrances by this array's index, so the item order must match its
     * entrance list.
     */
    public static QuestionTypeChooseDialog show(FragmentActivity activity, String[] items) {
        QuestionTypeChooseDialog dialog = new QuestionTypeChooseDialog();

        Bundle args = new Bundle();
        args.putStringArray(KEY_ITEMS, items);
        dialog.setArguments(args);
        // Together with setCanceledOnTouchOutside(false), a back press or an outside tap cannot
        // close the dialog; only the buttons and the item callback do.
        dialog.setCancelable(false);

        dialog.showNow(activity.getSupportFragmentManager(), "QuestionTypeChooseDialog");
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mItems = args.getStringArray(KEY_ITEMS);
        }

        setStyle(STYLE_NORMAL, R.style.TransparentDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_question_type_choose, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        configurationWindow();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView itemsView = view.findViewById(R.id.rv_items);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView complaintsView = view.findViewById(R.id.tv_complaints);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel quits the chat SDK and closes the dialog, but only when a callback is
                // set; otherwise the tap does nothing.
                if (mCallback != null) {
                    IMChatManager.getInstance().quitSDk();
                    dismiss();
                }
            }
        });
        complaintsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index found by getComplaints together with the resource text, then
                // closes the dialog.
                if (mCallback != null) {
                    ((ScheduleEntranceCallback) mCallback).onItemChosen(getComplaints(), getString(R.string.parental_complaints));
                    dismiss();
                }
            }
        });
        itemsView.addItemDecoration(new SpacingDecoration());
        ItemAdapter adapter = new ItemAdapter();
        itemsView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        itemsView.setAdapter(adapter);
    }

    public void setCallback(QuestionTypeCallback callback) {
        mCallback = callback;
    }

    /**
     * Skips showing once the manager has saved its state, because a fragment transaction would
     * throw at that point. Only a warning is logged, and show(activity, items) still returns the
     * instance, which is not shown.
     */
    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager.isStateSaved()) {
            Log.w("KFQTDialog", "Dialog state already saved");
            return;
        }
        super.showNow(manager, tag);
    }

    /**
     * Same guard as showNow, for the asynchronous show path.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager.isStateSaved()) {
            Log.w("KFQTDialog", "Dialog state already saved");
            return;
        }
        super.show(manager, tag);
    }

    // Marker type; callers cast it to ScheduleEntranceCallback
    public interface QuestionTypeCallback {
    }
}
