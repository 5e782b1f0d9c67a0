/*
 * Delivers a failed article-detail load to an ArticleActionListener. Invoking it with a listener
 * reports the article key as deleted and passes along the result's message.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.community.ArticleDetailBean;

import article.ArticleActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleDetailErrorAction extends Lambda implements Function1 {
    public final String key;
    public final DataResult<ArticleDetailBean> result;

    @Override
    public Object invoke(Object o) {
        ArticleActionListener articleActionListener = (ArticleActionListener) o;
        // The key tells the listener which article to drop, and the message comes straight from
        // the failed result.
        articleActionListener.onItemDeleted(key, result.getMessage());
        return Unit.INSTANCE;
    }

    public ArticleDetailErrorAction(String key, DataResult<ArticleDetailBean> result) {
        super(1);
        this.key = key;
        this.result = result;
    }
}
