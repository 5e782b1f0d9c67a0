/*
 * Handles a long press on an adapter row by passing the row's stored item to a callback taken from
 * the stored adapter, picked by kind.
 */
package listeners;

import android.view.View;

import com.meta.box.data.model.MyGameItem;
import com.meta.box.data.model.community.PlayerComment;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.community.article.ArticleDetailCommentAdapter;
import com.meta.box.ui.mygame.MyGameAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ItemLongClickListener(BaseAdapter baseAdapter, Object obj, int i) {
        this.kind = i;
        this.adapter = baseAdapter;
        this.item = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Both branches return true, so the long press counts as consumed even when no callback
        // runs.
        switch (this.kind) {
            case 0:
                ((ArticleDetailCommentAdapter) this.adapter).getOnCommentClickListener().onCommentLongPress((PlayerComment) this.item);
                return true;
            default:
                // Unlike kind 0, which calls its comment listener directly, this branch reads an
                // optional function from the adapter and skips the call when it is null.
                kotlin.jvm.functions.Function1<MyGameItem, kotlin.Unit> longClickItem = ((MyGameAdapter) this.adapter).getLongClickItem();
                if (longClickItem != null) {
                    longClickItem.invoke((MyGameItem) this.item);
                }
                return true;
        }
    }
}
