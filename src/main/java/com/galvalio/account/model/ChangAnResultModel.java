/*
 * Read-only result holder with status, info, remark and a nested payload carrying a mobile phone
 * number; no setters exist, so values arrive only through direct field writes such as
 * reflection-based deserialization.
 */
package com.galvalio.account.model;

import java.io.Serializable;

/**
 * Descrption: 长安返回的实体类
 *
 */
public class ChangAnResultModel implements Serializable{
	private ChangAnDataModel data;
    private String info;
    private String remark;
    private String status;

    public ChangAnDataModel getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

	
	
	
	
public static class ChangAnDataModel implements Serializable{
		private String mobilePhone;

		public String getMobilePhone() {
			return mobilePhone;
		}
	}
	
}
