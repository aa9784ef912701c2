/*
 * Daily sale goods row that finds its picture, remaining count, name, new and old prices and
 * snap-up button after inflation, and hands them out through getters for a binder to fill.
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

public class DailySaleGoodsListItemView extends RelativeLayout  implements ViewProvider
{

	private GalvalioImageView pic;
	private TextView txtRemain;
	private TextView tvName;
	private TextView tvNewPrice;
	private TextView tvOldPrice;
	private TextView btnSnapUp;

	public DailySaleGoodsListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DailySaleGoodsListItemView(Context context) {
		super(context);
	}

	public static DailySaleGoodsListItemView inflate(ViewGroup parent) {
		// Always inflates the daily sale item layout, whose root must be this class for the cast
		// to succeed.
		return (DailySaleGoodsListItemView) ViewInflater.inflate(parent, R.layout.layout_supermarket_dailysale_item_view);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The lookups wait until the children exist; a view built directly without inflation keeps
		// every getter returning null.
		initViews();
	}

	private void initViews() {
		pic = (GalvalioImageView) findViewById(R.id.discount_goods_pic);
		txtRemain = (TextView) findViewById(R.id.txt_goods_remain);
		tvName = (TextView) findViewById(R.id.discount_goods_name);
		tvNewPrice = (TextView) findViewById(R.id.discount_goods_new_price);
		tvOldPrice = (TextView) findViewById(R.id.discount_goods_old_price);
		btnSnapUp = (TextView) findViewById(R.id.btn_supermarket_snap_up);
		// setFlags replaces the paint's whole flag set instead of adding to it, so after this only
		// the strike-through flag stays set on the old price.
		tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
	}

	public GalvalioImageView getPic() {
		return pic;
	}

	public TextView getTxtRemain() {
		return txtRemain;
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

	public TextView getBtnSnapUp() {
		return btnSnapUp;
	}

}
