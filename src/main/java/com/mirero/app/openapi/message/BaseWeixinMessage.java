/*
 * Message bodies for WeChat sends supply their own encoded string form.
 */
package com.mirero.app.openapi.message;

public abstract class BaseWeixinMessage {
	public abstract String getEncodedString();
}
