/*
 * Sends a signed one-step payment for a single pay order. The setters store card, member and pay
 * order number, and setParams puts the fixed and stored fields. It then signs with CoordinateUtils
 * over the string from buildSignContent and adds the signature and its type. The signed string is
 * rebuilt by hand rather than from the map, so any field added to or changed in setParams must
 * also be changed in buildSignContent.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.ParkingPayResultModel;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import org.json.JSONArray;

@NBSInstrumented
public class ParkingPayRequest extends ApiRequest<ParkingPayResultModel> {

    private String cardId;
    private String memberId;
    private String payOrderNo;

    public ParkingPayRequest() {
        this.setMethod(1);
        setRiskControlStatus(true);
    }

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}
    
    @Override
    protected String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getServerApiUrl());
        sb.append("/pay/v3/onePay");
        return sb.toString();
    }

    @Override
    protected Class<ParkingPayResultModel> getResponseClass() {
        return ParkingPayResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        JSONArray payOrderNosArray = new JSONArray();
        // The single pay order number is sent as a one-element JSON array, such as ["P1"].
        payOrderNosArray.put(payOrderNo);

        params.put("cardId", cardId);
        params.put("channelType", Integer.toString(2));
        params.put("currency", "CNY");
        params.put("memberId", memberId);
        params.put("partnerId", Integer.toString(108));
        params.put("payOrderNos", payOrderNosArray.toString());
        // signMsg and signType are not part of the signed string.
        String signMsg = CoordinateUtils.sign(buildSignContent());
        params.put("signMsg", signMsg);
        params.put("signType", CoordinateUtils.getSignType());
    }

    /**
     * 拼接待签名的参数串
     *
     * @return
     */
    private String buildSignContent() {
        JSONArray payOrderNosArray = new JSONArray();
        payOrderNosArray.put(payOrderNo);
        StringBuilder sb = new StringBuilder();
        // Keys appear in alphabetical order joined by &, as in
        // cardId=C1&channelType=2&currency=CNY&memberId=M1&partnerId=108&payOrderNos=["P1"]; the
        // values repeat those put in setParams.
        sb.append(String.format("cardId=%s&", cardId))
          .append(String.format("channelType=%d&", 2))
          .append(String.format("currency=%s&", "CNY"))
          .append(String.format("memberId=%s&", memberId))
          .append(String.format("partnerId=%d&", 108))
          .append(String.format("payOrderNos=%s", payOrderNosArray));
        return sb.toString();
    }

    public ParkingPayRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public ParkingPayRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ParkingPayRequest setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
        return this;
    }
}
