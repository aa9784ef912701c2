/*
 * Builds the movie home page header from its layout and keeps references to its sections: the
 * poster, info and recommended-cinema containers, an information label, an ad list and a divider.
 * inflate takes a Context rather than a parent, onFinishInflate fills the references, and callers
 * reach the sections through the getters to populate them. It does not implement ViewProvider.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.movie.R;
import com.mirero.base.utils.ViewInflater;

public class MovieFragmentHeadContainer extends LinearLayout {

    private MoviePosterContainer posterContainer;
    private MovieInfoContainer infoContainer;
    private RecommendCinemaContainer cinemaContainer;
    private TextView movieInformation;
    private AdvertiseListContainer containerMovieAd;
    private View movieHomeDiver;

    public static MovieFragmentHeadContainer inflate(Context context){
        // The layout root must be this class, or the cast throws ClassCastException.
        return (MovieFragmentHeadContainer)ViewInflater.inflate(context, R.layout.movie_fragment_head);
    }
    public MovieFragmentHeadContainer(Context context) {
        super(context);
    }

    public MovieFragmentHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MovieFragmentHeadContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // The casts to custom container types require the layout to declare those exact classes
        // under these ids. A missing id leaves its field null instead of failing.
        super.onFinishInflate();
        posterContainer = (MoviePosterContainer)findViewById(R.id.movie_poster_container);
        infoContainer = (MovieInfoContainer)findViewById(R.id.movie_info_container);
        cinemaContainer = (RecommendCinemaContainer)findViewById(R.id.container_movie_recommend_cinema);
        movieInformation = (TextView)findViewById(R.id.tv_movie_information);
        containerMovieAd = (AdvertiseListContainer) findViewById(R.id.container_movie_ad);
        // Kept as a plain View, so any widget type under this id is accepted.
        movieHomeDiver = findViewById(R.id.movie_home_diver);
    }

    public MoviePosterContainer getmPosterContainer() {
        return posterContainer;
    }

    public MovieInfoContainer getmInfoContainer() {
        return infoContainer;
    }

    public RecommendCinemaContainer getCinemaContainer() {
        return cinemaContainer;
    }

    public TextView getMovieInformation() {
        return movieInformation;
    }

    public AdvertiseListContainer getContainerMovieAd() {
        return containerMovieAd;
    }

    public View getMovieHomeDiver() {
        return movieHomeDiver;
    }
}
