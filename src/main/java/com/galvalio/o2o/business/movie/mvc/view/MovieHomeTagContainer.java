/*
 * Groups the widgets of one cinema entry: name and address text, a tag layout, a location icon and
 * a score view. All are resolved together when inflation finishes and are exposed unchanged
 * through getters, so a caller fills them only after the view has been built from XML. The view
 * returns itself as the provided view.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.view.FilmScoreView;
import com.galvalio.movie.widget.TagLayout;
import com.mirero.mvc.ViewProvider;

public class MovieHomeTagContainer extends LinearLayout implements ViewProvider {

    private TextView cinemaName;
    private TextView address;
    private TagLayout tags;
    private ImageView locationIcon;
    private FilmScoreView scoreView;

    public MovieHomeTagContainer(Context context) {
        super(context);
    }

    public MovieHomeTagContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All five lookups run here; each cast throws ClassCastException if its id points to a widget
     * of another type, and a missing id leaves that field null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cinemaName = (TextView) findViewById(R.id.tv_cinema_name_movie_home);
        address = (TextView) findViewById(R.id.tv_address_movie_home_address);
        tags = (TagLayout) findViewById(R.id.tag_layout_movie_home);
        locationIcon = (ImageView) findViewById(R.id.iv_movie_home_location);
        scoreView = (FilmScoreView) findViewById(R.id.tv_score_cinema);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getCinemaName() {
        return cinemaName;
    }

    public TagLayout getTags() {
        return tags;
    }

    public TextView getmAddress() {
        return address;
    }

    public ImageView getMovieHomeLocation() {
        return locationIcon;
    }

    public FilmScoreView getScoreCinema() {
        return scoreView;
    }
}
