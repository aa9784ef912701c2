/*
 * Title bar with a back arrow and a two-button radio group. Only the arrow's click is wired here;
 * the group and both buttons are returned by getters and get no listeners in this class.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.mvc.ViewWrapper;

public class MovieTabTitle extends RelativeLayout implements ViewWrapper{
	
	private RadioGroup radioGroup;
	private RadioButton leftButton;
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
        initViews();
	}
	
	private void initViews(){
		View back = findViewById(R.id.movie_title_left_arrow);
		// The listener is set right after the lookup, so the layout must contain
		// movie_title_left_arrow or this throws a NullPointerException.
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goBack(v);
			}
		});
		radioGroup = (RadioGroup) findViewById(R.id.movie_title_radio_group);
		leftButton = (RadioButton) findViewById(R.id.movie_left_title_button);
		rightButton = (RadioButton) findViewById(R.id.movie_right_title_button);
	}


	@Override
	public View getView() {
		return this;
	}
	
	private void goBack(View v){
		// Finds the hosting activity from the clicked view. If none is found, the click does
		// nothing.
		Activity activity = ActivityUtils.getActivity(v);
		if(null != activity){
            try {
                // If onBackPressed throws, the activity is finished directly, so back still closes
                // the screen.
                activity.onBackPressed();
            } catch(Exception e) {
                activity.finish();
            }
        }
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

}
