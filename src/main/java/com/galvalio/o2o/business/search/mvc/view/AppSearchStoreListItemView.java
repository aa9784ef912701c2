/*
 * Shows one store row in search results: image, two titles, floor, rating, tag icon area and a "go
 * where" area. inflate creates it from its layout and onFinishInflate binds the children that the
 * getters return. getGalvalioImageView makes a new small icon view on every call, and
 * setFloorVisible shows or hides the floor text together with its divider. Built from a
 * constructor in code, the bound fields stay null.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class AppSearchStoreListItemView extends LinearLayout implements ViewProvider {

	private GalvalioImageView picView;
	private TextView title1View;
	private TextView title2View;
	private TextView floorView;
	private View dividerView;
	
	private CommonRatingBar ratingBar;
	private LinearLayout tagIconContainer;
	private RelativeLayout goWhereView;

	public AppSearchStoreListItemView(Context context) {
		super(context);
	}

	public AppSearchStoreListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AppSearchStoreListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The root of layout_app_search_store_list_item must be this class, or the cast fails.
	 */
	public static AppSearchStoreListItemView inflate(ViewGroup parent) {
		return (AppSearchStoreListItemView) ViewInflater.inflate(parent, R.layout.layout_app_search_store_list_item);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	@Override
	public View getView() {
		return this;
	}

	/**
	 * Runs only after inflation from XML; any id missing from the layout leaves its field null.
	 */
	private void bindViews() {
		picView = (GalvalioImageView) findViewById(R.id.pic);
		title1View = (TextView) findViewById(R.id.title1);
		title2View = (TextView) findViewById(R.id.title2);
		floorView = (TextView) findViewById(R.id.go_floor);
		ratingBar = (CommonRatingBar) findViewById(R.id.rating_total);
		goWhereView = (RelativeLayout) findViewById(R.id.go_where);
		tagIconContainer = (LinearLayout) findViewById(R.id.tag_icon_controller);
		dividerView = findViewById(R.id.div_line);

	}

	public GalvalioImageView getPic() {
		return picView;
	}

	public TextView getTitle1() {
		return title1View;
	}

	public TextView getTitle2() {
		return title2View;
	}
	
	public TextView getFloor() {
		return floorView;
	}

	public LinearLayout getTagIconController() {
		return tagIconContainer;
	}

	public CommonRatingBar getBar() {
		return ratingBar;
	}
	
	/**
	 * Unlike the other getters, this returns a new, unattached view on each call, square at 16 dp
	 * per side through Utils.dip2px, with a 5 dp start margin and centre crop; its LinearLayout
	 * params take effect once the caller adds it to a LinearLayout.
	 */
	public GalvalioImageView getGalvalioImageView(){
		
		GalvalioImageView iv = new GalvalioImageView(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 16), Utils.dip2px(getContext(), 16));
		params.setMargins(Utils.dip2px(getContext(), 5), 0, 0, 0);
		iv.setLayoutParams(params);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return iv;
	}

	/**
	 * Floor text and divider always share one state; GONE also frees their layout space.
	 */
	public void setFloorVisible(boolean visible) {
		if (visible) {
			floorView.setVisibility(View.VISIBLE);
			dividerView.setVisibility(View.VISIBLE);
		} else {
			floorView.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
	}

	public RelativeLayout getGoWhere() {
		return goWhereView;
	}
}
