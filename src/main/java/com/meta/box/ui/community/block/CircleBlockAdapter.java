/*
 * Binds one community feed row per item: author, time, text, either one video or up to three
 * images, like/hate/dizzy counts, comment count and top comments, in a paged list with load-more.
 * DIFF_CALLBACK matches items by resId. When only the evaluation status or the comment count
 * changed, it emits a short list of string tokens, and the payload convert overload reads them to
 * redraw just the evaluation row or comment count and bounce one icon. Every other change goes
 * through the full convert, which first resets the video and picture areas. It then shows a video
 * when one is found, or else images taken from the article list or from JSON in the content. Image
 * taps, comment taps and video registration are reported through the constructor callbacks with
 * the row's position, and newestType, settable later, decides whether reply time or creation time
 * is shown.
 */
package com.meta.box.ui.community.block;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.community.ArticleContentInfo;
import com.meta.box.data.model.community.CircleArticleFeedInfo;
import com.meta.box.data.model.community.CommunityUserInfo;
import com.meta.box.databinding.ItemCircleFeedBinding;
import com.meta.box.function.gamecircle.analytic.AnalyzeCircleFeedHelper;
import com.meta.box.function.gamecircle.analytic.PostArticleListType;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.view.PageListView;

import app.util2.DateTimeUtils;
import app.util2.GsonHolder;
import app.util2.PackageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.crash.CrashReporter;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import timber.log.Timber;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.handlers.CommonUtils;

import app.zalrezo.FeedVideoPlayer;

public class CircleBlockAdapter extends BaseDifferAdapter<CircleArticleFeedInfo, ItemCircleFeedBinding> implements LoadMoreModule {

   /**
    * These are the tokens DIFF_CALLBACK puts in payload lists and the payload convert matches
    * back. getChangePayload also writes "LIKE", "HATE", "DIZZY", "INCREASE" and "DECREASE" as
    * string literals, so these values must stay equal to those literals or matching stops.
    */
   public static final String EVALUATE_PREFIX = "EVALUATE";
   public static final String EVALUATE_LIKE = "LIKE";
   public static final String EVALUATE_HATE = "HATE";
   public static final String EVALUATE_DIZZY = "DIZZY";
   public static final String EVALUATE_COMMENT = "COMMENT";
   public static final String EVALUATE_INCREASE = "INCREASE";
   public static final String EVALUATE_DECREASE = "DECREASE";
   public static final Companion Companion = new Companion(null);
   /**
    * Items are matched by resId, and items whose contents differ go through getChangePayload; a
    * null payload makes them take the full bind path.
    */
   private static final DiffUtil.ItemCallback<CircleArticleFeedInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<CircleArticleFeedInfo>() {
      
      @Override
      public boolean areItemsTheSame(CircleArticleFeedInfo circleArticleFeedInfo, CircleArticleFeedInfo newItem) {
         // Two rows are the same item when their resId values are equal, including when both are
         // null.
         Intrinsics.checkNotNullParameter(circleArticleFeedInfo, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(circleArticleFeedInfo.getResId(), newItem.getResId());
      }

      @Override
      public boolean areContentsTheSame(CircleArticleFeedInfo oldItem, CircleArticleFeedInfo newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // This relies on the model's equals, so a difference in any field counts as a content
         // change and leads to getChangePayload.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      // Payload: the evaluate prefix, the direction of the change and the evaluation that changed, then a comment marker
      @Override
      public Object getChangePayload(CircleArticleFeedInfo oldItem, CircleArticleFeedInfo newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Null, meaning a full rebind, is returned when the text, article list or top comments
         // changed. A count change with an unchanged evaluation status has no token form below, so
         // it also falls back to a full bind.
         if (!Intrinsics.areEqual(oldItem.getContent(), newItem.getContent())
                 || !Intrinsics.areEqual(oldItem.getArticleList(), newItem.getArticleList())
                 || !Intrinsics.areEqual(oldItem.getTopCommentList(), newItem.getTopCommentList())
                 || oldItem.getEvalutestatus() == newItem.getEvalutestatus()
                 && (oldItem.getLikeCount() != newItem.getLikeCount() || oldItem.getHateCount() != newItem.getHateCount() || oldItem.getDizzyCount() != newItem.getDizzyCount())) {
            return null;
         }
         ArrayList payload = new ArrayList();
         String evaluateType = "LIKE";
         String direction = "DECREASE";
         // Example: status 0 to 1 with likes 5 to 6 and other counts equal gives
         // ["EVALUATE","INCREASE","LIKE"]. Switching from like to hate (likes 6 to 5, hates 2 to
         // 3) first sets DECREASE and LIKE, then the hate increase overrides them with INCREASE
         // and HATE. A status change with no count change gives just ["EVALUATE","DECREASE"].
         if (oldItem.getEvalutestatus() != newItem.getEvalutestatus()) {
            ArrayList list = new ArrayList();
            list.add(EVALUATE_PREFIX);
            if (oldItem.getLikeCount() != newItem.getLikeCount()) {
               direction = oldItem.getLikeCount() < newItem.getLikeCount()? "INCREASE" : "DECREASE";
            } else {
               evaluateType = null;
            }

            // An increased count always takes over both type and direction. A decreased count only
            // names the type when nothing earlier named one, and it leaves the direction as
            // already set.
            if (oldItem.getHateCount() != newItem.getHateCount()) {
               String currentType = evaluateType;
               if (oldItem.getHateCount() < newItem.getHateCount()) {
                  currentType = "HATE";
                  direction = "INCREASE";
                  evaluateType = currentType;
               } else {
                  evaluateType = currentType;
                  if (currentType == null) {
                     evaluateType = "HATE";
                  }
               }
            }

            // Dizzy is checked last, so a dizzy increase overrides any like or hate result.
            if (oldItem.getDizzyCount() != newItem.getDizzyCount()) {
               if (oldItem.getDizzyCount() < newItem.getDizzyCount()) {
                  evaluateType = "DIZZY";
                  direction = "INCREASE";
               } else if (evaluateType == null) {
                  evaluateType = "DIZZY";
               }
            }

            list.add(direction);
            if (evaluateType != null) {
               list.add(evaluateType);
            }

            payload.addAll((Collection)list);
         }

         // The comment token is appended independently, so one payload can carry both evaluation
         // tokens and COMMENT.
         if (oldItem.getCommentCount() != newItem.getCommentCount()) {
            payload.add(EVALUATE_COMMENT);
         }

         // An empty list means neither the status nor the comment count changed (some other field
         // differed), and null sends the row through the full convert.
         return payload.isEmpty() ? null : (Object)payload;
      }
   };
   private final RequestManager glide;
   private final int screenWidth;
   /**
    * Receives the row's adapter position and the item when any of its images is tapped.
    */
   private final Function2<Integer, CircleArticleFeedInfo, Unit> onClickImg;
   /**
    * Receives the row position, the tapped top comment (null for the view-more entry) and the
    * item.
    */
   private final Function3<Integer, CircleArticleFeedInfo.TopComment, CircleArticleFeedInfo, Unit> onCLickComment;
   /**
    * Invoked from a runnable posted on the row root after each bind that shows a non-empty video
    * URL.
    */
   private final Function0<Unit> firstVideoPlay;
   /**
    * Receives the item's resId, or an empty string when it is null, together with the video URL
    * for each bound video.
    */
   private final Function2<String, String, Unit> onAddVideo;
   private final Lazy selectColor$delegate;
   private final Lazy unselectColor$delegate;
   /**
    * This is two thirds of screenWidth, so 1080 gives 720. It is passed with horizonWidthPx and
    * defaultHeightPx to FeedVideoPlayer.fitVideoSize.
    */
   private final int verticalWidthPx;
   private final int horizonWidthPx;
   private final int defaultHeightPx;
   /**
    * This is the gap on each inner side of an image cell, so neighbouring images end up separated
    * by twice this value.
    */
   private final int decorationWidth;
   /**
    * Mode value read by setTime, where 2 makes it prefer the reply time.
    */
   private int newestType;
   /**
    * One decoration instance is shared by every row's image list, which is why setPic removes it
    * before possibly adding it back.
    */
   private final RecyclerView.ItemDecoration imgDecoration;

   public CircleBlockAdapter(RequestManager glide, int screenWidth, int newestType, Function2<? super Integer, ? super CircleArticleFeedInfo, Unit> onClickImg, Function3<? super Integer, ? super CircleArticleFeedInfo.TopComment, ? super CircleArticleFeedInfo, Unit> onCLickComment, Function0<Unit> firstVideoPlay, Function2<? super String, ? super String, Unit> onAddVideo) {
      // DIFF_CALLBACK drives both list diffing and the payloads used for partial binds.
      super(DIFF_CALLBACK);
      Intrinsics.checkNotNullParameter(glide, "glide");
      Intrinsics.checkNotNullParameter(onClickImg, "onClickImg");
      Intrinsics.checkNotNullParameter(onCLickComment, "onCLickComment");
      Intrinsics.checkNotNullParameter(firstVideoPlay, "firstVideoPlay");
      Intrinsics.checkNotNullParameter(onAddVideo, "onAddVideo");
      this.glide = glide;
      this.screenWidth = screenWidth;
      this.newestType = newestType;
      this.onClickImg = (Function2<Integer, CircleArticleFeedInfo, Unit>)onClickImg;
      this.onCLickComment = (Function3<Integer, CircleArticleFeedInfo.TopComment, CircleArticleFeedInfo, Unit>)onCLickComment;
      this.firstVideoPlay = firstVideoPlay;
      this.onAddVideo = (Function2<String, String, Unit>)onAddVideo;
      // Both colors are read through these Lazy delegates, built over SelectColorProvider and
      // UnselectColorProvider.
      this.selectColor$delegate = PackageUtils.createLazy((Function0)SelectColorProvider.INSTANCE);
      this.unselectColor$delegate = PackageUtils.createLazy((Function0)UnselectColorProvider.INSTANCE);
      this.verticalWidthPx = (int)((float)screenWidth * 2.0F / 3.0F);
      this.horizonWidthPx = screenWidth - CrashReporter.dpToPxInt(32);
      this.defaultHeightPx = CrashReporter.dpToPxInt(175);
      this.decorationWidth = CrashReporter.dpToPxInt(2);
      this.imgDecoration = (RecyclerView.ItemDecoration)(new RecyclerView.ItemDecoration() {
         @Override
         public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            int pos = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            int count;
            if (adapter != null) {
               count = adapter.getItemCount();
            } else {
               count = 0;
            }

            boolean isFirst;
            if (pos == 0) {
               isFirst = true;
            } else {
               isFirst = false;
            }

            boolean isLast;
            if (pos == count - 1) {
               isLast = true;
            } else {
               isLast = false;
            }

            // Vertical offsets are always zero; only horizontal gaps are added.
            outRect.top = 0;
            outRect.bottom = 0;
            // With three images, the first gets (0, w), the middle (w, w) and the last (w, 0). A
            // single image, being both first and last, or an empty adapter gets no side insets.
            if (count > 0 && (!isFirst || !isLast)) {
               if (isFirst) {
                  outRect.left = 0;
                  outRect.right = CircleBlockAdapter.this.decorationWidth;
               } else if (isLast) {
                  outRect.left = CircleBlockAdapter.this.decorationWidth;
                  outRect.right = 0;
               } else {
                  outRect.left = CircleBlockAdapter.this.decorationWidth;
                  outRect.right = CircleBlockAdapter.this.decorationWidth;
               }
            } else {
               outRect.left = 0;
               outRect.right = 0;
            }

         }
      });
   }

   public final int getNewestType() {
      return this.newestType;
   }

   /**
    * Rows already shown keep their time text until they are rebound, because setTime reads this
    * value only during binding.
    */
   public final void setNewestType(int newestType) {
      this.newestType = newestType;
   }

   public void setTime(ItemCircleFeedBinding binding, CircleArticleFeedInfo item) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(item, "item");
      // The reply time is shown only in mode 2 and only when it is positive; otherwise the
      // creation time is formatted.
      if (this.newestType == 2 && item.getReplyTime() > 0L) {
         binding.tvTime.tvPostPost.setText((CharSequence)this.getContext().getString(R.string.reply_at_time, new Object[]{DateTimeUtils.formatSmartDate(this.getContext(), new Date(item.getReplyTime()), true)}));
      } else {
         TextView postTimeView = binding.tvTime.tvPostPost;
         postTimeView.setText((CharSequence)DateTimeUtils.formatSmartDate(this.getContext(), new Date(item.getCreateTime()), true));
      }

      // The dot and "new" markers are hidden on every bind.
      View dotView = binding.tvTime.tvPostPostDot1;
      Intrinsics.checkNotNullExpressionValue(dotView, "binding.tvTime.tvPostPostDot1");
      dotView.setVisibility(View.GONE);
      View newView = binding.tvTime.tvPostPostNew;
      Intrinsics.checkNotNullExpressionValue(newView, "binding.tvTime.tvPostPostNew");
      newView.setVisibility(View.GONE);
   }

   private final int getSelectColor() {
      return ((Number)this.selectColor$delegate.getValue()).intValue();
   }

   private final int getUnselectColor() {
      return ((Number)this.unselectColor$delegate.getValue()).intValue();
   }

   private final boolean isUserOfficial(CircleArticleFeedInfo item) {
      boolean official;
      label20: {
         // The row counts as official if the item itself is flagged, or if its user info exists
         // and reports official. A null user info on an unflagged item is not official.
         if (!item.isOfficial()) {
            CommunityUserInfo userInfo = item.getUserInfo();
            if (userInfo == null || userInfo.isOfficial() != true) {
               official = false;
               break label20;
            }
         }

         official = true;
      }

      return official;
   }

   private final void setPic(ItemCircleFeedBinding binding, final CircleArticleFeedInfo b) {
      Collection articleList = b.getArticleList();
      List images;
      label64: {
         // When the item has no article list, the content string is parsed as a JSON article list.
         // A parse failure is logged and treated as having no images.
         if (articleList == null || articleList.isEmpty()) {
            Object parsed;
            try {
               parsed = GsonHolder.GSON.fromJson(b.getContent(), (new PostArticleListType()).getType());
            } catch (Exception e) {
               Timber.Forest.d(e);
               parsed = null;
            }

            List parsedList = (List)parsed;
            if (parsedList == null) {
               images = null;
               break label64;
            }

            // The parsed list is stored on the item, so later binds skip parsing and
            // getChangePayload compares it as the item's article list.
            b.setArticleList(parsedList);
         }

         Iterable articles = b.getArticleList();
         if (articles != null) {
            ArrayList<ArticleContentInfo> withImage = new ArrayList<>();
            // Only articles with an image count. Their images are taken in order and capped at
            // three, so five such articles show the first three.
            for (Object article : articles) {
               if (((ArticleContentInfo)article).getImg() != null) {
                  withImage.add((ArticleContentInfo)article);
               }
            }

            ArrayList<ArticleContentInfo.ImgBean> imgList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withImage, 10));
            for (ArticleContentInfo info : withImage) {
               ArticleContentInfo.ImgBean img = info.getImg();
               Intrinsics.checkNotNull(img);
               imgList.add(img);
            }

            images = CollectionsKt.toList(CollectionsKt.take(imgList, 3));
         } else {
            images = null;
         }
      }

      View cardPic = binding.cardPic;
      Intrinsics.checkNotNullExpressionValue(cardPic, "binding.cardPic");
      byte visibility;
      if (images != null && !images.isEmpty()) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      cardPic.setVisibility(visibility);
      // The old adapter and decoration are dropped before the empty check, so a recycled row never
      // keeps the previous item's images.
      binding.rvPic.setAdapter((RecyclerView.Adapter)null);
      binding.rvPic.removeItemDecoration(this.imgDecoration);
      if (images == null || images.isEmpty()) {
         return;
      }

      // The count is zero right after the removal above, so exactly one copy of the decoration
      // gets attached.
      if (binding.rvPic.getItemDecorationCount() == 0) {
         binding.rvPic.addItemDecoration(this.imgDecoration);
      }

      RecyclerView rvPic = binding.rvPic;
      CircleFeedImageAdapter imageAdapter = new CircleFeedImageAdapter(this.glide, this.screenWidth, images);
      // Any image tap reports the whole feed item, with its position looked up by getItemPosition
      // at click time rather than the index of the tapped image.
      CommonUtils.setItemClickHandler((BaseQuickAdapter)imageAdapter, 0, new Function3() {
         @Override
         public Object invoke(Object adapter, Object view, Object position) {
            Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
            CircleBlockAdapter.this.onClickImg.invoke(CircleBlockAdapter.this.getItemPosition(b), b);
            return Unit.INSTANCE;
         }
      }, 1);
      rvPic.setAdapter((RecyclerView.Adapter)imageAdapter);
   }

   private final void setVideo(ItemCircleFeedBinding binding, final CircleArticleFeedInfo info) {
      final ArticleContentInfo.VideoBean showingVideo = AnalyzeCircleFeedHelper.findShowingVideo(info);
      // With no showing video, the player stays hidden as convert left it.
      if (showingVideo != null) {
         PageListView pageListView = binding.pageListView;
         Intrinsics.checkNotNullExpressionValue(pageListView, "binding.pageListView");
         CharSequence url = (CharSequence)showingVideo.getUrl();
         boolean isEmpty;
         if (url != null && url.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         // A video whose URL is null or empty keeps the player hidden and skips registration and
         // sizing.
         pageListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
         url = (CharSequence)showingVideo.getUrl();
         if (url != null && url.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (!isEmpty) {
            Function2<String, String, Unit> onAddVideo = this.onAddVideo;
            String resId = info.getResId();
            String videoKey = resId;
            if (resId == null) {
               videoKey = "";
            }

            onAddVideo.invoke(videoKey, showingVideo.getUrl());
            this.setVideoSize(binding, showingVideo);
            // Posting defers firstVideoPlay until after the current bind returns, running it from
            // the row's message queue.
            binding.getRoot().post(() -> runFirstVideoPlay(this));
         }
      }

   }

   private final void setVideoLayoutParams(int videoWidth, int videoHeight, ItemCircleFeedBinding binding) {
      // The returned pair is width then height, applied alike to the container, cover and player
      // so the three line up.
      Pair size = FeedVideoPlayer.fitVideoSize(videoWidth, videoHeight, this.defaultHeightPx, this.horizonWidthPx, this.verticalWidthPx);
      PageListView pageListView = binding.pageListView;
      int width = ((Number)size.getFirst()).intValue();
      int height = ((Number)size.getSecond()).intValue();
      pageListView.binding.cvVideo.setLayoutParams(new LinearLayout.LayoutParams(width, height));
      pageListView.binding.cover.setLayoutParams(new FrameLayout.LayoutParams(width, height));
      pageListView.binding.player.setLayoutParams(new FrameLayout.LayoutParams(width, height));
   }

   private final void setVideoSize(final ItemCircleFeedBinding binding, ArticleContentInfo.VideoBean videoBean) {
      int videoHeight = videoBean.getHeight();
      int videoWidth = videoBean.getWidth();
      // Known dimensions size the player at once. Otherwise a bitmap is loaded from the video URL
      // at original size, its measured width and height set the size, and the frame also becomes
      // the cover.
      if (videoWidth > 0 && videoHeight > 0) {
         this.setVideoLayoutParams(videoWidth, videoHeight, binding);
         binding.pageListView.setCover(videoBean.getCover());
      } else {
         RequestBuilder builder = (RequestBuilder)this.glide.asBitmap().load(videoBean.getUrl()).override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
         // The target is bound to pageListView, so glide.clear on that view in convert cancels a
         // pending load started for a previously bound item.
         builder.into(new com.bumptech.glide.request.target.CustomViewTarget<PageListView, Bitmap>(binding.pageListView) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
               Bitmap bitmap = resource;
               Intrinsics.checkNotNullParameter(bitmap, "resource");
               CircleBlockAdapter.this.setVideoLayoutParams(bitmap.getWidth(), bitmap.getHeight(), binding);
               binding.pageListView.setCover(bitmap);
            }

            // On failure nothing is resized, and the player keeps its existing layout params.
            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(android.graphics.drawable.Drawable placeholder) {
               // The bitmap goes back to the loader, so the cover must stop showing it.
               binding.pageListView.binding.cover.setImageDrawable(placeholder);
            }
         });
      }

   }

   private final void setCommentTv(TextView view, long count) {
      // formatCount combines the count with the localized label.
      String label = this.getContext().getString(R.string.comm_home_page_comment);
      Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.comm_home_page_comment)");
      view.setText((CharSequence)AnalyzeCircleFeedHelper.formatCount(count, label));
   }

   private final void setUserInfo(String portraitUrl, String userName, boolean isOfficial, ItemCircleFeedBinding binding) {
      // The portrait is drawn circle-cropped, with a placeholder shown while it loads.
      RequestBuilder request = (RequestBuilder)((RequestBuilder)this.glide.asDrawable().load(portraitUrl).placeholder(R.drawable.placeholder_corner_360)).circleCrop();
      request.into(binding.cImageView);
      binding.tvUname.setText((CharSequence)userName);
      View honorLabel = binding.circleHonorLabel;
      Intrinsics.checkNotNullExpressionValue(honorLabel, "binding.circleHonorLabel");
      byte visibility;
      if (isOfficial) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      honorLabel.setVisibility(visibility);
   }

   private final boolean canShowVideo(CircleArticleFeedInfo info) {
      boolean canShow;
      if (AnalyzeCircleFeedHelper.findShowingVideo(info) != null) {
         canShow = true;
      } else {
         canShow = false;
      }

      return canShow;
   }

   private final void setContent(CircleArticleFeedInfo info, ItemCircleFeedBinding binding) {
      // Only the first element of the helper's pair is shown, and null or empty text hides the
      // description.
      String content = AnalyzeCircleFeedHelper.getShowingContent(info).getFirst();
      View description = binding.description;
      Intrinsics.checkNotNullExpressionValue(description, "binding.description");
      byte visibility;
      if (content != null && content.length() != 0) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      description.setVisibility(visibility);
      binding.description.setText((CharSequence)content);
   }

   private final void setEvaluate(ItemCircleFeedBinding binding, CircleArticleFeedInfo info) {
      TextView countView = binding.tvLike;
      // Each count is formatted with its own label before the icon states are set.
      long count = info.getLikeCount();
      String label = this.getContext().getString(R.string.article_like);
      Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.article_like)");
      countView.setText((CharSequence)AnalyzeCircleFeedHelper.formatCount(count, label));
      TextView hateView = binding.tvHate;
      count = info.getHateCount();
      label = this.getContext().getString(R.string.article_hate);
      Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.article_hate)");
      hateView.setText((CharSequence)AnalyzeCircleFeedHelper.formatCount(count, label));
      countView = binding.tvDizzy;
      count = info.getDizzyCount();
      label = this.getContext().getString(R.string.article_dizzy);
      Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.article_dizzy)");
      countView.setText((CharSequence)AnalyzeCircleFeedHelper.formatCount(count, label));
      TextView likeText = binding.tvLike;
      Intrinsics.checkNotNullExpressionValue(likeText, "binding.tvLike");
      ImageView iconView = binding.evaluteLike;
      Intrinsics.checkNotNullExpressionValue(iconView, "binding.evaluteLike");
      // Evalutestatus 1 selects like, -1 selects hate and 2 selects dizzy; any other value leaves
      // all three unselected.
      this.setEvaluateState(likeText, iconView, R.drawable.like_select_icon, R.drawable.like_icon, info.getEvalutestatus() == 1);
      TextView textView = binding.tvHate;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHate");
      iconView = binding.evaluteHate;
      Intrinsics.checkNotNullExpressionValue(iconView, "binding.evaluteHate");
      this.setEvaluateState(textView, iconView, R.drawable.hate_select_icon, R.drawable.hate_icon, info.getEvalutestatus() == -1);
      textView = binding.tvDizzy;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDizzy");
      ImageView dizzyIcon = binding.evaluteDizzy;
      Intrinsics.checkNotNullExpressionValue(dizzyIcon, "binding.evaluteDizzy");
      this.setEvaluateState(textView, dizzyIcon, R.drawable.dizzy_select_icon, R.drawable.dizzy_icon, info.getEvalutestatus() == 2);
   }

   private final void setEvaluateState(TextView view, ImageView image, @DrawableRes int selectIcon, @DrawableRes int icon, boolean isActive) {
      int iconRes;
      // The selected state switches the icon and the text color together.
      if (isActive) {
         iconRes = selectIcon;
      } else {
         iconRes = icon;
      }

      image.setImageResource(iconRes);
      int textColor;
      if (isActive) {
         textColor = this.getSelectColor();
      } else {
         textColor = this.getUnselectColor();
      }

      view.setTextColor(textColor);
   }

   private final void setTopComment(ItemCircleFeedBinding binding, final CircleArticleFeedInfo b) {
      View rvCommentView = binding.rvComment;
      Intrinsics.checkNotNullExpressionValue(rvCommentView, "binding.rvComment");
      Collection topCommentList = b.getTopCommentList();
      byte visibility;
      // Null or empty top comments hide the list and detach its adapter.
      if (topCommentList != null && !topCommentList.isEmpty()) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      rvCommentView.setVisibility(visibility);
      Collection topComments = b.getTopCommentList();
      if (topComments != null && !topComments.isEmpty()) {
         RecyclerView rv = binding.rvComment;
         // The comment adapter also receives the item's total comment count.
         CircleFeedCommentAdapter commentAdapter = new CircleFeedCommentAdapter(b.getTopCommentList(), b.getCommentCount());
         // Only these two child views trigger the click handler.
         commentAdapter.addChildClickViewIds(new int[]{R.id.ll_comment, R.id.tv_view_more});
         CommonUtils.setItemChildClickHandler((BaseQuickAdapter)commentAdapter, 0, new Function3() {
            @Override
            public Object invoke(Object adapterArg, Object viewArg, Object positionArg) {
               BaseQuickAdapter adapter = (BaseQuickAdapter)adapterArg;
               View view = (View)viewArg;
               int position = ((Number)positionArg).intValue();
               Intrinsics.checkNotNullParameter(adapter, "commentAdapter");
               Intrinsics.checkNotNullParameter(view, "view");
               // A tap on a comment row passes that comment, while a tap on the view-more entry
               // passes null.
               CircleArticleFeedInfo.TopComment comment = view.getId() == R.id.ll_comment
                       ? (CircleArticleFeedInfo.TopComment)adapter.getItem(position) : null;
               CircleBlockAdapter.this.onCLickComment.invoke(CircleBlockAdapter.this.getItemPosition(b), comment, b);
               return Unit.INSTANCE;
            }
         }, 1);
         rv.setAdapter((RecyclerView.Adapter)commentAdapter);
      } else {
         binding.rvComment.setAdapter((RecyclerView.Adapter)null);
      }

   }

   @Override
   public ItemCircleFeedBinding viewBinding(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The view is inflated without attaching, because RecyclerView attaches item views itself.
      ItemCircleFeedBinding itemBinding = ItemCircleFeedBinding.inflate(LayoutInflater.from(this.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.f…(context), parent, false)");
      return itemBinding;
   }

   @Override
   public void convert(BaseVBViewHolder<ItemCircleFeedBinding> holder, CircleArticleFeedInfo item, List<?> payloads) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // Only the first payload object is inspected, and a payload that is not a non-empty list
      // changes nothing.
      Object payload = payloads.get(0);
      boolean hasEvaluateChange = false;
      boolean hasCommentChange = false;
      Object eviewId = null;
      if (payload instanceof List && !((Collection)payload).isEmpty()) {
         Iterator iterator = ((Iterable)payload).iterator();

         // Example: ["EVALUATE","INCREASE","LIKE"] refreshes the evaluation row and bounces the
         // like icon. ["EVALUATE","DECREASE","HATE"] refreshes it without animation, and
         // ["COMMENT"] alone only updates the comment count text.
         while(iterator.hasNext()) {
            Object changeType = iterator.next();
            if (Intrinsics.areEqual(changeType, EVALUATE_PREFIX)) {
               hasEvaluateChange = true;
            } else if (Intrinsics.areEqual(changeType, EVALUATE_INCREASE)) {
               // INCREASE enables the icon animation and DECREASE turns it off, while the type
               // token picks which icon moves.
               hasCommentChange = true;
            } else if (Intrinsics.areEqual(changeType, EVALUATE_DECREASE)) {
               hasCommentChange = false;
            } else if (Intrinsics.areEqual(changeType, EVALUATE_LIKE)) {
               eviewId = holder.getBinding().evaluteLike;
            } else if (Intrinsics.areEqual(changeType, EVALUATE_HATE)) {
               eviewId = holder.getBinding().evaluteHate;
            } else if (Intrinsics.areEqual(changeType, EVALUATE_DIZZY)) {
               eviewId = holder.getBinding().evaluteDizzy;
            } else if (Intrinsics.areEqual(changeType, EVALUATE_COMMENT)) {
               TextView commentView = holder.getBinding().tvComment;
               Intrinsics.checkNotNullExpressionValue(commentView, "holder.binding.tvComment");
               this.setCommentTv(commentView, item.getCommentCount());
            }
         }
      }

      // Without the EVALUATE token, the type and direction tokens have no effect.
      if (hasEvaluateChange) {
         this.setEvaluate(holder.getBinding(), item);
         if (hasCommentChange && eviewId != null) {
            this.evaluateAnim((View)eviewId);
         }
      }

   }

   @Override
   public void convert(BaseVBViewHolder<ItemCircleFeedBinding> holder, CircleArticleFeedInfo item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      // This is the full bind path, used when no payload applies.
      ItemCircleFeedBinding binding = holder.getBinding();
      CommunityUserInfo userInfo = item.getUserInfo();
      // Without nested user info, the item's own portrait and name fields are used.
      if (userInfo == null) {
         this.setUserInfo(item.getUportrait(), item.getUname(), this.isUserOfficial(item), binding);
      } else {
         this.setUserInfo(userInfo.getLowPortraitUrl(), userInfo.getNickname(), this.isUserOfficial(item), binding);
      }

      View pageListView = binding.pageListView;
      Intrinsics.checkNotNullExpressionValue(pageListView, "binding.pageListView");
      // Clearing cancels any Glide load aimed at the player view. Together with hiding both media
      // areas, this resets state left by the item this holder showed before.
      this.glide.clear(pageListView);
      pageListView.setVisibility(View.GONE);
      View cardPic = binding.cardPic;
      Intrinsics.checkNotNullExpressionValue(cardPic, "binding.cardPic");
      cardPic.setVisibility(View.GONE);
      this.setTime(binding, item);
      this.setContent(item, binding);
      // Video and pictures are exclusive: pictures are considered only when no showing video is
      // found.
      if (this.canShowVideo(item)) {
         this.setVideo(binding, item);
      } else {
         this.setPic(binding, item);
      }

      TextView tvComment = binding.tvComment;
      Intrinsics.checkNotNullExpressionValue(tvComment, "binding.tvComment");
      this.setCommentTv(tvComment, item.getCommentCount());
      this.setEvaluate(binding, item);
      this.setTopComment(binding, item);
   }

   private final void evaluateAnim(View view) {
      // The icon rises 20 px over 100 ms, then returns to its start over 300 ms with a bounce.
      float startY = view.getTranslationY();
      ObjectAnimator moveUp = ObjectAnimator.ofFloat(view, "translationY", new float[]{startY, view.getTranslationY() - 20.0F});
      ObjectAnimator bounceBack = ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getTranslationY() - 20.0F, view.getTranslationY()});
      moveUp.setDuration(100L);
      bounceBack.setDuration(300L);
      AnimatorSet set = new AnimatorSet();
      // bounceBack starts only after moveUp has ended.
      set.play(bounceBack).after(moveUp);
      bounceBack.setInterpolator(new BounceInterpolator());
      set.start();
   }

   private static final void runFirstVideoPlay(CircleBlockAdapter adapter) {
      // Runs from the posted runnable, after setVideo has registered the video.
      adapter.firstVideoPlay.invoke();
   }

   /**
    * Holder with no members, whose constructor ignores the marker parameter.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
