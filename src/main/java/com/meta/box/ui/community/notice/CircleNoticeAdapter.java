/*
 * Turns community notifications into rows; each wrapper carries its payload as a JSON string.
 * convert removes backslashes from that string, picks a bean type from the wrapper's type flags
 * and passes the parsed bean to a handler. A parse failure or an unmatched flag ends in
 * handleUnknownView, which shows the official identity and an unsupported-message text. The
 * handlers share helpers for the avatar and name, the timestamp and the quoted source box. Each
 * helper sets the visibility of the views it uses, because recycled rows keep whatever the
 * previous binding left.
 */
package com.meta.box.ui.community.notice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.community.CircleArticleFeedInfo;
import com.meta.box.data.model.community.CircleNoticeWrapper;
import com.meta.box.databinding.ItemCircleNoticeBinding;
import com.meta.box.function.gamecircle.analytic.AnalyzeCircleFeedHelper;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.util2.DateTimeUtils;

import app.util2.GsonHolder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.text.StringsKt;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.module.LoadMoreModule;

import logging.Logger2;


import com.bumptech.glide.request.RequestOptions;

public final class CircleNoticeAdapter extends BaseDifferAdapter<CircleNoticeWrapper, ItemCircleNoticeBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion();
    /**
     * Rows match by id and are rebound when equals reports changed content.
     */
    private static final DiffUtil.ItemCallback<CircleNoticeWrapper> DIFF_CALLBACK = new DiffUtil.ItemCallback<CircleNoticeWrapper>() {

        @Override
        public boolean areItemsTheSame(CircleNoticeWrapper circleNoticeWrapper, CircleNoticeWrapper circleNoticeWrapper2) {
            return circleNoticeWrapper.getId() == circleNoticeWrapper2.getId();
        }

        @Override
        public boolean areContentsTheSame(CircleNoticeWrapper circleNoticeWrapper, CircleNoticeWrapper circleNoticeWrapper2) {
            return circleNoticeWrapper.equals(circleNoticeWrapper2);
        }
    };
    /**
     * Glide manager from the owner, used for avatars, the official icon and source covers.
     */
    private final RequestManager glide;

    public CircleNoticeAdapter(RequestManager requestManager) {
        super(DIFF_CALLBACK);
        this.glide = requestManager;
    }

    /**
     * Loads the avatar circle-cropped, with the default avatar as placeholder, and sets the
     * nickname as given. Callers may pass nulls here when the parsed bean lacks a comment document
     * or quit detail.
     */
    private final void setNormalUserInfo(String avatar, String nickname, ItemCircleNoticeBinding itemCircleNoticeBinding) {
        this.glide.asDrawable().load(avatar).placeholder(R.drawable.icon_default_avatar).circleCrop().into(itemCircleNoticeBinding.ivCircleNoticeAvatar);
        itemCircleNoticeBinding.tvCircleNoticeUserName.setText(nickname);
    }

    /**
     * The bundled official icon goes through Glide rather than being set directly. That way it
     * replaces any avatar request still pending on the same ImageView from a recycled row.
     */
    private final void setOfficialUserInfo(ItemCircleNoticeBinding itemCircleNoticeBinding) {
        RequestManager requestManager = this.glide;
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_233_official_message);
        requestManager.asDrawable().load(drawable).apply(RequestOptions.circleCropTransform()).circleCrop().into(itemCircleNoticeBinding.ivCircleNoticeAvatar);
        itemCircleNoticeBinding.tvCircleNoticeUserName.setText(getContext().getString(R.string.message_official_233_name));
    }

    /**
     * A null time hides the label. Otherwise the value is used as epoch milliseconds for the Date
     * that formatSmartDate turns into text.
     */
    private final void setTime(ItemCircleNoticeBinding itemCircleNoticeBinding, Long l) {
        TextView textView = itemCircleNoticeBinding.tvCircleNoticeTime;
        textView.setVisibility(l != null ? View.VISIBLE : View.GONE);
        if (l != null) {
            TextView textView2 = itemCircleNoticeBinding.tvCircleNoticeTime;
            DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
            textView2.setText(DateTimeUtils.formatSmartDate(getContext(), new Date(l.longValue()), true));
        }
    }

    /**
     * The first bean is the author: it supplies the avatar, name, body text and reply time. Only
     * the second bean's content is quoted in the source box, as text, with the cover image hidden.
     * The body is shown and the action icon hidden.
     */
    private final void setReplyView(ItemCircleNoticeBinding itemCircleNoticeBinding, CircleNoticeWrapper.MessageBean.CommentDocBean commentDocBean, CircleNoticeWrapper.MessageBean.CommentDocBean commentDocBean2) {
        setNormalUserInfo(commentDocBean.getAvatar(), commentDocBean.getUsername(), itemCircleNoticeBinding);
        itemCircleNoticeBinding.tvCircleNoticeDesc.setText(commentDocBean.getContent());
        itemCircleNoticeBinding.tvCircleNoticeSource.setText(commentDocBean2.getContent());
        View relativeLayout = itemCircleNoticeBinding.rlCircleNoticeSource;
        relativeLayout.setVisibility(View.VISIBLE);
        TextView textView = itemCircleNoticeBinding.tvCircleNoticeSource;
        textView.setVisibility(View.VISIBLE);
        View roundedImageView = itemCircleNoticeBinding.ivCircleNoticeSource;
        roundedImageView.setVisibility(View.GONE);
        TextView textView2 = itemCircleNoticeBinding.tvCircleNoticeDesc;
        textView2.setVisibility(View.VISIBLE);
        View roundedImageView2 = itemCircleNoticeBinding.ivCircleNoticeIcon;
        roundedImageView2.setVisibility(View.GONE);
        setTime(itemCircleNoticeBinding, commentDocBean.getReplyTime());
    }

    /**
     * Fills the same fields as setReplyView. The difference is that the body text is hidden and
     * the like icon is shown in its place.
     */
    private final void setLikeView(ItemCircleNoticeBinding itemCircleNoticeBinding, CircleNoticeWrapper.MessageBean.CommentDocBean commentDocBean, CircleNoticeWrapper.MessageBean.CommentDocBean commentDocBean2) {
        setNormalUserInfo(commentDocBean.getAvatar(), commentDocBean.getUsername(), itemCircleNoticeBinding);
        itemCircleNoticeBinding.tvCircleNoticeDesc.setText(commentDocBean.getContent());
        itemCircleNoticeBinding.tvCircleNoticeSource.setText(commentDocBean2.getContent());
        View relativeLayout = itemCircleNoticeBinding.rlCircleNoticeSource;
        relativeLayout.setVisibility(View.VISIBLE);
        TextView textView = itemCircleNoticeBinding.tvCircleNoticeSource;
        textView.setVisibility(View.VISIBLE);
        View roundedImageView = itemCircleNoticeBinding.ivCircleNoticeSource;
        roundedImageView.setVisibility(View.GONE);
        TextView textView2 = itemCircleNoticeBinding.tvCircleNoticeDesc;
        textView2.setVisibility(View.GONE);
        View roundedImageView2 = itemCircleNoticeBinding.ivCircleNoticeIcon;
        roundedImageView2.setVisibility(View.VISIBLE);
        itemCircleNoticeBinding.ivCircleNoticeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.like_select_icon));
        setTime(itemCircleNoticeBinding, commentDocBean.getReplyTime());
    }

    /**
     * j is the row time from convert and is used here instead of any time in the comment document.
     * The quoted box shows the first post in the message's data list, or is hidden when the list
     * is null or empty.
     */
    private final void handleLikeHateDizzyView(ItemCircleNoticeBinding itemCircleNoticeBinding, CircleNoticeWrapper.MessageBean messageBean, long j) {
        String type = messageBean.getType();
        CircleNoticeWrapper.MessageBean.CommentDocBean commentDoc = messageBean.getCommentDoc();
        List<CircleArticleFeedInfo> data = messageBean.getData();
        CircleArticleFeedInfo firstOrNull = data != null ? CollectionsKt.firstOrNull(data) : null;
        if (firstOrNull != null) {
            handleSourceView(firstOrNull, itemCircleNoticeBinding);
        }
        if (firstOrNull == null) {
            View relativeLayout = itemCircleNoticeBinding.rlCircleNoticeSource;
            relativeLayout.setVisibility(View.GONE);
        }
        // Show the icon matching the evaluation type; any other type is shown as unsupported
        if (type != null) {
            // The hash checks only narrow the choice. Each branch still confirms with equals,
            // binds and returns. A type whose hash matches but whose text differs, or a null type,
            // reaches the fallback at the end.
            int hashCode = type.hashCode();
            if (hashCode != -841352824) {
                if (hashCode != -841226251) {
                    if (hashCode == -315582986 && type.equals("forum_dizzy")) {
                        TextView textView = itemCircleNoticeBinding.tvCircleNoticeDesc;
                        textView.setVisibility(View.GONE);
                        View roundedImageView = itemCircleNoticeBinding.ivCircleNoticeIcon;
                        roundedImageView.setVisibility(View.VISIBLE);
                        itemCircleNoticeBinding.ivCircleNoticeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.dizzy_select_icon));
                        // commentDoc may be absent. Null avatar and name are then passed on, and
                        // setNormalUserInfo still sets the name to null.
                        setNormalUserInfo(commentDoc != null ? commentDoc.getAvatar() : null, commentDoc != null ? commentDoc.getUsername() : null, itemCircleNoticeBinding);
                        setTime(itemCircleNoticeBinding, j);
                        return;
                    }
                } else if (type.equals("forum_like")) {
                    TextView textView2 = itemCircleNoticeBinding.tvCircleNoticeDesc;
                    textView2.setVisibility(View.GONE);
                    View roundedImageView2 = itemCircleNoticeBinding.ivCircleNoticeIcon;
                    roundedImageView2.setVisibility(View.VISIBLE);
                    itemCircleNoticeBinding.ivCircleNoticeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.like_select_icon));
                    setNormalUserInfo(commentDoc != null ? commentDoc.getAvatar() : null, commentDoc != null ? commentDoc.getUsername() : null, itemCircleNoticeBinding);
                    setTime(itemCircleNoticeBinding, j);
                    return;
                }
            } else if (type.equals("forum_hate")) {
                TextView textView3 = itemCircleNoticeBinding.tvCircleNoticeDesc;
                textView3.setVisibility(View.GONE);
                View roundedImageView3 = itemCircleNoticeBinding.ivCircleNoticeIcon;
                roundedImageView3.setVisibility(View.VISIBLE);
                itemCircleNoticeBinding.ivCircleNoticeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.hate_select_icon));
                setNormalUserInfo(commentDoc != null ? commentDoc.getAvatar() : null, commentDoc != null ? commentDoc.getUsername() : null, itemCircleNoticeBinding);
                setTime(itemCircleNoticeBinding, j);
                return;
            }
        }
        // Runs after the source box may have been shown above, and hides it again. An unknown
        // evaluation type therefore never keeps the quoted post.
        handleUnknownView(itemCircleNoticeBinding, j);
    }

    private final void setCommentView(ItemCircleNoticeBinding itemCircleNoticeBinding, List<CircleArticleFeedInfo> list, CircleArticleFeedInfo circleArticleFeedInfo, CircleNoticeWrapper.MessageBean.CommentDocBean commentDocBean) {
        CircleArticleFeedInfo firstOrNull;
        // The first item of list takes precedence over the passed post data. If both are null the
        // source box is hidden.
        if (!(list == null || (firstOrNull = CollectionsKt.firstOrNull(list)) == null)) {
            circleArticleFeedInfo = firstOrNull;
        }
        if (circleArticleFeedInfo != null) {
            handleSourceView(circleArticleFeedInfo, itemCircleNoticeBinding);
        } else {
            itemCircleNoticeBinding.rlCircleNoticeSource.setVisibility(View.GONE);
        }
        // The time comes from the comment time, not the reply time that the reply and like views
        // use.
        setNormalUserInfo(commentDocBean.getAvatar(), commentDocBean.getUsername(), itemCircleNoticeBinding);
        itemCircleNoticeBinding.tvCircleNoticeDesc.setText(commentDocBean.getContent());
        TextView textView = itemCircleNoticeBinding.tvCircleNoticeDesc;
        textView.setVisibility(View.VISIBLE);
        View roundedImageView = itemCircleNoticeBinding.ivCircleNoticeIcon;
        roundedImageView.setVisibility(View.GONE);
        setTime(itemCircleNoticeBinding, commentDocBean.getCommentTime());
    }

    /**
     * parent null, commentDoc present and type "0" gives a comment. Both present with "1" gives a
     * like, and both present with "0" gives a reply. Every other mix goes to the fallback: both
     * present with type "2", for example, or commentDoc missing.
     */
    private final void handleReplyView(ItemCircleNoticeBinding itemCircleNoticeBinding, CircleNoticeWrapper.MessageBean messageBean, long j) {
        CircleNoticeWrapper.MessageBean.CommentDocBean commentDoc = messageBean.getCommentDoc();
        CircleNoticeWrapper.MessageBean.CommentDocBean parent = messageBean.getParent();
        String type = messageBean.getType();
        if (parent == null && commentDoc != null && "0".equals(type)) {
            setCommentView(itemCircleNoticeBinding, messageBean.getData(), messageBean.getPostData(), commentDoc);
        } else if (parent != null && commentDoc != null && "1".equals(type)) {
            setLikeView(itemCircleNoticeBinding, parent, commentDoc);
        } else if (parent == null || commentDoc == null || !"0".equals(type)) {
            handleUnknownView(itemCircleNoticeBinding, j);
        } else {
            setReplyView(itemCircleNoticeBinding, parent, commentDoc);
        }
    }

    /**
     * getCoverUrl returns a pair, and only its first element, the cover URL, is used. A post with
     * a cover shows just the image. Without one, the text is built from title, description and the
     * content list parsed from JSON. The box itself is always made visible here.
     */
    private final void handleSourceView(CircleArticleFeedInfo circleArticleFeedInfo, ItemCircleNoticeBinding itemCircleNoticeBinding) {
        boolean z;
        String str = AnalyzeCircleFeedHelper.getCoverUrl(circleArticleFeedInfo).getFirst();
        int i = View.VISIBLE;
        if (str == null || str.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        boolean z2 = !z;
        View relativeLayout = itemCircleNoticeBinding.rlCircleNoticeSource;
        relativeLayout.setVisibility(View.VISIBLE);
        TextView textView = itemCircleNoticeBinding.tvCircleNoticeSource;
        // z2 is true when a cover URL exists, so the text and the image are mutually exclusive.
        textView.setVisibility(z2 ? View.GONE : View.VISIBLE);
        View roundedImageView = itemCircleNoticeBinding.ivCircleNoticeSource;
        roundedImageView.setVisibility(z2 ? View.VISIBLE : View.GONE);
        if (z2) {
            // RoundedCorners takes a pixel radius, so 12 here means 12 px.
            this.glide.load(str).placeholder(R.drawable.placeholder_corner_12).transform(new RoundedCorners(12)).into(itemCircleNoticeBinding.ivCircleNoticeSource);
            return;
        }
        Context context = getContext();
        String title = circleArticleFeedInfo.getTitle();
        String description = circleArticleFeedInfo.getDescription();
        GsonHolder gsonHolder = GsonHolder.INSTANCE;
        String content = circleArticleFeedInfo.getContent();
        List list = null;
        // Malformed content is logged and list stays null, so the text helper gets null instead of
        // a list. A null content string makes Gson return null without throwing.
        try {
            list = GsonHolder.GSON.fromJson(content, new CircleNoticeAdapter$handleSourceView$$inlined$gsonSafeParseCollection$1().getType());
        } catch (Exception e) {
            Logger2.appLog.d(e);
        }
        CharSequence postContentText = AnalyzeCircleFeedHelper.getPostContentText(context, title, description, list);
        TextView textView2 = itemCircleNoticeBinding.tvCircleNoticeSource;
        // An empty result hides only the text. The source box set visible above stays shown.
        if (postContentText.length() <= 0) {
            i = View.GONE;
        }
        textView2.setVisibility(i);
        itemCircleNoticeBinding.tvCircleNoticeSource.setText(postContentText);
    }

    /**
     * The json field holds a second JSON document whose portrait and nickname identify a user
     * sender. A system sender shows the official identity. Any other sender falls back and returns
     * before the time and text are set. The source box and action icon are hidden for all quit
     * messages.
     */
    private final void handleQuitTypeView(ItemCircleNoticeBinding itemCircleNoticeBinding, CircleNoticeWrapper.QuitMessageBean quitMessageBean, long j) {
        CharSequence obj;
        boolean z;
        GsonHolder gsonHolder = GsonHolder.INSTANCE;
        String json = quitMessageBean.getJson();
        CircleNoticeWrapper.QuitMessageBean.QuitMessageDetail parsQuitMessage = null;
        try {
            parsQuitMessage = GsonHolder.GSON.fromJson(json, CircleNoticeWrapper.QuitMessageBean.QuitMessageDetail.class);
        } catch (Exception e) {
            Logger2.appLog.d(e);
        }
        String source = quitMessageBean.getSource();
        // This time is passed to setTime as is, so it is taken directly as milliseconds, with no
        // scaling.
        long createTime = quitMessageBean.getCreateTime();
        View relativeLayout = itemCircleNoticeBinding.rlCircleNoticeSource;
        relativeLayout.setVisibility(View.GONE);
        View roundedImageView = itemCircleNoticeBinding.ivCircleNoticeIcon;
        roundedImageView.setVisibility(View.GONE);
        if (quitMessageBean.isUser()) {
            setNormalUserInfo(parsQuitMessage != null ? parsQuitMessage.getPortrait() : null, parsQuitMessage != null ? parsQuitMessage.getNickname() : null, itemCircleNoticeBinding);
        } else if (quitMessageBean.isSystem()) {
            setOfficialUserInfo(itemCircleNoticeBinding);
        } else {
            handleUnknownView(itemCircleNoticeBinding, j);
            return;
        }
        setTime(itemCircleNoticeBinding, Long.valueOf(createTime));
        // For "forum_top" the msg field is itself JSON and its inner msg becomes the text. If that
        // parse fails the text is empty, which hides the label below; a parsed detail without msg
        // shows the unsupported text. Any other source uses msg as plain text, with null also
        // becoming the unsupported text.
        if ("forum_top".equals(source)) {
            GsonHolder gsonHolder2 = GsonHolder.INSTANCE;
            String msg = quitMessageBean.getMsg();
            CircleNoticeWrapper.QuitMessageBean.QuitMessageDetail parsQuitMessage2 = null;
            try {
                parsQuitMessage2 = GsonHolder.GSON.fromJson(msg, CircleNoticeWrapper.QuitMessageBean.QuitMessageDetail.class);
            } catch (Exception e) {
                Logger2.appLog.d(e);
            }
            if (parsQuitMessage2 != null) {
                obj = parsQuitMessage2.getMsg();
                if (obj == null) {
                    obj = getContext().getString(R.string.community_msg_unsupport);
                }
            } else {
                obj = "";
            }
        } else {
            obj = quitMessageBean.getMsg();
            if (obj == null) {
                obj = getContext().getString(R.string.community_msg_unsupport);
            }
        }
        TextView textView = itemCircleNoticeBinding.tvCircleNoticeDesc;
        CharSequence charSequence = obj;
        // The description is shown only for non-empty text. An empty result, such as a failed
        // forum_top parse, hides it.
        if (charSequence.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        textView.setVisibility(z ? View.VISIBLE : View.GONE);
        itemCircleNoticeBinding.tvCircleNoticeDesc.setText(charSequence);
    }

    /**
     * Shared fallback for every failed parse or unmatched type. It sets identity, time, text and
     * all optional views, so no state from a recycled row survives.
     */
    private final void handleUnknownView(ItemCircleNoticeBinding itemCircleNoticeBinding, long j) {
        setOfficialUserInfo(itemCircleNoticeBinding);
        setTime(itemCircleNoticeBinding, Long.valueOf(j));
        itemCircleNoticeBinding.tvCircleNoticeDesc.setText(getContext().getString(R.string.community_msg_unsupport));
        TextView textView = itemCircleNoticeBinding.tvCircleNoticeDesc;
        textView.setVisibility(View.VISIBLE);
        View roundedImageView = itemCircleNoticeBinding.ivCircleNoticeIcon;
        roundedImageView.setVisibility(View.GONE);
        View relativeLayout = itemCircleNoticeBinding.rlCircleNoticeSource;
        relativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemCircleNoticeBinding> baseVBViewHolder, CircleNoticeWrapper circleNoticeWrapper) {
        ItemCircleNoticeBinding binding = baseVBViewHolder.getBinding();
        String message = circleNoticeWrapper.getMessage();
        if (message != null) {
            // Every backslash is removed, so an escaped payload such as {\"id\":1} becomes
            // {"id":1} before parsing. Backslashes inside values are removed as well.
            message = StringsKt.replace(message, "\\", "", false);
        }
        // Scaled by 1000 so that handlers and setTime can use it as epoch milliseconds: a value of
        // 1500 becomes 1500000.
        long createTime = circleNoticeWrapper.getCreateTime() * 1000;
        // Logs the message after the backslashes are removed.
        Logger2.appLog.info("comm_message 去掉杠杠的message：" + message, new Object[0]);
        if (circleNoticeWrapper.isTypeSystem()) {
            GsonHolder gsonHolder = GsonHolder.INSTANCE;
            CircleNoticeWrapper.QuitMessageBean quitMessageBean2 = null;
            try {
                // Gson throws on malformed JSON. The exception is logged, the bean stays null and
                // the row falls back to the unknown view.
                quitMessageBean2 = GsonHolder.GSON.fromJson(message, CircleNoticeWrapper.QuitMessageBean.class);
            } catch (Exception e) {
                Logger2.appLog.d(e);
            }
            CircleNoticeWrapper.QuitMessageBean quitMessageBean3 = quitMessageBean2;
            if (quitMessageBean3 == null) {
                handleUnknownView(binding, createTime);
                return;
            } else {
                handleQuitTypeView(binding, quitMessageBean3, createTime);
                return;
            }
        } else if (circleNoticeWrapper.isTypeEvaluate()) {
            GsonHolder gsonHolder2 = GsonHolder.INSTANCE;
            CircleNoticeWrapper.MessageBean messageBean = null;
            try {
                // Evaluation and reply notifications both parse into MessageBean. They differ only
                // in the handler that reads it.
                messageBean = GsonHolder.GSON.fromJson(message, CircleNoticeWrapper.MessageBean.class);
            } catch (Exception e2) {
                Logger2.appLog.d(e2);
            }
            CircleNoticeWrapper.MessageBean messageBean2 = messageBean;
            if (messageBean2 == null) {
                handleUnknownView(binding, createTime);
                return;
            } else {
                handleLikeHateDizzyView(binding, messageBean2, createTime);
                return;
            }
        } else if (circleNoticeWrapper.isTypeReply()) {
            GsonHolder gsonHolder3 = GsonHolder.INSTANCE;
            CircleNoticeWrapper.MessageBean messageBean3 = null;
            try {
                messageBean3 = GsonHolder.GSON.fromJson(message, CircleNoticeWrapper.MessageBean.class);
            } catch (Exception e3) {
                Logger2.appLog.d(e3);
            }
            CircleNoticeWrapper.MessageBean messageBean4 = messageBean3;
            if (messageBean4 == null) {
                handleUnknownView(binding, createTime);
                return;
            } else {
                handleReplyView(binding, messageBean4, createTime);
                return;
            }
        } else {
            handleUnknownView(binding, createTime);
        }
    }

    @Override
    public ItemCircleNoticeBinding viewBinding(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching to it, because RecyclerView
        // adds the view itself.
        return ItemCircleNoticeBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
