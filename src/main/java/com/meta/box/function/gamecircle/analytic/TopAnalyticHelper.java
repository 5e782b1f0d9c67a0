/*
 * Sends one show event for each pinned top post of a game circle as its row becomes visible, keyed
 * by the item's resource id. Three paths lead to a report. The app bar offset listener reports
 * rows newly in range while the user scrolls. The adapter's item-show callback posts a per-view
 * check. ON_RESUME reports every row currently in range. visiblePositionArray holds the last range
 * seen while scrolling, so that path reports only rows that were not already visible. clear
 * detaches both listeners and drops every reference, after which all of these paths do nothing.
 */
package com.meta.box.function.gamecircle.analytic;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.meta.box.data.model.community.GameCircleMainResult;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.community.main.GameCircleTopAdapter;

import ui.scroll.ScrollUtilsKt;

import app.analytics.Pandora;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import java.util.Collection;

import kotlin.Pair;
import kotlin.Unit;

import app.analytics2.EventNames;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopAnalyticHelper implements LifecycleObserver {
    /**
     * Passed as the limit argument to findVisiblePositionRange on both the scroll path and the
     * resume path.
     */
    private final int screenHeight;
    /**
     * Last range recorded on the scroll path. It starts as {-1, -1} and clear resets it to that.
     * The scroll path reports only when ScrollUtilsKt.isValidRange accepts this stored range.
     */
    private int[] visiblePositionArray;
    /**
     * Reused scratch buffer for getLocationOnScreen and findVisiblePositionRange, so no array is
     * allocated per scroll event.
     */
    private final int[] topPostLocation;
    private LinearLayoutManager layoutManager;
    /**
     * This supplier and the two below become null after clear. Every caller then treats a missing
     * height as 0 and a missing name as null.
     */
    private Function0<Integer> fetchLlGameHeight;
    private Function0<Integer> fetchTopBarHeight;
    private GameCircleTopAdapter topAdapter;
    private AppBarLayout appBarLayout;
    private Function0<String> fetchGameCircleName;
    private LifecycleOwner owner;
    /**
     * Kept in a field so clear can remove the same listener instance that init added.
     */
    private final AppBarLayout.OnOffsetChangedListener appBarStateChangeListener;

    public TopAnalyticHelper(int screenHeight, RecyclerView.LayoutManager manager, AppBarLayout appBarLayout,
            GameCircleTopAdapter adapter, LifecycleOwner owner, Function0<String> fetchGameCircleName,
            Function0<Integer> fetchLlGameHeight, Function0<Integer> fetchTopBarHeight) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(fetchGameCircleName, "fetchGameCircleName");
        Intrinsics.checkNotNullParameter(fetchLlGameHeight, "fetchLlGameHeight");
        Intrinsics.checkNotNullParameter(fetchTopBarHeight, "fetchTopBarHeight");
        this.screenHeight = screenHeight;
        this.visiblePositionArray = new int[]{-1, -1};
        this.topPostLocation = new int[2];
        // Any manager that is not a LinearLayoutManager leaves this null. That turns off the
        // scroll and resume paths, but not the item-show callback.
        this.layoutManager = manager instanceof LinearLayoutManager ? (LinearLayoutManager) manager : null;
        this.fetchLlGameHeight = fetchLlGameHeight;
        this.fetchTopBarHeight = fetchTopBarHeight;
        this.topAdapter = adapter;
        this.appBarLayout = appBarLayout;
        this.fetchGameCircleName = fetchGameCircleName;
        this.owner = owner;
        TopAnalyticHelper helper = this;
        this.appBarStateChangeListener = (layout, offset) -> onAppBarOffsetChanged(helper, layout, offset);
        // Listeners are registered during construction, so the helper reacts as soon as it exists.
        init();
    }

    // Once the app bar has collapsed down to the game header, the top posts are scrolled into view.
    private static final void onAppBarOffsetChanged(TopAnalyticHelper helper, AppBarLayout layout, int offset) {
        Intrinsics.checkNotNullParameter(helper, "this$0");
        // AppBarLayout gives 0 when fully expanded and -totalScrollRange when fully collapsed. For
        // example, with a scroll range of 600 and a game header of 150, reporting starts once the
        // absolute offset reaches 450.
        int absOffset = Math.abs(offset);
        int totalScrollRange = layout.getTotalScrollRange();
        Function0<Integer> fetchLlGameHeight = helper.fetchLlGameHeight;
        if (absOffset >= totalScrollRange - (fetchLlGameHeight != null ? ((Number) fetchLlGameHeight.invoke()).intValue() : 0)) {
            helper.handleScrollTopPostShow();
        }
    }

    private final void handleScrollTopPostShow() {
        BaseQuickAdapter topAdapter = this.topAdapter;
        Collection data;
        // True only when an adapter exists and its list is empty. A null adapter falls through,
        // and the null layout manager check below then stops the call.
        boolean isEmpty = topAdapter != null && (data = topAdapter.getData()) != null && data.isEmpty();
        if (isEmpty) {
            return;
        }
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            Function0<Integer> fetchTopBarHeight = this.fetchTopBarHeight;
            // Passes {0, top bar height} and screenHeight. A null result returns early and leaves
            // the stored range unchanged.
            int[] findVisiblePositionRange = ScrollUtilsKt.findVisiblePositionRange(linearLayoutManager, this.topPostLocation,
                    new int[]{0, fetchTopBarHeight != null ? ((Number) fetchTopBarHeight.invoke()).intValue() : 0}, this.screenHeight);
            if (findVisiblePositionRange == null) {
                return;
            }
            // On the first call after creation or clear, the stored {-1, -1} goes to isValidRange.
            // When it is rejected, the new range is only stored and nothing is reported.
            if (ScrollUtilsKt.hasValidRange(this.visiblePositionArray)) {
                reportRangeTopPosition(findVisiblePositionRange, true);
            }
            // Stored only after reporting, because reportRangeTopPosition compares positions
            // against the previous range held here.
            this.visiblePositionArray = findVisiblePositionRange;
        }
    }

    private final void init() {
        AppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this.appBarStateChangeListener);
        }
        BaseAdapter gameCircleTopAdapter = this.topAdapter;
        if (gameCircleTopAdapter != null) {
            // For each shown item, looks up its tv_circle_top view and posts a runnable built from
            // this helper, the view and the item. The runnable therefore runs on a later
            // main-thread pass, not during binding. If no view exists at that position, nothing is
            // posted.
            final class ItemShowListener extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    GameCircleMainResult.TopListData topListData = (GameCircleMainResult.TopListData) obj;
                    int position = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(topListData, "item");
                    BaseQuickAdapter adapter = TopAnalyticHelper.this.topAdapter;
                    if (adapter != null) {
                        View view = adapter.getViewByPosition(position, com.meta.box.party.R.id.tv_circle_top);
                        if (view != null) {
                            // The report is sent only if the view is actually visible when the task runs.
                            view.post(() -> {
                                if (isViewRealVisible(view)) report(String.valueOf(topListData.getResId()));
                            });
                        }
                    }
                    return Unit.INSTANCE;
                }

                public ItemShowListener() {
                    super(2);
                }
            }
            gameCircleTopAdapter.setOnItemShowListener(new ItemShowListener());
        }
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                // Registers for ON_RESUME. clear removes this observer again.
                lifecycle.addObserver(this);
            }
        }
    }

    // A view counts as visible once its bottom edge is below the top bar.
    public final boolean isViewRealVisible(View view) {
        view.getLocationOnScreen(this.topPostLocation);
        int top = ArraysKt.last(this.topPostLocation);
        int bottom = view.getHeight() + top;
        Function0<Integer> fetchTopBarHeight = this.fetchTopBarHeight;
        // For example, with a top bar of 100, a view whose top is -40 and height is 120 has a
        // bottom of 80, so it is not visible. A missing top bar supplier makes the threshold 0.
        return bottom >= (fetchTopBarHeight != null ? ((Number) fetchTopBarHeight.invoke()).intValue() : 0);
    }

    public final void report(String resId) {
        EventDescriptor event = EventNames.eventCommunityMainTopicView;
        Pair[] params = new Pair[3];
        params[0] = new Pair<>("source", "3");
        Function0<String> fetchGameCircleName = this.fetchGameCircleName;
        // String.valueOf turns a missing name, as after clear, into the text "null" rather than
        // failing.
        String gameCircleName = String.valueOf(fetchGameCircleName != null ? fetchGameCircleName.invoke() : null);
        params[1] = new Pair<>("gamecirclename", gameCircleName);
        params[2] = new Pair<>("resid", resId);
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.INSTANCE.event(event);
        // Copies the three pairs into the builder in order: source is fixed at "3", then the
        // circle name, then the resource id.
        for (int i = 0; i < 3; i++) {
            Pair param = params[i];
            builder.put((String) param.getFirst(), param.getSecond());
        }
        builder.send();
    }

    /**
     * Walks range[0] through range[1] inclusive and skips negative positions. When
     * skipPreviouslyVisible is set, it also skips positions inside the stored range. For example,
     * with a previous range {2, 5} and a new range {4, 8}, it reports 6, 7 and 8.
     */
    private final void reportRangeTopPosition(int[] range, boolean skipPreviouslyVisible) {
        int inPreviousRange;
        GameCircleMainResult.TopListData data;
        int position = range[0];
        int end = range[1];
        // A range whose start is after its end reports nothing.
        if (position <= end) {
            while (true) {
                if (position >= 0) {
                    if (!skipPreviouslyVisible) {
                        inPreviousRange = 0;
                    } else {
                        int[] previousRange = this.visiblePositionArray;
                        if (position <= previousRange[1] && previousRange[0] <= position) {
                            inPreviousRange = 1;
                        } else {
                            inPreviousRange = 0;
                        }
                    }
                    if (inPreviousRange == 0) {
                        BaseQuickAdapter gameCircleTopAdapter = this.topAdapter;
                        if (gameCircleTopAdapter != null && (data = (GameCircleMainResult.TopListData) gameCircleTopAdapter.getItem(position)) != null) {
                            report(String.valueOf(data.getResId()));
                        } else {
                            // A missing adapter or a missing item ends the whole walk, not just
                            // the current position.
                            return;
                        }
                    }
                }
                if (position != end) {
                    position++;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Safe to call repeatedly. Afterwards onResume, the scroll listener and the item-show callback
     * all find null references and do nothing.
     */
    public final void clear() {
        this.visiblePositionArray = new int[]{-1, -1};
        AppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this.appBarStateChangeListener);
        }
        this.appBarLayout = null;
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        this.owner = null;
        this.fetchLlGameHeight = null;
        this.fetchTopBarHeight = null;
        this.fetchGameCircleName = null;
        this.topAdapter = null;
        this.layoutManager = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // Reports every row in range with no skipping, so each resume counts visible posts again.
        // It does not update visiblePositionArray.
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            Function0<Integer> fetchTopBarHeight = this.fetchTopBarHeight;
            int[] findVisiblePositionRange = ScrollUtilsKt.findVisiblePositionRange(linearLayoutManager, this.topPostLocation,
                    new int[]{0, fetchTopBarHeight != null ? ((Number) fetchTopBarHeight.invoke()).intValue() : 0}, this.screenHeight);
            if (findVisiblePositionRange != null) {
                reportRangeTopPosition(findVisiblePositionRange, false);
            }
        }
    }
}
