package com.meta.box.function.gamecircle.analytic;

import com.google.gson.reflect.TypeToken;
import com.meta.box.data.model.community.ArticleContentInfo;

import java.util.List;

/** Gson type of an article's content: the list of its text, image and video blocks. */
public final class PostArticleListType extends TypeToken<List<ArticleContentInfo>> {
}
