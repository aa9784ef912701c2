/*
 * Response model extending BaseErrorModel that carries one inner data object of thirteen string
 * fields, exposed through getters only. Neither class has a setter or constructor that assigns
 * these fields, so any field not filled from outside the shown methods reads as null.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**  
 * @desc   自动获取用户信息
 */
public class DiscoverSuppleResultModel extends BaseErrorModel implements BaseModel,Serializable{
	
	/**
	 * Null until assigned, so a chained call such as getData().getAddress() throws
	 * NullPointerException when nothing was filled in. The data class is non-static, so each of
	 * its instances holds a reference to an enclosing result model.
	 */
	private DiscoverSuppleDataModel data;
	
	/** 相应信息数据 */
	public class DiscoverSuppleDataModel implements BaseModel,Serializable{
		
		//车牌号
		private String carNumber;
		//车主长度
		private String carOwner;
		//驾驶证号
		private String drivingLicense;
		//是否存在交通违法
		private String majorViolation;
		//身份证号长度
		private String ownerCard;
		//驾驶证号长度
		private String jashiZhengHao;
		//行使证号长度
		private String xingShiZhengHao;
		//档案编号长度
		private String danganBianHao;
		//车辆证书长度
		private String cheliangZhengShu;
		//车主电话
		private String carOwnerPhone;
		//条形码长度
		private String tiaoXingMa;
		//档案电话长度
		private String filePhone;
		//车主地址
		private String address;

		public String getCarNumber() {
			return carNumber;
		}

		/**
		 * Like the other getters here that end in Len, this returns the stored value field itself
		 * (carOwner), not a separate length field.
		 */
		public String getCarOwnerLen() {
			return carOwner;
		}

		public String getDrivingLicense() {
			return drivingLicense;
		}

		public String getMajorViolation() {
			return majorViolation;
		}

		public String getOwnerCardLen() {
			return ownerCard;
		}

		public String getJashiZhengHaoLen() {
			return jashiZhengHao;
		}

		public String getXingShiZhengHaoLen() {
			return xingShiZhengHao;
		}

		public String getDanganBianHaoLen() {
			return danganBianHao;
		}

		public String getCheliangZhengShuLen() {
			return cheliangZhengShu;
		}

		public String getCarOwnerPhoneLen() {
			return carOwnerPhone;
		}

		public String getTiaoXingMaLen() {
			return tiaoXingMa;
		}

		public String getFilePhoneLen() {
			return filePhone;
		}

		public String getAddress() {
			return address;
		}
		
	}

	public DiscoverSuppleDataModel getData() {
		return data;
	}
	
}
