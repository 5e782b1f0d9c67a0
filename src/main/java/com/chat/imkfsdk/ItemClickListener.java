/*
 * Click handler for one entrance row. When the owning dialog has a callback, it passes the row's
 * current adapter position and text to that callback as a ScheduleEntranceCallback, whose
 * onItemChosen dismisses the dialog.
 */
package com.chat.imkfsdk;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final QuestionTypeChooseDialog.ItemAdapter adapter;
    public final QuestionTypeChooseDialog.ItemViewHolder holder;
    public final String itemText;

    public ItemClickListener(QuestionTypeChooseDialog.ItemAdapter adapter, QuestionTypeChooseDialog.ItemViewHolder holder, String itemText) {
        this.adapter = adapter;
        this.holder = holder;
        this.itemText = itemText;
    }

    @Override
public void onClick(View v) {
    if (adapter.dialog.mCallback != null) {
        ((ScheduleEntranceCallback) adapter.dialog.mCallback).onItemChosen(holder.getBindingAdapterPosition(), itemText);
    }
}
}
