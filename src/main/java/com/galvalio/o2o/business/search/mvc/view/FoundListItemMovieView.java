/*
 * Movie row for the Found list, inflated from found_movie_item_view. In onFinishInflate it looks
 * up its poster, its text views and its two separator views once, then hands them out through
 * getters for a caller to fill. getView returns the row itself, so the row is its own
 * ViewProvider. The fields are set only when the view is inflated from XML; a view built with the
 * Context constructor alone never runs onFinishInflate, so every getter returns null.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FoundListItemMovieView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView posterImage;
    private TextView nameText;
    private TextView followNumText;
    private TextView summaryText;
    private TextView durationText;
    private TextView dimenText;
    private TextView buyTicketText;
    private TextView filmMinsText;
    private TextView movieTypeText;
    private TextView movieItemSystemText;
    private View firstLineSeparator;
    private View dividerView;

    public FoundListItemMovieView(Context context) {
        super(context);
    }

    public FoundListItemMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast works only while the root element of found_movie_item_view is this class; any other
     * root throws ClassCastException.
     */
    public static FoundListItemMovieView inflate(ViewGroup parent) {
        FoundListItemMovieView instance = (FoundListItemMovieView) ViewInflater.inflate(parent,
                R.layout.found_movie_item_view);
        return instance;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Each lookup searches this view's own children. An id that is missing from the layout leaves
     * its field null instead of failing here.
     */
    private void bindViews() {
        posterImage = (GalvalioImageView) findViewById(R.id.iv_poster_item_movie);
        nameText = (TextView) findViewById(R.id.tv_name_movie_tab);
        followNumText = (TextView) findViewById(R.id.tv_follow_info_movie_tab);
        summaryText = (TextView) findViewById(R.id.tv_summary_movie_tab);
        durationText = (TextView) findViewById(R.id.tv_duration_movie_tab);
        dimenText = (TextView) findViewById(R.id.tv_dimen_movie_tab);
        buyTicketText = (TextView) findViewById(R.id.tv_buy_ticket);
        filmMinsText = (TextView) findViewById(R.id.tv_film_mins);
        movieTypeText = (TextView) findViewById(R.id.tv_movie_type);
        movieItemSystemText = (TextView) findViewById(R.id.tv_movie_item_system);
        firstLineSeparator = findViewById(R.id.seprator_first_line);
        dividerView = findViewById(R.id.view_divider);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getIvImage() {
        return posterImage;
    }

    public TextView getTvBuy() {
        return buyTicketText;
    }

    /**
     * Returns the duration text view (tv_duration_movie_tab), whatever the getter's name says.
     */
    public TextView getTvDate() {
        return durationText;
    }

    /**
     * Returns the film-minutes text view bound to tv_film_mins.
     */
    public TextView getTvStarringInfo() {
        return filmMinsText;
    }

    public TextView getTvDes() {
        return summaryText;
    }

    public TextView getTvFollowNum() {
        return followNumText;
    }

    public TextView getTvName() {
        return nameText;
    }

    /**
     * Returns dimenText, bound to tv_dimen_movie_tab.
     */
    public TextView getTvType() {
        return dimenText;
    }

    public TextView getMovieType() {
        return movieTypeText;
    }

    public TextView getMovieItemSystem() {
        return movieItemSystemText;
    }

    public View getFirstlineSperatorView() {
        return firstLineSeparator;
    }

    public View getViewDivider() {
        return dividerView;
    }
}
