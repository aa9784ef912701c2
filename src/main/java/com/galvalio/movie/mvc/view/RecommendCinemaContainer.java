/*
 * Item view for one recommended cinema. It holds a name, activity, address and distance text plus
 * one plain view, all found once inflation finishes. Getters hand them to whoever fills the row,
 * and they stay null until then.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class RecommendCinemaContainer extends RelativeLayout implements ViewProvider{
    private TextView cinemaNameTv;
    private TextView activityTv;
    private TextView addressTv;
    private TextView distanceTv;
    /**
     * The field is typed only as View and is bound from id movie_recommend_diver.
     */
    private View diverView;

    public RecommendCinemaContainer(Context context) {
        super(context);
    }

    public RecommendCinemaContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendCinemaContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup relies on the layout holding these ids. A missing one leaves its getter
        // returning null.
        cinemaNameTv = (TextView)findViewById(R.id.tv_recommend_cinema_name);
        activityTv = (TextView)findViewById(R.id.tv_recommend_activity);
        addressTv = (TextView)findViewById(R.id.tv_recommend_address);
        distanceTv = (TextView)findViewById(R.id.tv_recommend_distance);
        diverView = findViewById(R.id.movie_recommend_diver);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getRecommendCinemaName() {
        return cinemaNameTv;
    }

    public TextView getRecommendActivity() {
        return activityTv;
    }

    public TextView getRecommendAddress() {
        return addressTv;
    }

    public TextView getRecommendDistance() {
        return distanceTv;
    }

    public View getMovieRecommendDiver() {
        return diverView;
    }
}
