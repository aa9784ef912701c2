/*
 * Carries one integer registration status, readable only through its getter; it stays 0, none of
 * the listed statuses, until set elsewhere.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class BalanceOpenBillNineNineDataModel implements Serializable{

    //1（未开通）  2（已注册）  4（已开通）
	private int registerStatus;

	public int getRegisterStatus() {
		return registerStatus;
	}

}
