/*
 * Serializable holder of a third-party payment entry's amount, channel name and channel code; only
 * the amount and the name have getters.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class PayThirdPartyModel implements Serializable{

	
	private String amount;
	private String chnName;
	private String payChn;
	
	public String getChnName(){
		return chnName;
	}
	
	public String getAmount(){
		return amount;
	}
	
	
}
