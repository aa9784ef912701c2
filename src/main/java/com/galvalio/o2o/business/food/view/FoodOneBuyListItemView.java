/*
 * A list row for one flash-sale item that only exposes its child views. onFinishInflate looks up
 * the picture, name, sale progress bar, prices, buy button, remaining count, distance, subtitle
 * and sold-out flag, and a binding layer fills them through the getters. As a ViewProvider it
 * hands itself out from getView. The getters return null until inflation has finished, so rows
 * should come from inflate.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.mvc.view.FlashBuyButton;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FoodOneBuyListItemView extends LinearLayout implements ViewProvider {
	private TextView distance;

	public TextView getDistance() {
		return distance;
	}
	/**
	 * Looked up by R.id.list_item_view in bindViews and cast to this class.
	 */
	private FoodOneBuyListItemView listItemView;
	private GalvalioImageView picture;
	private TextView name;
	private ProgressBar progressBar;
	private TextView salePrice;
	private TextView originalPrice;
	private FlashBuyButton buy;
	private TextView remain;
	private TextView subtitle;
	private View soldOutFlag;

	public FoodOneBuyListItemView(Context context) {
		super(context);
	}

	public FoodOneBuyListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FoodOneBuyListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public static FoodOneBuyListItemView inflate(ViewGroup parent) {
		return ViewInflater.inflate(parent, R.layout.food_one_buy_list_item);
	}

	/**
	 * Lets code that works with ViewProvider use the row directly as its view.
	 */
	@Override
	public View getView() {
		return this;
	}

	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();
		bindViews();

	}

	public FoodOneBuyListItemView getListItemView() {
		return listItemView;
	}

	public GalvalioImageView getPicture() {
		return picture;
	}

	public TextView getName() {
		return name;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public TextView getSalePrice() {
		return salePrice;
	}

	public TextView getOriginalPrice() {
		return originalPrice;
	}

	public TextView getSubtitle() {
		return subtitle;
	}

	/**
	 * Only replaces the reference the getter returns; the view hierarchy is unchanged.
	 */
	public void setSubtitle(TextView subtitle) {
		this.subtitle = subtitle;
	}

	public View getSoldOutFlag() {
		return soldOutFlag;
	}

	/**
	 * Like setSubtitle, this swaps only the stored reference.
	 */
	public void setSoldOutFlag(View soldOutFlag) {
		this.soldOutFlag = soldOutFlag;
	}

	public FlashBuyButton getBuy() {
		return buy;
	}

	public TextView getRemain() {
		return remain;
	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		// Each lookup runs once after inflation, and an id absent from the layout leaves its field
		// null.
		listItemView = (FoodOneBuyListItemView) findViewById(R.id.list_item_view);
		picture = (GalvalioImageView) findViewById(R.id.goods_picture);
		name = (TextView) findViewById(R.id.goods_name);
		progressBar = (ProgressBar) findViewById(R.id.pb_flash_sale);
		salePrice = (TextView) findViewById(R.id.goods_sale_price);
		originalPrice = (TextView) findViewById(R.id.goods_original_price);
		buy = (FlashBuyButton) findViewById(R.id.action_buy);
		remain = (TextView) findViewById(R.id.tv_goods_remain);
		distance = (TextView) findViewById(R.id.goods_distance);
		subtitle = (TextView) findViewById(R.id.goods_subtitle);
		soldOutFlag = findViewById(R.id.goods_sold_out_flag);
	}

}
