/*
 * Holds a login check result: a status code plus account fields. The three is* methods each
 * compare the status with one code, so at most one of them is true.
 */
package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.model.ResponseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * @description 12306登录
 */

public class Train12306LoginModel extends BaseErrorModel implements ResponseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /***
     * 1、已经登录
     * 2、未登录
     * 3、未绑定
     */
    public boolean isLogin() {
        // Requires data and loginStatus to be non-null; otherwise this throws
        // NullPointerException. Any status other than the three codes makes all three checks
        // false.
        return getData().getLoginStatus().equals("1");
    }

    /**
     * 1、已经登录
     * 2、未登录
     * 3、未绑定
     */
    public boolean isOffline() {
        // Has the same non-null requirement as isLogin.
        return getData().getLoginStatus().equals("2");
    }

    /**
     * 1、已经登录
     * 2、未登录
     * 3、未绑定
     */
    public boolean isNoBound() {
        // Has the same non-null requirement as isLogin.
        return getData().getLoginStatus().equals("3");
    }

    public static class DataBean {

        private String loginStatus;
        private String trainAccount;
        private String trainPass;

        public String getTrainAccount() {
            return trainAccount;
        }

        public void setTrainAccount(String trainAccount) {
            this.trainAccount = trainAccount;
        }

        public String getLoginStatus() {
            return loginStatus;
        }

        public void setLoginStatus(String loginStatus) {
            this.loginStatus = loginStatus;
        }

        public String getTrainPass() {
            return trainPass;
        }

        public void setTrainPass(String trainPass) {
            this.trainPass = trainPass;
        }
    }
}
