/*
 * Requests a QR code for one card and signs the request. setParams sends the uid, a timestamp, the
 * card type and the card number. It then copies the same four values into a sorted map, builds a
 * string from it, appends a key suffix, and sends the digest of that string as "sign".
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeQueryCodeModel;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.TreeMap;

public class BusQrcodeQueryCodeRequest extends
		VersionedRequest<BusQrcodeQueryCodeModel> {

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	private String cardType;
	private String cardNo;

	public BusQrcodeQueryCodeRequest() {
		setMethod(1);
	}

	public BusQrcodeQueryCodeRequest setCardNo(String cardNo) {
		this.cardNo = cardNo;
		return this;
	}

	public BusQrcodeQueryCodeRequest setCardType(String cardType) {
		this.cardType = cardType;
		return this;
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/qrbiz/v2/generQRcode";
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
        checkNullAndSet(params,"uid",getUid());
		// The time is read once, so the reqtime that is sent and the reqtime that is signed are
		// the same value. Two clock reads could differ by a millisecond, and the signed string
		// would then no longer match the sent parameters.
		long nowtime = System.currentTimeMillis();
        checkNullAndSet(params,"reqtime",nowtime);
		checkNullAndSet(params,"cardType", cardType);
		checkNullAndSet(params,"cardNo", cardNo);
		// the signature covers the same parameters in sorted key order
		TreeMap<String,String> param=new TreeMap<String, String>();
		param.put("uid",getUid());
		param.put("reqtime", nowtime+"");
		param.put("cardType",cardType);
		param.put("cardNo", cardNo);
		// "sign" is added after the other four parameters and is not part of the string it signs.
		checkNullAndSet(params,"sign",HashUtils.digest(StringUtil.getSighStr(param)+ "&key=YOUR_SIGN_KEY"));

	}

	@Override
	protected Class<BusQrcodeQueryCodeModel> getResponseClass() {
		return BusQrcodeQueryCodeModel.class;
	}
}
