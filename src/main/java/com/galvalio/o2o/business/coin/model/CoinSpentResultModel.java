package com.galvalio.o2o.business.coin.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *  知客已花费记录API
 */
public class CoinSpentResultModel extends BaseErrorModel implements BaseModel, Serializable{


	/**
     *  优惠券列表
     */
    private List<CoinSpentCouponModel> data;

    
	/**
	 * @return the data
	 */
	public List<CoinSpentCouponModel> getData() {
		// Returns the stored list itself, not a copy; it is null until set, so check it before
		// iterating.
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(List<CoinSpentCouponModel> data) {
		this.data = data;
	}
}
