/*
 * Shows a single line with the cinema stop time on the movie home page. The tip TextView is bound
 * when inflation finishes and read through getStopTimeTip, which returns null before then.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

/**
 * 电影首页里的影院停留时间
 * 
 */
public class MovieHomeStopTimeItem extends LinearLayout implements ViewProvider {

    private TextView stopTimeTip;

    public MovieHomeStopTimeItem(Context context) {
        super(context);
    }

    public MovieHomeStopTimeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Three-argument constructor that passes the default style attribute through to LinearLayout.
     */
    public MovieHomeStopTimeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The tip is looked up by stop_time_tip_move_home inside this view.
        stopTimeTip = (TextView) findViewById(R.id.stop_time_tip_move_home);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getStopTimeTip() {
        return stopTimeTip;
    }

}
