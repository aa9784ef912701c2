/*
 * Entry in the bound-card history list; it is read-only apart from the city name and bind time,
 * which have setters.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 绑卡历史列表数据模型
 */
public class SimCardHistoryModel implements BaseModel, Serializable {
	private String cardType;
	private String name;
	private String pcardNo;
	private String tcardNo;
	private String status;
	private String cityName;

	public String getCardType(){
		return cardType;
	}
	
	public String getName(){
		return name;
	}
	
	public String getPcardNo(){
		return pcardNo;
	}
	
	public String getTcardNo(){
		return tcardNo;
	}
	
	public String getStatus(){
		return status;
	}
	
	public String getCityName(){
		return cityName;
	}
	
	/**
	 * Returns the value it just stored, so the call can be used inline; for example,
	 * setCityName("X") yields "X".
	 */
	public String setCityName(String cityName){
		this.cityName = cityName;
		return cityName;
	}
	/**
	 * Declared after the methods; a field's position in the class has no effect in Java.
	 */
	private String bindTime;
	public String getBindTime() {
		return bindTime;
	}
	public void setBindTime(String bindTime) {
		this.bindTime = bindTime;
	} 
}
