/*
 * Title bar with a back arrow and a three-button radio group. After inflation, bindViews wires the
 * arrow to a MovieTabTitle$1 listener and stores the group and its buttons for callers to label
 * and watch. goBack is package-private and final so that listener can call it from the same
 * package.
 */
package com.galvalio.movie.mvc.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.galvalio.movie.R;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.mvc.ViewProvider;

/**
 * 电影，影院标题栏
 */
public class MovieTabTitle extends RelativeLayout implements ViewProvider {

    private RadioGroup radioGroup;

    private RadioButton leftButton;

    private RadioButton centreButton;

    private RadioButton rightButton;

    public MovieTabTitle(Context context) {
        super(context);
    }

    public MovieTabTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        // Passing this lets the listener's handleClick call goBack on this title bar.
        findViewById(R.id.movie_title_left_arrow).setOnClickListener(new MovieTabTitle$1(this));

        radioGroup = (RadioGroup) findViewById(R.id.movie_title_radio_group);
        leftButton = (RadioButton) findViewById(R.id.movie_left_title_button);
        centreButton = (RadioButton) findViewById(R.id.movie_centre_title_button);
        rightButton = (RadioButton) findViewById(R.id.movie_right_title_button);
    }

    /**
     * This finds the Activity hosting the clicked view and returns quietly if there is none. If
     * onBackPressed throws any Exception, finish is called instead, so the screen still closes.
     */
    final void goBack(View view) {
        Activity activity = ActivityUtils.findActivity(view);
        if (activity == null) {
            return;
        }
        try {
            activity.onBackPressed();
        } catch (Exception e) {
            activity.finish();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public RadioButton getLeftBtn() {
        return leftButton;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public RadioButton getRightBtn() {
        return rightButton;
    }

    public RadioButton getCentreBtn() {
        return centreButton;
    }
}
