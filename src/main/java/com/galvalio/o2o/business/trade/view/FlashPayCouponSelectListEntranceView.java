/*
 * Shows the coupon entrance row of the flash pay screen: a count of available coupons, a status
 * text and an entrance icon. Instances come from inflate with a parent. onFinishInflate binds the
 * children and hides the count, so callers set the count text and then call
 * showCouponsAvailableNum. The three status methods write the same text view, so the last one
 * called wins, and the icon methods switch it between visible and invisible.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class FlashPayCouponSelectListEntranceView extends RelativeLayout {

	private TextView couponsAvailableNum;
	private TextView couponStatus;
	private ImageView entranceIcon;
	
	public FlashPayCouponSelectListEntranceView(Context context) {
		super(context);
	}

	public FlashPayCouponSelectListEntranceView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public FlashPayCouponSelectListEntranceView(Context context,
			AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FlashPayCouponSelectListEntranceView(Context context,
			AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * Inflates flash_pay_select_list_entrance_view against the given parent, which runs
	 * onFinishInflate.
	 */
	public static FlashPayCouponSelectListEntranceView inflate(
			ViewGroup parent) {
		FlashPayCouponSelectListEntranceView v = ViewInflater.inflate(parent,
				R.layout.flash_pay_select_list_entrance_view);
		return v;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
		// The available count starts hidden until a caller shows it.
		hideCouponsAvailableNum();
		
	}

	private void bindViews() {
		couponsAvailableNum = (TextView) findViewById(R.id.coupons_avalible_num);
		couponStatus = (TextView) findViewById(R.id.coupon_status);
		entranceIcon = (ImageView) findViewById(R.id.entrance_icon);
	}
	
	/**
	 * The count is passed as a string into the format resource; setting it does not make it
	 * visible.
	 */
	public void setCouponsAvalibleNum(String count){
		couponsAvailableNum.setText(getContext().getString(R.string.flash_pay_coupons_avalible, count));
	}
	
	public void showCouponsAvailableNum(){
		couponsAvailableNum.setVisibility(View.VISIBLE);
	}
	
	public void hideCouponsAvailableNum(){
		couponsAvailableNum.setVisibility(View.GONE);
	}
	
	/**
	 * Puts the coupon amount into the status text, replacing any not-used or not-usable text.
	 */
	public void setCouponAmt(String amt){
		couponStatus.setText(getContext().getString(R.string.flash_pay_coupons_status_with_amt, amt));
		
	}
	
	public void setStatusNotUsed(){
		couponStatus.setText(getContext().getString(R.string.flash_pay_coupons_status_not_used));;
	}
	
	public void setStatusNotUsable(){
		couponStatus.setText(getContext().getString(R.string.flash_pay_coupons_status_not_usable));;
	}
	
	public void showEntranceIcon(){
		entranceIcon.setVisibility(View.VISIBLE);
	}
	
	public void hideEntranceIcon(){
		// INVISIBLE keeps the icon's space, so the row does not shift when the icon is hidden.
		entranceIcon.setVisibility(View.INVISIBLE);
	}
	
}
