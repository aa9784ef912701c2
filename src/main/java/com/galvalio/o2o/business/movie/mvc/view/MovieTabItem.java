/*
 * One row of a movie list. It inflates from movie_tab_item, finds its poster, text views and
 * marketing label container by id, and exposes them through getters so other code can fill them.
 * It holds no data and sets no listeners of its own.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewWrapper;
import com.mirero.base.utils.ViewInflater;

public class MovieTabItem extends RelativeLayout implements ViewWrapper{

	private GalvalioImageView posterImage;
	private TextView nameText;
	private TextView followInfoText;
	private TextView summaryText;
	private TextView durationText;
	private TextView dimenText;
	private TextView buyTicketText;
	private TextView starringInfoText;
	private TextView movieTypeText;
    private TextView movieItemSystemText;
    private LinearLayout marketingLabel;


    public MovieTabItem(Context context) {
		super(context);
	}

	public MovieTabItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static MovieTabItem inflate(ViewGroup parent) {
        // The layout root must be this class or the cast throws. The parent is passed through to
        // ViewInflater.inflate.
        return (MovieTabItem) ViewInflater.inflate(parent, R.layout.movie_tab_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Runs from onFinishInflate, so every getter returns null until the layout has been inflated.
     */
    private void initViews() {
    	posterImage = (GalvalioImageView) findViewById(R.id.iv_poster_item_movie);
    	nameText = (TextView) findViewById(R.id.tv_name_movie_tab);
    	followInfoText  = (TextView) findViewById(R.id.tv_follow_info_movie_tab);
    	summaryText = (TextView) findViewById(R.id.tv_summary_movie_tab);
    	durationText = (TextView) findViewById(R.id.tv_duration_movie_tab);
    	dimenText = (TextView) findViewById(R.id.tv_dimen_movie_tab);
    	buyTicketText = (TextView) findViewById(R.id.tv_buy_ticket);
    	starringInfoText = (TextView) findViewById(R.id.tv_film_mins);
        movieTypeText = (TextView) findViewById(R.id.tv_movie_type);
        movieItemSystemText = (TextView) findViewById(R.id.tv_movie_item_system);
        marketingLabel = (LinearLayout) findViewById(R.id.ll_marketing_label);
    }

	@Override
	public View getView() {
		return this;
	}

	/**
	 * Returns the poster view found by iv_poster_item_movie.
	 */
	public GalvalioImageView getIvImage() {
		return posterImage;
	}

	public TextView getTvBuy() {
		return buyTicketText;
	}

	/**
	 * Getter names do not match the fields: getTvDate returns the duration text, getTvStarringInfo
	 * the view with id tv_film_mins, getTvDes the summary, getTvFollowNum the follow info and
	 * getTvType the dimension text.
	 */
	public TextView getTvDate() {
		return durationText;
	}

	public TextView getTvStarringInfo() {
		return starringInfoText;
	}

	public TextView getTvDes() {
		return summaryText;
	}

	public TextView getTvFollowNum() {
		return followInfoText;
	}

	public TextView getTvName() {
		return nameText;
	}

	public TextView getTvType() {
		return dimenText;
	}

    public TextView getMovieType(){
        return movieTypeText;
    }

    public TextView getMovieItemSystem(){
        return movieItemSystemText;
    }

    /**
     * Returns the container found by ll_marketing_label. Nothing in this class adds children to
     * it.
     */
    public LinearLayout getMarketingLabel(){
        return marketingLabel;
    }

}
