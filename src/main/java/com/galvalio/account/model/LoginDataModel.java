/*
 * Wraps a GalvalioUserModel as the data payload on top of the BaseErrorModel fields; getData
 * returns null until a payload is set.
 */
package com.galvalio.account.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Descrption: 第三方登录后台返回的json数据集合类
 *
 */
public class LoginDataModel extends BaseErrorModel implements Serializable{

	private GalvalioUserModel data;

	public GalvalioUserModel getData() {
		return data;
	}

	public void setData(GalvalioUserModel data) {
		this.data = data;
	}


}
