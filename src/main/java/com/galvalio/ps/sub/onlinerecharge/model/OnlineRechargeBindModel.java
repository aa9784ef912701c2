/*
 * Types a Response whose Data payload carries one card number string, with a getter and no setter,
 * so the field stays null until a reflective reader fills it.
 */
package com.galvalio.ps.sub.onlinerecharge.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class OnlineRechargeBindModel extends Response<OnlineRechargeBindModel.Data> {

    public static class Data implements BaseModel, Serializable {
	    private String cardNo;

		public String getCardNo() {
			return cardNo;
		}


    }

}
