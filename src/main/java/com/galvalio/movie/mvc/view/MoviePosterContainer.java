/*
 * Poster header of the movie home screen. After inflation it looks up the gallery, title, score
 * view, buy-ticket text and back arrow by id and hands them out through getters, so a controller
 * can fill them in. getView returns the layout itself for the ViewProvider contract. Each getter
 * returns null until onFinishInflate has run.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.view.FilmScoreView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * 电影海报
 */
public class MoviePosterContainer extends LinearLayout implements ViewProvider {

    public MoviePosterContainer(Context context) {
        super(context);
    }

    public MoviePosterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MovieHomeGallery gallery;
    private TextView movieName;
    private FilmScoreView movieScore;
    private TextView buy;
    private ImageView backArrowBtn;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gallery = (MovieHomeGallery) findViewById(R.id.movie_gallery);
        // Offsets are given in dp and converted to pixels, so the gallery's vertical and depth
        // spacing look the same on screens of any density.
        gallery.setYOffset(ScreenUtils.dpToPx(getContext(), 10));
        gallery.setZOffset(ScreenUtils.dpToPx(getContext(), 50));
        movieName = (TextView) findViewById(R.id.tv_name_movie);
        movieScore = (FilmScoreView) findViewById(R.id.score_movie);
        buy = (TextView) findViewById(R.id.movie_buy_ticket);
        backArrowBtn = (ImageView) findViewById(R.id.iv_back_arrow);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getBuy() {
        return buy;
    }

    public MovieHomeGallery getGallery() {
        return gallery;
    }

    public TextView getMovieName() {
        return movieName;
    }

    public FilmScoreView getMovieScore() {
        return movieScore;
    }

    public ImageView getBackArrowBtn() {
        return backArrowBtn;
    }
}
