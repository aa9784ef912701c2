/*
 * Recharges the card from a bank card, and the reply is parsed into ZhongyinTongCardRechargeModel.
 * The amount, payment password and bank account id are set through chained setters. They are sent
 * after the inherited uid along with three further bank fields.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardRechargeModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ZhongyinTongCardRechargeRequest extends ZhongyinTongBaseRequest<ZhongyinTongCardRechargeModel> {
	private String orderAmount;//: 充值金额
	private String payPwd;//: 支付密码
	private String memberBankId;//: 会员银行唯一ID
	private String bankAcctId;//: 充值银行卡号
	private String bankAcctType;//: 充值银行卡类型。
	private String bankAcctName;//: 充值银行卡名称
	public ZhongyinTongCardRechargeRequest() {
		setMethod(1);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/ocard-xapi/v1/zyt/cardRecharge";
	}

	@Override
	protected Class<ZhongyinTongCardRechargeModel> getResponseClass() {
		return ZhongyinTongCardRechargeModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		// Super runs first so the uid entry is added before the recharge fields, which then follow
		// in this fixed order.
		super.setParams(params);
		checkNullAndSet(params, "OrderAmount", orderAmount);
		checkNullAndSet(params, "payPwd", payPwd);
		checkNullAndSet(params, "memberBankId", memberBankId);
		checkNullAndSet(params, "bankAcctId", bankAcctId);
		checkNullAndSet(params, "bankAcctType", bankAcctType);
		checkNullAndSet(params, "bankAcctName", bankAcctName);

	}

	@Override
	public ZhongyinTongCardRechargeRequest setDataCallback(DataCallback<ZhongyinTongCardRechargeModel> callback) {
		super.setDataCallback(callback);
		return this;
	}

	/**
	 * The amount is a String passed through unchanged, so formatting such as "100.00" is left to
	 * the caller.
	 */
	public ZhongyinTongCardRechargeRequest setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
		return this;
	}


	/**
	 * The payment password stays in this field until setParams copies it into the outgoing
	 * parameters.
	 */
	public ZhongyinTongCardRechargeRequest setPayPwd(String payPwd) {
		this.payPwd = payPwd;
		return this;
	}

	public ZhongyinTongCardRechargeRequest setBankAcctId(String bankAcctId) {
		this.bankAcctId = bankAcctId;
		return this;
	}

}
