/*
 * Extends order creation so that trade code 7010 orders also send a "remark" parameter. The remark
 * is a JSON object whose recommendInfo field holds the promotion text stored under the
 * "ffanCoupons" key, looked up through AppPrefs and ResourceUtils. All other parameters come from
 * CreateOrderRequest.
 */
package com.galvalio.o2o.business.trade.request;

import android.text.TextUtils;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponRemarkOrderRequest extends CreateOrderRequest{

    public CouponRemarkOrderRequest(CreateOrderInfo orderInfo, double usePoint){
        super(orderInfo, usePoint);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Other trade codes add nothing. When the stored text is empty, remark is still sent, as
        // the empty object "{}".
        if (7010 == getOrderInfo().getTradeCode()) {
            JSONObject recommendJson = new JSONObject();
            try {
                String promotionJsonStr = ResourceUtils.getString(AppPrefs.getPromotionParams("ffanCoupons"));
                if (!TextUtils.isEmpty(promotionJsonStr)) {
                    recommendJson.put("recommendInfo", promotionJsonStr);
                }
            } catch (JSONException e) {
                //解析出错保持订单的正常提交
            }
            params.put("remark", recommendJson.toString());
        }
    }
}
