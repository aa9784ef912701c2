/*
 * Shows one store item in a list with a picture, a title, a rating bar, a distance and a subtitle.
 * inflate builds it from found_goodstore_item_view; onFinishInflate binds the children, which
 * callers get through the getters and fill.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FoundListItemGoodstoreView extends LinearLayout implements ViewProvider {

	private GalvalioImageView pictureView;
	private TextView titleView;
	private TextView distanceView;
	private TextView subTitleView;
	private CommonRatingBar ratingBar;

	/**
	 * The only constructor takes XML attributes, so instances are meant to come from the layout
	 * inflater.
	 */
	public FoundListItemGoodstoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The layout's root must be this class, or the cast fails.
	 */
	public static FoundListItemGoodstoreView inflate(ViewGroup parent) {
		return (FoundListItemGoodstoreView) ViewInflater.inflate(parent, R.layout.found_goodstore_item_view);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding happens only after inflation; before that, or for a missing id, the getters
		// return null.
		pictureView = (GalvalioImageView) findViewById(R.id.found_item_img);
		titleView = (TextView) findViewById(R.id.found_item_title);
		ratingBar = (CommonRatingBar) findViewById(R.id.rating_bar);
		distanceView = (TextView) findViewById(R.id.found_item_distance);
		subTitleView = (TextView) findViewById(R.id.found_item_subtitle);
	}

	public GalvalioImageView getPictureView() {
		return pictureView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public CommonRatingBar getRatingBar() {
		return ratingBar;
	}

	public TextView getDistanceView() {
		return distanceView;
	}

	public TextView getmSubTitleView() {
		return subTitleView;
	}

	@Override
	public View getView() {
		return this;
	}

}
