/*
 * Read-only holder of twelve string fields that pair by name with fields of
 * SupplyMaterialOrderModel, e.g. tiaoXingMaLen here with tiaoXingMa there. Only getters exist, so
 * an unfilled field reads as null.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 *@category 展示所需资料
 */
public class SupplyMaterialExtraModel implements BaseModel,Serializable{
		
		//车主姓名
		private String carOwnerLen;
		//车主电话
		private String carOwnerPhoneLen;
		//车辆证书
		private String cheliangZhengShuLen;
		//档案编号
		private String danganBianHaoLen;
		//主驾驶证号
		private String drivingLicense;
		//档案电话
		private String filePhoneLen;
		//驾驶证号
		private String jashiZhengHaoLen;
		//行驶证号
		private String xingShiZhengHaoLen;
		private String majorViolation;
		/**
		 * The only field here with no same-named or Len-suffixed counterpart in
		 * SupplyMaterialOrderModel.
		 */
		private String orderId;
		private String ownerCardLen;
		private String tiaoXingMaLen;
	
		/**
		 * Returned as text; converting it, e.g. Integer.parseInt("18") giving 18, throws
		 * NumberFormatException on null or empty text.
		 */
		public String getCarOwnerLen() {
			return carOwnerLen;
		}
		public String getCarOwnerPhoneLen() {
			return carOwnerPhoneLen;
		}
		public String getCheliangZhengShuLen() {
			return cheliangZhengShuLen;
		}
		public String getDanganBianHaoLen() {
			return danganBianHaoLen;
		}
		public String getDrivingLicense() {
			return drivingLicense;
		}
		public String getFilePhoneLen() {
			return filePhoneLen;
		}
		public String getJashiZhengHaoLen() {
			return jashiZhengHaoLen;
		}
		public String getMajorViolation() {
			return majorViolation;
		}
		public String getOrderId() {
			return orderId;
		}
		public String getOwnerCardLen() {
			return ownerCardLen;
		}
		public String getTiaoXingMaLen() {
			return tiaoXingMaLen;
		}
		public String getXingShiZhengHaoLen() {
			return xingShiZhengHaoLen;
		}
		
	}
