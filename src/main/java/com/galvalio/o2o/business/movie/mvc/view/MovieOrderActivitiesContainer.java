/*
 * Selectable row in an order's activity list: a check box plus name and pay-limit text, bound
 * after inflation. It also stores an int position set by a caller; the view only keeps that value
 * and never reads it itself.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class MovieOrderActivitiesContainer extends RelativeLayout implements ViewProvider {
    private CheckBox checkBox;
    /**
     * Defaults to 0 until setPosition is called, and a reused instance keeps its previous value
     * until it is set again.
     */
    private int position;
    private TextView activitiesName;
    private TextView payLimit;

    public MovieOrderActivitiesContainer(Context context) {
        super(context);
    }

    public MovieOrderActivitiesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieOrderActivitiesContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast assumes the select-item layout's root element is this class.
     */
    public static MovieOrderActivitiesContainer inflate(ViewGroup parent) {
        return (MovieOrderActivitiesContainer) ViewInflater.inflate(parent, R.layout.movie_order_activities_select_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        checkBox = (CheckBox) findViewById(R.id.cb_select_activities);
        activitiesName = (TextView) findViewById(R.id.tv_movie_order_activities_name);
        payLimit = (TextView) findViewById(R.id.tv_movie_order_pay_limit);
    }

    public CheckBox getCbActivities() {
        return checkBox;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Plain store with no range check, so negative values are accepted as given.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public TextView getActivitiesName() {
        return activitiesName;
    }

    public TextView getPayLimit() {
        return payLimit;
    }

    @Override
    public View getView() {
        return this;
    }
}
