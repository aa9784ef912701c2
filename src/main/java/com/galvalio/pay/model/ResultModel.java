/*
 * Carries a result code and description on top of BaseErrorModel, optionally with a user number,
 * an applet version and an AppsModel.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

public class ResultModel  extends BaseErrorModel {
	
	/**
	 * These fields are package-private, so other classes in this package can read and write them
	 * without going through the setters.
	 */
	String resultCode;
	String resultDes;
	
	
	String appletVersion;
	String userNo;
	AppsModel appsModel;
	
	
	
	/**
	 * There is no no-argument constructor, so every construction must supply a code and
	 * description. appletVersion and appsModel stay null until their setters run.
	 */
	public ResultModel(String resultCode, String resultDes) {
		super();
		this.resultCode = resultCode;
		this.resultDes = resultDes;
	}
	/**
	 * Same as the two-argument constructor but also records userNo, which otherwise stays null
	 * until setUserNo is called.
	 */
	public ResultModel(String resultCode, String resultDes, String userNo) {
		super();
		this.resultCode = resultCode;
		this.resultDes = resultDes;
		this.userNo = userNo;
	}

	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultDes() {
		return resultDes;
	}
	public void setResultDes(String resultDes) {
		this.resultDes = resultDes;
	}
	
	public String getAppletVersion() {
		return appletVersion;
	}
	public void setAppletVersion(String appletVersion) {
		this.appletVersion = appletVersion;
	}
	
	public AppsModel getAppsModel() {
		return appsModel;
	}
	public void setAppsModel(AppsModel appsModel) {
		this.appsModel = appsModel;
	}
	
	public String getUserNo() {
		return userNo;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	

}
