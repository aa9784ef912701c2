/*
 * Read-only holder of sixteen string fields with getters only. Every value, including proxyEnable
 * and the Len-suffixed fields, is text, so a caller needing a number or boolean must convert it,
 * and null means the field was never filled.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 *@desc 违章城市详细信息model
 * 
 */
public class IllegalCityInfoDetailModel implements BaseModel,Serializable{
	
	//城市ID号
	private String cityID;
	//城市名称
	private String cityName;
	/**
	 * Held alongside cityName; nothing here fills one from the other, so either can be null on its
	 * own.
	 */
	private String name;
	//车牌前缀
	private String carNumberPrefix;
	//车辆编号长度
	private String carCodeLen;
	//发动机号长度
	private String carEngineLen;
	//车主姓名长度
	private String carOwnerLen;
	//是否支持代办
	private String proxyEnable;
	//行驶证号长度
	private String xingShiZhengHaoLen;
	//条形码长度
	private String tiaoXingMaLen;
	//车主身份证号长度
	private String ownerCardLen;
	//重大违章提取标识
	private String majorViolation;
	//驾驶证号长度
	private String jashiZhengHaoLen;
	//驾驶证与名字
	private String drivingLicense;
	//档案长度
	private String danganBianHaoLen;
	//车辆证书长度
	private String cheliangZhengShuLen;
	
	public String getCityID() {
		return cityID;
	}
	public String getCityName() {
		return cityName;
	}
	public String getName() {
		return name;
	}
	public String getCarNumberPrefix() {
		return carNumberPrefix;
	}
	/**
	 * Returned as text, e.g. "6"; Integer.parseInt("6") gives 6, while null or empty text throws
	 * NumberFormatException.
	 */
	public String getCarCodeLen() {
		return carCodeLen;
	}
	public String getCarEngineLen() {
		return carEngineLen;
	}
	public String getCarOwnerLen() {
		return carOwnerLen;
	}
	/**
	 * A String rather than a boolean, so a check on it compares text, and this class fixes no set
	 * of accepted values.
	 */
	public String getProxyEnable() {
		return proxyEnable;
	}
	public String getXingShiZhengHaoLen() {
		return xingShiZhengHaoLen;
	}
	public String getTiaoXingMaLen() {
		return tiaoXingMaLen;
	}
	public String getOwnerCardLen() {
		return ownerCardLen;
	}
	public String getMajorViolation() {
		return majorViolation;
	}
	public String getJashiZhengHaoLen() {
		return jashiZhengHaoLen;
	}
	public String getDrivingLicense() {
		return drivingLicense;
	}
	public String getDanganBianHaoLen() {
		return danganBianHaoLen;
	}
	public String getCheliangZhengShuLen() {
		return cheliangZhengShuLen;
	}
	
}
