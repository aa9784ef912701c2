/*
 * Holds one poster card in a horizontal hot-film list. After inflation it exposes the poster
 * image, label, name, rating bar and score text through getters for an adapter to fill, and stores
 * an int position that callers set and read back. create inflates it against a parent ViewGroup.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.widget.MovieRatingBar;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class Home2HotFilmItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView posterImage;
    private TextView filmLabelView;
    private TextView filmNameView;
    private MovieRatingBar scoreBar;
    private TextView scoreView;
    /**
     * Set and read only through setPosition and getPosition; this class never uses it itself.
     */
    private int position;

    public Home2HotFilmItemView(Context context) {
        super(context);
    }

    public Home2HotFilmItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2HotFilmItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates against the given parent so the card's layout params match that container. The
     * layout root must be this class for the cast.
     */
    public static Home2HotFilmItemView create(ViewGroup viewGroup) {
        return (Home2HotFilmItemView) ViewUtils.newInstance(viewGroup, R.layout.home2_hot_film_item);
    }

    /**
     * All view fields are null until this runs, so the getters are valid only on instances
     * inflated through create.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        posterImage = (GalvalioImageView) findViewById(R.id.iv_home2_hot_poster);
        filmLabelView = (TextView) findViewById(R.id.tv_home2_hot_film_label);
        filmNameView = (TextView) findViewById(R.id.tv_home2_hot_film_name);
        scoreBar = (MovieRatingBar) findViewById(R.id.rb_home2_hot_film_grade);
        scoreView = (TextView) findViewById(R.id.tv_home2_hot_film_score);
    }

    public GalvalioImageView getHotPosterIv() {
        return posterImage;
    }

    public TextView getFilmLabelTv() {
        return filmLabelView;
    }

    public TextView getFilmNameTv() {
        return filmNameView;
    }

    public MovieRatingBar getScoreRb() {
        return scoreBar;
    }

    public TextView getFilmScoreTv() {
        return scoreView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public View getView() {
        return null;
    }

}
