/*
 * Builds the call that deletes orders. Callers set order numbers and trade codes through the
 * chained setters. setParams then turns both arrays into JSON array strings and adds the signed-in
 * account's user id and nickname as the member, operator id and operator fields. The reply is
 * parsed into FakeDeleteOrderRemoteModel.
 */
package com.galvalio.o2o.business.order.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.order.model.FakeDeleteOrderRemoteModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import org.json.JSONArray;

@NBSInstrumented
public class DeleteOrderRequest extends ApiRequest<FakeDeleteOrderRemoteModel> {

    private String[] orderNos;
    private String[] tradeCodes;

    /**
     * Both setters only store the array and return this. They must run before the params are
     * built, because setParams reads the fields at that point.
     */
    public DeleteOrderRequest setOrderNos(String[] orderNos) {
        this.orderNos = orderNos;
        return this;
    }

    public DeleteOrderRequest setTradeCodes(String[] tradeCodes) {
        this.tradeCodes = tradeCodes;
        return this;
    }

    public DeleteOrderRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/orderDelete";
    }

    @Override
    protected Class<FakeDeleteOrderRemoteModel> getResponseClass() {
        return FakeDeleteOrderRemoteModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params filter) {
        super.setParams(filter);
        // A null or zero-length orderNos is sent as an empty string, not as an empty JSON array.
        checkNullAndSet(filter, "orderNos", collectOrderNosJson());
        checkNullAndSet(filter, "memberId", WandaAccountManager.getInstance().getUserId());
        // 操作终端，目前都是通过手机端
        checkNullAndSet(filter, "operatorType", "FFAN");
        checkNullAndSet(filter, "operatorId", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(filter, "tradeCode", toJsonArray(tradeCodes));
        // The nickname is preferred; when it is null or empty, the operator falls back to the same
        // user id sent as memberId and operatorId.
        if (TextUtils.isEmpty(WandaAccountManager.getInstance().getUserNick())) {
            checkNullAndSet(filter, "operator", WandaAccountManager.getInstance().getUserId());
        } else {
            checkNullAndSet(filter, "operator", WandaAccountManager.getInstance().getUserNick());
        }
        checkNullAndSet(filter, "logInfo", "示例Android交易订单假删除");

    }

    /**
     * 删除订单，订单号必须是array形式
     */
    private String collectOrderNosJson() {
        // Each order number is put into a JSONArray in array order, so {"A1","B2"} yields
        // ["A1","B2"]. Null or zero-length input returns the empty string unchanged.
        String orderNosJson = "";
        if (orderNos != null && orderNos.length != 0) {
            JSONArray jsonArray = new JSONArray();
            for (int index = 0; index < orderNos.length; index++) {
                jsonArray.put(orderNos[index]);
            }
            orderNosJson = NBSJSONArrayInstrumentation.toString(jsonArray);
        }
        return orderNosJson;
    }

    /**
     * Does the same conversion as collectOrderNosJson but accepts any Object array; it is used for
     * tradeCodes.
     */
    private String toJsonArray(Object[] obj) {
        String orderNosJson = "";
        if (obj != null && obj.length != 0) {
            JSONArray jsonArray = new JSONArray();
            for (int index = 0; index < obj.length; index++) {
                jsonArray.put(obj[index]);
            }
            orderNosJson = NBSJSONArrayInstrumentation.toString(jsonArray);
        }
        return orderNosJson;
    }
}
