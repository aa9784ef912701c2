/*
 * Plain mutable bean of six string fields, each with a matching getter and setter and no
 * validation or conversion between them.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 *@desc 违章信息的列表model
 * 
 */
public class IllegalCarInfoModel implements BaseModel,Serializable{
	
	private String carName;
	//违章条数
	private String illegalNumber;
	//罚款
	private String fines;
	private String marking;
	private String carCode;
	private String carDriveNumber;
	
	public String getCarName() {
		return carName;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}
	/**
	 * The count is a String, so any arithmetic or comparison on it needs parsing first, which
	 * fails on null or non-numeric text.
	 */
	public String getIllegalNumber() {
		return illegalNumber;
	}
	public void setIllegalNumber(String illegalNumber) {
		this.illegalNumber = illegalNumber;
	}
	public String getMarking() {
		return marking;
	}
	public void setMarking(String marking) {
		this.marking = marking;
	}
	/**
	 * Also a String; a value such as "200" must go through Integer.parseInt before it can be added
	 * to another amount.
	 */
	public String getFines() {
		return fines;
	}
	public void setFines(String fines) {
		this.fines = fines;
	}
	public String getCarCode() {
		return carCode;
	}
	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}
	public String getCarDriveNumber() {
		return carDriveNumber;
	}
	public void setCarDriveNumber(String carDriveNumber) {
		this.carDriveNumber = carDriveNumber;
	}
	
}
