/*
 * Discount goods row with a picture, a name and new and old prices, found once after inflation and
 * exposed through getters; the old price is drawn struck through.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class DiscountGoodsListItemView extends RelativeLayout  implements ViewProvider
{

	private GalvalioImageView pic;
	private TextView tvName;
	private TextView tvNewPrice;
	private TextView tvOldPrice;

	public DiscountGoodsListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DiscountGoodsListItemView(Context context) {
		super(context);
	}

	public static DiscountGoodsListItemView inflate(ViewGroup parent) {
		// The row layout is fixed here; its root must be a DiscountGoodsListItemView or the cast
		// fails.
		return (DiscountGoodsListItemView) ViewInflater.inflate(parent, R.layout.supermarket_discount_goods_list_item_view);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	private void initViews() {
		pic = (GalvalioImageView) findViewById(R.id.discount_goods_pic);
		tvName = (TextView) findViewById(R.id.discount_goods_name);
		tvNewPrice = (TextView) findViewById(R.id.discount_goods_new_price);
		tvOldPrice = (TextView) findViewById(R.id.discount_goods_old_price);
		// setFlags overwrites every existing paint flag, leaving strike-through as the only one
		// set.
		tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
	}

	/**
	 * All getters return null until onFinishInflate has run.
	 */
	public GalvalioImageView getPic() {
		return pic;
	}

	public TextView getTvName() {
		return tvName;
	}

	public TextView getTvNewPrice() {
		return tvNewPrice;
	}

	public TextView getTvOldPrice() {
		return tvOldPrice;
	}
}
