/*
 * Displays one product row with its name and quantity, its total price and a delete button, and
 * reports a deletion by product id. A caller creates the view and supplies a ProductItem through
 * setProductItem, which fills the texts at once. The caller can also register an
 * OnClickDeleteListener, which the delete button calls with that item's id.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.calvotor.app.util.AmountUtils;

public class ProductItemView extends LinearLayout implements View.OnClickListener{
	private TextView mTvProductName;
	private TextView mTvProductMoney;
	private ImageButton mIbtnDelete;
	private ProductItem mProductItem;
	private OnClickDeleteListener mDeleteListener;
	
	public ProductItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates with this view as the root and attaches the children to it, so findViewById in
		// initView can find them.
		inflater.inflate(R.layout.cinema_listitem_ticket_stub_product,this);
		initView();
	}

	private void initView(){
		mTvProductName = (TextView) findViewById(R.id.tv_product_name);
		mTvProductMoney = (TextView) findViewById(R.id.tv_product_money);
		mIbtnDelete = (ImageButton) findViewById(R.id.ibtn_delete);
		mIbtnDelete.setOnClickListener(this);
	}
	
	private void onProductReady(){
		mTvProductName.setText(mProductItem.mProductName + "x" +  mProductItem.mAmount);
		// The total is unit price times quantity; for a price of 1250 and an amount of 3, the
		// formatter receives 3750 along with the format string from resources.
		int money = mProductItem.mPrice * mProductItem.mAmount;
		String key = getResources().getString(R.string.cinema_rmb_money);
		mTvProductMoney.setText(AmountUtils.formFenToYuan(key, money));
	}
	
	public void setOnClickDeleteListener(OnClickDeleteListener listener){
		mDeleteListener = listener;
	}
	
	public interface OnClickDeleteListener{
		public void onClick(String productId);
	}

	/**
	 * Must run before the delete button can be tapped, because onClick reads the product id from
	 * mProductItem.
	 */
	public void setProductItem(ProductItem item) {
		if(item == null){
			throw new IllegalArgumentException();
		}
		mProductItem = item;
		onProductReady();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_delete:
			if(mDeleteListener != null){
				mDeleteListener.onClick(mProductItem.mProdectId);
			}
			break;
		default:
			break;
		}
		
	}
	
	public static class ProductItem{
		public String mProductName;
		public int mPrice;
		public int mAmount;
		public String mProdectId;
		/**
		 * Rejects a null or empty id or name and a price or amount of exactly zero; negative
		 * numbers are not rejected.
		 */
		public ProductItem(String productId,String productName, int price, int amount){
			if(TextUtils.isEmpty(productId) || 
			   TextUtils.isEmpty(productName) || 
			   price == 0 || amount == 0){
				throw new IllegalArgumentException();
			}
			mProdectId = productId;
			mProductName = productName;
			mPrice = price;
			mAmount = amount;
		}
	}
}
