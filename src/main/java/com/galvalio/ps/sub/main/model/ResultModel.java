/*
 * Serializable result holder passed to ResultCallback: a result code and description, plus
 * optional applet version, apps model and user number set afterwards. Serializing it succeeds only
 * if the AppsModel it holds, when non-null, is itself Serializable.
 */
package com.galvalio.ps.sub.main.model;

import com.galvalio.ps.sub.buscard.model.AppsModel;

import java.io.Serializable;

public class ResultModel implements Serializable {
    private String resultCode;
    private String resultDes;
    private String appletVersion;
    private AppsModel appsModel;
    private String userNo;

    /**
     * Leaves userNo, appletVersion and appsModel null; only the three-argument constructor or the
     * setters fill them.
     */
    public ResultModel(String resultCode, String resultDes) {
        this.resultCode = resultCode;
        this.resultDes = resultDes;
    }

    /**
     * Sets userNo along with code and description; appletVersion and appsModel still start null.
     */
    public ResultModel(String resultCode, String resultDes, String userNo) {
        this.resultCode = resultCode;
        this.resultDes = resultDes;
        this.userNo = userNo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDes() {
        return resultDes;
    }

    public void setResultDes(String resultDes) {
        this.resultDes = resultDes;
    }

    public String getAppletVersion() {
        return appletVersion;
    }

    public void setAppletVersion(String appletVersion) {
        this.appletVersion = appletVersion;
    }

    public AppsModel getAppsModel() {
        return appsModel;
    }

    public void setAppsModel(AppsModel appsModel) {
        this.appsModel = appsModel;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
