/*
 * Reports which list rows have been shown. For each adapter position that comes into view in a
 * RecyclerView laid out by a LinearLayoutManager, header rows send ugcHeaderShow and data rows
 * send ugcItemShow with parameters from fetchAnalyticInfo. visiblePositionArray keeps the last
 * first-to-last visible range, and checkRangeMap reports only positions outside it before
 * replacing it. The helper observes the owner's lifecycle: onPause clears the range and sets
 * checkWhenResume, so onResume reports the whole visible range again. onRvScrolled reports scroll
 * changes only while the owner is resumed and isMapInit is true, and clear detaches the helper and
 * drops its references.
 */
package com.meta.box.ui.editor.tab;

import app.listener.DispatchRunnable;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.base.BaseAdapter;

import app.analytics.Pandora;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import java.util.HashMap;

import kotlin.Unit;

import app.analytics2.EventNames;

import kotlin.collections.ArraysKt;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用来做ugc上报功能的列表曝光
 */


public final class UgcAnalyticHelper<T, VB extends ViewBinding> implements LifecycleObserver {

    private final int screenHeight; //屏幕高度
    /**
     * The first and last position of the last range handled; {-1,-1} means none yet, which also
     * makes every position count as newly visible.
     */
    private int[] visiblePositionArray; //可见条目的首尾位置
    private final int[] location; //位置
    private Function1<? super T, ? extends HashMap<String, String>> fetchAnalyticInfo; //获取条目对应的上报参数
    private BaseAdapter<T, VB> adapter; //对应数据列表
    private LifecycleOwner owner; //对应的生命周期
    private RecyclerView recyclerView; //对应的滚动列表
    private LinearLayoutManager layoutManager; //对应的布局管理器
    /**
     * Public switch set by the caller; onRvScrolled does nothing while it is false.
     */
    public boolean isMapInit; //曝光是否已初始化
    private final int[] rvLocation;
    private static final int UNINITIALIZED_POSITION = -1;
    /**
     * Set by onPause, so that onResume reports once and scroll checks wait until then.
     */
    private boolean checkWhenResume;
    public static final Companion Companion = new Companion(null);

    public UgcAnalyticHelper(int screenHeight, LifecycleOwner owner, RecyclerView recyclerView, BaseAdapter<T, VB> adapter, Function1<? super T, ? extends HashMap<String, String>> fetchAnalyticInfo) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(fetchAnalyticInfo, "fetchAnalyticInfo");
        this.screenHeight = screenHeight;
        this.visiblePositionArray = new int[]{-1, -1};
        this.location = new int[2];
        this.rvLocation = new int[2];
        // init adds the lifecycle observer and the item-show listener, so the helper starts
        // tracking as soon as it is constructed.
        init(owner, recyclerView, adapter, fetchAnalyticInfo);
    }

    /**
     * When incremental is true, rows are reported only if a range was already stored, so the first
     * scroll just records the range; when false, the reporting always runs. In both cases
     * positions inside the old range are skipped. Example: old {2,5} and new {4,8} report 6, 7 and
     * 8, then {4,8} is stored.
     */
    public final void checkRangeMap(boolean incremental) {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // Null when the layout manager is not a LinearLayoutManager or after clear; then nothing
        // is reported.
        if (linearLayoutManager != null) {
            int[] newPositions = getVisiblePositionArray(linearLayoutManager, this.location, this.rvLocation, this.screenHeight);
            // With no visible rows, the stored range is left unchanged.
            if (newPositions == null) {
                return;
            }
            if (!incremental || isVisibleArrayInit(this.visiblePositionArray)) {
                reportRangeTopPosition(newPositions, true);
            }
            this.visiblePositionArray = newPositions;
        }
    }

    private int[] getVisiblePositionArray(LinearLayoutManager linearLayoutManager, int[] location, int[] rvLocation, int screenHeight) {
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int[] result = null;
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // Null when no row is visible (the layout manager returns -1) or the range is inverted.
        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0 && firstVisibleItemPosition <= lastVisibleItemPosition) {
            result = new int[]{firstVisibleItemPosition, lastVisibleItemPosition};
        }
        return result;
    }

    private void init(LifecycleOwner owner, RecyclerView recyclerView, BaseAdapter<T, VB> adapter, Function1<? super T, ? extends HashMap<String, String>> fetchAnalyticInfo) {
        this.fetchAnalyticInfo = fetchAnalyticInfo;
        this.owner = owner;
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // Any other layout manager leaves this null, which turns off range checks and item-show
        // handling.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        this.layoutManager = linearLayoutManager;
        this.adapter = adapter;
        LifecycleOwner owner2 = this.owner;
        if (owner2 != null) {
            Lifecycle lifecycle = owner2.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
        BaseAdapter<T, VB> baseAdapter = this.adapter;
        if (baseAdapter != null) {
            // When the adapter shows an item, this finds the row's view and posts a
            // DispatchRunnable to it, so that work runs on a later main-thread pass rather than
            // during binding.
            baseAdapter.setOnItemShowListener((item, position) -> {
                // item曝光
                int intValue = ((Number) position).intValue();
                LinearLayoutManager linearLayoutManager2 = UgcAnalyticHelper.this.layoutManager;
                if (linearLayoutManager2 != null) {
                    BaseQuickAdapter baseQuickAdapter = UgcAnalyticHelper.this.adapter;
                    // The data index plus the header count gives the adapter position; for
                    // example, item 3 with one header is position 4.
                    View findViewByPosition = linearLayoutManager2.findViewByPosition(intValue + (baseQuickAdapter != null ? baseQuickAdapter.getHeaderLayoutCount() : 0));
                    if (findViewByPosition != null) {
                        findViewByPosition.post(new DispatchRunnable(UgcAnalyticHelper.this, 4));
                    }
                }
                return Unit.INSTANCE;
            });
        }
    }

    private boolean isVisibleArrayInit(int[] positions) {
        boolean initialized = false;
        // The range counts as set only when both ends are not -1; an empty array counts as not
        // set.
        Integer firstVisible = ArraysKt.firstOrNull(positions);
        if (firstVisible != null) {
            int firstInit = firstVisible;
            Integer lastVisible = ArraysKt.lastOrNull(positions);
            if (lastVisible != null) {
                int lastInit = lastVisible;
                if (firstInit != -1 && lastInit != -1) {
                    initialized = true;
                }
            }
        }
        return initialized;
    }

    private void reportHeader() {
        EventDescriptor event = EventNames.ugcHeaderShow;
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.instance.newEvent(event);
        builder.send();
    }

    /**
     * Walks from the first to the last position, skipping negatives and, when skipPreviousVisible
     * is true, positions inside the stored range. Positions below headerLayoutCount send a header
     * event; the rest map to the data index position minus the header count, so with one header,
     * position 3 reports item 2.
     */
    private void reportRangeTopPosition(int[] positions, boolean skipPreviousVisible) {
        HashMap<String, String> params;
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        int headerLayoutCount = baseQuickAdapter != null ? baseQuickAdapter.getHeaderLayoutCount() : 0;
        int position = positions[0];
        int lastPosition = positions[1];
        if (position > lastPosition) {
            return;
        }
        while (true) {
            if (position >= 0) {
                // 跳过上次已经可见的条目
                if (!skipPreviousVisible || (position > this.visiblePositionArray[1] || position < this.visiblePositionArray[0])) {
                    if (position < headerLayoutCount) {
                        reportHeader();
                    } else {
                        BaseQuickAdapter currentAdapter = this.adapter;
                        if (currentAdapter == null) {
                            // A missing adapter or item ends the whole walk, so later positions in
                            // this range are not reported.
                            return;
                        }
                        Object item = currentAdapter.getItemOrNull(position - headerLayoutCount);
                        if (item == null) {
                            return;
                        }
                        Function1<? super T, ? extends HashMap<String, String>> fetchAnalyticInfo = this.fetchAnalyticInfo;
                        // A null map from fetchAnalyticInfo skips the event for that item only.
                        if (!(fetchAnalyticInfo == null || (params = fetchAnalyticInfo.invoke((T) item)) == null)) {
                            reportUgc(params);
                        }
                    }
                }
            }
            // The end test comes after the report, so lastPosition itself is reported.
            if (position == lastPosition) {
                return;
            } else {
                position++;
            }
        }
    }

    private final void reportUgc(HashMap<String, String> params) {
        EventDescriptor event = EventNames.ugcItemShow;
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.instance.newEvent(event);
        // With no parameters, the event is sent bare.
        if (params != null) {
            builder.putParams(params);
        }
        builder.send();
    }

    public final void clear() {
        LifecycleOwner owner = this.owner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        // Dropping these lets the owner, list and adapter be collected; range checks and scroll
        // callbacks then report nothing.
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
        this.checkWhenResume = true;
        // Reset so that the check on resume treats every visible row as new and reports it again.
        this.visiblePositionArray = new int[]{-1, -1};
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (this.checkWhenResume) {
            this.checkWhenResume = false;
            // Non-incremental, so the cleared range is reported in full even though no earlier
            // range exists.
            checkRangeMap(false);
        }
    }

    public final void onRvScrolled() {
        Lifecycle lifecycle;
        // Skips while a resume check is pending or the owner is not resumed, so scrolling in the
        // background sends no events.
        if (this.isMapInit && !this.checkWhenResume) {
            LifecycleOwner lifecycleOwner = this.owner;
            if (!(lifecycleOwner == null || (lifecycle = lifecycleOwner.getLifecycle()) == null || lifecycle.getCurrentState() != Lifecycle.State.RESUMED)) {
                checkRangeMap(true);
            }
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }
    }
}
