/*
 * Read-only holder of thirteen string values: one for each field of SupplyMaterialExtraModel
 * except orderId, plus carNumber and address, which have no match there. Only getters exist, so
 * any field not filled from outside reads as null.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 *@category 展示所需资料
 */
public class SupplyMaterialOrderModel implements BaseModel,Serializable{
		
		//车牌号
		private String carNumber;
		//车主姓名
		private String carOwner;
		//车主电话
		private String carOwnerPhone;
		//车辆证书
		private String cheliangZhengShu;
		//档案编号
		private String danganBianHao;
		//主驾驶证号
		private String drivingLicense;
		//档案电话
		private String filePhone;
		//驾驶证号
		private String jashiZhengHao;
		//行驶证号
		private String xingShiZhengHao;
		/**
		 * Shares its exact name with a field in SupplyMaterialExtraModel, as drivingLicense does;
		 * these are the two names the classes share without a Len suffix.
		 */
		private String majorViolation;
		private String ownerCard;
		private String tiaoXingMa;
		private String address;
		
		
		/**
		 * Returns null when unset; no default or empty string is substituted.
		 */
		public String getAddress() {
			return address;
		}
		public String getCarNumber() {
			return carNumber;
		}
		public String getCarOwner() {
			return carOwner;
		}
		public String getCarOwnerPhone() {
			return carOwnerPhone;
		}
		public String getCheliangZhengShu() {
			return cheliangZhengShu;
		}
		public String getDanganBianHao() {
			return danganBianHao;
		}
		public String getDrivingLicense() {
			return drivingLicense;
		}
		public String getFilePhone() {
			return filePhone;
		}
		public String getJashiZhengHao() {
			return jashiZhengHao;
		}
		public String getMajorViolation() {
			return majorViolation;
		}
		public String getOwnerCard() {
			return ownerCard;
		}
		public String getTiaoXingMa() {
			return tiaoXingMa;
		}
		public String getXingShiZhengHao() {
			return xingShiZhengHao;
		}
		
	}
