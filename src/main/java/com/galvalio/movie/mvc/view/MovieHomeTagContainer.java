/*
 * Holds the block under the poster on the cinema home page: the cinema name, address, a tag
 * layout, a location icon and a score view. All five are bound by id when inflation finishes and
 * exposed through getters, so the owner fills them with cinema data while this class holds none
 * itself.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.view.FilmScoreView;
import com.galvalio.movie.widget.TagLayout;
import com.mirero.mvc.ViewProvider;

/**
 * 影院首页海报下标签
 *
 */
public class MovieHomeTagContainer extends RelativeLayout implements ViewProvider {
    private TextView cinemaName;
    private TextView address;
    private TagLayout tags;
    private ImageView movieHomeLocation;
    private FilmScoreView scoreCinema;

    public MovieHomeTagContainer(Context context) {
        super(context);
    }

    public MovieHomeTagContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cinemaName = (TextView) findViewById(R.id.tv_cinema_name_movie_home);
        address = (TextView) findViewById(R.id.tv_address_movie_home_address);
        // TagLayout and FilmScoreView are this app's own widgets, so the layout must declare these
        // ids with exactly those classes or the casts fail.
        tags = (TagLayout) findViewById(R.id.tag_layout_movie_home);
        movieHomeLocation = (ImageView) findViewById(R.id.iv_movie_home_location);
        scoreCinema = (FilmScoreView) findViewById(R.id.tv_score_cinema);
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

    /**
     * getmAddress returns the address text bound from tv_address_movie_home_address.
     */
    public TextView getmAddress() {
        return address;
    }

    public ImageView getMovieHomeLocation() {
        return movieHomeLocation;
    }

    public FilmScoreView getScoreCinema() {
        return scoreCinema;
    }

}
