/*
 * Sends a signed payment request for a set of pay orders. setChannelType and setPayOrderNos fill
 * the fields, then setParams lets the parent add its parameters and merges in the map from
 * buildParams. buildParams collects the payment fields and asks reportCost for an optional pwid.
 * It then signs the map with RsaSigner over the key-sorted string from buildSignString and adds
 * the result as signMsg.
 */
package com.galvalio.o2o.business.trade.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.trade.model.PixOrderPayResultModule;
import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.galvalio.pay.common.base.TimedRequest;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@NBSInstrumented
public class AggregationPayRequest extends TimedRequest<PixOrderPayResultModule> {

    private int channelType;
    private List<String> payOrderNos;

    public AggregationPayRequest() {
        this.setMethod(1);
        setRiskControlStatus(true);
    }

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}
    
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/pay/v1/aggregationJumping";
    }

    @Override
    protected Class<PixOrderPayResultModule> getResponseClass() {
        return PixOrderPayResultModule.class;
    }

    public AggregationPayRequest setChannelType(int channelType) {
        this.channelType = channelType;
        return this;
    }

    public AggregationPayRequest setPayOrderNos(List<String> payOrderNos) {
        this.payOrderNos = payOrderNos;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // Only the entries from buildParams are covered by the signature; parameters the parent
        // put above are not part of the signed string.
        Map<String, Object> map = buildParams();

        if (map != null && map.size() > 0) {
            params.putAll(map);
        }
    }

    protected String reportCost() {
        return AccountConsolidationManager.getInstance().getPwid();
    }

    private Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("partnerId", Integer.toString(108));
        map.put("channelType", Integer.toString(channelType));
        JSONArray payOrderNosArray = new JSONArray();
        // payOrderNos must be set before the parameters are built, because the list is iterated
        // here; two numbers P1 and P2 become the JSON text ["P1","P2"].
        for (String payOrderNo : payOrderNos) {
            payOrderNosArray.put(payOrderNo);
        }
        map.put("payOrderNos", payOrderNosArray.toString());
        map.put("memberId", getUid());

        String pwid = reportCost();

        // An empty or null pwid is left out of the map, and so also out of the signed string.
        if (!TextUtils.isEmpty(pwid)) {
            map.put("pwid", pwid);
        }

        String sign = RsaSigner.sign(buildSignString(map), "YOUR_RSA_PRIVATE_KEY");
        // signMsg is added after signing, so the signature never covers itself.
        map.put("signMsg", sign);
        return map;
    }

    /**
     * 把map的key排序，反馈一个签名串
     *
     * @param params 拥有所有参数的map
     * @return 签名字符串
     */
    private String buildSignString(Map<String, Object> params) {
        String signStr;
        // A null or empty map yields an empty string.
        if (params != null && params.size() > 0) {
            List<Map.Entry<String, Object>> infoIds = new ArrayList<Map.Entry<String, Object>>(
                    params.entrySet());
            // Sorting by key gives the same string whatever the HashMap iteration order is.
            Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            //构造签名所需字符串
            StringBuilder sb = new StringBuilder();
            int len = infoIds.size();
            for (int i = 0; i < len; i++) {
                // An entry is skipped when its key is empty, when its value prints as an empty
                // string, or when its key is devInfo.
                if (!TextUtils.isEmpty(infoIds.get(i).getKey()) && !TextUtils.isEmpty(String.valueOf(infoIds.get(i).getValue()))
                        && !"devInfo".equals(infoIds.get(i).getKey())) {
                    sb.append(infoIds.get(i).getKey());
                    sb.append("=");
                    Object value = infoIds.get(i).getValue();
                    // String values are written as they are and any other value as Gson JSON;
                    // channelType "2", memberId "u1" and partnerId "108" give
                    // channelType=2&memberId=u1&partnerId=108.
                    if (value instanceof String) {
                        sb.append(value);
                    } else {
                        sb.append(GsonProvider.getGson().toJson(value));
                    }

                    if (i < len - 1) {
                        sb.append("&");
                    }
                }
            }
            signStr = sb.toString();
        } else {
            signStr = "";
        }
        return signStr;
    }
}
