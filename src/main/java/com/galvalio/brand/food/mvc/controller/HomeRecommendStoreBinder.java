/*
 * Fills one recommended-store card in the store-pick dialog. The store's icon, names and five
 * feature icons come from the store model, and each icon is shown only when its flag is 1. When
 * present, the first coupon's name and up to as many commodity pictures as the view holds are
 * shown. A store description is shown instead when the coupon or commodity list is present but
 * empty.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.model.CateringRecommendedStoreDetailModel;
import com.galvalio.brand.food.model.CommodityDetailModel;
import com.galvalio.brand.food.model.CouponsDetailModel;
import com.galvalio.brand.food.mvc.view.HomeRecommendStorePickDialog;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class HomeRecommendStoreBinder extends SafeBindingController {

	@Override
	public void bind(ViewProvider view, BaseModel obj) {
		CateringRecommendedStoreDetailModel model = (CateringRecommendedStoreDetailModel) obj;
		this.bindStore((HomeRecommendStorePickDialog) view, model);
	}
	
	public void bindStore(HomeRecommendStorePickDialog view, CateringRecommendedStoreDetailModel model){
		// A missing view, model or store leaves the card as it was.
		if(view == null || model == null || model.getStore() == null){
			return;
		}
		
		view.getStorePic().loadImage(model.getStore().getIcon());
		view.getStoreName().setText(model.getStore().getStoreName());
		view.getStoreViewName().setText(model.getStore().getStoreViewName());
		// Each feature flag shows its icon only when it equals exactly 1. Any other value, such as
		// 0 or 2, hides the icon.
		if(model.getStore().getIsSupportReserveSeat() == 1){
			view.getSeatIcon().setVisibility(View.VISIBLE);
		}else{
			view.getSeatIcon().setVisibility(View.GONE);
		}
		if(model.getStore().getIsSupportSmartQueue() == 1){
			view.getQueueIcon().setVisibility(View.VISIBLE);
		}else{
			view.getQueueIcon().setVisibility(View.GONE);
		}
		if(model.getStore().getHasCoupons() == 1){
			view.getCouponIcon().setVisibility(View.VISIBLE);
		}else{
			view.getCouponIcon().setVisibility(View.GONE);
		}
		if(model.getStore().getHasPromotion() == 1){
			view.getActivityIcon().setVisibility(View.VISIBLE);
		}else{
			view.getActivityIcon().setVisibility(View.GONE);
		}
		if(model.getStore().getIsSupportSelfOrder() == 1){
			view.getDishesIcon().setVisibility(View.VISIBLE);
		}else{
			view.getDishesIcon().setVisibility(View.GONE);
		}
		
		// The description shows when the coupon list or the commodity list is present but empty.
		// When both lists are null it stays hidden, and the coupon and commodity sections keep
		// their previous visibility.
		boolean shouldShowStoreDesc = false;
		
		if(model.getCoupons() != null){
			if(model.getCoupons() != null && model.getCoupons().size() > 0){
				view.getCouponLayout().setVisibility(View.VISIBLE);
				CouponsDetailModel couponsDetailModel = model.getCoupons().get(0);
				
				// Only the first coupon's name is shown, and it goes into the dishes text.
				view.getDishesText().setText(couponsDetailModel.getName());
			}else{
				shouldShowStoreDesc = true;
				view.getCouponLayout().setVisibility(View.GONE);
			}
		}
		
		if(model.getCommodity() != null){
			if(model.getCommodity() != null && model.getCommodity().size() > 0){
				view.getHotName().setVisibility(View.VISIBLE);
				view.getHotImageLayout().setVisibility(View.VISIBLE);
				// Pictures are filled up to the smaller of the commodity count and the number of
				// picture views. With 5 commodities and 3 views, 3 pictures load. With 2
				// commodities and 3 views, 2 load and the loop below hides the third.
				for(int index = 0; index < model.getCommodity().size() && index < view.getDishPics().length; index++){
					CommodityDetailModel commodityDetailModel = model.getCommodity().get(index);
					
					view.getDishPics()[index].loadImage(commodityDetailModel.getIcon());
					view.getDishPics()[index].setVisibility(View.VISIBLE);
				}
				if(model.getCommodity().size() < view.getDishPics().length){
					for(int index = model.getCommodity().size(); index < view.getDishPics().length; index++){
						view.getDishPics()[index].setVisibility(View.GONE);
					}
				}
			}else{
				shouldShowStoreDesc = true;
				view.getHotName().setVisibility(View.GONE);
				view.getHotImageLayout().setVisibility(View.GONE);
			}
		}
		
		if(shouldShowStoreDesc){
			view.getStoreDescLayout().setVisibility(View.VISIBLE);
			view.getStoreDescText().setText(model.getStore().getStoreDesc());
		}else{
			view.getStoreDescLayout().setVisibility(View.GONE);
		}
	}

}
