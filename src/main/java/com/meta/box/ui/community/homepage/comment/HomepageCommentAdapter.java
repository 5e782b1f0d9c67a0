/*
 * Binds a user's homepage comments into list rows, each showing the commenter, the comment text
 * and time, and a summary of the commented article. BaseDifferAdapter diffs items through
 * DIFF_CALLBACK. convert fills each row by calling setUserInfo, setTime and handlePostDetail in
 * turn, and every image is loaded through the RequestManager passed to the constructor.
 * handlePostDetail branches on whether the article is present: if it is, setContent and picShow
 * fill its text and cover; if not, a deleted message replaces the text and the picture area is
 * hidden.
 */
package com.meta.box.ui.community.homepage.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.meta.box.data.model.community.CircleArticleFeedInfo;
import com.meta.box.data.model.community.CommonUserInfo;
import com.meta.box.data.model.community.HomepageCommentFeedInfo;
import com.meta.box.databinding.ItemHomePageCommentBinding;
import com.meta.box.function.gamecircle.analytic.AnalyzeCircleFeedHelper;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.crash.CrashReporter;
import app.util2.DateTimeUtils;

import java.util.Date;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 主页 - 评论
 */
public final class HomepageCommentAdapter extends BaseDifferAdapter<HomepageCommentFeedInfo, ItemHomePageCommentBinding> implements LoadMoreModule {

    public static final Companion Companion = new HomepageCommentAdapter.Companion(null);
    /**
     * Items are matched by _id, but areContentsTheSame always returns false, so every item kept
     * across an update is reported as changed and bound again.
     */
    private static final DiffUtil.ItemCallback<HomepageCommentFeedInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<HomepageCommentFeedInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull HomepageCommentFeedInfo oldItem,
                                       @NonNull HomepageCommentFeedInfo newItem) {
            // Intrinsics.areEqual compares nulls safely, so two items that both lack an _id count
            // as the same item.
            return Intrinsics.areEqual(oldItem.get_id(), newItem
                            .get_id());
        }

        @Override
        public boolean areContentsTheSame(@NonNull HomepageCommentFeedInfo oldItem,
                                          @NonNull HomepageCommentFeedInfo newItem) {
            return false;
        }
    };
    private final RequestManager glide;

    @Override
    public void convert(@NonNull BaseVBViewHolder<ItemHomePageCommentBinding> holder, @NonNull HomepageCommentFeedInfo item) {
        ItemHomePageCommentBinding binding = holder.getBinding();
        CommonUserInfo userInfo = item.getUserInfo();
        binding.tvHomePageCommentDescription.setText(item.getContent());

        // The nested user info takes precedence; the item's own avatar and username fields are
        // used only when it is null.
        if (userInfo == null) {
            setUserInfo(item.getAvatar(), item.getUsername(), isUserOfficial(item), binding);
        } else {
            setUserInfo(userInfo.getLowPortraitUrl(), userInfo.getNickname(), isUserOfficial(item), binding);
        }
        setTime(binding, item);
        handlePostDetail(binding, item.getFeedDetail());
    }

    @Override
    public ItemHomePageCommentBinding viewBinding(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemHomePageCommentBinding inflate = ItemHomePageCommentBinding.inflate(
                LayoutInflater.from(getContext()),
                parent, false);
        return inflate;
    }

    /**
     * The avatar is loaded circle-cropped with a round placeholder, and honor switches the
     * official badge between VISIBLE and GONE.
     */
    private void setUserInfo(String avatarUrl, String nickname, boolean honor, ItemHomePageCommentBinding binding) {

        ((RequestBuilder) ((RequestBuilder) glide.asDrawable()
                .load(avatarUrl)
                .placeholder(R.drawable.placeholder_corner_360))
                .circleCrop())
                .into(binding.ivHomePageCommentUserIcon);
        binding.tvHomePageCommentUname.setText(nickname);
        View circleCommentHonor = binding.circleCommentHonor;
        circleCommentHonor.setVisibility(honor ? View.VISIBLE : View.GONE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }

    /**
     * 用户信息或评论本身标记为官方时即视为官方
     *
     * @param data 评论数据
     * @return 是否显示荣誉标识
     */
    private boolean isUserOfficial(HomepageCommentFeedInfo data) {
        CommonUserInfo userInfo = data.getUserInfo();
        boolean honor = true;
        // Example: with userInfo null and data.isOfficial() false the result is false; if either
        // flag is true the result is true.
        if ((userInfo == null || !userInfo.isOfficial()) && !data.isOfficial()) {
            honor = false;
        }
        return honor;
    }

    /**
     * The diff callback is a single static instance shared by all adapters.
     */
    public HomepageCommentAdapter(@NonNull RequestManager glide) {
        super(DIFF_CALLBACK);
        this.glide = glide;
    }

    private void setTime(ItemHomePageCommentBinding binding, HomepageCommentFeedInfo item) {
        // The comment time wins, and the reply time is used only when the comment time is zero or
        // negative. Example: comment_time 0 and reply_time 5000 gives 5000.
        long time = item.getComment_time();
        if (time <= 0) {
            time = item.getReply_time();
        }

        View root = binding.tvHomePageCommentTime.getRoot();
        // If both times are zero or negative the whole time row is hidden, although its texts are
        // still set below.
        root.setVisibility(time > 0 ? View.VISIBLE : View.GONE);

        binding.tvHomePageCommentTime
                .tvPostPost
                .setText(DateTimeUtils.formatSmartDate(getContext(), new Date(time),
                        true));
        binding.tvHomePageCommentTime
                .tvPostPostNew
                .setText(getContext().getString(R.string.comm_home_page_comment));
    }

    private void handlePostDetail(ItemHomePageCommentBinding binding, CircleArticleFeedInfo feedDetail) {
        // A null feed detail shows the deleted message and hides the picture area, and the early
        // return skips loading the content and the cover.
        if (feedDetail == null) {
            binding.tvPostDesc.setText(getContext().getString(R.string.home_page_comment_delete));
            View rllHomePageCommentPic = binding.rllHomePageCommentPic;
            rllHomePageCommentPic.setVisibility(View.GONE);
            return;
        }
        setContent(feedDetail, binding);
        picShow(feedDetail, binding);
    }

    private void picShow(CircleArticleFeedInfo feedDetail, ItemHomePageCommentBinding binding) {
        // getCoverUrl returns a pair of the cover URL and a flag saying whether the article is a
        // video.
        Pair<String, Boolean> res = AnalyzeCircleFeedHelper.getCoverUrl(feedDetail);
        String url = res.getFirst();
        boolean video = res.getSecond();

        View rllHomePageCommentPic = binding.rllHomePageCommentPic;
        // A null URL and an empty URL both hide the picture area and skip the image load.
        boolean isEmpty = url == null || url.length() == 0;
        rllHomePageCommentPic.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        if (url != null && url.length() != 0) {
            ((RequestBuilder) ((RequestBuilder) glide
                    .load(url)
                    .placeholder(R.drawable.placeholder_corner_12))
                    .transform(new CenterCrop(), new RoundedCorners(CrashReporter.dpToPxInt(12))))
                    .into(binding.ivHomePageCommentPic);
        }

        // The play badge follows the video flag on its own, even when the picture area above is
        // hidden.
        View ivHomePageCommentPicVideo = binding.ivHomePageCommentPicVideo;
        ivHomePageCommentPicVideo.setVisibility(video ? View.VISIBLE : View.GONE);
    }

    private void setContent(CircleArticleFeedInfo feedDetail, ItemHomePageCommentBinding binding) {
        Pair<String, ?> content = AnalyzeCircleFeedHelper.getShowingContent(feedDetail);
        String text = content.getFirst();
        // A null showing text falls back to the same deleted message used when the article itself
        // is missing.
        if (text == null) {
            text = getContext().getString(R.string.home_page_comment_delete);
        }
        binding.tvPostDesc.setText(text);

    }
}
