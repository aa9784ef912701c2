/*
 * Response whose payload carries one string, h5, with a getter.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class CreditAgreement extends Response<CreditAgreement.Data>{

	/**
	 * Non-static inner class, so each instance is tied to an enclosing CreditAgreement.
	 */
	public class Data implements Serializable{
		private String h5;

		public String getH5(){
			return h5;
		}
	}
}
