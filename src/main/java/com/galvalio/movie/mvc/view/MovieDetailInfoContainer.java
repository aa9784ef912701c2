/*
 * Gives a controller typed access to the child views of the movie detail info block, so it can
 * fill in the poster, the text, the rating and the want-to-see controls. The views are looked up
 * once in onFinishInflate and cached in fields, and the getters hand those fields back. This class
 * sets no content or visibility itself, so all of that comes from the caller. getView returns the
 * container itself for the ViewProvider contract.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.galvalio.movie.view.FilmScoreView;
import com.galvalio.movie.widget.MovieRatingBar;
import com.mirero.mvc.ViewProvider;

public class MovieDetailInfoContainer extends FrameLayout implements ViewProvider {

    /**
     * Cached child views. Each is null until onFinishInflate has run, and stays null if the
     * inflated layout lacks the matching id, since findViewById then returns null.
     */
    private GalvalioImageView ivSecondPoster;
    private TextView tvFilmType;
    private TextView tvFilmDimen;
    private TextView tvFilmInfo;
    private MovieRatingBar ratingBar;
    private TextView premiereDate;
    private TextView commentOrLook;
    private FilmScoreView filmScore;
    private TextView wannaPeople;
    private ImageView likeXin;
    private LinearLayout whetherLike;
    private TextView filmCountry;//国家
    private TextView detailSystem;    //电影制式
    private TextView movieDetailDate;   //电影上映时间
    private TextView durationMovie;   //影片时长
    private View movieDetailDash;
    private RelativeLayout movieDetailInfo;
    private RelativeLayout wannaRl;

    public MovieDetailInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieDetailInfoContainer(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        // The framework calls this after the XML children are attached, which is the earliest
        // point findViewById can see them. A container created through either constructor in code
        // never reaches this, so its fields stay empty.
        super.onFinishInflate();
        // Each cast must match the widget type declared for that id in the layout, otherwise
        // inflation fails here with ClassCastException.
        ivSecondPoster = (GalvalioImageView)findViewById(R.id.iv_film_detial_second_poster);
        tvFilmType = (TextView)findViewById(R.id.tv_film_type);
        tvFilmDimen = (TextView)findViewById(R.id.tv_film_dimen);
        tvFilmInfo = (TextView)findViewById(R.id.tv_film_info);
        premiereDate = (TextView)findViewById(R.id.premiere_date);
        ratingBar = (MovieRatingBar)findViewById(R.id.rb_ratingbar);
        filmScore = (FilmScoreView)findViewById(R.id.film_score);
        commentOrLook = (TextView)findViewById(R.id.tv_score_des);
        wannaPeople = (TextView) findViewById(R.id.tv_film_detail_wanna_people);
        likeXin = (ImageView) findViewById(R.id.im_xin_like);
        whetherLike = (LinearLayout) findViewById(R.id.ll_whether_like);
        filmCountry = (TextView) findViewById(R.id.tv_film_country);
        detailSystem=(TextView)findViewById(R.id.movie_detail_system);
        durationMovie=(TextView)findViewById(R.id.tv_movie_detail_duration_movie_tab);
        // Kept as a plain View with no cast, so any widget type under this id is accepted.
        movieDetailDash=findViewById(R.id.movie_detail_dash);
        // The two RelativeLayout sections are exposed whole, so a caller can show, hide or restyle
        // a group of views at once.
        movieDetailInfo=(RelativeLayout)findViewById(R.id.movie_detail_info_rl);
        wannaRl=(RelativeLayout)findViewById(R.id.wanna_rl);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The getters return the views found during inflation, not copies, so changes a caller makes
     * appear on screen directly.
     */
    public TextView getWannaPeople() {
        return wannaPeople;
    }

    public TextView getCommentOrLook() {
        return commentOrLook;
    }

    public FilmScoreView getFilmScore() {
        return filmScore;
    }

    public GalvalioImageView getIvSecondPoster() {
        return ivSecondPoster;
    }

    public TextView getPremiereDate() {
        return premiereDate;
    }

    public MovieRatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getTvFilmDimen() {
        return tvFilmDimen;
    }

    public TextView getTvFilmInfo() {
        return tvFilmInfo;
    }

    public TextView getTvFilmType() {
        return tvFilmType;
    }

    public ImageView getLikeXin() {
        return likeXin;
    }

    public LinearLayout getWhetherLike() {
        return whetherLike;
    }

    public TextView getFilmCountry() {
        return filmCountry;
    }

    public TextView getDetailSystem() {
        return detailSystem;
    }

    public TextView getMovieDetailDate() {
        return movieDetailDate;
    }

    public TextView getDurationMovie() {
        return durationMovie;
    }

    public View getMovieDetailDash() {
        return movieDetailDash;
    }

    public RelativeLayout getMovieDetailInfo() {
        return movieDetailInfo;
    }

    public RelativeLayout getWannaRl() {
        return wannaRl;
    }
}
