/*
 * Holds a UserBindCardInfoModel payload; unlike most sibling response models it has a setter, so
 * callers can replace the payload.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BindCardInfoModel extends BaseErrorModel implements Serializable{
	
	private UserBindCardInfoModel data;

	public UserBindCardInfoModel getData() {
		return data;
	}

	public void setData(UserBindCardInfoModel data) {
		this.data = data;
	}

}
