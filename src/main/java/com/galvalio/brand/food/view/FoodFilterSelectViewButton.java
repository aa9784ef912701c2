/*
 * Wraps a single inner Button as a toggleable filter chip that keeps its own selected flag, a
 * filter id and a type string. Each click flips the flag, restyles the button through select or
 * deselect, and then tells the optional OnFilterButtonClickListener. Setters supply the id, type
 * and label after inflation; setText writes to the inner Button, so it only works once
 * onFinishInflate has bound it.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.mirero.base.utils.ViewInflater;
import org.aspectj.lang.JoinPoint;

public class FoodFilterSelectViewButton extends LinearLayout implements View.OnClickListener{
	/**
	 * Kept separately from the View's built-in selection state; isSelected below returns this flag
	 * instead of that state.
	 */
	private boolean selected = false;

	private Button button;
	private OnFilterButtonClickListener filterButtonClickListener;

	private String filterId;
	private String type;

	public FoodFilterSelectViewButton(Context context) {
		super(context);
	}

	public FoodFilterSelectViewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FoodFilterSelectViewButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FoodFilterSelectViewButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public static interface OnFilterButtonClickListener {
		public void onButtonClicked(FoodFilterSelectViewButton button);
	}

	public void setOnFilterButtonClickListener(OnFilterButtonClickListener listner) {
		filterButtonClickListener = listner;
	}

	public static FoodFilterSelectViewButton inflate(Context context) {
		return (FoodFilterSelectViewButton) ViewInflater.inflate(context,
				R.layout.food_filter_select_view_button);
	}

	/**
	 * Overrides View.isSelected to report the toggle flag that select and deselect maintain.
	 */
	public boolean isSelected() {
		return this.selected;
	}

	public String getType() {
		return this.type;
	}

	public String getFilterId() {
		return this.filterId;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		bindViews();
	}

	private void bindViews() {
		button = (Button) findViewById(R.id.button);
		button.setOnClickListener(this);
	}

	/** Click body as run by FoodFilterSelectViewButtonClickClosure. */
	static void notifyClick(FoodFilterSelectViewButton button, View v, JoinPoint joinPoint) {
		button.onClick(v);
	}

	/**
	 * The state flips before the listener is called, so the listener already sees the new
	 * isSelected value.
	 */
	@Override public void onClick(View v) {
		if(selected){
			deselect();
		} else {
			select();
		}

		if (filterButtonClickListener != null) {
			filterButtonClickListener.onButtonClicked(this);
		}
	}

	/**
	 * select and deselect only change the flag and styling, never the listener, so callers such as
	 * the parent panel's reset can use them without triggering clicks.
	 */
	public void select() {
		selected = true;
		button.setTextColor(FoodViewUtils.getColorById(R.color.white, getContext()));
		button.setBackground(getContext().getResources().getDrawable(R.drawable.food_filter_select_view_button_selected));
	}

	public void deselect() {
		selected = false;
		button.setTextColor(FoodViewUtils.getColorById(R.color.food_main_title_text_color, getContext()));
		button.setBackground(getContext().getResources().getDrawable(R.drawable.food_filter_select_view_button_default));
	}

	/**
	 * Overloads View.setId with a String parameter and stores the filter id only; the View's
	 * integer id is unchanged.
	 */
	public void setId(String id) {
		this.filterId = id;
	}

	public void setText(String text) {
		button.setText(text);
	}

	public void setType(String type) {
		this.type = type;
	}

}
