package article;

import com.meta.box.data.model.community.ArticleDetailBean;

/**
 * 文章点击监听器
 */
public interface ArticleActionListener {

    void onItemClicked(String articleId, String recommendId, int position);


    void onItemShared(String articleId, String recommendId, int position);


    void onArticleLoaded(String articleId, ArticleDetailBean detail);


    /**
     * Unlike the click and share callbacks, deletion reports no list position.
     */
    void onItemDeleted(String articleId, String recommendId);
}
