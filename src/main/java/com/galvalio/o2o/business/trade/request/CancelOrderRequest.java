/*
 * Builds the cancel call for one order number. The constructor fixes the order and method code 1,
 * and an optional trade code picks between two cancel endpoints. setParams adds the current user's
 * id and nickname from the account manager, plus a log entry stamped with the build time and a
 * fixed log text. setTradeCode must be called before the URL and params are built, or neither sees
 * it.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CancelOrderRequest extends TradeBaseRequest<BaseErrorModel> {

    private String orderNo;
    private String tradeCode;

    public CancelOrderRequest(String orderNo) {
        this.orderNo = orderNo;
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // Comparing against String.valueOf(7160) means only the exact text "7160" routes to the
        // shtrade path. Null, any other code, or a padded form such as "07160" all fall to the v4
        // path.
        if (tradeCode != null && String.valueOf(7160).equals(tradeCode)) {
            return getServerApiUrl() + "/shtrade/v1/ffan/orders/cancel";
        }
        return getServerApiUrl() + "/ffan/v4/order/cancel";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("orderNo", orderNo);
        params.put("logTime", getLogTime());
        params.put("operatorType", "FFAN");
        params.put("operatorId", WandaAccountManager.getInstance().getUserId());
        params.put("operator", WandaAccountManager.getInstance().getUserNick());
        params.put("logInfo", "取消订单");
        params.put("tradeCode", tradeCode);
    }

    /**
     * Formats the device clock at call time as year/month/day hour:minute:second, using a new
     * formatter on each call. The log time therefore reflects when params are built, not when the
     * request was constructed.
     */
    public String getLogTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date());
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }
}
