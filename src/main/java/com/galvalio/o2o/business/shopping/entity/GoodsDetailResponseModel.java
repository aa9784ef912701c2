/*
 * Response wrapper carrying one Data goods detail, or null if unset.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 商品详情
 * 
 */
public class GoodsDetailResponseModel extends BaseErrorModel
{
	private Data data;
	
	public Data getData()
	{
		return data;
	}
}
