/*
 * A static holder for one async client and one sync client, the injected client parameter and the
 * error callbacks. init must run first: it builds both clients, gives them one shared
 * PersistentCookieStore and stores the parameter, throwing if it is null. It may also replace the
 * UID cookie name. The cookie helpers read the store from the async client's HttpContext and look
 * up the SESSIONID and UID cookies by name, with an optional domain. executeImpl sends a
 * WandaServerAPI through a given client: it applies the cookie policy, builds the params,
 * dispatches on the HTTP verb and can log the full URL.
 */
package com.mirero.sdk.deprecated.http;

import com.mirero.sdk.net.http.BasicResponse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import org.apache.http.auth.AuthScope;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;

import com.mirero.base.utils.NetworkUtils;
import com.mirero.log.WdLog;

import java.util.List;

public class WandaRestClient {

	// Logs
	protected static String RestClientLog = "NET_LOG";

	// Cookie 中的SESSIONID名称
	private static final String COOKIE_SESSIONID_NAME = "SESSIONID";
	// Cookie 中的UID名称, 由sWandaRestClientParameter的getCookiePrimaryIDKey返回确定
	private static String COOKIE_UID_NAME = "UID";

	// Wanda AsyncHttpClient
	private static AsyncHttpClient sClient;
	/**
	 * The field is typed AsyncHttpClient, but init builds it as a SyncHttpClient, which is what
	 * lets getSyncClient cast it.
	 */
	protected static AsyncHttpClient sSyncClient;

	// 外部需要提供的参数
	protected static WandaRestClientParameter sWandaRestClientParameter = null;
	// 服务器错误处理Handler
	protected static WandaServerErrorHandler sWandaServerErrorHandler = null;
	// Token超时处理Handler
	protected static WandaRestClientTokenExpiredHandler sWandaRestClientTokenExpiredHandler = null;
	// Proxy验证失败的处理
	protected static WandaRestClientProxyAuthRequiredHandler sWandaRestClientProxyAuthRequiredHandler = null;

	// 是否允许http日志
	protected static boolean sEnableLogging = false;

	// 提供给外部的回调

	/**
	 * 
	 * 服务端错误Handler
	 * 
	 */
	public interface WandaServerErrorHandler {

		public void onServerError(int statusCode, String message);
	}

	/**
	 * 
	 * Proxy验证错误Handler
	 * 
	 */
	public interface WandaRestClientProxyAuthRequiredHandler {

		public void onProxyAuthRequired();
	}

	/**
	 * 
	 * Token超时Handler
	 * 
	 */
	public interface WandaRestClientTokenExpiredHandler {

		public void onTokenExpired(WandaServerAPI failedAPI, BasicResponse.APIFinishCallback callback);
	}

	/**
	 * 
	 * 客户端需要提供的参数及错误代码列表
	 * 
	 */
	public static interface WandaRestClientParameter {

		public String getClientVersion();

		public String getErrorMessage(int errorType);

		public String getUDID();

		public boolean isClientRelease();

		public String getCookiePrimaryIDKey();

		// Network Unavailable
		public static final int CLIENT_ERROR_NETWORK_UNAVAILABLE = 0;
		// Network Socket Timeout
		public static final int CLIENT_ERROR_NETWORK_TIMEOUT = 1;
		// Can not convert to JSONObject
		public static final int CLIENT_ERROR_JSON_EXCEPTION = 2;
		// Api response null
		public static final int CLIENT_ERROR_RESPONSE_NULL = 3;
		// Cookied Required
		public static final int CLIENT_ERROR_COOKIE_REQUIRED = 4;
	}

	public static WandaServerErrorHandler getWandaServerErrorHandler() {
		return sWandaServerErrorHandler;
	}

	public static WandaRestClientProxyAuthRequiredHandler getWandaRestClientProxyAuthRequiredHandler() {
		return sWandaRestClientProxyAuthRequiredHandler;
	}

	public static WandaRestClientTokenExpiredHandler getWandaRestClientTokenExpiredHandler() {
		return sWandaRestClientTokenExpiredHandler;
	}

	public static WandaRestClientParameter getWandaRestClientParameter() {
		return sWandaRestClientParameter;
	}

	public static void setWandaRestClientProxyAuthRequiredHandler(
			WandaRestClientProxyAuthRequiredHandler wandaProxyAuthRequiredHandler) {
		WandaRestClient.sWandaRestClientProxyAuthRequiredHandler = wandaProxyAuthRequiredHandler;
	}

	public static void setWandaRestClientTokenExpiredHandler(
			WandaRestClientTokenExpiredHandler wandaExpiredHandler) {
		WandaRestClient.sWandaRestClientTokenExpiredHandler = wandaExpiredHandler;
	}

	/**
	 * 初始化http请求库
	 * 
	 * @param restClientParameter
	 *            此处为参数依赖，客户端必须提供
	 * @param serverErrorHandler
	 *            wanda服务端错误处理
	 * @param enableLogging
	 *            显示http请求日志到控制台
	 */
	public static void init(Context context,
			WandaRestClientParameter restClientParameter,
			WandaServerErrorHandler serverErrorHandler, boolean enableLogging) {
		// 创建http
		String userAgent = AsyncHttpClient.createUserAgentString(context);
		sClient = new AsyncHttpClient(false, 80, 443, userAgent);
		sSyncClient = new SyncHttpClient(false, 80, 443, userAgent);

		// 可重复读的状态保持(保存cookies到本地)
		PersistentCookieStore instance = PersistentCookieStore.getInstance();
		// Both clients share the same store instance. Cookies stored from a sync response are
		// therefore seen by async requests and by the cookie helpers below.
		sClient.setCookieStore(instance);
		sSyncClient.setCookieStore(instance);

		// 注入参数依赖
		if (restClientParameter != null) {
			// Both clients are already rebuilt before this check, so a null parameter still
			// replaces them before the exception is thrown.
			sWandaRestClientParameter = restClientParameter;

			// 如果有特指的Cookie中的UID取法
			String keyStr = sWandaRestClientParameter.getCookiePrimaryIDKey();
			if (!TextUtils.isEmpty(keyStr)) {
				// A null or empty key keeps the current name: "UID" by default, or the value set
				// by an earlier init.
				COOKIE_UID_NAME = keyStr;
			}

		} else {
			throw new IllegalArgumentException();
		}

		// 服务器错误
		sWandaServerErrorHandler = serverErrorHandler;

		// 日志模式
		sEnableLogging = enableLogging;

	}

	public static void setTimeout(int timeout) {
		// The timeout is given in seconds and converted to milliseconds with long math before the
		// cast, so 15 becomes 15000. Only the async client is changed.
		sClient.setTimeout((int) (timeout * 1000L));
	}

	public static void setProxy(Context context, String username, String password) {
		ConnectivityManager lConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = lConnectivityManager.getActiveNetworkInfo();
		// Proxy credentials are set only when the active network is mobile. On Wi-Fi or with no
		// network, this method changes nothing.
		if (mNetworkInfo != null && mNetworkInfo.isAvailable() && mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			String host = NetworkUtils.getProxyHost();
			int port = NetworkUtils.getProxyPort();
			// When getProxyHost returns null, no credentials are set on either client.
			if (null != host) {
				AuthScope pScope = new AuthScope(host, port);
				sClient.setBasicAuth(username, password, pScope);
				sSyncClient.setBasicAuth(username, password, pScope);
			}
		}
	}

	/**
	 * 获取当前cookie存储容器
	 * 
	 * @return
	 */
	private static PersistentCookieStore getCookieStore() {
		// This needs init to have run, because sClient is null until then. It returns null when
		// the context holds no cookie store.
		return (PersistentCookieStore) sClient.getHttpContext().getAttribute(
				ClientContext.COOKIE_STORE);
	}

	/**
	 * 清除Cookie<br>
	 * 涉及到SESSIONID清除，UID并没有删除
	 */
	@Deprecated
	public static void clearCookie(String domain) {
		PersistentCookieStore pPersistentCookieStore = getCookieStore();
		// 清空已有的Ckeies
		if (null != pPersistentCookieStore) {
			List<Cookie> lCookies = pPersistentCookieStore.getCookies();
			// The store is emptied and then rebuilt from the list read just before. Any cookie not
			// skipped below is added back.
			pPersistentCookieStore.clear();
			for (int i = 0; i < lCookies.size(); i++) {
				Cookie cookie = lCookies.get(i);
				if (COOKIE_UID_NAME.equals(cookie.getName())
						&& (TextUtils.isEmpty(domain) || domain.equals(cookie
								.getDomain())))
					continue;
				pPersistentCookieStore.addCookie(cookie);
			}
		}
	}

	/**
	 * 清空当前app客户端的所有cookie
	 */
	public static void clearAllCookies() {
		PersistentCookieStore pPersistentCookieStore = getCookieStore();
		// 清空已有的Ckeies
		if (null != pPersistentCookieStore) {
			pPersistentCookieStore.clear();
		}
	}

	/**
	 * 获取Http所有的Cookie<br>
	 * 
	 * @param domain
	 * @return
	 */
	public static List<Cookie> getCookies(String domain) {
		PersistentCookieStore pPersistentCookieStore = getCookieStore();
		// The domain argument is not used: every stored cookie is returned, or null when there is
		// no store.
		return (null != pPersistentCookieStore) ? pPersistentCookieStore
				.getCookies() : null;
	}

	public static Cookie getCookie(String domain, String name) {
		// 此处Domain不作为必须参数
		if (TextUtils.isEmpty(name)) {
			// A null or empty name is rejected before the store is read.
			throw new IllegalArgumentException();
		}

		PersistentCookieStore pPersistentCookieStore = getCookieStore();
		if (null != pPersistentCookieStore) {
			List<Cookie> lCookies = pPersistentCookieStore.getCookies();
			// The first match in store order wins. With an empty domain, a same-named cookie from
			// any domain can be returned.
			for (int i = 0; i < lCookies.size(); i++) {
				Cookie cookie = lCookies.get(i);
				// 若domain为空返回查询到的第一条
				if (name.equals(cookie.getName())
						&& (TextUtils.isEmpty(domain) || domain.equals(cookie
								.getDomain()))) {
					return cookie;
				}
			}
		}
		return null;
	}

	/**
	 * 获取HTTP请求的当前客户端
	 * 
	 * @return
	 */
	public static final AsyncHttpClient getAsyncClient() {
		return sClient;
	}

	/**
	 * 获取同步请求的客户端
	 * 
	 * @return
	 */
	public static final SyncHttpClient getSyncClient() {
		// The cast holds because init constructs sSyncClient as a SyncHttpClient.
		return (SyncHttpClient) sSyncClient;
	}

	public static final String getUid(String domain) {
		Cookie uidCookie = getUidCookie(domain);
		return (uidCookie != null) ? uidCookie.getValue() : null;
	}

	public static final Cookie getSessionCookie(String domain) {
		return getCookie(domain, COOKIE_SESSIONID_NAME);
	}

	public static final Cookie getUidCookie(String domain) {
		return getCookie(domain, COOKIE_UID_NAME);
	}

	public static final String getSessionId(String domain) {
		Cookie sessionCookie = getSessionCookie(domain);
		return (sessionCookie != null) ? sessionCookie.getValue() : null;
	}

	// ===========Http Send Request=============//

	/**
	 * WandaServerAPI请求
	 * 
	 * @param serverAPI
	 */
	public static RequestHandle execute(WandaServerAPI serverAPI) {
		// This hands off to WandaMobileClientProxy. executeRequest skips that step and sends
		// straight through the async client.
		return WandaMobileClientProxy.execute(serverAPI);
	}

	public static RequestHandle executeRequest(WandaServerAPI serverAPI) {
		return executeImpl(serverAPI, sClient);
	}

	// ====================//
	protected static RequestHandle executeImpl(WandaServerAPI serverAPI,
			AsyncHttpClient syncHttpClient) {
		// 注入
		serverAPI.setRestClientParam(sWandaRestClientParameter);
		// This placeholder is returned when the cookie check aborts, or when the request type
		// matches no case below, so nothing is sent.
		RequestHandle rHandle = new RequestHandle(null);

		// 由Request决定是否需要Cookie
		if (WandaServerAPI.COOKIE_REQUIRED == serverAPI.isCookiedRequired()) {
			String uid = getUid(serverAPI.getDomain());
			String sessionId = getSessionId(serverAPI.getDomain());
			// Both the UID and SESSIONID cookies must be non-empty. If either is missing, the
			// handler gets a failure with status 0 and the cookie-required message as bytes, and
			// no network call is made.
			if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(sessionId)) {
				// cookie required, do nothing.
				serverAPI.mResponseHandler.onFailure(0, null,
						getWandaRestClientParameter().getErrorMessage(
								WandaRestClientParameter.CLIENT_ERROR_COOKIE_REQUIRED)
								.getBytes(), null);
				return rHandle;
			}
		} else if (WandaServerAPI.COOKIE_FORBIDDEN == serverAPI
				.isCookiedRequired()) {
			// COOKIE_FORBIDDEN calls clearCookie for the API's domain first. The default
			// COOKIE_PREFERED leaves the cookies untouched.
			clearCookie(serverAPI.getDomain());
		}

		// This can throw IllegalArgumentException when a required key is missing from the API's
		// params. In that case no request is sent.
		RequestParams p = serverAPI.getRequestParams();

		// Any other type value leaves rHandle as the placeholder and sends nothing.
		switch (serverAPI.getHttpRequestType()) {
		case WandaServerAPI.HTTP_REQUEST_TYPE_GET:
			rHandle = syncHttpClient.get(serverAPI.getUrl(), p,
					serverAPI.getResponseHandler());
			break;

		case WandaServerAPI.HTTP_REQUEST_TYPE_POST:
			rHandle = syncHttpClient.post(serverAPI.getUrl(), p,
					serverAPI.getResponseHandler());
			break;

		case WandaServerAPI.HTTP_REQUEST_TYPE_PUT:
			rHandle = syncHttpClient.put(serverAPI.getUrl(), p,
					serverAPI.getResponseHandler());
			break;

		case WandaServerAPI.HTTP_REQUEST_TYPE_DELETE:
			rHandle = syncHttpClient.delete(null, serverAPI.getUrl(), null, p,
					serverAPI.getResponseHandler());
			break;
		}

		// Logging
		if (sEnableLogging) {
			// The log calls getUrl again after dispatch and joins it with the params. "h/p?a=1"
			// with "b=2" gives "h/p?a=1&b=2". A URL ending in "&" gets no extra separator, and one
			// without "?" gets "?".
			String url = serverAPI.getUrl();
			String params = p.toString();
			if (!TextUtils.isEmpty(params)) {
				if (url.contains("?")) {
					if (url.endsWith("&")) {
						WdLog.d(RestClientLog,
								String.format("%s%s", url, params));
					} else {
						WdLog.d(RestClientLog,
								String.format("%s&%s", url, params));
					}
				} else {
					WdLog.d(RestClientLog,
							String.format("%s?%s", serverAPI.getUrl(), params));
				}
			} else {
				WdLog.d(RestClientLog, String.format("%s", serverAPI.getUrl()));
			}
		}

		return rHandle;
	}

}
