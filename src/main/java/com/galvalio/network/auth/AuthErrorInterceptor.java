/*
 * Checks each response it receives and, when the response is a BaseErrorModel whose status matches
 * one of the three status fields (401, 4011 and 1502 by default), logs the user out through
 * LoginManager. Any other response or status is ignored.
 */
package com.galvalio.network.auth;

import com.galvalio.network.debug.LoginManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.ResponseListener;

import java.net.HttpURLConnection;

/**
 * 登录拦截器（如果判断服务端 auth 相应失败的，就触发退出）
 */
public class AuthErrorInterceptor<T> implements ResponseListener<T> {

    //权限认证相关的错误码
    public static int statusUnauthorized = HttpURLConnection.HTTP_UNAUTHORIZED;//普通登录授权失败码
    /**
     * These codes are public and not final, so other code can reassign them; onResponse reads
     * their current values on every response.
     */
    public static int statusTokenExpired = 4011;
    public static int statusSessionInvalid = 1502;

    @Override
    public void onResponse(T x) {
        //判断 auth 相应失败
        if (x instanceof BaseErrorModel) {
            int status = ((BaseErrorModel) x).getStatus();
            // Only an exact match on one of the three codes triggers logout.
            if (status == statusUnauthorized || status == statusTokenExpired || status == statusSessionInvalid) {
                LoginManager.getInstance().logout(null);
            }
        }
    }
}
