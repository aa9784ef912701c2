/*
 * Tracks the member login state and sends the member account requests. Three fields hold the
 * state: mUid and mSessionId are read from WandaRestClient for the member domain, and mLoginStatus
 * mirrors the "loginstatus" value in the default SharedPreferences, which this object watches as a
 * change listener. Each request method builds an API object, wraps it in a
 * WandaHttpResponseHandler with a callback, then calls WandaRestClient.execute; callbacks get a
 * response status where 0 means success. Successful phone login, WeChat login and password reset
 * refresh the three fields and send a local LOGIN broadcast, while logout resets them and sends
 * LOGOUT.
 */
package com.mirero.app.member;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mirero.app.member.net.LoginAPICheckSms;
import com.mirero.app.member.net.LoginAPICreateMobileUser;
import com.mirero.app.member.net.LoginAPIGetAuthCode;
import com.mirero.app.member.net.LoginAPIIsAuthCorrect;
import com.mirero.app.member.net.LoginAPILogin;
import com.mirero.app.member.net.LoginAPILogout;
import com.mirero.app.member.net.LoginAPIResetPasswd;
import com.mirero.app.member.net.LoginAPIUserExist;
import com.mirero.app.member.net.LoginAPIWXBindPhone;
import com.mirero.app.member.net.LoginAPIWXLogin;
import com.mirero.app.member.net.UserAPIChangePasswd;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.net.InfoAPIStaticTxt;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.calvotor.app.model.CinemaGlobal;

/**
 * Create it with the application context; it stays registered as a preference listener, so
 * mLoginStatus follows any write of the login status key to the default preferences, from this
 * object or elsewhere.
 */
public class LoginModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String BIND_PHONE_STATUS_SP = "bindPhoneStatusSP";

    public static final int BIND_STATUS_PHONE_BOUND = 1;
    public static final int BIND_STATUS_PHONE_UNBOUND = 0;

	public static final int CANCEL = -1;
	public static final int STEP_OAUTH_SUCCESS = 1; // oauth（第三方登录）成功
	public static final int STEP_OAUTH_FAIL = 2; // oauth（第三方登录）失败
	public static final int STEP_GET_OAUTH_NICK_SUCCESS = 3; // 获取第三方登录用户昵称成功
	public static final int STEP_GET_OAUTH_NICK_FAIL = 4; // 获取第三方登录用户昵称失败
	/**
	 * Of these step codes, the methods here pass only STEP_LOGIN_SUCCESS, STEP_LOGIN_FAIL,
	 * STEP_CREATEUSER_SUCCESS and STEP_CREATEUSER_FAIL to OnAPIInProgress.
	 */
	public static final int STEP_IS_USER_EXIST_SUCCESS = 5;
	public static final int STEP_IS_USER_EXIST_FAIL = 6;
	public static final int STEP_LOGIN_SUCCESS = 7;
	public static final int STEP_LOGIN_FAIL = 8;
	public static final int STEP_CREATEUSER_SUCCESS = 9;
	public static final int STEP_CREATEUSER_FAIL = 10;

    /**
     * Zero means logged out and any other value means logged in; setLoginState stores 1 while the
     * WeChat login stores 7, and isLogin treats both as logged in.
     */
    private int mLoginStatus = 0;
    /**
     * Empty or "0" means no user; logout sets "0".
     */
    private String mUid;
    private String mSessionId;

    /**
     * Kept in the default shared preferences so the status survives restarts; writes through mSP
     * are picked up by onSharedPreferenceChanged.
     */
    private static final String PRESIST_LOGINSTATUS_KEY = "loginstatus";

    private final SharedPreferences mSP;

    public interface OnLoginAPIEventListener {

		/**
		 * Gets one STEP_* code just before OnAPIFinish; only register, loginMobile and loginWX
		 * call it, the other methods call only OnAPIFinish.
		 */
		void OnAPIInProgress(int step);

		void OnAPIFinish(int http_status, String err_msg);

    }

	/**
	 * The listener is registered before the status is loaded, and the status is read from
	 * preferences only when a user id exists.
	 */
	public LoginModel(Context appCtx) {
		mSP = PreferenceManager.getDefaultSharedPreferences(appCtx);
		mSP.registerOnSharedPreferenceChangeListener(this);

		try {
			mUid = WandaRestClient.getUid(getDomain());
		} catch (NumberFormatException e) {
			// A user id that cannot be parsed counts as no user, so the object starts logged out
			// instead of failing.
			mUid = "0";
		}
		// Example: a uid of "0" leaves status 0 even if the preferences still hold 1 from an
		// earlier session; a uid of "123" takes whatever status the preferences hold.
		if (TextUtils.isEmpty(mUid) || mUid.equals("0")) {
			mLoginStatus = 0;
		} else {
			loadSharedPreference();
		}
		// The session id is read whatever the login state, so it may be non-null while logged out.
		mSessionId = WandaRestClient.getSessionId(getDomain());
	}

    /**
     * Login API
     */

    /**
     * 返回当前用户是否已登录；登录status非0即为已登录
     * 
     * @return 是否已登录
     */
	public boolean isLogin() {
		// Example: after a WeChat login the status is 7, which is not 0, so this returns true.
		if (getLoginStatus() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public int getLoginStatus() {
		return mLoginStatus;
	}

    public final String getUid() {
        return mUid;
    }

    public final String getSessionId() {
        return mSessionId;
    }

	/**
	 * 注册用户API
	 * 
	 * @param phone
	 * @param passwd
	 * @param captcha
	 *            验证码
	 * @return RequestHandle 返回请求
	 */
	public RequestHandle register(final String phone,
            final String passwd,
            final String captcha,
            final OnLoginAPIEventListener listener) {

		// The device UDID from MainApp is sent along with the phone, password and captcha.
		LoginAPICreateMobileUser api = new LoginAPICreateMobileUser(phone,
				passwd, captcha, MainApp.getInst().getUDID());
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse remoteResponse) {
				if (remoteResponse.status == 0) {
					// 注册成功后清空cookie
					WandaRestClient.clearCookie(getDomain());
					if (listener != null) {
						// The step code goes out before OnAPIFinish on both outcomes; with a null
						// listener nothing is reported.
						listener.OnAPIInProgress(STEP_CREATEUSER_SUCCESS);
						listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
					}
				} else {
					if (listener != null) {
						listener.OnAPIInProgress(STEP_CREATEUSER_FAIL);
						listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
					}
                }
            }
        });

		// The handler built above is not kept here; the caller gets only the handle returned by
		// execute.
		return WandaRestClient.execute(api);
    }

    /**
     * 用户登录
     * 
     * @param phone
     *            phone
     * @param passwd
     *            password
     * @param token
     *            验证码
     * @param listener
     *            提供回调
     * @return requestHandle 提供api请求
     */
	public RequestHandle loginMobile(final String phone,
            final String passwd,
            final String token,
            final OnLoginAPIEventListener listener) {
		// The push token from the MQTT model is sent with the phone, password, UDID and token.
		String pushToken = Global.getInst().mMQTTModel.getPushToken();
		LoginAPILogin api = new LoginAPILogin(phone, passwd, MainApp.getInst()
				.getUDID(), pushToken, token);

        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse remoteResponse) {
				if (remoteResponse.status == 0) {
					// State is updated before the listener runs, so isLogin, getUid and
					// getSessionId already return the new values inside OnAPIFinish.
					setLoginState();
					if (listener != null) {
						listener
								.OnAPIInProgress(STEP_LOGIN_SUCCESS);
						listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
					}
				} else {
					if (listener != null) {
						listener.OnAPIInProgress(STEP_LOGIN_FAIL);
						listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
					}
                }
            }
        });

		return WandaRestClient.execute(api);
    }

	/**
	 * Reads the uid and session id WandaRestClient now holds for the member domain, persists
	 * status 1, sets mLoginStatus to 1 and sends the local LOGIN broadcast; phone login and
	 * password reset both use it.
	 */
	private void setLoginState() {
		try {
			mUid = WandaRestClient.getUid(getDomain());
			// commit writes synchronously, so the persisted status is in place before the
			// broadcast goes out.
			mSP.edit().putInt(PRESIST_LOGINSTATUS_KEY, 1).commit();
			mLoginStatus = 1;
		} catch (NumberFormatException e) {
			// Unlike the constructor, which falls back to "0", a bad uid here throws from inside
			// the response callback, so the caller's listener is not reached.
			throw new IllegalStateException();
		}
		mSessionId = WandaRestClient.getSessionId(getDomain());
		LocalBroadcastManager
				.getInstance(MainApp.getInst().getApplicationContext())
				.sendBroadcast(new Intent("com.mirero.app.wanhui.LOGIN"));
	}

	/**
	 * 微信第三方登录
	 * 
	 * @param code
	 * @param listener
	 * @return requestHandle
	 */
	public RequestHandle loginWX(final String code,
			final OnLoginAPIEventListener listener) {
		String pushToken = Global.getInst().mMQTTModel.getPushToken();
		// Only the code and push token are sent; unlike phone login, no UDID.
		LoginAPIWXLogin api = new LoginAPIWXLogin(code, pushToken);

		new WandaHttpResponseHandler(api,
				new BasicResponse.APIFinishCallback() {

					@Override
					public void OnRemoteApiFinish(
							final BasicResponse remoteResponse) {
						if (remoteResponse.status == 0) {
							// A success whose response is not a LoginAPIWXLoginResponse changes no
							// state and calls no listener method.
							if (remoteResponse instanceof LoginAPIWXLogin.LoginAPIWXLoginResponse) {
								LoginAPIWXLogin.LoginAPIWXLoginResponse response = (LoginAPIWXLogin.LoginAPIWXLoginResponse) remoteResponse;
								try {
									mUid = WandaRestClient.getUid(getDomain());
									// This path repeats setLoginState inline but stores
									// STEP_LOGIN_SUCCESS (7) rather than 1, so getLoginStatus
									// returns 7 after a WeChat login; a bad uid throws here too.
									mSP.edit().putInt(PRESIST_LOGINSTATUS_KEY,
											STEP_LOGIN_SUCCESS).commit();
									mLoginStatus = STEP_LOGIN_SUCCESS;
								} catch (NumberFormatException e) {
									throw new IllegalStateException();
								}
								mSessionId = WandaRestClient
										.getSessionId(getDomain());
								LocalBroadcastManager
										.getInstance(
												MainApp.getInst()
														.getApplicationContext())
										.sendBroadcast(
												new Intent("com.mirero.app.wanhui.LOGIN"));

								if (listener != null) {
									listener
											.OnAPIInProgress(STEP_LOGIN_SUCCESS);
									listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
								}
							}
						} else {
							if (listener != null) {
								listener.OnAPIInProgress(STEP_LOGIN_FAIL);
								listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
							}
						}
					}

				});
		return WandaRestClient.execute(api);
	}

	/**
	 * 查看用户是否存在,异步模式提供回调
	 * 
	 * @param checkUserName
	 * @param listener
	 * @return
	 */
	public RequestHandle isUserExist(String checkUserName,
            BasicResponse.APIFinishCallback listener) {
        // The caller's callback is attached as given and no login state changes; checkSms,
        // isAuthCorrect and fetchStaticTxt follow the same pattern.
        LoginAPIUserExist api = new LoginAPIUserExist(checkUserName);
		new WandaHttpResponseHandler(api, listener);
		return WandaRestClient.execute(api);
	}

    /**
	 * 用户注册验证短信手机发送API
     * 
     * @param listener
     */
    public RequestHandle checkSms(BasicResponse.APIFinishCallback listener) {
        LoginAPICheckSms api = new LoginAPICheckSms();
        new WandaHttpResponseHandler(api, listener);
        return WandaRestClient.execute(api);
    }

	/**
	 * 检查验证码是否正确
	 * 
	 * @param phone
	 * @param captcha
	 * @param type
	 * @param listener
	 * @return
	 */
	public RequestHandle isAuthCorrect(String phone,
            String captcha,
            int type,
            BasicResponse.APIFinishCallback listener) {
		LoginAPIIsAuthCorrect api = new LoginAPIIsAuthCorrect(phone, captcha,
				type);
        new WandaHttpResponseHandler(api, listener);

		return WandaRestClient.execute(api);
	}

    /**
     * 发送验证码
     * 
     * @param phone
     * @param listener
     *            提供回调
     * @return
     */
	public RequestHandle getAuthCode(String phone, int type,
			final OnLoginAPIEventListener listener) {

		LoginAPIGetAuthCode api = new LoginAPIGetAuthCode(phone, type);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse remoteResponse) {
                // Both branches make the same call, so the caller tells success from failure only
                // by the status argument; no step code is sent.
                if (remoteResponse.status != 0) {
					if (listener != null) {
						listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
					}
				} else {
					if (listener != null) {
						listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
					}
                }
            }
        });

		return WandaRestClient.execute(api);
	}

	/**
	 * 通过第三方登录后，绑定手机
	 * 
	 * @param phone
	 * @param captcha
	 * @return
	 */
	public RequestHandle wxBindPhone(String phone,
            String captcha,
            final OnLoginAPIEventListener listener) {
		// Binding changes neither mLoginStatus nor any bind status here; the result goes straight
		// to the listener.
		LoginAPIWXBindPhone api = new LoginAPIWXBindPhone(phone, captcha);

        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse remoteResponse) {
					if (listener != null) {
						listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
					}
                }

        });

		return WandaRestClient.execute(api);
	}

    /**
	 * 重置密码
     * 
     * @param password
     * @param listener
     * @return
     */
	public RequestHandle findPassword(String password,
			final OnLoginAPIEventListener listener) {

		LoginAPIResetPasswd api = new LoginAPIResetPasswd(password);

        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse remoteResponse) {
                // A successful reset logs the user in through setLoginState before the listener is
                // told, as phone login does.
                if (remoteResponse.status == 0) {
                    setLoginState();
                }

				if (listener != null) {
					listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
				}
			}
		});

		return WandaRestClient.execute(api);
	}

	/**
	 * 获取静态展示控件数据
	 * 
	 * @param type
	 *            获取相应的静态数据
	 * @param listener
	 * @return
	 * 
	 */
	public RequestHandle fetchStaticTxt(int type,
			BasicResponse.APIFinishCallback listener) {

		// An info request rather than a member one, but handled like the other pass-through
		// methods.
		InfoAPIStaticTxt api = new InfoAPIStaticTxt(type);

		new WandaHttpResponseHandler(api, listener);
		return WandaRestClient.execute(api);
	}

    /**
     * User API
     */

    /**
     * 修改密码
     * 
     * @param old_password
     * @param new_password
     * @param listener
     */
	public void changePassword(String old_password, String new_password,
			final OnLoginAPIEventListener listener) {
        UserAPIChangePasswd api = new UserAPIChangePasswd(old_password, new_password);

        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse remoteResponse) {
                if (listener != null) {
					listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
				}
            }

        });
        // The RequestHandle from execute is dropped, so callers get no handle for this request.
        WandaRestClient.execute(api);
    }

	public void changeBindMobile(String new_phone, String new_authcode,
			String old_phone, String old_authcode,
			final OnLoginAPIEventListener listener) {
		return;
	}

    /**
     * Every uid, session and cookie call in this class uses this member domain from NetConstants.
     */
    private String getDomain() {
        return NetConstants.getMemberDomain();
    }

    /**
     * Local state is cleared first and does not wait for the server: the persisted status becomes
     * 0, automatic message checks stop, cached user objects and provider data are removed, and
     * only then does the logout request start.
     */
    public void logout(final OnLoginAPIEventListener listener) {
        Context appCtx = MainApp.getInst().getApplicationContext();
        // This write also reaches onSharedPreferenceChanged, and the field is set to 0 again
        // directly below.
        mSP.edit().putInt(PRESIST_LOGINSTATUS_KEY, 0).commit();
        Global.getInst().mMessageCenter.stopAutoCheck();
        Global.getInst().mUserModel.clearObject();
        Global.getInst().mUserExtendModel.clearObject();
        appCtx.getContentResolver().delete(DataProvider.CLEAR_USER_CACHE_DATA_URI, null, null);
        LoginAPILogout api = new LoginAPILogout();

        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse remoteResponse) {
                if (listener != null) {
					listener.OnAPIFinish(remoteResponse.status, remoteResponse.msg);
				}
            }

        });
        WandaRestClient.execute(api);
        // Cookies are cleared right after the request starts, and the fields are reset without
        // waiting for the response; the listener later receives only the server result.
        WandaRestClient.clearCookie(getDomain());
        mUid = "0";
        mSessionId = null;
        mLoginStatus = 0;
        // The login model held by CinemaGlobal is logged out as well, with no listener.
        CinemaGlobal.getInst().mLoginModel.logout(null);
        // The LOGOUT broadcast goes out last, after every local field is reset.
        LocalBroadcastManager.getInstance(appCtx).sendBroadcast(
                new Intent("com.mirero.app.wanhui.LOGOUT"));
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Changes to other keys are ignored.
		if (PRESIST_LOGINSTATUS_KEY.equals(key)) {
			loadSharedPreference();
		}
	}

	private void loadSharedPreference() {
		// A missing key reads as 0, that is, logged out.
		mLoginStatus = mSP.getInt(PRESIST_LOGINSTATUS_KEY, 0);
    }

}
