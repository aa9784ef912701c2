/*
 * Represents one selectable activity row inflated from movie_order_activities_select_item, holding
 * a CheckBox, the activity name and a pay limit text. The static inflate builds the row under a
 * parent and onFinishInflate caches the three children. The position field carries an index that
 * the caller writes with setPosition and reads back later with getPosition.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MovieOrderActivitiesContainer extends RelativeLayout implements ViewProvider {

    private CheckBox selectCheckBox;
    private TextView activitiesName;
    private TextView payLimit;
    /**
     * Index supplied by the caller; it starts at 0 and nothing in this class changes it.
     */
    private int position;

    public MovieOrderActivitiesContainer(Context context) {
        super(context);
    }

    public MovieOrderActivitiesContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieOrderActivitiesContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public static MovieOrderActivitiesContainer newInstance(ViewGroup parent) {
        return inflate(parent);
    }

    public static MovieOrderActivitiesContainer inflate(ViewGroup parent) {
        // The cast assumes this class is the root of the inflated layout; otherwise
        // ClassCastException is thrown.
        return (MovieOrderActivitiesContainer) ViewInflater.inflate(parent, R.layout.movie_order_activities_select_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        selectCheckBox = (CheckBox) findViewById(R.id.cb_select_activities);
        activitiesName = (TextView) findViewById(R.id.tv_movie_order_activities_name);
        payLimit = (TextView) findViewById(R.id.tv_movie_order_pay_limit);
    }

    /**
     * Returns the CheckBox found under cb_select_activities; its checked state is neither read nor
     * kept in step with position here.
     */
    public CheckBox getCbActivities() {return selectCheckBox;
    }

    public int getPosition() {
        return position;
    }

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
