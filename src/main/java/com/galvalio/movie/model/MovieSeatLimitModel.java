/*
 * Holds three seat purchase limits as plain ints. They are the minimum and maximum when a
 * marketing activity applies, and the maximum when none does. The constructor stores them exactly
 * as given, in that order.
 */
package com.galvalio.movie.model;

import java.io.Serializable;

/**
 * 影票座位最大购买数
 * 
 */
public class MovieSeatLimitModel implements Serializable {

	public int orderPromotionMinLimit; // 营销活动最小限购
	public int orderPromotionMaxLimit; // 营销活动最大限购
	public int orderMaxLimit; // 订单无营销活动可以选择的最大限购

	public MovieSeatLimitModel(int orderPromotionMinLimit, int orderPromotionMaxLimit, int orderMaxLimit) {
		this.orderPromotionMinLimit = orderPromotionMinLimit;
		this.orderPromotionMaxLimit = orderPromotionMaxLimit;
		this.orderMaxLimit = orderMaxLimit;
	}

}
