/*
 * Describes a lookup of one member card. The caller sets the card type and number through chained
 * setters. The base request then uses getUrl, setParams and getResponseClass to send it and to
 * parse the reply into the card info model.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 二维码乘车--会员卡详情接口
 *
 */
public class BusCardInfoRequest extends
        VersionedRequest<BusQrcodeCardInfoModel> {

	private String cardType;
	private String cardNo;

	/**
	 * The method code is fixed once here, and no setter changes it.
	 */
	public BusCardInfoRequest() {
		setMethod(0);
	}
	//卡号
	public BusCardInfoRequest setCardNo(String cardNo) {
		this.cardNo = cardNo;
		return this;
	}
	//卡类型
	public BusCardInfoRequest setCardType(String cardType) {
		this.cardType = cardType;
		return this;
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/qrbiz/v2/card";
	}

	/**
	 * Adds the user id and the current time in milliseconds after the base parameters. Each call
	 * of setParams stamps a new reqtime value.
	 */
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "uid",getUid());
		checkNullAndSet(params, "reqtime",System.currentTimeMillis());
		checkNullAndSet(params, "cardType", cardType);
		checkNullAndSet(params, "cardNo", cardNo);
	}

	@Override
	protected Class<BusQrcodeCardInfoModel> getResponseClass() {
		return BusQrcodeCardInfoModel.class;
	}
}
