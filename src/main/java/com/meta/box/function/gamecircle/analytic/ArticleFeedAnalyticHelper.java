/*
 * Sends a community topic view event for each feed item that scrolls into view in a RecyclerView.
 * The last reported visible position range is kept in visiblePositionArray; each new range from
 * findVisiblePositionRange is reported, skipping positions already in the old range, and then
 * replaces it. Checks are triggered by the adapter's item-show callback, by top bar offset changes
 * while the owner is resumed, and by a resume that follows a pause. A pause resets the range, so
 * everything visible is reported again on resume. clear detaches the helper and drops its
 * references, after which every trigger does nothing.
 */
package com.meta.box.function.gamecircle.analytic;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.analytics.Pandora;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.base.BaseAdapter;

import kotlin.Unit;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import app.analytics2.EventNames;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

import ui.scroll.ScrollUtilsKt;

public final class ArticleFeedAnalyticHelper<T, VB extends ViewBinding> implements LifecycleObserver {
    private BaseAdapter<T, VB> adapter;
    private boolean checkWhenResume;
    /**
     * Maps an item to its event parameters; a null result means the item is not reported.
     */
    private Function1<? super T, ? extends HashMap<String, String>> fetchAnalyticInfo;
    /**
     * clear resets it to false; onTopBarOffsetChanged does nothing unless it is true.
     */
    public boolean isMapInit;
    private LinearLayoutManager layoutManager;
    private LifecycleOwner owner;
    private RecyclerView recyclerView;
    private final int screenHeight;
    /**
     * Scratch buffers reused on every findVisiblePositionRange call instead of allocating new
     * arrays.
     */
    private final int[] location = new int[2];
    private final int[] rvLocation = new int[2];
    /**
     * {-1, -1} means no range has been reported yet; the positions are layout positions, with
     * header rows counted.
     */
    private int[] visiblePositionArray = {-1, -1};

    public ArticleFeedAnalyticHelper(int screenHeight, LifecycleOwner lifecycleOwner, RecyclerView recyclerView, BaseAdapter<T, VB> baseAdapter, Function1<? super T, ? extends HashMap<String, String>> fetchAnalyticInfo) {
        this.screenHeight = screenHeight;
        init(lifecycleOwner, recyclerView, baseAdapter, fetchAnalyticInfo);
    }

    private final void init(LifecycleOwner lifecycleOwner, RecyclerView recyclerView, final BaseAdapter<T, VB> baseAdapter, Function1<? super T, ? extends HashMap<String, String>> fetchAnalyticInfo) {
        Lifecycle lifecycle;
        this.fetchAnalyticInfo = fetchAnalyticInfo;
        this.owner = lifecycleOwner;
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager rvLayoutManager = recyclerView.getLayoutManager();
        // Any layout manager other than LinearLayoutManager leaves this null, and then no range is
        // ever measured or reported.
        this.layoutManager = rvLayoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) rvLayoutManager : null;
        this.adapter = baseAdapter;
        LifecycleOwner currentOwner = this.owner;
        if (!(currentOwner == null || (lifecycle = currentOwner.getLifecycle()) == null)) {
            lifecycle.addObserver(this);
        }
        BaseAdapter<T, VB> currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.setOnItemShowListener(new Function2<T, Integer, Unit>() {
                @Override
                public Unit invoke(T item, Integer position) {
                    int index = position.intValue();
                    LinearLayoutManager linearLayoutManager;
                    View itemView;
                    // The header count is added because the callback gives a data index while
                    // findViewByPosition expects a layout position; an item that is not laid out
                    // is ignored.
                    if (item != null && (linearLayoutManager = ArticleFeedAnalyticHelper.this.layoutManager) != null && (itemView = linearLayoutManager.findViewByPosition(baseAdapter.getHeaderLayoutCount() + index)) != null) {
                        // Posting delays the measurement until after layout. This path reports and
                        // then records the range in visiblePositionArray, like checkRangeMap.
                        itemView.post(() -> {
                            LinearLayoutManager manager = ArticleFeedAnalyticHelper.this.layoutManager;
                            if (manager == null) {
                                return;
                            }
                            int[] range = ScrollUtilsKt.findVisiblePositionRange(manager, ArticleFeedAnalyticHelper.this.location, ArticleFeedAnalyticHelper.this.rvLocation, ArticleFeedAnalyticHelper.this.screenHeight);
                            if (range != null) {
                                ArticleFeedAnalyticHelper.this.reportRangeTopPosition(range, true);
                                ArticleFeedAnalyticHelper.this.visiblePositionArray = range;
                            }
                        });
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Removing the lifecycle observer first stops later pause and resume events from reaching a
     * helper whose references are already gone.
     */
    public final void clear() {
        Lifecycle lifecycle;
        LifecycleOwner lifecycleOwner = this.owner;
        if (!(lifecycleOwner == null || (lifecycle = lifecycleOwner.getLifecycle()) == null)) {
            lifecycle.removeObserver(this);
        }
        this.owner = null;
        this.recyclerView = null;
        this.layoutManager = null;
        this.adapter = null;
        this.fetchAnalyticInfo = null;
        this.isMapInit = false;
        this.visiblePositionArray = new int[]{-1, -1};
        this.checkWhenResume = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // The reset range makes every position visible on resume count as new, so those positions
        // are reported again.
        this.checkWhenResume = true;
        this.visiblePositionArray = new int[]{-1, -1};
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (this.checkWhenResume) {
            this.checkWhenResume = false;
            // false reports even though the stored range was just reset to {-1, -1}.
            checkRangeMap(false);
        }
    }

    public final void onTopBarOffsetChanged(int offset) {
        Lifecycle.State state;
        Lifecycle lifecycle;
        // While checkWhenResume is set, the helper is paused, so scroll offsets are ignored until
        // onResume handles the pending check.
        if (this.isMapInit && !this.checkWhenResume) {
            LifecycleOwner lifecycleOwner = this.owner;
            if (lifecycleOwner == null || (lifecycle = lifecycleOwner.getLifecycle()) == null) {
                state = null;
            } else {
                state = lifecycle.getCurrentState();
            }
            if (state == Lifecycle.State.RESUMED) {
                checkRangeMap(true);
            }
        }
    }

    /**
     * With requireValidRange true, the new range is reported only if hasValidRange accepts the
     * stored range; either way the stored range is replaced, so the next check compares against
     * the new one.
     */
    public final void checkRangeMap(boolean requireValidRange) {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            int[] findVisiblePositionRange = ScrollUtilsKt.findVisiblePositionRange(linearLayoutManager, this.location, this.rvLocation, this.screenHeight);
            if (findVisiblePositionRange != null) {
                if (!requireValidRange || ScrollUtilsKt.hasValidRange(this.visiblePositionArray)) {
                    reportRangeTopPosition(findVisiblePositionRange, true);
                }
                this.visiblePositionArray = findVisiblePositionRange;
            }
        }
    }

    /**
     * Walks range[0] to range[1] inclusive, subtracting the header count to turn layout positions
     * into data indices. Example: stored range [2,5] and new range [4,8] with skipVisible report
     * positions 6, 7 and 8. The loop ends at the first position that has no item, so later
     * positions in that range are not reported.
     */
    private final void reportRangeTopPosition(int[] range, boolean skipVisible) {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        int headerLayoutCount = baseQuickAdapter != null ? baseQuickAdapter.getHeaderLayoutCount() : 0;
        int position = range[0];
        int last = range[1];
        if (position <= last) {
            while (true) {
                // positions already inside the last reported range are skipped
                if (position >= 0 && (!skipVisible || !(position <= this.visiblePositionArray[1] && this.visiblePositionArray[0] <= position))) {
                    BaseQuickAdapter currentAdapter = this.adapter;
                    if (currentAdapter == null) {
                        break;
                    }
                    Object itemOrNull = currentAdapter.getItemOrNull(position - headerLayoutCount);
                    if (itemOrNull == null) {
                        break;
                    }
                    Function1<? super T, ? extends HashMap<String, String>> function = this.fetchAnalyticInfo;
                    if (function != null) {
                        HashMap<String, String> params = function.invoke((T) itemOrNull);
                        if (params != null) {
                            report(params);
                        }
                    }
                }
                // Comparing with last before incrementing ends the loop at range[1] without
                // stepping past it.
                if (position != last) {
                    position++;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Every report sends one eventCommunityMainTopicView event, with the item's parameters if
     * there are any.
     */
    private final void report(HashMap<String, String> hashMap) {
        EventDescriptor event = EventNames.eventCommunityMainTopicView;
        EventBuilder builder = Pandora.INSTANCE.newEvent(event);
        if (hashMap != null) {
            builder.putParams(hashMap);
        }
        builder.send();
    }
}
