/*
 * Maps a recommended-food item type to its view and binder. Type 0 is the activity item and type 1
 * the coupon item; any other type yields null from both factories.
 */
package com.galvalio.o2o.business.home.utils;

import android.content.Context;

import com.galvalio.o2o.business.home.controller.RecommendFoodActivityController;
import com.galvalio.o2o.business.home.controller.RecommendFoodCouponController;
import com.galvalio.o2o.business.home.view.RecommendFoodActivityView;
import com.galvalio.o2o.business.home.view.RecommendFoodCouponView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class RecommendFoodUtils {
	
	/**
	 * The get methods only delegate to the matching create methods.
	 */
	public static ViewProvider getRecommendView(Context context, int itemType){
		return createRecommendView(context, itemType);
	}
	
	public static BaseBinder getRecommendController(int itemType){
		return createRecommendController(itemType);
	}
	
	/**
	 * Each call inflates a new view with the given context; no view is reused.
	 */
	public static ViewProvider createRecommendView(Context context, int itemType){
		ViewProvider view = null;
		switch (itemType) {
		case 0:
			view = RecommendFoodActivityView.inflate(context);
			break;
		case 1:
			view = RecommendFoodCouponView.inflate(context);
			break;
		default:
			break;
		}
		return view;
	}
	
	public static BaseBinder createRecommendController(int itemType){
		BaseBinder controller = null;
		switch (itemType) {
		case 0:
			controller = new RecommendFoodActivityController();
			break;
		case 1:
			controller = new RecommendFoodCouponController();
			break;
		default:
			break;
		}
		return controller;
	}
	
	/**
	 * Must equal the number of handled item types, 0 and 1.
	 */
	public static int getViewTypeCount(){
		return 2;
	}
}
