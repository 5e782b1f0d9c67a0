package com.meta.box.ui.community.notice;

import com.google.gson.reflect.TypeToken;
import com.meta.box.data.model.community.ArticleContentInfo;

import java.util.List;

/** The type a notice's source post content parses to: its list of content blocks. */
public final class CircleNoticeAdapter$handleSourceView$$inlined$gsonSafeParseCollection$1 extends TypeToken<List<ArticleContentInfo>> {
}
