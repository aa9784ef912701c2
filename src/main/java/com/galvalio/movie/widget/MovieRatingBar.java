package com.galvalio.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.movie.R;

/**
 * Five stars showing a rating from 0 to 5; a fraction of one half or more lights the next star.
 * When clickable, tapping a star rates up to it.
 */
public class MovieRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private int onResId = R.drawable.star_p;
    private int offResId = R.drawable.star_n;
    private float star;
    private boolean mClickable;

    public MovieRatingBar(Context context) {
        this(context, null);
    }

    public MovieRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        MovieRatingBar$1 clickListener = new MovieRatingBar$1(this);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = new ImageView(context);
            starView.setTag(Integer.valueOf(i));
            starView.setOnClickListener(clickListener);
            starView.setClickable(false);
            stars[i] = starView;
            addView(starView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        updateStars();
    }

    /** Whether a tap on a star rates up to it. */
    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
        for (ImageView starView : stars) {
            starView.setClickable(clickable);
        }
    }

    public boolean ismClickable() {
        return mClickable;
    }

    public void setStarImages(int onResId, int offResId) {
        this.onResId = onResId;
        this.offResId = offResId;
        updateStars();
    }

    /** The rating, 0 to 5. */
    public void setStar(float star) {
        this.star = Math.max(0f, Math.min(STAR_COUNT, star));
        updateStars();
    }

    public float getStar() {
        return star;
    }

    public void setRating(float rating) {
        setStar(rating);
    }

    /** The rating with a gap of spacingDp between the stars. */
    public void setRating(int rating, int spacingDp) {
        int spacing = (int) (spacingDp * getResources().getDisplayMetrics().density);
        for (int i = 1; i < STAR_COUNT; i++) {
            LayoutParams params = (LayoutParams) stars[i].getLayoutParams();
            params.leftMargin = spacing;
            stars[i].setLayoutParams(params);
        }
        setStar(rating);
    }

    /** A tap on the star at index rates up to and including it. */
    void onStarClicked(int index) {
        if (mClickable && isEnabled()) {
            setStar(index + 1);
        }
    }

    private void updateStars() {
        int lit = Math.round(star);
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setImageResource(i < lit ? onResId : offResId);
        }
    }
}
