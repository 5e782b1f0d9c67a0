/*
 * Relays each list scroll event to every listener in the list's scrollListeners, in iteration
 * order.
 */
package widgets;

import android.widget.AbsListView;

import com.meta.box.ui.view.AutoRefreshListView;

public class ScrollDispatcher implements AbsListView.OnScrollListener {

    public final AutoRefreshListView list;

    public ScrollDispatcher(AutoRefreshListView autoRefreshListView) {
        this.list = autoRefreshListView;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // The iterator is stored on the list's scrollIterator field, replacing any earlier one,
        // and that shared field is advanced here instead of a local variable.
        this.list.scrollIterator = this.list.scrollListeners.iterator();
        while (this.list.scrollIterator.hasNext()) {
            this.list.scrollIterator.next().onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // State changes use a plain for-each and leave scrollIterator untouched.
        for (final AbsListView.OnScrollListener listener : this.list.scrollListeners) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }
}
