/*
 * Derives display data for a community feed post: preview text, a compact count label, the video
 * to show and the cover image. A post's blocks arrive as a JSON string in getContent;
 * parseArticleList decodes it, and the other methods store the parsed list on the feed info with
 * setArticleList so later calls reuse it. findShowingVideo and getShowingContent also cache their
 * results on the feed info (showing video bean, post showing content). The Logger2 methods are
 * empty.
 */
package com.meta.box.function.gamecircle.analytic;

import android.content.Context;

import com.meta.box.data.model.community.ArticleContentInfo;
import com.meta.box.data.model.community.CircleArticleFeedInfo;
import com.meta.box.party.R;

import kotlin.Pair;

import app.hotfix2.Logger2;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.gson.reflect.TypeToken;
import timber.log.Timber;

import app.util2.GsonHolder;

public final class AnalyzeCircleFeedHelper implements Logger2 {
    /**
     * Returns preferredText if it is non-empty, else fallbackText, else text built from the
     * blocks. Text blocks are appended as they are; img, link and video blocks become a bracketed
     * localized label; game blocks become "[appName]"; blocks with a null or unknown type become
     * the unsupported-content label. A null list gives "".
     */
    public static final String getPostContentText(Context context, String preferredText, String fallbackText, List<? extends ArticleContentInfo> list) {
        String blockType;
        if (!(preferredText == null || preferredText.length() == 0)) {
            return preferredText;
        }
        if (!(fallbackText == null || fallbackText.length() == 0)) {
            return fallbackText;
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (list != null) {
            for (ArticleContentInfo articleContentInfo : list) {
                if ((blockType = articleContentInfo.getBlockType()) != null) {
                    switch (blockType) {
                        case "block_normal_text":
                            stringBuffer.append(articleContentInfo.getText());
                            // continue skips the unsupported label appended below the switch,
                            // which only blocks falling through from the default case reach.
                            continue;
                        case "img":
                            stringBuffer.append("[" + context.getString(R.string.community_picture) + "]");
                            continue;
                        case "game": {
                            ArticleContentInfo.GameBean game = articleContentInfo.getGame();
                            // With no game bean, the concatenation produces "[null]".
                            stringBuffer.append("[" + (game != null ? game.getAppName() : null) + "]");
                            continue;
                        }
                        case "link":
                            stringBuffer.append("[" + context.getString(R.string.community_link) + "]");
                            continue;
                        case "video":
                            stringBuffer.append("[" + context.getString(R.string.community_video) + "]");
                            continue;
                        default:
                            break;
                    }
                }
                stringBuffer.append("[" + context.getString(R.string.community_unsupport_content) + "]");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * A count above 10000 gets one decimal and "w", one above 1000 gets "k", and any other
     * positive count is printed as it is; zero or below returns defaultText. Examples: 12345 gives
     * "1.2w", 1500 gives "1.5k", 1000 gives "1000" and 10000 gives "10.0k". String.format uses the
     * default locale, so the decimal separator can vary.
     */
    public static final String formatCount(long count, String defaultText) {
        if (count > 0) {
            return count > 10000 ? String.format("%.1fw", Float.valueOf(((float) count) / 10000.0f)) : count > 1000 ? String.format("%.1fk", Float.valueOf(((float) count) / 1000.0f)) : String.valueOf(count);
        }
        return defaultText;
    }

    /**
     * Returns null when the content is null or malformed (the exception is logged), and caches
     * nothing itself.
     */
    public static final List<ArticleContentInfo> parseArticleList(CircleArticleFeedInfo circleArticleFeedInfo) {
        String content = circleArticleFeedInfo.getContent();
        Object parsed;
        try {
            parsed = GsonHolder.gson.fromJson(content, new TypeToken<List<ArticleContentInfo>>() {}.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
            parsed = null;
        }
        return (List<ArticleContentInfo>) parsed;
    }

    /**
     * Returns the cached video if there is one; otherwise it makes sure the block list is parsed
     * and picks the first video block's video. A null result is also stored, and since null counts
     * as "not cached", the next call scans again.
     */
    public static final ArticleContentInfo.VideoBean findShowingVideo(CircleArticleFeedInfo circleArticleFeedInfo) {
        if (circleArticleFeedInfo.getShowingVideoBean() != null) {
            return circleArticleFeedInfo.getShowingVideoBean();
        }
        ArticleContentInfo.VideoBean videoBean = null;
        List<ArticleContentInfo> currentList = circleArticleFeedInfo.getArticleList();
        if (currentList == null || currentList.isEmpty()) {
            circleArticleFeedInfo.setArticleList(parseArticleList(circleArticleFeedInfo));
        }
        List<ArticleContentInfo> articleList = circleArticleFeedInfo.getArticleList();
        if (!(articleList == null || articleList.isEmpty())) {
            Iterator<ArticleContentInfo> it = articleList.iterator();
            while (true) {
                if (it.hasNext()) {
                    ArticleContentInfo next = it.next();
                    // Null entries in the list are skipped instead of failing.
                    if (Objects.equals(next != null ? next.getBlockType() : null, "video")) {
                        videoBean = next.getVideo();
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        circleArticleFeedInfo.setShowingVideoBean(videoBean);
        return videoBean;
    }

    /**
     * Picks the first non-empty text in this order: title, description, cached post content, then
     * the joined text of all normal-text blocks. The Boolean is TRUE when the text comes from the
     * post body and FALSE for the title or description. Built text is cached even if it is empty;
     * an empty cache counts as missing, so it is rebuilt on the next call.
     */
    public static final Pair<String, Boolean> getShowingContent(CircleArticleFeedInfo circleArticleFeedInfo) {
        if (!(!(circleArticleFeedInfo.getTitle() == null || circleArticleFeedInfo.getTitle().length() == 0))) {
            if (!(!(circleArticleFeedInfo.getDescription() == null || circleArticleFeedInfo.getDescription().length() == 0))) {
                if (!(!(circleArticleFeedInfo.getPostShowingContent() == null || circleArticleFeedInfo.getPostShowingContent().length() == 0))) {
                    List<ArticleContentInfo> articleList = circleArticleFeedInfo.getArticleList();
                    if (articleList == null || articleList.isEmpty()) {
                        Object[] args = new Object[0];
                        Timber.Forest.d("comm_analyze 有解析过的列表", args);
                        circleArticleFeedInfo.setArticleList(parseArticleList(circleArticleFeedInfo));
                    }
                    List<ArticleContentInfo> articleList2 = circleArticleFeedInfo.getArticleList();
                    // A null list here means the cached parse failed; this second parse result is
                    // used only for this call and is not stored.
                    if (articleList2 == null) {
                        articleList2 = parseArticleList(circleArticleFeedInfo);
                    }
                    StringBuilder sb = new StringBuilder();
                    if (articleList2 != null) {
                        for (ArticleContentInfo next : articleList2) {
                            if (Objects.equals(next.getBlockType(), "block_normal_text")) {
                                sb.append(next.getText());
                            }
                        }
                    }
                    String text = sb.toString();
                    circleArticleFeedInfo.setPostShowingContent(text);
                    return new Pair<>(circleArticleFeedInfo.getPostShowingContent(), Boolean.TRUE);
                }
                Object[] args = new Object[0];
                Timber.Forest.d("comm_analyze 有解析过的内容", args);
                return new Pair<>(circleArticleFeedInfo.getPostShowingContent(), Boolean.TRUE);
            }
            Object[] args = new Object[0];
            Timber.Forest.d("comm_analyze 有description", args);
            return new Pair<>(circleArticleFeedInfo.getDescription(), Boolean.FALSE);
        }
        Object[] args = new Object[0];
        Timber.Forest.d("comm_analyze 有title", args);
        return new Pair<>(circleArticleFeedInfo.getTitle(), Boolean.FALSE);
    }

    /**
     * The first block that is a video or an image decides the result: a video gives (cover, TRUE)
     * and an image gives (url, FALSE). Example: blocks [text, img, video] give (img url, FALSE). A
     * failed parse returns (null, FALSE) without caching anything.
     */
    public static final Pair<String, Boolean> getCoverUrl(CircleArticleFeedInfo circleArticleFeedInfo) {
        List<ArticleContentInfo> articleList = circleArticleFeedInfo.getArticleList();
        if (articleList == null || articleList.isEmpty()) {
            List<ArticleContentInfo> parsedList = parseArticleList(circleArticleFeedInfo);
            if (parsedList == null) {
                return new Pair<>(null, Boolean.FALSE);
            }
            circleArticleFeedInfo.setArticleList(parsedList);
        }
        List<ArticleContentInfo> articleList2 = circleArticleFeedInfo.getArticleList();
        if (articleList2 == null || articleList2.isEmpty()) {
            return new Pair<>(null, Boolean.FALSE);
        }
        for (ArticleContentInfo next : articleList2) {
            if (Objects.equals(next.getBlockType(), "video")) {
                ArticleContentInfo.VideoBean video = next.getVideo();
                return new Pair<>(video != null ? video.getCover() : null, Boolean.TRUE);
            }
            if (Objects.equals(next.getBlockType(), "img")) {
                ArticleContentInfo.ImgBean img = next.getImg();
                return new Pair<>(img != null ? img.getUrl() : null, Boolean.FALSE);
            }
        }
        return new Pair<>(null, Boolean.FALSE);
    }

    /**
     * The Logger2 hooks do nothing here, so messages passed to them are dropped.
     */
    @Override
    public void logInfo(Object... msgs) {
    }

    @Override
    public void logError(Object... msgs) {
    }

    @Override
    public void logWithCost(long cost, Object... msgs) {
    }
}
