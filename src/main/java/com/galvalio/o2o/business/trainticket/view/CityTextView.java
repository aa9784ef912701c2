/*
 * A TextView that implements Checkable and whose look follows its checked state: a drawable
 * background with blue text when checked, a white background with black text when not. Every
 * constructor runs init, so the view starts in the unchecked style.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class CityTextView extends TextView implements Checkable {

	


	public CityTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CityTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CityTextView(Context context) {
		super(context);
		init();
	}
	
	public CityTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}
	
	private void init(){
		// Applies the unchecked colours at construction, replacing any background or text colour
		// set in XML.
		setChecked(false);
	}
	

	boolean checked ;
	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		if(this.checked){
			setBackgroundResource(R.drawable.train_city_bg);
			setTextColor(getResources().getColor(R.color.train_color_blue));
		}else {
			setBackgroundColor(Color.WHITE);
			setTextColor(Color.BLACK);

		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		// Goes through setChecked so the colours always match the flag.
		setChecked(!checked);
	}
	
}
