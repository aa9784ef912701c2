/*
 * Wraps a list of AppletInfo entries; the getter and setter hand over the same list reference
 * without copying.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.ArrayList;

public class AppsModel  extends BaseErrorModel{

	/**
	 * applet列表
	 */
	ArrayList<AppletInfo> applets;

	public ArrayList<AppletInfo> getApplets() {
		return applets;
	}

	public void setApplets(ArrayList<AppletInfo> applets) {
		this.applets = applets;
	}
	
}
