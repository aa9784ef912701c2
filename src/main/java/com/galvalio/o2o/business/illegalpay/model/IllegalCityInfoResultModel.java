/*
 * Response model extending BaseErrorModel that nests a list of province entries, each holding its
 * own list of city detail models, so a lookup walks getData(), then getCities().
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *@category 违章城市信息数据
 * 
 */
public class IllegalCityInfoResultModel extends BaseErrorModel implements BaseModel,Serializable{
	
	private List<IllegalCityInfoDataModel> data;
	
	/** 相应信息数据 */
	public class IllegalCityInfoDataModel implements BaseModel,Serializable{
		
		//省份
		private String provinceID;
		//省份名称
		private String provinceName;
		//省份前缀
		private String provincePrefix;
		
		/**
		 * Null if unfilled; iterating getCities() without a null check throws
		 * NullPointerException.
		 */
		private List<IllegalCityInfoDetailModel> cities;
		
		public List<IllegalCityInfoDetailModel> getCities() {
			return cities;
		}
		public String getProvinceID() {
			return provinceID;
		}
		public String getProvinceName() {
			return provinceName;
		}
		public String getProvincePrefix() {
			return provincePrefix;
		}

	}

	/**
	 * Returns the stored list itself, so changes made through it alter this model.
	 */
	public List<IllegalCityInfoDataModel> getData() {
		return data;
	}
	
	
}
