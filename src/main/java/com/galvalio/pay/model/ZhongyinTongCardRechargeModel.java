package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>类名: ZhongyinTongCardRechargeModel</p>
 * <p>功能描述: 中银通充值</p>
 *
 */
public class ZhongyinTongCardRechargeModel extends BaseErrorModel implements Serializable{
	/**
	 * 返回的数据实体
	 */
	private Data data;

	/**
	 * Null when the response has no data part.
	 */
	public Data getData() {
		return data;
	}
	/**
	 * getReChargelist 用户充值信息
	 */
	public static class Data implements Serializable{
		/**
		 * "reChargelist":[{
		 */
		private List<ZhongyinTongRechargeData> reChargelist;

		/**
		 * May be null or empty when there are no recharge records; callers check before iterating.
		 */
		public List<ZhongyinTongRechargeData> getReChargelist() {
			return reChargelist;
		}
	}
	/**
	 * 单条充值记录
	 */
	public static class ZhongyinTongRechargeData implements Serializable{

		/**
		 * 支付记录的订单号
		 */
		private String outTradeNo;
		/**
		 * 会员编号
		 */
		private String memberCode;
		/**
		 * 渠道编号
		 */
		private String channelType;
		/**
		 * 支付完成时间
		 */
		private String txnEndTime;
		/**
		 * 钱包订单号
		 */
		private String billOrderNo;
		/**
		 * 充值结果
		 * 00-未执行 
         * 01-处理中 
         * 02-支付成功 
         * 03-支付失败 
         * 04-订单撤销 
         * 05-订单过期 
         * 06-退款成功
         * 07-退款失败 
         * 08-支付中断
		 */
		private String payStatus;
		/**
		 * 中银通对应的充值页面url
		 */
		private String pageUrl;
		/**
		 * 支付成功的金额
		 */
		private String payAmount;
		/**
		 * 中银通订单状态
		 */
		private String orderStatus;
		/**
		 * 中银通钱包充值交易流水号
		 */
		private String tradeId;
		/**
		 * 权益金额
		 */
		private String equityAmount;
		/**
		 * 货币类型
		 */
		private String currencyCode;
		private String rtmsValidateElement;
		/**
		 * 商户号
		 */
		private String merchantCode;

		private String authCode;
	}
}
