/*
 * A pull-up "load more" container. When a listener is set and the content child cannot scroll
 * further down, an upward drag is taken over. The content, the first FrameLayout child, is moved
 * up by half the finger travel, capped at maxPullDistance. Either a loading indicator or a "no
 * more" text is shown. Releasing past one third of the cap snaps the content to the full cap and
 * calls onLoadMore. A reset posted 2s later, or finishLoadMore, animates it back. pullState 1
 * makes both touch methods consume every event until resetLoading sets it back to 2.
 */
package com.meta.box.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.ui.handlers.CommonUtils;

import com.meta.box.databinding.ViewVideoLoadmoreBinding;

import loadmore.LoadMoreListener;

import loadstatus.LoadState;

public final class VideoLoadMoreLayout extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;
    public ViewVideoLoadmoreBinding binding;
    public View contentView;

    // 触摸相关
    public float lastTouchY;
    /**
     * Set once a drag has crossed touchSlop; it gates the one-time setup in updateDrag and where
     * onInterceptTouchEvent starts returning true.
     */
    public boolean isDragging;
    /**
     * The touch-slop-adjusted origin; onTouchEvent measures translation from it.
     */
    public float dragStartY;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int touchSlop;
    /**
     * Held in pixels, converted from 100dp in the constructor.
     */
    public float maxPullDistance;
    public LoadMoreListener loadMoreListener;

    /**
     * In this class only finishLoadMore changes this value, and it sets End.
     */
    public LoadState loadState = LoadState.Complete;
    // 1：内容被拉起、正在加载；2：空闲
    public int pullState = 2;

    /**
     * Tied to the main looper so the delayed reset runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One runnable instance is kept so that removeCallbacks matches the one that was posted.
     */
    public final Runnable resetRunnable = this::resetLoading;

    public VideoLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);

        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();

        // 默认最大拉伸距离：100dp
        float dp100 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
        maxPullDistance = dp100;

        // 初始化业务 binding
        binding = ViewVideoLoadmoreBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public final void setOnLoadmoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 找到要拉伸的 contentView（第一个 FrameLayout 类型的子 View）
     */
    public final void findContentView() {
        // The child is looked up once and cached, but the search repeats on each call while
        // nothing has been found.
        if (contentView == null) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child instanceof FrameLayout) {
                    contentView = child;
                    break;
                }
            }
        }
    }

    public final void resetLoading() {
        // Without a content view nothing happens, and pullState is not reset either.
        if (contentView != null) {
            // The duration scales with the distance left: a translation of the full
            // maxPullDistance takes 200 ms, and half of it takes 100 ms.
            float duration =
                    Math.abs(contentView.getTranslationY()) * 200 * 1.0f / maxPullDistance;
            ObjectAnimator oa = createTranslationAnimator(
                    contentView, contentView.getTranslationY(), 0f, (long) duration);
            oa.start();
            // The state turns idle at once, not when the animation ends, so touches are accepted
            // during the snap back.
            pullState = 2;

            if (binding != null && binding.smallBallLoadingView != null) {
                binding.smallBallLoadingView.stopLoading();
            }
            // Drops any pending auto-reset so that a reset already done is not repeated.
            handler.removeCallbacks(resetRunnable);
        }
    }

    public final void finishLoadMore() {
        // Once End is set, later pulls show the "no more" text and never call onLoadMore.
        loadState = LoadState.End;
        isDragging = false;
        resetLoading();
    }

    // =====================
    // 如果 contentView 存在，直接调用它的 canScrollVertically 来决策，否则调用父类的 canScrollVertically

    // @param direction 负数表示往上是否能继续滚动，正数表示往下是否能继续滚动
    // @return true表示能继续滚动，false表示不能继续滚动
    // =====================
    @Override
    public boolean canScrollVertically(int direction) {
        boolean retVal;
        findContentView();
        if (contentView != null) {
            retVal = contentView.canScrollVertically(direction);
        } else {
            retVal = super.canScrollVertically(direction);
        }
        return retVal;
    }

    public final void handlePointerUp(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // When the tracked pointer lifts, tracking moves to index 1 if it was index 0, and to
            // index 0 otherwise.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    public final void updateDrag(float y) {
        final float dy = y - lastTouchY;
        // Only upward travel (negative dy) starts a drag, unless a load is already in progress.
        if (dy < 0 || pullState == 1) {
            // The isDragging check makes the indicator setup below run once per gesture.
            if (Math.abs(dy) > touchSlop && !isDragging) {
                // 超过 touchSlop 以后才开始算真正的上拉
                dragStartY = lastTouchY - touchSlop;
                isDragging = true;

                if (binding != null && binding.tvNoMore != null) {
                    CommonUtils.setVisibleAnimatedDefault(
                            binding.tvNoMore,
                            loadState == LoadState.End,
                            false,
                            2
                    );
                }
                if (binding != null && binding.smallBallLoadingView != null) {
                    CommonUtils.setVisibleAnimatedDefault(
                            binding.smallBallLoadingView,
                            loadState != LoadState.End,
                            false,
                            2
                    );
                }
                if (loadState != LoadState.End && binding != null &&
                        binding.smallBallLoadingView != null) {
                    binding.smallBallLoadingView.startLoading();
                }
                // An active drag cancels any pending auto-reset.
                handler.removeCallbacks(resetRunnable);
            }
        }
    }

    // -----------------------
    // 创建一个 translationY 的线性动画
    // -----------------------
    public final ObjectAnimator createTranslationAnimator(View view,
                                                          float fromTranslationY,
                                                          float toTranslationY,
                                                          long duration) {
        ObjectAnimator oa =
                ObjectAnimator.ofFloat(view, "translationY", fromTranslationY, toTranslationY);
        oa.setInterpolator(new LinearInterpolator());
        oa.setDuration(duration);
        return oa;
    }

    // ----------------- 事件分发 -----------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a listener this layout never intercepts, and touches go to the children.
        if (loadMoreListener == null) {
            return false;
        }
        findContentView();

        // While content is pulled up and loading, every touch is taken from the children.
        if (pullState == 1) {
            return true;
        }

        // While the content can still scroll down, the gesture stays with it.
        if (!isEnabled() || canScrollVertically(1)) {
            // 未启用或内容还能向下滚动时不拦截
            return false;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                isDragging = false;

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                // A negative index means the pointer id is not in this event.
                if (pointerIndex < 0) {
                    return false;
                }
                lastTouchY = ev.getY(pointerIndex);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) return false;
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex < 0) return false;
                final float y = ev.getY(pointerIndex);
                updateDrag(y);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }

        // The result turns true once the drag crosses the slop. Later events then go to
        // onTouchEvent.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are consumed while content is pulled up, so nothing else happens until a reset.
        if (pullState == 1) {
            return true;
        }

        if (!isEnabled() || canScrollVertically(1)) {
            return false;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex < 0) return false;
                final float y = ev.getY(pointerIndex);
                updateDrag(y);
                if (isDragging) {
                    float dy = y - dragStartY;
                    // Halving the finger travel gives resistance. The result is capped at
                    // -maxPullDistance.
                    dy *= 0.5f;
                    if (dy < 0) {
                        // Stops ancestors from taking over the vertical drag once this layout has
                        // started moving the content.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (contentView != null) {
                            contentView.setTranslationY(Math.abs(dy) > maxPullDistance
                                    ? -maxPullDistance
                                    : dy);
                        }
                    } else {
                        // Downward travel past the origin ends this move without consuming it.
                        return false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = ev.getActionIndex();
                if (index < 0) return false;
                // A new finger takes over tracking.
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    // A cancelled drag snaps the content back and clears any loading indicator.
                    resetLoading();
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                return false;
            case MotionEvent.ACTION_UP:
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex < 0) return false;

                if (isDragging) {
                    isDragging = false;
                    if (loadState == LoadState.End) {
                        resetLoading();
                    } else {
                        boolean isAtUploadBoundary = contentView != null &&
                                Math.abs(contentView.getTranslationY()) >= (maxPullDistance / 3);
                        if (isAtUploadBoundary &&
                                loadState != LoadState.End &&
                                pullState == 2) {

                            if (contentView != null) {
                                // The animation covers the remaining distance. From -150 of 300 it
                                // lasts (1 - 0.5) * 200 = 100 ms.
                                float duration =
                                        (1 - Math.abs(contentView.getTranslationY()) * 1.0f /
                                                maxPullDistance) * 200;
                                ObjectAnimator oa = createTranslationAnimator(
                                        contentView,
                                        contentView.getTranslationY(),
                                        -maxPullDistance,
                                        (long) duration
                                );
                                oa.start();
                                // Loading is marked before the callback, so touches stay locked
                                // until resetLoading runs.
                                pullState = 1;

                                // When loadState is already Loading, no callback or auto-reset is
                                // posted, and the content stays up until resetLoading or
                                // finishLoadMore is called.
                                if (loadState != LoadState.Loading) {
                                    if (loadMoreListener != null)
                                        loadMoreListener.onLoadMore();
                                    handler.removeCallbacks(resetRunnable);
                                    // The content snaps back after 2000 ms whether or not loading
                                    // has finished.
                                    handler.postDelayed(resetRunnable, 2000);
                                }
                            }
                        } else {
                            resetLoading();
                        }
                    }
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        // Every action that reaches this point is consumed.
        return true;
    }
}
