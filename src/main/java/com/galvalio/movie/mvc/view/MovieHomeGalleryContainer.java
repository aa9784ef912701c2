/*
 * Holds the movie home gallery together with its background layout, a movie item area, a name
 * label and a score view, all found once after XML inflation. A controller takes them from the
 * getters to bind the gallery and show a movie's name and score.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.view.FilmScoreView;
import com.mirero.mvc.ViewProvider;

public class MovieHomeGalleryContainer extends LinearLayout implements ViewProvider{


    private RelativeLayout galleryBg;
    private MovieHomeGallery gallery;
    private RelativeLayout movieItem;
    private TextView movieName;
    private FilmScoreView filmScoreView;

    public MovieHomeGalleryContainer(Context context) {
        super(context);
    }

    public MovieHomeGalleryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        // The gallery cast requires the layout to declare MovieHomeGallery under this id. If the
        // view is built in code with a constructor, this method never runs and the getters return
        // null.
        super.onFinishInflate();
        gallery = (MovieHomeGallery)findViewById(R.id.movie_home_gallery);
        galleryBg = (RelativeLayout)findViewById(R.id.rl_movie_gallery_bg);
        movieItem = (RelativeLayout) findViewById(R.id.rl_movie_gallery_item);
        movieName = (TextView)findViewById(R.id.tv_name_movie_home);
        filmScoreView=(FilmScoreView)findViewById(R.id.tv_score_movie_home);
    }

    @Override
    public View getView() {
        return this;
    }

    public MovieHomeGallery getGallery() {
        return gallery;
    }

    public RelativeLayout getGalleryBg() {
        return galleryBg;
    }

    public TextView getMovieName() {
        return movieName;
    }

    public RelativeLayout getMovieItem() {
        return movieItem;
    }


    public FilmScoreView getFilmScoreView() {
        return filmScoreView;
    }

}
