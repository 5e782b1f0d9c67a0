package com.meta.box.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.AttributeSet;

import com.meta.box.party.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's views read their attributes by styleable index: each index must be the attribute it stands for. */
@RunWith(RobolectricTestRunner.class)
public class ViewStyleableTest {

    @Test
    public void ratingBarReadsCountSpacingAndSizeFromTheirAttributes() {
        Application app = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mrb_star_count, "3")
                .addAttribute(R.attr.mrb_star_spacing, "7px")
                .addAttribute(R.attr.mrb_star_size, "30px")
                .build();
        MyRatingBar bar = new MyRatingBar(app, attrs);
        assertEquals(3, bar.starCount);
        assertEquals(7, bar.starSpacing);
        assertEquals(30, bar.starSize);
    }
}
