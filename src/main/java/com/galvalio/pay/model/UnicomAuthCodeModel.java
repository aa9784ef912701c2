/*
 * Holds the result of the identity check: an error-aware outer model wrapping UnicomAuthCodeData,
 * whose four values are all Strings.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/** 联通二嗲业务 身份验证认证！保存返回结果 */
public class UnicomAuthCodeModel extends BaseErrorModel implements BaseModel, Serializable {
	/** 鉴权接口 返回的数据 */
	private UnicomAuthCodeData data;
	/**
	 * 身份验证通过,返回鉴权结果
	 */
	public UnicomAuthCodeData getData() {
		return data;
	}

	/**
	 * No setters exist, so status, validate, authCode and times can only be filled by
	 * reflection-based parsing or by code inside this class; times must be parsed before any
	 * arithmetic.
	 */
	public static class UnicomAuthCodeData implements BaseModel, Serializable {
		/** 鉴权状态码 */
		private String status;
		/** 身份validate状态校验时使用 */
		private String validate;
		/** 身份授权码 */
		private String authCode;
		/** 失败次数*/
		private String times;
		/**
		 * 鉴权状态码
		 */
		public String getStatus() {
			return status;
		}
		/**
		 * 身份验证编码
		 */
		public String getValidate() {
			return validate;
		}

		/**
		 * 权限码
		 */
		public String getAuthCode() {
			return authCode;
		}

		/**
		 * 当前失败次数
		 */
		public String getTimes() {
			return times;
		}
	}
}
