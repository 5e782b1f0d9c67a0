/*
 * Base for tab fragments whose loading view can trigger a refresh. During init it wires both retry
 * callbacks of the subclass's loading view to onRefresh. Subclasses supply the loading view, the
 * refresh itself, single-item updates and top-bar offset handling.
 */
package com.meta.box.ui.community.feedbase;

import com.meta.box.data.model.community.operate.ArticleOperateResult;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.view.LoadingView;

import app.util2.NetworkMonitor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ui.handlers.ToastExtKt;

import kotlin.jvm.internal.Lambda;

public abstract class BaseTabRefreshFragment extends BaseFragment {

    public abstract LoadingView getLoadingView();

    public abstract void onRefresh();

    /**
     * The boolean result is left to each subclass to define; nothing here reads it.
     */
    public abstract boolean onUpdateItem(ArticleOperateResult articleOperateResult);

    public abstract void onTopBarOffsetChanged(int verticalOffset);

    @Override
    public void init() {
        // A subclass that overrides init without calling super never gets its retry callbacks
        // wired.
        initLoadingView();
    }

    private void initLoadingView() {
        // getLoadingView must already return a non-null view when init runs, because both calls
        // use it immediately.
        getLoadingView().setOnClickRetry(new RetryRefreshAction(this));
        getLoadingView().setNetErrorClickRetry(new NetErrorRetryAction(this));
    }

    /**
     * Plain retry: refreshes on every click without checking connectivity.
     */
    private static final class RetryRefreshAction extends Lambda implements Function0 {

        private final BaseTabRefreshFragment fragment;

        RetryRefreshAction(BaseTabRefreshFragment fragment) {
            // Arity 0 matches Function0, which takes no arguments.
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            fragment.onRefresh();
            return Unit.INSTANCE;
        }
    }

    private static final class NetErrorRetryAction extends Lambda implements Function0 {

        private final BaseTabRefreshFragment fragment;

        NetErrorRetryAction(BaseTabRefreshFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // While offline, the click only shows a toast and skips onRefresh, so a request that
            // would fail is not started.
            if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
                ToastExtKt.toast(fragment, R.string.net_unavailable);
            } else {
                fragment.onRefresh();
            }
            return Unit.INSTANCE;
        }
    }
}
