/*
 * Sends a templated WeChat message to users through the open API. The constructor stores every
 * field. getRequestParams turns the recipient, account, template, encoded message body, optional
 * link, message type and times into form parameters. getUrl appends an appid, a timestamp and an
 * MD5 signature to the base URL. The token is used only for signing and is never sent as a
 * parameter.
 */
package com.mirero.app.openapi;

import android.text.TextUtils;

import com.mirero.app.openapi.message.BaseWeixinMessage;
import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OpenAPISendWeixinMessage extends WanhuiOpenAPI {
	
	/**
	 * 微信公共账号标志位
	 */
	public static final int WEIXIN_PUBLIC_ACCOUNT_WANHUI = 1;
	
	/**
	 * 模板id
	 */
	public static final int WEIXIN_TEMPLATE_CONSUME_NOTIFICATION = 1;
	public static final int WEIXIN_TEMPLATE_FILM_TICKET_NOTIFICATION = 2;
	
	
	/**
	 * 消息类型
	 */
	public static final int WEIXIN_MESSAGE_TYPE_CONFIRM = 0; // 通知类
	public static final int WEIXIN_MESSAGE_TYPE_MARKETING = 1; // 营销类
	
	private static final String RELATIVE_URL = "/message/send_weixin_msg";
	private final String mToken, mAppId, mUid;
	private final int mAccountType, mTemplateId, mMessageType;
	private final BaseWeixinMessage mMessage;
	private final String mUrl;
	private final long mValidTime, mSendTime;

	public OpenAPISendWeixinMessage(
			String token,
			String appid,
			String uid,
			int account_type,
			int tmpl_id,
			BaseWeixinMessage data,
			String url,
			int content_type,
			long valid_time,
			long send_time) {
		super(RELATIVE_URL);
		mToken = token;
		mAppId = appid;
		mUid = uid;
		mAccountType = account_type;
		mTemplateId = tmpl_id;
		mMessage = data;
		mUrl = url;
		mMessageType = content_type;
		mValidTime = valid_time;
		mSendTime = send_time;
	}
	
	protected int getHttpRequestType() {
		return 2;
	}
	
	public int isCookiedRequired() {
		return 2;
	}
	
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("user_ids", mUid);
		ret.put("pub_account", Integer.toString(mAccountType));
		ret.put("tmpl_id", Integer.toString(mTemplateId));
		// The message must be non-null; its own encoder supplies the body already URL-encoded.
		ret.put("data", mMessage.getEncodedString());
		// A null or empty link is left out, and the link is also dropped if UTF-8 encoding throws.
		if (!TextUtils.isEmpty(mUrl)) {
			try {
				ret.put("url", URLEncoder.encode(mUrl, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// nothing
			}
		}
		ret.put("content_type", Integer.toString(mMessageType));
		ret.put("valid_time", Long.toString(mValidTime));
		ret.put("send_time", Long.toString(mSendTime));
		
		return ret;
	}
	
	public String getUrl() {
		String url = super.getUrl();
		StringBuilder signBuilder = new StringBuilder();
		// The timestamp is taken on each call, so every URL carries a fresh signature. For
		// example, token "t", ts "1000" and appid "a" sign the MD5 of "t1000a".
		String ts = Long.toString(System.currentTimeMillis());
		signBuilder.append(mToken);
		signBuilder.append(ts);
		signBuilder.append(mAppId);

		url += "?appid=" + mAppId + "&ts=" + ts + "&sign=" + Md5Utils.md5(signBuilder.toString());
		return url;
	}

}
