package com.mirero.uicomp.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of five star images. Each star carries its 0-based index as an Integer tag; the stars up
 * to and including the selected index show the "on" image, the rest the "off" image.
 */
public class WDRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private final ImageView[] mStars = new ImageView[STAR_COUNT];
    private int mOnResId;
    private int mOffResId;
    private int mSelectedIndex = -1;

    public WDRatingBar(Context context) {
        this(context, null);
    }

    public WDRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setTag(Integer.valueOf(i));
            mStars[i] = star;
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setStarImages(int onResId, int offResId) {
        mOnResId = onResId;
        mOffResId = offResId;
        updateStars();
    }

    public void setImageResources(int onResId, int offResId) {
        setStarImages(onResId, offResId);
    }

    public void setOnImageClickListener(View.OnClickListener listener) {
        for (ImageView star : mStars) {
            star.setOnClickListener(listener);
        }
    }

    public void selectImage(View star) {
        selectStar(star);
    }

    /** Selects up to the star that was tapped (the view must be one of this bar's stars). */
    public void selectStar(View star) {
        Object tag = star.getTag();
        if (tag instanceof Integer) {
            setSelectedIndex((Integer) tag);
        }
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = Math.max(-1, Math.min(index, STAR_COUNT - 1));
        updateStars();
    }

    public void setRating(int index) {
        setSelectedIndex(index);
    }

    /**
     * Lights the first rating stars (0 to 5), with a gap of spacingDp before every star but the
     * first.
     */
    public void setRating(int rating, int spacingDp) {
        int spacing = (int) (spacingDp * getResources().getDisplayMetrics().density);
        for (int i = 1; i < STAR_COUNT; i++) {
            LayoutParams params = (LayoutParams) mStars[i].getLayoutParams();
            params.leftMargin = spacing;
            mStars[i].setLayoutParams(params);
        }
        setSelectedIndex(rating - 1);
    }

    private void updateStars() {
        for (int i = 0; i < STAR_COUNT; i++) {
            int resId = i <= mSelectedIndex ? mOnResId : mOffResId;
            if (resId != 0) {
                mStars[i].setImageResource(resId);
            } else {
                mStars[i].setImageDrawable(null);
            }
        }
    }
}
