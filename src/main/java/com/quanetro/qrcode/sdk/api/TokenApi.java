package com.quanetro.qrcode.sdk.api;

import com.quanetro.qrcode.sdk.model.QrcodeResponseModel;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Server API of the qrcode SDK, created through ServiceFactory on the base URL of the current
 * ServerConfig.
 */
public interface TokenApi {

    /**
     * Requests a token and a list of code keys. The fields are those of QrcodeRequestModel
     * (appId, cardNo, cardType, pubKey, requestTime, signature) plus the caller's parameters.
     */
    @FormUrlEncoded
    @POST("qrcode/token")
    Observable<QrcodeResponseModel> requestSdkToken(@FieldMap HashMap<String, String> requestMap);
}
