/*
 * Holds the payment methods offered for a recharge, in a list named reChargelist. Its
 * ZhongyinTongPayTypeData has the same fields as the class of that name in
 * ZhongyinTongPayBankCardModel, but it is a separate type with no setters, so objects of one
 * cannot be passed where the other is expected.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>类名: 充值的支付</p>
 *
 */
public class ZhongyinTongRechargeBankCardModel extends BaseErrorModel implements Serializable{
	/**
	 * 返回的数据实体
	 */
	private Data data;

	/**
	 * Null until data is parsed.
	 */
	public Data getData() {
		return data;
	}
	/**
	 * getReChargelist 支付所需信息
	 */
	public static class Data implements Serializable{
		/**
		 * "reChargelist":[{
		 */
		private List<ZhongyinTongPayTypeData> reChargelist;

		/**
		 * Returns null rather than an empty list when the response has no entries.
		 */
		public List<ZhongyinTongPayTypeData> getReChargelist() {
			return reChargelist;
		}
	}
	/**
	 * 单条支付方式
	 */
	public static class ZhongyinTongPayTypeData implements Serializable{
		/**
		 * 银行卡号
		 */
		private String bankAcctId;
		/**
		 * 银行卡的id
		 */
		private String memberBankAcctId;
		/**
		 * 银行id
		 */
		private String bankId;
		/**
		 * 银行名
		 */
		private String bankName;
		/**
		 * 卡类型
		 */
		private String cardType;
		/**
		 * 银行卡片状态
		 */
		private String cardStatus;
		/**
		 * 收款手机号
		 */
		private String mobile;
		/**
		 * 有效期
		 */
		private String validDate;
		/**
		 * 银行卡图片
		 */
		private String imageUrl;
		/**
		 * 支付方式显示状态
		 */
		private String display;
		/**
		 * 支付类型
		 */
		private String payType;
		/**
		 * 优先级
		 */
		private String priority;

		public String getPayType() {
			return payType;
		}

		/**
		 * priority is text with no setter here; sort by its parsed value, since as Strings "10"
		 * orders before "9".
		 */
		public String getPriority() {
			return priority;
		}


		public String getMemberBankAcctId() {
			return memberBankAcctId;
		}

		public String getCardType() {
			return cardType;
		}

		public String getBankAcctId() {
			return bankAcctId;
		}

		public String getBankId() {
			return bankId;
		}

		public String getBankName() {
			return bankName;
		}

		public String getCardStatus() {
			return cardStatus;
		}

		public String getMobile() {
			return mobile;
		}

		public String getValidDate() {
			return validDate;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getDisplay() {
			return display;
		}
	}
}
