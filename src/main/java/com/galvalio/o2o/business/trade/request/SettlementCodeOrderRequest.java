/*
 * Extends the order-creation request by putting a remark JSON with an order type and a settlement
 * merchant code, both picked by the configured server environment.
 */
package com.galvalio.o2o.business.trade.request;

import com.mirero.base.config.BaseConfig;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.mirero.base.config.AppEnvironment;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将结算相关参数拼入
 * {@link CreateOrderRequest} 的 remark字段
 */
public class SettlementCodeOrderRequest extends CreateOrderRequest {

    public SettlementCodeOrderRequest(CreateOrderInfo info, double merchantId) {
        super(info, merchantId);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        JSONObject json = new JSONObject();
        try {
            CreateOrderInfo info = getOrderInfo();
            if (null != info) {
                // Sit and Uat share one merchant code and Product uses another. Any other
                // environment leaves the object empty.
                if (BaseConfig.getServerEnvironment() == AppEnvironment.ServerEnvironment.Sit.ordinal()
                        || BaseConfig.getServerEnvironment() == AppEnvironment.ServerEnvironment.Uat.ordinal()) {

                    json.put("orderType", "252010");
                    json.put("stlMerchantCode", "812310045110088");

                } else if (BaseConfig.getServerEnvironment() == AppEnvironment.ServerEnvironment.Product.ordinal()) {

                    json.put("orderType", "252010");
                    json.put("stlMerchantCode", "812310060120050");
                }
            }
        } catch (JSONException e) {
        }
        // Always put, even when the order info is null or no environment matched; in that case
        // remark is the empty object {}.
        params.put("remark", json);

    }


}
