/*
 * Binds a home coupon block of up to two coupons. The first entry of the coupon list fills the top
 * item view, the second fills the bottom item view, and the "more" layout gets a click handler.
 * bindView reads the list and the more-click callback at bind time, so the fluent setters must be
 * called before bind. Clicks on the items go through HomeCouponRestaurantController$1 and $2 to
 * callTrackClick, and a click on more goes through $3 to clickListener.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.food.catering.FoodJumpHelper;
import com.galvalio.brand.food.model.CateringCouponDetailModel;
import com.galvalio.brand.food.model.CateringCouponListModel;
import com.galvalio.brand.food.mvc.view.HomeCouponRestaurantView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

public class HomeCouponRestaurantController extends SafeBindingController{

	private CateringCouponListModel couponListModel;
	/**
	 * Package-visible so HomeCouponRestaurantController$3 can read it when a click happens; it may
	 * be null.
	 */
	ItemClickListener clickListener;
	
	@Override
	public void bind(ViewProvider view, BaseModel obj) {
		bindView((HomeCouponRestaurantView) view, obj);

	}
	
	public void bindView(HomeCouponRestaurantView layout,BaseModel obj) {
		
		// With no list, a null data list or an empty one, the whole block is hidden and nothing
		// else is bound.
		if (couponListModel == null||couponListModel.getData()==null||couponListModel.getData().size()<=0){
			layout.setVisibility(View.GONE);
			return;
		}

		layout.setVisibility(View.VISIBLE);
		
		if (couponListModel.getData().size() > 0) {

			CateringCouponDetailModel mCoupon = couponListModel.getData().get(0);
			if (mCoupon != null) {
				layout.getCouponRestaurantTopItemView().setVisibility(View.VISIBLE);
				layout.getCouponRestaurantTopItemView().getCouponName().setText(mCoupon.getName());
				layout.getCouponRestaurantTopItemView().getStorePic().loadImageWithPlaceholder(mCoupon.getIcon(), R.drawable.home_part_image_squredefault);
				// Both prices are formatted with the pay_amount string. For example, a sale price
				// of 12.5 passes the text "12.5" as the format argument.
				layout.getCouponRestaurantTopItemView().getCouponCurPrice().setText(String.format(ResourceUtils.getString(R.string.pay_amount), String.valueOf(mCoupon.getSalePrice())));
				layout.getCouponRestaurantTopItemView().getCouponOldPrice().setText(String.format(ResourceUtils.getString(R.string.pay_amount), String.valueOf(mCoupon.getOriPrice())));
				// A sale price under 0.001, for example 0, counts as free: the current price shows
				// the food_free string and the old price is hidden.
				if(mCoupon.getSalePrice()<0.001){
					layout.getCouponRestaurantTopItemView().getCouponCurPrice().setText(String.valueOf(layout.getResources().getString(R.string.food_free)));
					layout.getCouponRestaurantTopItemView().getCouponOldPrice().setVisibility(View.GONE);
				}
				// The sold count is appended directly after the tv_saled string, and no separator
				// is added here.
				layout.getCouponRestaurantTopItemView().getCouponSaleCount().setText(ResourceUtils.getString(R.string.tv_saled) + mCoupon.getSaleNum());
				
				// Each bind attaches a new listener that captures this coupon, so a click refers
				// to the coupon from the latest bind.
				layout.getCouponRestaurantTopItemView().setOnClickListener(new HomeCouponRestaurantController$1(this, mCoupon));
			}
		}else {
			layout.getCouponRestaurantTopItemView().setVisibility(View.GONE);
		}
		
		// The bottom item repeats the top item's binding for the second entry, and it is hidden
		// when the list holds only one.
		if (couponListModel.getData().size() > 1) {
			
			CateringCouponDetailModel mCoupon = couponListModel.getData().get(1);
			if (mCoupon != null) {
				layout.getCouponRestaurantBottomItemView().setVisibility(View.VISIBLE);
				layout.getCouponRestaurantBottomItemView().getCouponName().setText(mCoupon.getName());
				layout.getCouponRestaurantBottomItemView().getStorePic().loadImageWithPlaceholder(mCoupon.getIcon(), R.drawable.home_part_image_squredefault);
				layout.getCouponRestaurantBottomItemView().getCouponCurPrice().setText(String.format(ResourceUtils.getString(R.string.pay_amount), String.valueOf(mCoupon.getSalePrice())));
				layout.getCouponRestaurantBottomItemView().getCouponOldPrice().setText(String.format(ResourceUtils.getString(R.string.pay_amount), String.valueOf(mCoupon.getOriPrice())));
				if(mCoupon.getSalePrice()<0.001){
					layout.getCouponRestaurantBottomItemView().getCouponCurPrice().setText(String.valueOf(layout.getResources().getString(R.string.food_free)));
					layout.getCouponRestaurantBottomItemView().getCouponOldPrice().setVisibility(View.GONE);
				}
				layout.getCouponRestaurantBottomItemView().getCouponSaleCount().setText(ResourceUtils.getString(R.string.tv_saled) + mCoupon.getSaleNum());
				layout.getCouponRestaurantBottomItemView().setOnClickListener(new HomeCouponRestaurantController$2(this, mCoupon));
			}
		}else {
			layout.getCouponRestaurantBottomItemView().setVisibility(View.GONE);
		}
		
		layout.getMoreLayout().setOnClickListener(new HomeCouponRestaurantController$3(this));
	
	}

	// Lets the click listeners in this package reach the private tracking method.
	static void callTrackClick(HomeCouponRestaurantController controller, String productId) {
		controller.trackClick(productId);
	}

	//埋点
	private void trackClick(String productId){
		FoodJumpHelper.openProductPage(AppContextHolder.getContext(), "3", productId);
	}

	public interface ItemClickListener{
		 void onClick(View v);
	 }
	
	 /**
	  * Only stores the list; the view changes on the next bind.
	  */
	 public HomeCouponRestaurantController setCouponListModel(CateringCouponListModel couponListModel) {
			this.couponListModel = couponListModel;
			return this;
	 }
	public HomeCouponRestaurantController setClickListener(ItemClickListener clickListener){
		this.clickListener = clickListener;
		return this;
	}
	
}
