/*
 * Sends a coin exchange for one item. Callers set the item id, content id, item type and
 * description, and setParams adds the login token, uid and platform user id when parameters are
 * built. It is the only request in this package that turns on the risk-control flag, and one of
 * two that use method code 1 rather than 0. Only the base error model is parsed from the reply, so
 * the outcome is read from that model alone.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 金币兑换接口
 */
public class CoinExchangeRequest extends ApiRequest<BaseErrorModel>{


    /**
     * API具体路径URL
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/whalecoin/exchange";
    }

    /**
     * 对应URL返回的Model类型
     */
    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public CoinExchangeRequest() {
        setRiskControlStatus(true);
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    private  String itemId;
    private  String contentId;
    /**
     * Holds 0 until setItemType is called.
     */
    private  int itemType;
    private  String desc;    //描述

    /**
     * These are the parameter names read by setParams, so changing one changes the name that field
     * is sent under.
     */
    private static String itemIdKey = "itemId";
    private static String contentIdKey = "contentId";
    private static String itemTypeKey = "itemType";
    private static String descKey = "desc";
    private static String ploginTokenKey = "ploginToken";//平台登录标识
    private static String uidKey = "uid"; //用户id
    private static String puidKey = "puid"; //平台用户id

    public CoinExchangeRequest setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public CoinExchangeRequest setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public CoinExchangeRequest setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public CoinExchangeRequest setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params,itemIdKey,itemId);
        checkNullAndSet(params,contentIdKey,contentId);
        checkNullAndSet(params,itemTypeKey,itemType);
        checkNullAndSet(params,descKey,desc);
        checkNullAndSet(params,ploginTokenKey,WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params,uidKey,getUid());
        checkNullAndSet(params,puidKey,WandaAccountManager.getInstance().getPlatformUserId());
    }

}
