/*
 * One recommended-cinema row holding name, activity, address and distance texts and a divider
 * view. All of them are found by id after inflation and exposed through getters for other code to
 * fill.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewWrapper;

public class RecommendCinemaContainer extends RelativeLayout implements ViewWrapper{

	private TextView cinemaNameText;
	private TextView activityText;
	private TextView addressText;
	private TextView distanceText;
    /**
     * Typed as a plain View rather than a TextView, so callers get only generic view methods on
     * it.
     */
    private View diverView;
	
	public RecommendCinemaContainer(Context context) {
		super(context);
	}
	
    public RecommendCinemaContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendCinemaContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
	/**
	 * This class has no inflate factory, so inflation must happen elsewhere. Every getter returns
	 * null until onFinishInflate has run.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		cinemaNameText = (TextView) findViewById(R.id.tv_recommend_cinema_name);
		activityText = (TextView) findViewById(R.id.tv_recommend_activity);
		addressText = (TextView) findViewById(R.id.tv_recommend_address);
		distanceText = (TextView) findViewById(R.id.tv_recommend_distance);
        diverView = findViewById(R.id.movie_recommend_diver);
	}

	public TextView getRecommendCinemaName() {
		return cinemaNameText;
	}

	public TextView getRecommendActivity() {
		return activityText;
	}

	public TextView getRecommendAddress() {
		return addressText;
	}

	public TextView getRecommendDistance() {
		return distanceText;
	}

    public View getMovieRecommendDiver(){
        return diverView;
    }

	@Override
	public View getView() {
		return this;
	}
	
	

}
