/*
 * Wraps one movie information item inflated from movie_information_item. The static newInstance or
 * inflate builds it under a parent, and onFinishInflate then caches the title, discovery tag, info
 * tag, date, vote label and image children. The getters hand those cached views to callers that
 * fill them. Through ViewProvider the layout itself is returned as the view, so a getter only
 * returns a child on an instance that came from inflation.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.galvalio.movie.widget.MovieShapeTextView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MovieInformationView extends RelativeLayout implements ViewProvider {

    private TextView movieInfoTitle;
    private MovieShapeTextView discoveryTag;
    private TextView movieInfoTag;
    private TextView movieInfoDate;
    private TextView voteLabel;
    private GalvalioImageView informationImage;


    /**
     * Built this way, without inflation, onFinishInflate never runs and every getter returns null.
     */
    public MovieInformationView(Context context) {
        super(context);
    }

    public MovieInformationView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieInformationView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public static MovieInformationView newInstance(ViewGroup parent) {
        return inflate(parent);
    }

    /**
     * The cast needs the root element of movie_information_item to be this class; any other root
     * makes it throw ClassCastException.
     */
    public static MovieInformationView inflate(ViewGroup parent) {
        return (MovieInformationView) ViewInflater.inflate(parent, R.layout.movie_information_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups run after the children are attached; an id missing from the layout leaves
        // its field null instead of failing here.
        movieInfoTitle = (TextView) findViewById(R.id.tv_movie_info_title);
        discoveryTag = (MovieShapeTextView) findViewById(R.id.tv_discovery_tag);
        movieInfoTag = (TextView) findViewById(R.id.tv_movie_info_tag);
        movieInfoDate = (TextView) findViewById(R.id.tv_movie_info_date);
        voteLabel = (TextView) findViewById(R.id.tv_vote_label);
        informationImage = (GalvalioImageView) findViewById(R.id.iv_movie_information);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getMovieInfoTitle() {
        return movieInfoTitle;
    }

    public TextView getMovieInfoTag() {
        return movieInfoTag;
    }

    public TextView getMovieInfoDate() {
        return movieInfoDate;
    }

    public GalvalioImageView getInformationIm() {
        return informationImage;
    }

    public TextView getVoteLabel() {return voteLabel;
    }

    public MovieShapeTextView getDiscoveryTag() {return discoveryTag;
    }
}
