/*
 * Lists Block items as tappable tags. Tapping a block selects it, tapping another moves the
 * selection, and tapping the selected one clears it. isSel says whether a block is selected and
 * lastSel holds its position. Each tap flips Block check flags, repaints the tapped row at once,
 * and asks the previously selected row to rebind with the "unSel" payload. Every tap also sends a
 * publish-block click event tagged with the game circle name.
 */
package com.meta.box.ui.community.post.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.data.model.community.Block;
import com.meta.box.databinding.ItemFormBlockBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Pair;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FormBlockAdapter extends BaseAdapter<Block, ItemFormBlockBinding> {
    /**
     * Sent as the gamecirclename parameter of every block click event.
     */
    private final String gameCircleName;
    private boolean isSel;
    /**
     * Position of the most recently tapped block. It matters only while isSel is true, so its
     * initial 0 is never read before the first tap.
     */
    private int lastSel;
    // payload that resets the previously selected item to its unselected look
    private final String selStatus = "unSel";

    /**
     * Example: with nothing selected, tapping 2 makes isSel true and lastSel 2, and checks block
     * 2. Tapping 5 next sends row 2 the unSel payload, flips block 2 off, sets lastSel to 5 and
     * checks block 5. Tapping 5 again turns isSel false and flips block 5 off.
     */
    private final void changeCheckView(BaseVBViewHolder<ItemFormBlockBinding> baseVBViewHolder, int position) {
        if (this.isSel && this.lastSel != position) {
            notifyItemChanged(this.lastSel, this.selStatus);
            Block block = getData().get(this.lastSel);
            block.setCheck(!Intrinsics.areEqual(block.isCheck(), Boolean.TRUE));
            getData().set(this.lastSel, block);
            this.isSel = true;
            this.lastSel = position;
        } else if (this.isSel && this.lastSel == position) {
            this.isSel = false;
            this.lastSel = position;
        } else {
            this.isSel = true;
            this.lastSel = position;
        }
        Block block2 = getData().get(position);
        // A null flag counts as unchecked, so the first tap sets it to true.
        block2.setCheck(Boolean.valueOf(!Intrinsics.areEqual(block2.isCheck(), Boolean.TRUE)));
        getData().set(position, block2);
        Boolean isCheck = getData().get(position).isCheck();
        // Only the tapped row is repainted here; the old row is reset in convert when it handles
        // the unSel payload.
        setBlockViewBg(baseVBViewHolder, isCheck == null ? false : isCheck.booleanValue());
    }

    private final void setBlockViewBg(BaseVBViewHolder<ItemFormBlockBinding> baseVBViewHolder, boolean selected) {
        if (selected) {
            baseVBViewHolder.getBinding().tvBlock.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff5000));
            baseVBViewHolder.getBinding().tvBlock.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_form_block_sel));
            return;
        }
        baseVBViewHolder.getBinding().tvBlock.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        baseVBViewHolder.getBinding().tvBlock.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_form_block_unsel));
    }

    private static final void onBlockClick(FormBlockAdapter adapter, BaseVBViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The position is read at click time rather than captured at bind time.
        adapter.changeCheckView(holder, holder.getLayoutPosition());
        EventDescriptor eventType = EventNames.eventClickPublishBlock;
        Pair[] pairArr = {new Pair("gamecirclename", adapter.gameCircleName)};
        Intrinsics.checkNotNullParameter(eventType, "event");
        // Each pair becomes one event parameter before send. The array here always holds exactly
        // one pair.
        EventBuilder newEvent = Pandora.instance.newEvent(eventType);
        boolean empty = true;
        if (pairArr.length != 0) {
            empty = false;
        }
        if (!empty) {
            int length = pairArr.length;
            int index = 0;
            while (index < length) {
                Pair pair = pairArr[index];
                index++;
                newEvent.putParam((String) pair.getFirst(), pair.getSecond());
            }
        }
        newEvent.send();
    }

    public final String getGameCircleName() {
        return this.gameCircleName;
    }

    public final int getLastSel() {
        return this.lastSel;
    }

    public final boolean isSel() {
        return this.isSel;
    }

    public final void setLastSel(int lastSel) {
        this.lastSel = lastSel;
    }

    public final void setSel(boolean isSel) {
        this.isSel = isSel;
    }

    public FormBlockAdapter(String gameCircleName) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(gameCircleName, "gameCircleName");
        this.gameCircleName = gameCircleName;
    }

    @Override
    public ItemFormBlockBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemFormBlockBinding inflate = ItemFormBlockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemFormBlockBinding> holder, Block item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.convert(holder, item, payloads);
        // A rebind carrying the unSel payload repaints the row as unselected.
        if (payloads.contains(this.selStatus)) {
            setBlockViewBg(holder, false);
        }
    }

    @Override
    public void convert(final BaseVBViewHolder<ItemFormBlockBinding> holder, Block item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.getBinding().tvBlock.setText(item.getBlockName());
        Boolean isCheck = item.isCheck();
        // A full bind paints from the Block's stored flag, with null meaning unchecked, so
        // recycled rows show the saved selection.
        setBlockViewBg(holder, isCheck == null ? false : isCheck.booleanValue());
        holder.getBinding().rlBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FormBlockAdapter.onBlockClick(FormBlockAdapter.this, holder, view);
            }
        });
    }
}
