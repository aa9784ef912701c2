/*
 * Opens a card of a given type. Callers set the card type, the PIN and an order number through
 * chained setters, and setParams sends all three after the base parameters. The reply is parsed
 * into the enroll card model, and the API version comes from ApiVersionProvider.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeEnrollCardModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 开卡接口
 *
 */
public class BusQrcodeOpenCardRequest extends VersionedRequest<BusQrcodeEnrollCardModel> {

	private String cardType;
	private String pin;
	private String orderNo;

	public BusQrcodeOpenCardRequest() {
		setMethod(1);
	}

	public BusQrcodeOpenCardRequest setCardType(String cardType) {
		this.cardType = cardType;
		return this;
	}

	public BusQrcodeOpenCardRequest setPin(String pin) {
		this.pin = pin;
		return this;
	}

	/**
	 * The argument is named orderId, but it is stored in orderNo and sent under the key "orderNo".
	 */
	public BusQrcodeOpenCardRequest setOrderNo(String orderId) {
		this.orderNo = orderId;
		return this;
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/qrbiz/v1/enrollCard";
	}

	/**
	 * The key is upper-case "PIN", matching the fee order request. No uid or timestamp is added
	 * here.
	 */
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "cardType", cardType);
		checkNullAndSet(params, "PIN", pin);
		checkNullAndSet(params,"orderNo",orderNo);
	}

	@Override
	protected Class<BusQrcodeEnrollCardModel> getResponseClass() {
		return BusQrcodeEnrollCardModel.class;
	}
}
