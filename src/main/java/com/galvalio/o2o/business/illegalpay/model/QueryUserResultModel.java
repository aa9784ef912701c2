/*
 * Response model extending BaseErrorModel with a list of inner entries, each holding nine string
 * fields about a car and its owner, readable through getters only.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *@category 用户信息查询
 * 
 */
public class QueryUserResultModel extends BaseErrorModel implements BaseModel,Serializable{
	
	/**
	 * Null until filled, so iterating getData() without a check throws NullPointerException; an
	 * empty list means no entries.
	 */
	private List<QueryUserDataModel> data;
	
	/** 相应信息数据 */
	public class QueryUserDataModel implements BaseModel,Serializable{
		
		//商家号
		private String merchantNo;
		//用户Id
		private String userId;
		//车辆类型
		private String carType;
		//车牌号
		private String carNumber;
		//车辆编码
		private String carCode;
		private String carDriveNumber;
		//省份Id
		private String provinceId;
		//城市Id
		private String cityId;
		//车主人员
		private String carOwer;
		
		public String getMerchantNo() {
			return merchantNo;
		}
		public String getUserId() {
			return userId;
		}
		public String getCarType() {
			return carType;
		}
		public String getCarNumber() {
			return carNumber;
		}
		public String getCarCode() {
			return carCode;
		}
		public String getCarDriveNumber() {
			return carDriveNumber;
		}
		/**
		 * provinceId and cityId are strings, so matching them against other ids is a text
		 * comparison.
		 */
		public String getProvinceId() {
			return provinceId;
		}
		public String getCityId() {
			return cityId;
		}
		public String getCarOwer() {
			return carOwer;
		}
		
	}

	public List<QueryUserDataModel> getData() {
		return data;
	}
}
