package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of five stars showing a rating from 0 to 5 in half steps. When the bar is clickable, a
 * click on a star sets the rating to that star.
 */
public class CommonRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private float rating;

    public CommonRatingBar(Context context) {
        super(context);
        init(context);
    }

    public CommonRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setTag(i);
            star.setOnClickListener(new CommonRatingBar$1(this));
            stars[i] = star;
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setRating(0);
    }

    /**
     * Rounds to the nearest half and clamps to 0..5.
     */
    public void setRating(float rating) {
        float value = Math.round(rating * 2) / 2f;
        this.rating = Math.max(0, Math.min(STAR_COUNT, value));
        for (int i = 0; i < STAR_COUNT; i++) {
            float fill = this.rating - i;
            ImageView star = stars[i];
            if (fill >= 1f) {
                star.setImageResource(android.R.drawable.star_on);
                star.setAlpha(1f);
            } else if (fill > 0f) {
                star.setImageResource(android.R.drawable.star_on);
                star.setAlpha(0.5f);
            } else {
                star.setImageResource(android.R.drawable.star_off);
                star.setAlpha(1f);
            }
        }
    }
}
