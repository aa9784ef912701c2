/*
 * Shows a poster-detection result for a film, made of an image, a RatingBarView and seven text
 * views for the name, score and other details. create() inflates the layout, onFinishInflate
 * caches all nine children by id, and callers fill them through the getters. Every getter returns
 * null until that callback has run.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.laboratory.voiceaide.view.RatingBarView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class PosterDetectContainer extends RelativeLayout {
    private GalvalioImageView filmImg;
    private TextView filmName;
    private RatingBarView filmRating;
    private TextView filmScore;
    private TextView filmShow;
    private TextView filmType;
    private TextView filmTime;
    private TextView filmArea;
    private TextView filmScreen;

    public PosterDetectContainer(Context context) {
        super(context);
    }

    public PosterDetectContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterDetectContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be a PosterDetectContainer, otherwise create
     * throws ClassCastException.
     */
    public static PosterDetectContainer create(Context context) {
        return (PosterDetectContainer) ViewInflater.inflate(context, R.layout.voiceaide_poster_detect_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        filmImg = (GalvalioImageView)findViewById(R.id.film_img);
        filmName = (TextView)findViewById(R.id.film_name);
        // The view with id film_rating must be a RatingBarView; a view of a different type fails
        // this cast during inflation.
        filmRating = (RatingBarView)findViewById(R.id.film_rating);
        filmScore = (TextView)findViewById(R.id.film_score);
        filmShow = (TextView)findViewById(R.id.film_show);
        filmType = (TextView)findViewById(R.id.film_type);
        filmTime = (TextView)findViewById(R.id.film_time);
        filmArea = (TextView)findViewById(R.id.film_area);
        // A missing id leaves its field null rather than failing here, so a layout that lacks one
        // of these views only shows the problem when a caller uses that getter.
        filmScreen = (TextView)findViewById(R.id.film_screen);
    }

    public GalvalioImageView getFilmImg() {
        return filmImg;
    }

    public TextView getFilmName() {
        return filmName;
    }

    public RatingBarView getFilmRating() {
        return filmRating;
    }

    public TextView getFilmScore() {
        return filmScore;
    }

    public TextView getFilmShow() {
        return filmShow;
    }

    public TextView getFilmType() {
        return filmType;
    }

    public TextView getFilmTime() {
        return filmTime;
    }

    public TextView getFilmArea() {
        return filmArea;
    }

    public TextView getFilmScreen() {
        return filmScreen;
    }
}
