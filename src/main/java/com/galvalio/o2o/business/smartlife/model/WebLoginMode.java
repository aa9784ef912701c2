/*
 * Carries an app id and a redirect URL as two public string fields with no accessors.
 */
package com.galvalio.o2o.business.smartlife.model;

import java.io.Serializable;

/**
 * 验证应用id,并且跳转
 */
public class WebLoginMode implements Serializable{
	public String appid;
	public String redirect_url;
}
