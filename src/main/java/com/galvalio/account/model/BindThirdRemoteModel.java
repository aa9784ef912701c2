/*
 * Response wrapper that adds a single BindThirdDataModel payload to the fields inherited from
 * BaseErrorModel; data stays null until it is set.
 */
package com.galvalio.account.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Descrption: 第三方账号绑定成功后返回的json实体类
 *
 */
public class BindThirdRemoteModel extends BaseErrorModel implements Serializable{

	private BindThirdDataModel data;

	public BindThirdDataModel getData() {
		return data;
	}

	public void setData(BindThirdDataModel data) {
		this.data = data;
	}

}
