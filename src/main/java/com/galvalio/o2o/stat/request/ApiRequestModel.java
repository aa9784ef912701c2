/*
 * Holds a server response's status code and a message, which may arrive in either of two fields.
 */
package com.galvalio.o2o.stat.request;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 
 * 与server交互的model
 * 
 * status	状态码
 * msg		消息说明
 * 
 */
public class ApiRequestModel implements Serializable {

	private int status;
	
	private String message;
	
	private String msg;

	public int getStatus() {
		return status;
	}

	/**
	 * Prefers message over msg; when both are null or empty, the result is null rather than an
	 * empty string.
	 */
	public String getMessage() {
		if (!TextUtils.isEmpty(message)) {
			return message;
		} else {
			if (!TextUtils.isEmpty(msg)) {
				return msg;
			}
			return null;
		}
	}
}
