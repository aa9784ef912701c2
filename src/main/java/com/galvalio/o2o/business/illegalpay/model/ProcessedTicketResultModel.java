/*
 * Response model extending BaseErrorModel with a list of inner ticket entries plus a totalCount
 * stored apart from that list. Each entry mixes int amounts (deductionPay, sumPay,
 * invoidcePayment), string money fields such as fine and poundage, and the boolean isCardValid;
 * every field has a getter and none has a setter.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *@category 已处理罚单列表
 */
public class ProcessedTicketResultModel extends BaseErrorModel implements BaseModel,Serializable{
	
	private List<ProcessedTicketDataModel> data;
	/**
	 * Kept independently of data, so nothing here keeps it equal to data.size(); it reads 0 if
	 * never set.
	 */
	private int totalCount;
	
	/** 相应信息数据 */
	public class ProcessedTicketDataModel implements BaseModel,Serializable{
		
		//车牌号
		private String carnumber;
		//记录产生时间
		private String occurTime;
		//唯一Code
		private String uniqueCode;
		//违章确认code
		private String documentcode;
		//扣分
		private int deductionPay;
		//地点
		private String location;
		//用户Id
		private String userID;
		//退款原因
		private String refundReson;
		//地点
		private String locationName;
		//允许处理
		private String canProcess;
		/**
		 * Defaults to 0 when unset, as do deductionPay and invoidcePayment.
		 */
		private int sumPay;
		//预约状态
		private String preorderstatus;
		private String id;
		//罚款
		private String fine;
		//是否有效
		private boolean isCardValid;
		//手续费
		private String poundage;
		//违章原因
		private String reason;
		//等级
		private String degree;
		
		//违章code
		private String violationcode;
		//代办费用
		private int invoidcePayment;
		
		public String getUniqueCode() {
			return uniqueCode;
		}
		public String getDocumentcode() {
			return documentcode;
		}
		public String getUserID() {
			return userID;
		}
		
		public String getRefundReson() {
			return refundReson;
		}
		public String getCarnumber() {
			return carnumber;
		}
		public String getLocationName() {
			return locationName;
		}
		public String getId() {
			return id;
		}
		public String getOccurTime() {
			return occurTime;
		}
		public String getReason() {
			return reason;
		}
		public String getPoundage() {
			return poundage;
		}
		/**
		 * Held as text, unlike the int amounts; adding it to one needs parsing, e.g.
		 * Integer.parseInt("200") + 50 gives 250.
		 */
		public String getFine() {
			return fine;
		}
		public String getLocation() {
			return location;
		}
		/**
		 * Defaults to false when unset, so an absent value reads the same as an explicit false.
		 */
		public boolean isCardValid() {
			return isCardValid;
		}
		public int getSumPay() {
			return sumPay;
		}
		public String getPreorderstatus() {
			return preorderstatus;
		}
		public int getDeductionPay() {
			return deductionPay;
		}
		public String getDegree() {
			return degree;
		}
		public String getViolationcode() {
			return violationcode;
		}
		public String getCanProcess() {
			return canProcess;
		}
		public int getInvoidcePayment() {
			return invoidcePayment;
		}
		
		
	}

	public List<ProcessedTicketDataModel> getData() {
		return data;
	}
	public int getTotalCount() {
		return totalCount;
	}
}
