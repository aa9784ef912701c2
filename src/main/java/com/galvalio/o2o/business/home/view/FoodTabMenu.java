/*
 * Tab bar with four tab TextViews that it looks up after inflation and exposes through getters for
 * outside code to style and wire. It also sets a do-nothing click listener on itself; setting any
 * click listener makes the view clickable, so taps on the bar outside the tabs stop here.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * 美食首页tabMenu
 *
 */
public class FoodTabMenu extends RelativeLayout{
	private TextView recommendTab;
	private TextView cuisinesTab;
	private TextView scenesTab;
	private TextView starTab;
	
	public FoodTabMenu(Context context) {
		super(context);
	}
	
	public FoodTabMenu(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FoodTabMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The tab lookups need the inflated children; until this runs, every getter returns null.
		initViews();
	}
	
	private void initViews() {
		recommendTab = findViewById(R.id.tv_recommend);
		cuisinesTab = findViewById(R.id.tv_cuisines);
		scenesTab = findViewById(R.id.tv_scenes);
		starTab = findViewById(R.id.tv_star);
		// The listener's handleClick does nothing; registering it is what makes the bar clickable.
		setOnClickListener(new FoodTabMenu$1(this));
	}
	
	public TextView getTvRecommend() {
		return recommendTab;
	}
	
	public TextView getTvCuisines() {
		return cuisinesTab;
	}
	
	public TextView getTvScenes() {
		return scenesTab;
	}
	
	public TextView getTvStar() {
		return starTab;
	}
	
}
