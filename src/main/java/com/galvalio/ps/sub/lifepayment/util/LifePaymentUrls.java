/*
 * Builds web page URLs under CardH5Urls.getBaseUrl(). They cover an index page taking bill and
 * group parameters, an order detail page, and a fixed agreement page. Each builder joins base URL
 * and path, fills a map, and lets UrlParamBuilder.appendParams turn it into the query string.
 */
package com.galvalio.ps.sub.lifepayment.util;

import com.galvalio.ps.common.url.CardH5Urls;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.UrlParamBuilder;

import java.util.HashMap;
import java.util.Map;

public class LifePaymentUrls {

    /**
     * Shared path and key constants, so both index-page builders use identical parameter names.
     */
    private static String indexPagePath = "/app/lifePay/index.html";
    private static String orderDetailPagePath = "/app/lifePay/orderDetail.html";
    private static String billTypeKey = "billType";
    private static String ownCityIdKey = "ownCityId";
    private static String puidKey = "puid";
    private static String billKeyKey = "billKey";
    private static String groupIdKey = "groupId";
    private static String groupNameKey = "groupName";

    private static String institutionCodeKey = "institutionCode";
    private static String orderNoKey = "orderNo";
    private static String tradeOrderNoKey = "tradeOrderNo";
    
    private static String queryResultAnchor = "#queryResult";
    
    public static String buildBillUrl(int billType, String groupId, String groupName, String ownCityId) {
        String baseUrl = CardH5Urls.getBaseUrl() + indexPagePath;
        Map<String, Object> params = new HashMap<String, Object>();
        // billType goes in as an Integer and its text form is left to appendParams. HashMap gives
        // no fixed parameter order.
        params.put(billTypeKey, billType);
        params.put(ownCityIdKey, ownCityId);
        // puid comes from the account manager here, whereas buildOrderDetailUrl takes it from the
        // caller.
        params.put(puidKey, WandaAccountManager.getInstance().getPlatformUserId());
        params.put(groupIdKey, groupId);
        params.put(groupNameKey, groupName);
        return UrlParamBuilder.appendParams(baseUrl, params);
    }
    
    public static String buildBillKeyUrl(String billKey, String institutionCode, int billType, String ownCityId, String groupId) {
        String baseUrl = CardH5Urls.getBaseUrl() + indexPagePath;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(billTypeKey, billType);
        params.put(ownCityIdKey, ownCityId);
        params.put(puidKey, WandaAccountManager.getInstance().getPlatformUserId());
        params.put(billKeyKey, billKey);
        params.put(institutionCodeKey, institutionCode);
        params.put(groupIdKey, groupId);
        // The anchor goes after the query string because URL syntax puts the fragment last;
        // appending it before the params would place them inside the fragment.
        return UrlParamBuilder.appendParams(baseUrl, params) + queryResultAnchor;
    }
    
    public static String buildOrderDetailUrl(String orderNo, String puid, String tradeOrderNo) {
        String baseUrl = CardH5Urls.getBaseUrl() + orderDetailPagePath;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(orderNoKey, orderNo);
        params.put(puidKey, puid);
        params.put(tradeOrderNoKey, tradeOrderNo);
        return UrlParamBuilder.appendParams(baseUrl, params);
    }

    public static String buildWithholdAgreementUrl() {
        // This page takes no parameters, so no map is built.
        return CardH5Urls.getBaseUrl() + "/app/lifePay/withholdAgt.html";
    }
}
