/*
 * Holds the filter options for the catering header of keyword search: a list of coupon and service
 * choices and a list of price choices. Both lists are returned by the getters as stored.
 */
package com.galvalio.o2o.business.food.model;

import com.galvalio.brand.food.model.FoodFilterSelectViewPriceModel;
import com.galvalio.brand.food.model.FoodFilterSelectViewCouponAndServiceModel;
import com.mirero.mvc.Identifiable;

import java.io.Serializable;
import java.util.List;

/**
 * 餐饮模块-关键字搜索-餐饮header-筛选
 *
 */
public class KeyWordSearchHeaderFilterModel implements Identifiable, Serializable {
	private List<FoodFilterSelectViewCouponAndServiceModel> activityAndservice;//优惠券/服务
	private List<FoodFilterSelectViewPriceModel> avgPrice;//价格

	public List<FoodFilterSelectViewCouponAndServiceModel> getActivityAndService() {
		return activityAndservice;
	}

	public List<FoodFilterSelectViewPriceModel> getAvgPrice() {
		return avgPrice;
	}
}
