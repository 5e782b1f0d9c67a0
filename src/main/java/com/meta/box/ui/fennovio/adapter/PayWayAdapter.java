/*
 * RecyclerView adapter that lists pay channels and keeps at most one of them marked as selected.
 * Each row takes its name, icon and selection background from the isSel, getWayName and getWayIcon
 * values of its PayChannelInfo in dataList. A click goes to onPayWayClick, which refuses the click
 * while a payment is in progress or when the channel is not installed. Otherwise it moves the
 * selection flag, reports the choice to the listener and redraws every row. Binding and clicks
 * share selectPosition. Channel 32 can also show a discount text that is read from the profile
 * MMKV store.
 */
package com.meta.box.ui.fennovio.adapter;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.data.model.pay.PayChannelInfo;
import com.meta.box.party.R;

import app.pay.PayController;

import kotlin.text.StringsKt;

import app.util2.ToastUtils;
import app.util2.PackageUtils;

import app.ui.handlers.CommonUtils;

import app.kv.DataStores;

import java.util.ArrayList;

import kotlin.Lazy;

public final class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.ViewHolder> {
    private final boolean isHorizontal;
    private final OnPayChannelSelectListener listener;
    /**
     * Resolved on the first getMetaKV call, which happens on the first bind of any row because
     * every bind reads the discount text.
     */
    private final Lazy metaKvDelegate = PackageUtils.createLazy(MetaKvFactory.INSTANCE);
    private final Application metaApp;
    /**
     * setDataList replaces this reference without copying it and without notifying. The caller
     * must trigger a refresh after setting the list.
     */
    private ArrayList<PayChannelInfo> dataList;
    /**
     * A value of -1 means no row is known to be selected. Binding a selected row and clicking a
     * row both update it.
     */
    private int selectPosition;

    /**
     * Used for both item layouts, so item_pay_way and item_pay_way_land must both contain these
     * three view ids.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rlPayWay;
        private final TextView tvLeCoinText;
        private final TextView tvPayWay;

        public ViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.rl_pay_channel);
            this.rlPayWay = (RelativeLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_pay_channel_name);
            this.tvPayWay = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tv_pay_discount_text);
            this.tvLeCoinText = (TextView) findViewById3;
        }

        public final RelativeLayout getRlPayWay() {
            return this.rlPayWay;
        }

        public final TextView getTvPayWay() {
            return this.tvPayWay;
        }

        public final TextView getTvLeCoinText() {
            return this.tvLeCoinText;
        }
    }

    public interface OnPayChannelSelectListener {
        void onPayChannelSelected(int position, PayChannelInfo payChannelInfo);
    }

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKvDelegate.getValue();
    }

    public final Application getMetaApp() {
        return this.metaApp;
    }

    public final OnPayChannelSelectListener getListener() {
        return this.listener;
    }

    public final boolean isHorizontal() {
        return this.isHorizontal;
    }

    public PayWayAdapter(Application metaApp, OnPayChannelSelectListener listener, boolean isHorizontal) {
        this.metaApp = metaApp;
        this.listener = listener;
        this.isHorizontal = isHorizontal;
        this.dataList = new ArrayList<>();
        this.selectPosition = -1;
    }

    public final void setDataList(ArrayList<PayChannelInfo> arrayList) {
        this.dataList = arrayList;
    }

    /**
     * Only the selected branch writes selectPosition. For example, binding row 2 with isSel true
     * sets it to 2, and binding an unselected row later leaves it at 2.
     */
    private final void setSelStatus(boolean isSelected, ViewHolder viewHolder, int i) {
        if (isSelected) {
            this.selectPosition = i;
            viewHolder.getRlPayWay().setBackgroundResource(R.drawable.bg_pay_channel_sel);
        } else {
            viewHolder.getRlPayWay().setBackgroundResource(R.drawable.bg_pay_channel_unsel);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored. The orientation flag given at construction picks the layout
        // for every row.
        if (this.isHorizontal) {
            return new ViewHolder(LayoutInflater.from(this.metaApp).inflate(R.layout.item_pay_way_land, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(this.metaApp).inflate(R.layout.item_pay_way, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // Each item's isSel flag is the source of truth for its background. onPayWayClick keeps
        // that flag in step with selectPosition.
        setSelStatus(this.dataList.get(i).isSel(), holder, i);
        holder.getTvPayWay().setText(this.dataList.get(i).getWayName());
        // The discount text is shown only for channel 32 and only when a non-blank text is stored.
        boolean showLeCoinText = false;
        if (this.dataList.get(i).getPayChannel() == 32) {
            // Only rows for channel 32 look up the stored text to decide visibility. A missing key
            // yields null and a blank string counts as absent, so in both cases the text is
            // hidden.
            String leCoinPayText = getMetaKV().getProfileMmkvHolder().mmkv.getString("key_le_coin_pay_text", null);
            showLeCoinText = leCoinPayText != null && !StringsKt.isBlank(leCoinPayText);
        }
        CommonUtils.setVisibleAnimatedDefault(holder.getTvLeCoinText(), showLeCoinText, false, 2);
        // The text is set on every row, including other channels. Visibility alone decides whether
        // it is seen, and a null value leaves the view empty.
        holder.getTvLeCoinText().setText(getMetaKV().getProfileMmkvHolder().mmkv.getString("key_le_coin_pay_text", null));
        TextView tvPayWay = holder.getTvPayWay();
        Number wayIcon = this.dataList.get(i).getWayIcon();
        // The icon goes on the start side. A null wayIcon removes any drawable left from a
        // recycled row.
        tvPayWay.setCompoundDrawablesWithIntrinsicBounds(wayIcon != null ? ContextCompat.getDrawable(this.metaApp, wayIcon.intValue()) : null, (Drawable) null, (Drawable) null, (Drawable) null);
        // The listener captures the position at bind time. The full refresh after a successful
        // click rebinds all rows, which renews these positions.
        holder.getRlPayWay().setOnClickListener(view -> onPayWayClick(this, i, view));
    }

    /**
     * The checks run in order: payment in progress, channel not installed, already selected. Each
     * of them ends the click with no callback. For example, with row 1 selected, a click on
     * installed row 3 clears row 1's flag, sets row 3's flag and sets selectPosition to 3. It then
     * calls the listener with (3, item) and redraws all rows so both backgrounds change.
     */
    private static final void onPayWayClick(PayWayAdapter adapter, int i, View view) {
        PayController payController = PayController.INSTANCE;
        if (PayController.isPaying()) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showLongResToast(adapter.metaApp, R.string.paying_tips);
            return;
        }
        if (!adapter.dataList.get(i).isInstall()) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showLongResToast(adapter.metaApp, R.string.pay_channel_unInstall);
            return;
        }
        if (adapter.dataList.get(i).isSel()) {
            return;
        }
        int i2 = adapter.selectPosition;
        if (i2 != -1) {
            adapter.dataList.get(i2).setSel(false);
        }
        adapter.dataList.get(i).setSel(true);
        adapter.selectPosition = i;
        OnPayChannelSelectListener onPayChannelSelectListener = adapter.listener;
        PayChannelInfo payChannelInfo = adapter.dataList.get(i);
        // The listener runs before the redraw, so it sees the updated flags while the rows on
        // screen still show the old selection.
        onPayChannelSelectListener.onPayChannelSelected(i, payChannelInfo);
        adapter.notifyDataSetChanged();
    }
}
