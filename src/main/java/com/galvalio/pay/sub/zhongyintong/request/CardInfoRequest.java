/*
 * Queries one card's details. The card number is fixed at construction and sent alongside the
 * inherited uid when parameters are built, and the reply becomes ZhongyinTongCardInfoModel.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 查询卡信息
   说明：获取当前卡信息
   URL：/ocard-xapi/v1/zyt/card
   请求方式：get
 	
 *
 */
public class CardInfoRequest extends ZhongyinTongBaseRequest<ZhongyinTongCardInfoModel>{
	//	卡号
    private String cardNo;
    /**
     * There is no setter for the card number, so each card needs its own request object built with
     * its number.
     */
    public CardInfoRequest(String cardNo) {
        setMethod(0);
        this.cardNo = cardNo;
    }

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl()+"/ocard-xapi/v1/zyt/card";
	}

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cardNo", cardNo);
    }

	@Override
	protected Class<ZhongyinTongCardInfoModel> getResponseClass() {
		return ZhongyinTongCardInfoModel.class;
	}

}
