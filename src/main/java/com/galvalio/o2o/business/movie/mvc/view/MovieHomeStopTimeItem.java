/*
 * Layout-backed view that binds one tip text view once inflated and returns itself as the provided
 * view, leaving callers to set the tip text.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class MovieHomeStopTimeItem extends LinearLayout implements ViewProvider {

    private TextView stopTimeTip;

    public MovieHomeStopTimeItem(Context context) {
        super(context);
    }

    public MovieHomeStopTimeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieHomeStopTimeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The lookup happens only here, so getStopTimeTip returns null before inflation completes or
     * if the layout lacks that id.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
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
