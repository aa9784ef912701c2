/*
 * Poster cell for one film, filled by StoreMovieHotFilmItemController, with a poster, a corner
 * label, a name, a rating bar and a score text. The static inflate builds it from its layout, and
 * onFinishInflate resolves the five children once. The controller reads them through the getters
 * and also reads getPosition for its statistics call.
 */
package com.galvalio.movie.home.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 影片列表的电影海报Item界面Container；
 */

public class StoreMovieHotFilmItemContainer extends LinearLayout implements ViewProvider {

    public StoreMovieHotFilmItemContainer(Context context) {
        super(context);
    }

    public StoreMovieHotFilmItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreMovieHotFilmItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static StoreMovieHotFilmItemContainer inflate(ViewGroup viewGroup){
        // The layout's root must be this class, or the cast fails.
        return (StoreMovieHotFilmItemContainer) ViewInflater.inflate(viewGroup, R.layout.find_movie_hot_film_item);
    }

    private GalvalioImageView hotPosterIv;
    private TextView filmLabelTv;
    private TextView filmNameTv;
    private RatingBar scoreRb;
    private TextView filmScoreTv;

    /**
     * Read by the controller's statistics call; it stays 0 unless setPosition is called before
     * binding.
     */
    private int position;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        hotPosterIv = (GalvalioImageView) findViewById(R.id.iv_hot_poster);
        filmLabelTv = (TextView) findViewById(R.id.tv_hot_film_label);
        filmNameTv = (TextView) findViewById(R.id.tv_hot_film_name);
        scoreRb = (RatingBar) findViewById(R.id.rb_hot_film_grade);
        // This text shows either the score or, when the item's getIsSold is 1, the premiere date,
        // depending on the controller's branch.
        filmScoreTv = (TextView) findViewById(R.id.tv_hot_film_score);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getHotPosterIv() {
        return hotPosterIv;
    }

    public TextView getFilmNameTv() {
        return filmNameTv;
    }

    public RatingBar getScoreRb() {
        return scoreRb;
    }

    public TextView getFilmScoreTv() {
        return filmScoreTv;
    }

    public TextView getFilmLabelTv() {
        return filmLabelTv;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
