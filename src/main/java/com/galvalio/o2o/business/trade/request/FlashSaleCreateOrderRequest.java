/*
 * Extends the order-creation request for flash-sale orders. The constructor turns on risk control.
 * getUrl adds device identifiers to the base URL and, for flash-sale orders, a flash-sale flag and
 * the ad id; setParams then adds a remark JSON carrying the same flag, the ad id and stored
 * promotion info.
 */
package com.galvalio.o2o.business.trade.request;

import android.text.TextUtils;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 火烧
 */
@NBSInstrumented
public class FlashSaleCreateOrderRequest extends CreateOrderRequest {
    public FlashSaleCreateOrderRequest(CreateOrderInfo info, double merchantId) {
        super(info, merchantId);

        setMethod(1);

        setRiskControlStatus(true);
    }

    @Override
    protected String getUrl() {
        String url = super.getUrl();
        StringBuilder sb = new StringBuilder(url);
        // Starts the query with ?, so the base URL must not already carry one. wdId is computed
        // from the same udid that is sent as ddId.
        sb.append("?ddId=" + UDIDUtil.getUdid(AppContextHolder.getContext())).append("&" + "wdId=" + UDIDUtil.getInfoMD5(AppContextHolder.getContext(), UDIDUtil.getUdid(AppContextHolder.getContext())));
        // 标记为火烧服务
        CreateOrderInfo info = getOrderInfo();
        boolean isFlashSale = info.getIsFlashSale();
        if (isFlashSale) {
            sb.append("&flashSale=1");
            String adId = info.getAdId();
            sb.append("&adId=" + adId);
        }
        return sb.toString();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        CreateOrderInfo info = getOrderInfo();
        boolean isFlashSale = info.getIsFlashSale();
        if (isFlashSale) {
            // 标记为 火烧产品
            JSONObject json = new JSONObject();
            try {
                json.put("flashSale", 1);
                String adId = info.getAdId();
                json.put("adId", adId);

                // 附带推荐信息
                String adv = ResourceUtils.getString(AppPrefs.getPromotionParams("ffan_fetch_new"));
                adv = ResourceUtils.convert(adv);
                if(!TextUtils.isEmpty(adv))
                    json.put("recommendInfo", adv);             

            } catch (JSONException e) {
            }
            // Put after super.setParams and only for flash-sale orders. If the JSON build failed
            // part way, the keys added so far are still sent.
            params.put("remark", json.toString());
        }
    }
}
