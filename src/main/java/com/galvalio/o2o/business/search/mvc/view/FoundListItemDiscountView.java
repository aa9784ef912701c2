/*
 * Shows one discount item in a list: a picture, a flag image, a title, a subtitle and a distance.
 * inflate builds it from found_discount_item_view and onFinishInflate binds the children that the
 * getters return to callers for filling.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FoundListItemDiscountView extends LinearLayout implements ViewProvider {

	private GalvalioImageView pictureView;
	private GalvalioImageView flagView;
	private TextView titleView;
	private TextView subTitleView;
	private TextView distanceView;

	/**
	 * Only constructor, taking XML attributes, so it suits creation by the layout inflater.
	 */
	public FoundListItemDiscountView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The layout's root must be this class, or the cast fails.
	 */
	public static FoundListItemDiscountView inflate(ViewGroup parent) {
		return (FoundListItemDiscountView) ViewInflater.inflate(parent, R.layout.found_discount_item_view);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Ids missing from the layout leave the matching getter returning null.
		pictureView = (GalvalioImageView) findViewById(R.id.found_item_img);
		flagView = (GalvalioImageView) findViewById(R.id.found_item_flag_img);
		titleView = (TextView) findViewById(R.id.found_item_title);
		subTitleView = (TextView) findViewById(R.id.found_item_subtitle);
		distanceView = (TextView) findViewById(R.id.found_item_distance);
	}

	public GalvalioImageView getPictureView() {
		return pictureView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getSubTitleView() {
		return subTitleView;
	}

	public TextView getDistanceView() {
		return distanceView;
	}

	public GalvalioImageView getmFlagView() {
		return flagView;
	}

	@Override
	public View getView() {
		return this;
	}
}
