/*
 * Item view for one film in the home page film list, with a poster, a shaped label, a name and a
 * score-or-date line. The static inflate creates it from its layout, and onFinishInflate then
 * resolves the four children once. Binders read them through the getters, and the position field
 * holds whatever list index setPosition last stored.
 */
package com.galvalio.movie.home.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.galvalio.movie.widget.MovieShapeTextView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 首页影片列表Item;
 */

public class HomeMovieHotFilmItemContainer extends LinearLayout implements ViewProvider {

    public HomeMovieHotFilmItemContainer(Context context) {
        super(context);
    }

    public HomeMovieHotFilmItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMovieHotFilmItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeMovieHotFilmItemContainer inflate(ViewGroup viewGroup){
        // The layout's root must be this class, or the cast fails.
        return (HomeMovieHotFilmItemContainer) ViewInflater.inflate(viewGroup, R.layout.home_movie_hot_film_item);
    }

    private GalvalioImageView hotPosterIv;
    private MovieShapeTextView filmLabelTv;
    private TextView filmNameTv;
    private TextView filmScoreTv;

    /**
     * Defaults to 0 until setPosition is called.
     */
    private int position;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up only once inflation has added them; before that point
        // findViewById would return null.
        initViews();
    }

    private void initViews() {
        hotPosterIv = (GalvalioImageView) findViewById(R.id.iv_hot_poster);
        // The label is typed as MovieShapeTextView, so the layout must use that widget for this
        // id.
        filmLabelTv = (MovieShapeTextView) findViewById(R.id.tv_hot_film_label);
        filmNameTv = (TextView) findViewById(R.id.tv_hot_film_name);
        filmScoreTv = (TextView) findViewById(R.id.tv_hot_film_score_date);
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

    public TextView getFilmScoreTv() {
        return filmScoreTv;
    }

    public MovieShapeTextView getFilmLabelTv() {
        return filmLabelTv;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
