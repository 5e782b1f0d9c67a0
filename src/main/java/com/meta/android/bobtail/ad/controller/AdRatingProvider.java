package com.meta.android.bobtail.ad.controller;

import java.util.Random;

/**
 * The rating and comment count that an ad's bottom bar and ending page show: drawn once for the
 * screen (a rating from 4.0 to 5.0 in half stars, 1,000 to 99,999 comments) so both show the same.
 */
public class AdRatingProvider {

    private final float rating;
    private final int commentCount;

    public AdRatingProvider() {
        Random random = new Random();
        rating = 4.0f + random.nextInt(3) * 0.5f;
        commentCount = 1000 + random.nextInt(99000);
    }

    public float getRating() {
        return rating;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
