/*
 * Describes one entry in a list of login options: an integer label id, an integer icon id and the
 * LoginController that handles that entry.
 */
package com.galvalio.account.model;

import com.galvalio.account.controller.LoginController;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 第三方登录列表的模型
 * 
 */
public class LoginEntryModel implements BaseModel, Serializable {

	/**
	 * All three values come from the constructor and can be replaced through the setters; no check
	 * is made on the ids or on a null controller.
	 */
	private int mLableId;
	private int mIconId;
	private LoginController mLoginController;
	
	
	public LoginEntryModel(int lableId, int iconId, LoginController loginController) {
		mLableId = lableId;
		mIconId = iconId;
		mLoginController = loginController;
	}
	
	public int getLableId() {
		return mLableId;
	}
	
	public void setLableId(int mLableId) {
		this.mLableId = mLableId;
	}

	
	public int getIconId() {
		return mIconId;
	}

	public void setIconId(int mIconId) {
		this.mIconId = mIconId;
	}

	public LoginController getLoginController() {
		return mLoginController;
	}

	public void setLoginController(LoginController mLoginController) {
		this.mLoginController = mLoginController;
	}

	
	
}
