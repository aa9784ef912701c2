/*
 * Models the bill instalment listing. data holds a RepaymentDataModel with the row count, total
 * amount, end row of the page and the list of WaitRepayListModel entries awaiting repayment. Both
 * nested classes are static, so they exist without an enclosing RepaymentModel. Each entry keeps
 * an isSelected flag alongside its server fields, and its equals identifies entries by billOrderId
 * alone.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 账单---分期信息Model
 */
public class RepaymentModel extends BaseErrorModel implements BaseModel {
	
	private RepaymentDataModel data;

	public RepaymentDataModel getData() {
		return data;
	}

	public void setData(RepaymentDataModel data) {
		this.data = data;
	}

	/**
	 * Counts and amounts are strings here, so totalRowNum and lastRowNum must be parsed before any
	 * arithmetic with them.
	 */
	public static class RepaymentDataModel implements BaseModel, Serializable{
		/**
		 * 待结款总条数
		 */
		private String totalRowNum;
		/**
		 * 待结款总金额
		 */
		private String totalAmt;
		/**
		 * 该页结束行号
		 */
		private String lastRowNum;
		/**
		 * 待结款列表
		 */
		private List<WaitRepayListModel> waitRepayList;
		
		public String getTotalRowNum() {
			return totalRowNum;
		}

		public void setTotalRowNum(String totalRowNum) {
			this.totalRowNum = totalRowNum;
		}

		public String getTotalAmt() {
			return totalAmt;
		}

		public void setTotalAmt(String totalAmt) {
			this.totalAmt = totalAmt;
		}

		public String getLastRowNum() {
			return lastRowNum;
		}

		public void setLastRowNum(String lastRowNum) {
			this.lastRowNum = lastRowNum;
		}

		/**
		 * Returns the list itself, not a copy, so adding or removing entries through it changes
		 * this model; the value is null until set.
		 */
		public List<WaitRepayListModel> getWaitRepayList() {
			return waitRepayList;
		}

		public void setWaitRepayList(List<WaitRepayListModel> waitRepayList) {
			this.waitRepayList = waitRepayList;
		}

		/**
		 * Some field declarations, such as productDesc and repayInfo, sit among the methods. Java
		 * resolves fields regardless of their order, so moving them changes nothing.
		 */
		public static class WaitRepayListModel implements BaseModel,Serializable{

			/**
			 * 列表条目是否被选中
			 */
			private boolean isSelected = false;
			/**
			 * 当前条目标志位
			 */
			private String rowNum;
			/**
			 * 交易流水
			 */
			private String billOrderId;
			/**
			 * 交易流水
			 */
			private String tradeId;
			/**
			 * 交易流水
			 */
			private String ateTradeId;
			
			/**
			 * 交易卡号后四位
			 */
			private String txnAcctNo;
			/**
			 * 交易状态
			 */
			private String txnStatus;
			/**
			 * 交易状态名
			 */
			private String txnStatusName;
			
			/**
			 * 剩余天数
			 */
			private String leftDays;

			/**
			 * 交易金额
			 */
			private String txnAmt;
			/**
			 * 交易时间
			 */
			private String txnTime;
			/**
			 * 交易期数
			 */
			private String stages;
			/**
			 * 当期期数
			 */
			private String currentStage;
			/**
			 * 应还款日
			 */
			private String repayDate;
			/**
			 * 交易商户
			 */
			private String subMerchant;

			/**
			 * 分期还款详情简介
			 */
			private String stageInfo;
			
			/**
			 * isSelected starts false and is not part of equals, so selecting or deselecting an
			 * entry never changes which entries count as equal.
			 */
			public boolean isSelected() {
				return isSelected;
			}

			public void setSelected(boolean isSelected) {
				this.isSelected = isSelected;
			}
			/**
			 * 商品描述
			 */
			private String productDesc;
			
			public String getRowNum() {
				return rowNum;
			}

			public void setRowNum(String rowNum) {
				this.rowNum = rowNum;
			}

			public String getBillOrderId() {
				return billOrderId;
			}

			public void setBillOrderId(String billOrderId) {
				this.billOrderId = billOrderId;
			}

			public String getTradeId() {
				return tradeId;
			}

			public void setTradeId(String tradeId) {
				this.tradeId = tradeId;
			}

			public String getAteTradeId() {
				return ateTradeId;
			}

			public void setAteTradeId(String ateTradeId) {
				this.ateTradeId = ateTradeId;
			}

			public String getTxnAcctNo() {
				return txnAcctNo;
			}

			public void setTxnAcctNo(String txnAcctNo) {
				this.txnAcctNo = txnAcctNo;
			}

			public String getTxnStatus() {
				return txnStatus;
			}

			public void setTxnStatus(String txnStatus) {
				this.txnStatus = txnStatus;
			}

			public String getTxnStatusName() {
				return txnStatusName;
			}

			public void setTxnStatusName(String txnStatusName) {
				this.txnStatusName = txnStatusName;
			}

			public String getLeftDays() {
				return leftDays;
			}

			public void setLeftDays(String leftDays) {
				this.leftDays = leftDays;
			}

			public String getTxnAmt() {
				return txnAmt;
			}

			public void setTxnAmt(String txnAmt) {
				this.txnAmt = txnAmt;
			}

			public String getTxnTime() {
				return txnTime;
			}

			public void setTxnTime(String txnTime) {
				this.txnTime = txnTime;
			}

			public String getStages() {
				return stages;
			}

			public void setStages(String stages) {
				this.stages = stages;
			}

			public String getCurrentStage() {
				return currentStage;
			}

			public void setCurrentStage(String currentStage) {
				this.currentStage = currentStage;
			}

			public String getRepayDate() {
				return repayDate;
			}

			public void setRepayDate(String repayDate) {
				this.repayDate = repayDate;
			}

			public String getSubMerchant() {
				return subMerchant;
			}

			public void setSubMerchant(String subMerchant) {
				this.subMerchant = subMerchant;
			}

			public String getStageInfo() {
				return stageInfo;
			}

			public void setStageInfo(String stageInfo) {
				this.stageInfo = stageInfo;
			}

			public String getProductDesc() {
				return productDesc;
			}

			public void setProductDesc(String productDesc) {
				this.productDesc = productDesc;
			}

			public String getRepayInfo() {
				return repayInfo;
			}

			public void setRepayInfo(String repayInfo) {
				this.repayInfo = repayInfo;
			}

			/**
			 * 应还款还期信息
			 */
			private String repayInfo;
			
			// 以账单订单号判断是否为同一条目
			@Override
			public boolean equals(Object o) {
				// The null check runs first so that the instanceof test and the field access below
				// never see null; equals(null) therefore returns false.
				if (o == null) {
					return false;
				}
				if (o == this) {
					return true;
				}

				// Two entries with billOrderId "B1" are equal even if every other field differs,
				// such as tradeId or txnAmt. List.contains, indexOf and remove therefore match
				// entries by billOrderId.
				if (o instanceof WaitRepayListModel) {
					
					WaitRepayListModel model = (WaitRepayListModel)o;
					// This entry's billOrderId must be non-null, or this line throws
					// NullPointerException; a null billOrderId on the other entry only yields
					// false.
					return billOrderId.equals(model.billOrderId);
				} else {
					return false;
				}
				
			}
		}
	}
	
}
