/*
 * Arranges ViewPager2 pages as a stack of cards. Pages at or before the current position stay full
 * size and are shifted vertically by their position. Pages ahead shrink by 0.11 per position and
 * move up behind the current page, and a mask view inside each page changes opacity with position.
 * Scaling pivots on the pager's center.
 */
package com.meta.box.ui.detail.card;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.crash.CrashReporter;

import com.meta.box.party.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CardTransformer implements ViewPager2.PageTransformer {
    private final ViewPager2 viewPager2;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public CardTransformer(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    public CardTransformer(ViewPager2 viewPager2, DefaultConstructorMarker defaultConstructorMarker) {
        this(viewPager2);
    }

    /**
     * position is the page's position relative to the current page: 0 is current, 1 is next, and
     * negative values are earlier pages. Translation Z is -position, so pages further ahead are drawn
     * lower.
     */
    @Override
    public void transformPage(View page, float position) {
        Intrinsics.checkNotNullParameter(page, "page");

        int width = viewPager2.getWidth();
        int height = viewPager2.getHeight();

        page.setPivotY(((float) height) * 0.5f);
        page.setPivotX(((float) width) * 0.5f);

        if (position <= 0.0f) {
            page.setScaleY(1.0f);
            page.setTranslationY(DEFAULT_TRANSLATION_Y);
            page.setScaleX(1.0f);
            page.setTranslationY(((0 - position) * CrashReporter.dpToPxInt(-70)) + 0);
            page.setTranslationZ(-position);
        } else if (position <= 1.0f) {
            // At position = 0.5, the scale is 1 - 0.11 × 0.5 = 0.945. With a 1000px pager, offset = 500,
            // and the page moves up by (472.5 - 500) / 2 + 500 = 486.25, minus half of
            // dpToPxInt(10).
            float scale = 1.0f + (((float) -1) * SCALE_FACTOR * position);
            float offset = ((float) height) * position;
            page.setTranslationY(-(((offset * scale) - offset) / 2 + offset - (CrashReporter.dpToPxInt(10) * position)));
            page.setTranslationZ(-position);
            page.setScaleY(scale);
            page.setScaleX(scale);

            Object[] args = { Float.valueOf(position), Float.valueOf(scale) };
            Timber.d("jdoe scale position:%s scaleFactor:%s ", args);
        } else {
            page.setScaleY(1.0f);
            page.setScaleX(1.0f);
            page.setTranslationY(DEFAULT_TRANSLATION_Y);
            page.setTranslationZ(-position);
        }
        // The mask's alpha equals the position, so the current page's mask is transparent and the
        // next page's mask is fully opaque.
        View viewById = page.findViewById(R.id.v_card_mask);
        if (viewById != null) {
            viewById.setAlpha(position);
        }
    }

    public static final Companion Companion = new Companion(null);

    private static final float DEFAULT_TRANSLATION_Y = 0f;
    private static final float SCALE_FACTOR = 0.11f;
    private static final float DEFAULT_SCALE = 1f;

}
