/*
 * Delivers a loaded article detail to an ArticleActionListener, then removes the key from the
 * owning PostPublisher's pendingPosts so the article is no longer pending.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.community.ArticleDetailBean;

import article.ArticleActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleDetailLoadedAction extends Lambda implements Function1 {
    public final String key;
    public final DataResult<ArticleDetailBean> result;
    public final PostPublisher owner;

    @Override
    public Object invoke(Object o) {
        ArticleActionListener articleActionListener = (ArticleActionListener) o;
        articleActionListener.onArticleLoaded(key, result.getData());
        // Removal comes after the listener call, so the key is still in pendingPosts while
        // onArticleLoaded runs.
        owner.pendingPosts.remove(key);
        return Unit.INSTANCE;
    }

    public ArticleDetailLoadedAction(String key, DataResult<ArticleDetailBean> result, PostPublisher postPublisher) {
        super(1);
        this.key = key;
        this.result = result;
        this.owner = postPublisher;
    }
}
