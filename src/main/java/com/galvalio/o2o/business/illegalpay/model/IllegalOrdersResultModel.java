/*
 * Response model extending BaseErrorModel with one inner data object of eighteen order and payment
 * values behind getters and no setters. payOrderAmount is the only int; totals, status, flags and
 * counts are all strings.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 *@category 违章结账订单实体  普通
 */
public class IllegalOrdersResultModel extends BaseErrorModel implements BaseModel,Serializable{
	
	/**
	 * Null until filled, in which case any getter chained on getData() throws
	 * NullPointerException.
	 */
	private IllegalOrdersDataModel data;
	
	/** 相应信息数据 */
	public class IllegalOrdersDataModel implements BaseModel,Serializable{
		
		//支付金额
		private int payOrderAmount;
		//支付单号
		private String payOrderNo;
		//商家号
		private String merchantNo;
		//订单Id
		private String orderId;
		//订单号
		private String orderNo;
		//车牌号
		private String carNumber;
		//订单创建时间
		private String createTime;
		//订单明细 
		private String orderDetails;
		//订单状态
		private String orderStatus;
		//支付类型
		private String payType;
		//是否需要邮寄
		private String isPost;
		//邮寄地址
		private String postReceiveAddress;
		//收件人姓名
		private String postReceiveName;
		//收件人联系方式
		private String postReceivePhone;
		//订单总额
		private String orderTotal;
		//用户Id
		private String userId;
		//订单记录条数
		private String recordsCount;
		private String preOrderTotal;
		
		public String getPayOrderNo() {
			return payOrderNo;
		}
		public String getMerchantNo() {
			return merchantNo;
		}
		/**
		 * Returns 0 when the amount was never set, which callers cannot tell apart from a real
		 * zero amount.
		 */
		public int getPayOrderAmount() {
			return payOrderAmount;
		}
		public String getOrderId() {
			return orderId;
		}
		public String getOrderNo() {
			return orderNo;
		}
		public String getCarNumber() {
			return carNumber;
		}
		public String getCreateTime() {
			return createTime;
		}
		public String getOrderStatus() {
			return orderStatus;
		}
		public String getPayType() {
			return payType;
		}
		/**
		 * A String flag, so checks compare text; null means unset rather than false.
		 */
		public String getIsPost() {
			return isPost;
		}
		public String getPostReceiveAddress() {
			return postReceiveAddress;
		}
		public String getPostReceiveName() {
			return postReceiveName;
		}
		public String getPostReceivePhone() {
			return postReceivePhone;
		}
		public String getUserId() {
			return userId;
		}
		public String getRecordsCount() {
			return recordsCount;
		}
		public String getPreOrderTotal() {
			return preOrderTotal;
		}
		/**
		 * The details arrive as one String, not a list; this class does no splitting or parsing
		 * into items.
		 */
		public String getOrderDetails() {
			return orderDetails;
		}
		/**
		 * Unlike payOrderAmount, the total is text, so summing needs parsing first, e.g. new
		 * BigDecimal("120.50").
		 */
		public String getOrderTotal() {
			return orderTotal;
		}
	}

	public IllegalOrdersDataModel getData() {
		return data;
	}
}
