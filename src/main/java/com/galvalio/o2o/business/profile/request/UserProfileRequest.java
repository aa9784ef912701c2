/*
 * Loads a user's profile summary from a versioned user path, sending the login token, app ids,
 * device and status filters as parameters, and parses the reply as ProfileResultModel. The
 * constructor seeds default filters and the chaining setters overwrite some fields. setParams
 * reads every field only when the request is sent, so the setters must run before sending.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.ProfileResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class UserProfileRequest extends ApiRequest<ProfileResultModel> {
    private String loginToken;
    private String appId;
    /**
     * Always sent as 0, because nothing in this class assigns this field after it is initialised.
     */
    private String keywordType = 0 + "";

    /**
     * 设备唯一码
     */
    private String mac;

    private String day;

    private String userId;

    /**
     * 邮件状态
     */
    private String mailStatus;
    /**
     * 用户等级
     */
    private String userType;

    /**
     * 签单状态
     */
    private String orderStatus;


    /**
     * 包场预定状态
     */
    private String bookingStatus;

    /**
     * 优惠券状态
     */
    private String couponStatus;



    public UserProfileRequest() {
        setMethod(0);
        // Defaults: orderStatus is a JSON array text holding INITIAL, mailStatus and userType are
        // 0, and bookingStatus is 1. couponStatus stays null until setCouponStatus is called.
        orderStatus = "[\"INITIAL\"]";
        mailStatus =0+ "";
        userType =0+ "";
        bookingStatus =1+ "";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public UserProfileRequest setLoginToken(String token) {
        loginToken = token;
        return this;
    }

    public UserProfileRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public UserProfileRequest setKeywordType(String mac) {
        this.mac = mac;
        return this;
    }

    public UserProfileRequest setMac(String day) {
        this.day = day;
        return this;
    }

    public UserProfileRequest setDay(String userId) {
        this.userId = userId;
        return this;
    }
    public UserProfileRequest setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
        return this;
    }


    @Override
    protected String getUrl() {
        // userId is formatted into the path with %s, so if nothing has assigned it, the path
        // contains the text null.
        return getServerApiUrl() + String.format("/sample/v3/user/%s?", userId);
    }

    @Override
    protected Class<ProfileResultModel> getResponseClass() {
        return ProfileResultModel.class;
    }

    public UserProfileRequest withDataCallback(DataCallback<ProfileResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "loginToken", loginToken);
        checkNullAndSet(params, "appid", appId);
        checkNullAndSet(params, "keywordType", keywordType);
        checkNullAndSet(params, "mac", mac);
        checkNullAndSet(params, "day", day);
        checkNullAndSet(params, "mailStatus", mailStatus);
        checkNullAndSet(params, "userType", userType);
        checkNullAndSet(params, "orderStatus", orderStatus);
        checkNullAndSet(params, "bookingStatus", bookingStatus);
        checkNullAndSet(params, "couponStatus", couponStatus);

        // Both keys are put after the checked fields. The key appId differs in case from the appid
        // key above. The platform login token is read from the account manager at send time rather
        // than stored on the request.
        params.put("appId", "sample");
        params.put("pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
    }
}
