/*
 * Pairs a SupplyMaterialExtraModel with a SupplyMaterialOrderModel, each read through its own
 * getter and null until filled; no setters exist.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 *@category 补充资料Model
 */
public class SupplyMaterialDataModel implements BaseModel,Serializable{
		
		//资料规则
		private SupplyMaterialExtraModel extraInfoRuleVo;
		//订单返回
		private SupplyMaterialOrderModel orderExtraInfoVo;
	
		
		public SupplyMaterialExtraModel getExtraInfoRuleVo() {
			return extraInfoRuleVo;
		}
		public SupplyMaterialOrderModel getOrderExtraInfoVo() {
			return orderExtraInfoVo;
		}

	
}
