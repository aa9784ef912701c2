/*
 * Sends a card management action for one card. Callers set the card type, the number and the
 * action string with chained setters, and the reply is parsed into the return model.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeReturnModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BusCardReturnRequest extends VersionedRequest<BusQrcodeReturnModel> {

	private String cardType;
	private String cardNo;
	private String action;

	/**
	 * Method code 1 is fixed when the object is built, and none of the setters changes it.
	 */
	public BusCardReturnRequest() {
		setMethod(1);
	}
	//执行动作
	public BusCardReturnRequest setAction(String action) {
		this.action = action;
		return this;
	}
	//卡号
	public BusCardReturnRequest setCardNo(String cardNo) {
		this.cardNo = cardNo;
		return this;
	}
	//卡类型
	public BusCardReturnRequest setCardType(String cardType) {
		this.cardType = cardType;
		return this;
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		// 退卡接口
		return getHttpsServerApiUrl() + "/qrbiz/v1/cardManager";
	}

	/**
	 * Only the three caller fields go out beyond the base set. Unlike the card info request, no
	 * uid or reqtime is added here.
	 */
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "cardType", cardType);
		checkNullAndSet(params,"cardNo",cardNo);
		checkNullAndSet(params,"action",action);
	}

	@Override
	protected Class<BusQrcodeReturnModel> getResponseClass() {
		return BusQrcodeReturnModel.class;
	}

}
