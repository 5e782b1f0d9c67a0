/*
 * Binds conversation rows for a chat list. Each row shows the cached user's name and avatar, a
 * one-line preview of the last message, a relative time label, an unread badge, and a different
 * background for pinned conversations. getPosition finds where a conversation belongs in a list
 * already ordered pinned-first and then newest-first. findPosition locates an existing row by
 * conversation type and target id. The two syncRead overloads clear a row's unread count and ask
 * the list to rebind that row.
 */
package com.meta.box.ui.im;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.usercache.MessageProviderRegistry;
import app.usercache.UserCacheHolder;
import app.chat.list.MessageRenderer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ly123.tes.mgs.quavonia.message.MetaConversation;
import com.ly123.tes.mgs.quavonia.message.MetaConversationKt;
import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.ly123.tes.mgs.quavonia.model.MessageContent;
import com.ly123.tes.mgs.quavonia.model.UserInfo;
import com.meta.box.databinding.AdapterConversationBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.interactor.ImInteractor;

import kotlin.jvm.internal.Intrinsics;

import app.util2.DateTimeUtils;

import app.ui.handlers.CommonUtils;

public final class ConversationAdapter extends BaseAdapter<MetaConversation, AdapterConversationBinding> implements LoadMoreModule {
    private final RequestManager glide;
    private final ImInteractor imInteractor;
    private final CoroutineScope coroutineScope;

    public ConversationAdapter(RequestManager glide, ImInteractor imInteractor, CoroutineScope coroutineScope) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(imInteractor, "imInteractor");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.glide = glide;
        this.imInteractor = imInteractor;
        this.coroutineScope = coroutineScope;
    }

    /**
     * Scans from the end toward the start, so when several rows share a type and id, the highest
     * index wins. Returns -1 when nothing matches.
     */
    public final int findPosition(Conversation.ConversationType type, String uuid) {
        int itemCount = getDefItemCount();
        for (int i = itemCount - 1; i >= 0; i--) {
            if (this.getItem(i).getConversationType() == type && Intrinsics.areEqual(this.getItem(i).getTargetId(), uuid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null message gives an empty preview. The renderer is looked up by the content's exact
     * runtime class. Its text has newlines replaced with spaces, so "hi\nthere" shows as "hi
     * there". With no renderer, or a null result, the preview falls back to the unknown-content
     * string.
     */
    public final CharSequence getContent(MessageContent messageContent) {
        if (messageContent == null) return "";
        MessageProviderRegistry instance = MessageProviderRegistry.getInstance();
        Class<?> clazz = messageContent.getClass();
        MessageRenderer.BaseMessageRenderer baseMessageRenderer = instance.converters.get(clazz);
        if (baseMessageRenderer != null) {
            Spannable buildText = baseMessageRenderer.buildText(getContext(), messageContent);
            if (buildText != null) {
                return StringsKt.replace(buildText.toString(), "\n", " ", false);
            }
        }
        String string = getContext().getString(R.string.im_unknown_content);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(string.im_unknown_content)");
        return string;
    }

    public final int getDataItemCount() {
        return this.getDefItemCount();
    }

    /**
     * Counts how many existing rows must come before the conversation, assuming pinned rows are
     * first and each group is ordered by descending sentTime. A null isTop counts as unpinned and
     * a null sentTime counts as 0. Example: the list is [pinned 50, pinned 10, unpinned 40,
     * unpinned 5]. An unpinned item at 20 returns 3, and a pinned item at 30 returns 1. Equal
     * times land before the existing row. Walking past every row returns the size.
     */
    public final int getPosition(MetaConversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        int size = getDefItemCount();
        int position = 0;
        for (int i = 0; i < size; i++) {
            MetaConversation dataItem = getItem(i);
            boolean dataItemTop = Intrinsics.areEqual(dataItem.isTop(), Boolean.TRUE);
            Long sentTime = dataItem.getSentTime();
            long dataItemTime = sentTime != null ? sentTime.longValue() : 0L;
            if (Intrinsics.areEqual(dataItem.getTargetId(), conversation.getTargetId())) {
                dataItem.getConversationType();
                conversation.getConversationType();
            }

            // A pinned conversation only moves past pinned rows with strictly newer times. The
            // first unpinned row stops the scan, so it lands ahead of all unpinned rows.
            if (Intrinsics.areEqual(conversation.isTop(), Boolean.TRUE)) {
                if (dataItemTop) {
                    Long sentTime2 = conversation.getSentTime();
                    if (dataItemTime > (sentTime2 != null ? sentTime2.longValue() : 0)) {
                        position++;
                        continue;
                    }
                }
                return position;
            }
            // An unpinned conversation always moves past every pinned row.
            if (dataItemTop) {
                position++;
                continue;
            }
            Long sentTime3 = conversation.getSentTime();
            if (dataItemTime > (sentTime3 != null ? sentTime3.longValue() : 0)) {
                position++;
                continue;
            }
            return position;
        }
        return position;
    }

    /**
     * A negative position, such as the -1 from findPosition, is ignored. The upper bound is not
     * checked.
     */
    public final void syncRead(int position) {
        if (position < 0) {
            return;
        }
        MetaConversationKt.clearUnRead(this.getItem(position));
        notifyItemChanged(position);
    }

    /**
     * The name comes from UserCacheHolder by target id. When the user is not cached, the name is
     * set to null and the avatar request gets a null model with the default avatar placeholder.
     */
    @Override
    public void convert(BaseVBViewHolder<AdapterConversationBinding> holder, MetaConversation item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        String targetId = item.getTargetId();

        Intrinsics.checkNotNullParameter(targetId, "uuid");
        final UserCacheHolder instance = UserCacheHolder.INSTANCE;
        final UserInfo cacheUser = UserCacheHolder.getUser(targetId);
        AdapterConversationBinding binding = holder.getBinding();
        binding.tvUserName.setText(cacheUser != null ? cacheUser.getName() : null);

        binding.tvMessageContent.setText(getContent(item.getMessageContent()));
        TextView tvMessageTime = binding.tvMessageTime;
        Long sentTime = item.getSentTime();
        String stringText = null;
        String str = null;
        // A null sentTime leaves the time label null. A 0 timestamp is treated as now and shows as
        // "刚刚".
        if (sentTime != null) {
            long longValue = sentTime.longValue();
            final DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
            if (longValue == 0) {
                longValue = System.currentTimeMillis();
            }

            // Each bucket uses an inclusive upper bound, and counts are truncated by integer
            // division. 1000ms gives "刚刚", 45,000ms gives "45秒前", and 90 minutes gives "1小时前". A
            // future timestamp gives a negative difference, which also falls into "刚刚".
            long currentStampTime = System.currentTimeMillis();
            long diffTime = currentStampTime - longValue;
            if (diffTime <= (TimeUnit.SECONDS).toMillis(1)) {
                stringText = "刚刚";
            } else if (diffTime <= (TimeUnit.MINUTES).toMillis(1)) {
                final String secondsText = String.format("%d秒前", Arrays.copyOf(new Object[]{Long.valueOf(diffTime / TimeUnit.SECONDS.toMillis(1))}, 1));
                Intrinsics.checkNotNullExpressionValue(secondsText, "format(format, *args)");
                stringText = secondsText;
            } else if (diffTime <= (TimeUnit.HOURS).toMillis(1)) {
                final String minutesText = String.format("%d分钟前", Arrays.copyOf(new Object[]{Long.valueOf(diffTime / TimeUnit.MINUTES.toMillis(1))}, 1));
                Intrinsics.checkNotNullExpressionValue(minutesText, "format(format, *args)");
                stringText = minutesText;
            } else if (diffTime <= (TimeUnit.DAYS).toMillis(1)) {
                final String hoursText = String.format("%d小时前", Arrays.copyOf(new Object[]{Long.valueOf(diffTime / TimeUnit.HOURS.toMillis(1))}, 1));
                Intrinsics.checkNotNullExpressionValue(hoursText, "format(format, *args)");
                stringText = hoursText;
            } else if (diffTime >= (TimeUnit.DAYS).toMillis(1) && diffTime <= (TimeUnit.DAYS).toMillis(1) * 2) {
                // This branch covers differences over one day up to two days. For example, 36
                // hours shows "昨天".
                stringText = "昨天";
            } else {
                // Months are fixed at 30 days and a year at 12 of those, which is 360 days. 3 days
                // gives "3天前", 100 days gives "3月前", and 500 days gives "1年前".
                final long timeThirtyDays = (TimeUnit.DAYS).toMillis(1) * 30;
                if (diffTime <= timeThirtyDays) {
                    stringText = String.format("%d天前", Arrays.copyOf(new Object[]{Long.valueOf(diffTime / (TimeUnit.DAYS).toMillis(1))}, 1));
                    Intrinsics.checkNotNullExpressionValue(stringText, "format(format, *args)");
                } else {
                    final long timeYear = timeThirtyDays * 12;
                    if (diffTime <= timeYear) {
                        final String monthsText = String.format("%d月前", Arrays.copyOf(new Object[]{Long.valueOf(diffTime / (timeThirtyDays))}, 1));
                        Intrinsics.checkNotNullExpressionValue(monthsText, "format(format, *args)");
                        stringText = monthsText;
                    } else if (diffTime <= timeYear * 2) {
                        stringText = String.format("%d年前", Arrays.copyOf(new Object[]{diffTime / timeYear}, 1));
                        Intrinsics.checkNotNullExpressionValue(stringText, "format(format, *args)");
                    } else {
                        // Anything over 720 days shows the send time itself as an ISO-style
                        // year-month-day date.
                        stringText = String.format("%tF", Arrays.copyOf(new Object[]{Long.valueOf(longValue)}, 1));
                        Intrinsics.checkNotNullExpressionValue(stringText, "format(format, *args)");
                    }
                }
            }
            str = stringText;
        }
        tvMessageTime.setText(str);
        binding.tvUnRead.setText(String.valueOf(item.getUnReadMessageCount()));
        AppCompatTextView tvUnRead = binding.tvUnRead;
        Intrinsics.checkNotNullExpressionValue(tvUnRead, "tvUnRead");
        // The count text is always set, but the badge is only shown when there is at least one
        // unread message.
        CommonUtils.setVisibleAnimatedDefault(tvUnRead, item.getUnReadMessageCount() > 0, false, 2);
        ((RequestBuilder) ((RequestBuilder) glide.load(cacheUser != null ? cacheUser.getPortraitUri() : null).placeholder(R.drawable.icon_default_avatar)).centerCrop()).into(binding.ivUserAvatar);
        // A null isTop uses the normal selector rather than the pinned one.
        binding.getRoot().setBackgroundResource(Intrinsics.areEqual(item.isTop(), Boolean.TRUE) ? R.drawable.im_conversation_item_top_list_selector : R.drawable.im_conversation_item_list_selector);
    }

    @Override
    public AdapterConversationBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached to the parent here, because the RecyclerView attaches item
        // views itself.
        AdapterConversationBinding inflate = AdapterConversationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return inflate;
    }

    /**
     * A no-op when no row matches the type and id.
     */
    public final void syncRead(String targetId, Conversation.ConversationType conversationType) {
        Intrinsics.checkNotNullParameter(targetId, "targetId");
        Intrinsics.checkNotNullParameter(conversationType, "conversationType");
        int position = findPosition(conversationType, targetId);
        if (position >= 0) {
            MetaConversationKt.clearUnRead(this.getItem(position));
            notifyItemChanged(position);
        }
    }
}
