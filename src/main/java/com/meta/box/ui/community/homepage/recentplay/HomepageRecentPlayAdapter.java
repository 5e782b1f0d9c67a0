/*
 * Binds each recently played game to one row of the homepage recent-play list, showing its icon,
 * name, total play time, and a status that reads either as playing or as the date it was last
 * played. Rows are diffed through DIFF_CALLBACK. convert fills one recycled row from one
 * MyGameInfoEntity, deriving the time label and the status from the entity's duration, last play
 * time and server time. The Glide request manager passed in loads every icon.
 */
package com.meta.box.ui.community.homepage.recentplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.databinding.ItemHomePageRecentPlayBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.util2.DateTimeUtils;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class HomepageRecentPlayAdapter
        extends BaseDifferAdapter<MyGameInfoEntity, ItemHomePageRecentPlayBinding> implements LoadMoreModule {
    public static final HomepageRecentPlayAdapter.Companion Companion = new HomepageRecentPlayAdapter.Companion(null);
    public static final int MINUTE = 60000;
    private final RequestManager glide;
    private static final int SECOND = 1000;
    private static final DiffUtil.ItemCallback<MyGameInfoEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<MyGameInfoEntity>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(MyGameInfoEntity oldItem, MyGameInfoEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the game id alone, so two entries with the same id are the same row to
            // DiffUtil.
            return oldItem.getGameId() == newItem.getGameId();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(MyGameInfoEntity oldItem, MyGameInfoEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only name, last play time and server time are compared, so an item whose duration or
            // icon URL alone changed counts as unchanged and its row is not rebound.
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && oldItem.getLastPlayTime() == newItem.getLastPlayTime() && oldItem.getServerTime() == newItem.getServerTime();
        }
    };

    /**
     * The Glide manager is kept for every icon load in convert, and a null one throws at once.
     */
    public HomepageRecentPlayAdapter(RequestManager glide) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public void convert(BaseVBViewHolder<ItemHomePageRecentPlayBinding> holder, MyGameInfoEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemHomePageRecentPlayBinding binding = holder.getBinding();
        View viewRecentGameLine = binding.viewRecentGameLine;
        Intrinsics.checkNotNullExpressionValue(viewRecentGameLine, "binding.viewRecentGameLine");
        // The divider above a row is hidden only for the item at position 0, so the first row
        // starts without a line.
        viewRecentGameLine.setVisibility(getItemPosition(item) == 0 ? View.GONE : View.VISIBLE);
        // The placeholder drawable stays in the image view until the icon at the item's URL has
        // loaded.
        this.glide.load(item.getIconUrl()).placeholder(R.drawable.placeholder_corner_13).into(binding.ivHomePageRecentGameIcon);
        binding.tvHomePageRecentGameName.setText(item.getName());
        TextView textView = binding.tvHomePageRecentGameTime;
        Context context = getContext();
        Object[] timeArgs = new Object[1];
        Context formatContext = getContext();
        // getDuration is taken as seconds and scaled to milliseconds, and the branches below turn
        // it back into a coarse label. For example, 150 gives 150000 ms, then 150 s, then 2
        // minutes, so the label is 2 followed by the minute unit.
        long duration = item.getDuration() * 1000;
        Intrinsics.checkNotNullParameter(formatContext, "context");
        StringBuilder time = new StringBuilder();
        long seconds = duration / 1000;
        String playedTime;
        // A zero duration uses the un-played text, though the time view is hidden for that case
        // further down.
        if (duration == 0) {
            playedTime = formatContext.getString(R.string.user_un_played);
            Intrinsics.checkNotNullExpressionValue(playedTime, "context.getString(R.string.user_un_played)");
        } else {
            if (1 <= duration && duration < 1000) {
                time.append("0");
                time.append(formatContext.getString(R.string.user_minute));
            } else if (seconds < 60) {
                time.append("1");
                time.append(formatContext.getString(R.string.user_minute));
            } else {
                long minutes = seconds / 60;
                // Up to and including 60 minutes the label stays in minutes. Above that, integer
                // division gives whole hours, so 125 minutes reads as 2 hours and 119 as 1 hour.
                if (minutes > 60) {
                    time.append(minutes / 60);
                    time.append(formatContext.getString(R.string.user_hour));
                } else {
                    time.append(minutes);
                    time.append(formatContext.getString(R.string.user_minute));
                }
            }
            playedTime = time.toString();
            Intrinsics.checkNotNullExpressionValue(playedTime, "time.toString()");
        }
        timeArgs[0] = playedTime;
        // The minutes-or-hours string fills the single argument of the played-time format string.
        String playedTimeText = context.getString(R.string.comm_home_page_played_time, timeArgs);
        textView.setText(playedTimeText);
        TextView tvHomePageRecentGameTime = binding.tvHomePageRecentGameTime;
        Intrinsics.checkNotNullExpressionValue(tvHomePageRecentGameTime, "binding.tvHomePageRecentGameTime");
        // The time label appears only when the duration is positive.
        tvHomePageRecentGameTime.setVisibility(item.getDuration() > 0 ? View.VISIBLE : View.GONE);
        // Despite its name, this holds the milliseconds elapsed since the last play. It is
        // measured from the item's server time when that is positive and from the device clock
        // otherwise; server time 1000000 and last play 970000 give 30000.
        long serverTime = (item.getServerTime() > 0 ? item.getServerTime() : System.currentTimeMillis()) - item.getLastPlayTime();
        // Played within the last minute counts as still playing
        if (0 <= serverTime && serverTime < 60001) {
            binding.tvHomePageRecentGamePlaying.setTextColor(ContextCompat.getColor(getContext(), R.color.color_recent_playing_dot));
            binding.tvHomePageRecentGamePlaying.setText(getContext().getString(R.string.comm_home_page_playing));
        } else if (serverTime > 60000) {
            binding.tvHomePageRecentGamePlaying.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            TextView playingView = binding.tvHomePageRecentGamePlaying;
            Context playingContext = getContext();
            Object[] playedArgs = new Object[1];
            DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
            Context dateContext = getContext();
            playedArgs[0] = dateTimeUtils.formatSmartDate(dateContext, new Date(item.getLastPlayTime()), true);
            String playedText = playingContext.getString(R.string.comm_home_page_played, playedArgs);
            playingView.setText(playedText);
        }
        TextView tvHomePageRecentGamePlaying = binding.tvHomePageRecentGamePlaying;
        Intrinsics.checkNotNullExpressionValue(tvHomePageRecentGamePlaying, "binding.tvHomePageRecentGamePlaying");
        // The status text is hidden when no time has elapsed or when the item has no positive last
        // play time, whichever branch set its text.
        tvHomePageRecentGamePlaying.setVisibility((serverTime <= 0 || item.getLastPlayTime() <= 0) ? View.GONE : View.VISIBLE);
        View viewHomePageRecentGamePlaying = binding.viewHomePageRecentGamePlaying;
        Intrinsics.checkNotNullExpressionValue(viewHomePageRecentGamePlaying, "binding.viewHomePageRecentGamePlaying");
        // The playing dot shows for the same 0 to 60000 ms window that selects the playing text.
        viewHomePageRecentGamePlaying.setVisibility((0 <= serverTime && serverTime < 60001) ? View.VISIBLE : View.GONE);
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public ItemHomePageRecentPlayBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The binding is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        ItemHomePageRecentPlayBinding itemHomePageRecentPlayBindingInflate = ItemHomePageRecentPlayBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemHomePageRecentPlayBindingInflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return itemHomePageRecentPlayBindingInflate;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
