package com.dalvonor.kuaiqian.module.pay.paymodule.payfinish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.mirero.base.utils.UrlParamBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 page shown after a payment: either a result url given by the pay flow, or the pay success
 * page built for a cashier result. The result JSON and the order infos travel as extras.
 */
public class PaySuccessH5Activity extends H5Activity {

    public static final String EXTRA_RESULT_JSON = "extra_pay_result_json";
    public static final String EXTRA_ORDER_INFOS = "extra_order_infos";
    private static final String SUCCESS_PATH = "/app/pay/paysuccess";

    /**
     * Opens url in this page.
     */
    public static void start(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, PaySuccessH5Activity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Opens the pay success page for a finished cashier payment.
     */
    public static void startAfterPay(Activity activity, String resultJson, PayResultModel result, String orderInfos) {
        if (activity == null) {
            return;
        }
        String url = ApiVersionProvider.getBaseUrl() + SUCCESS_PATH;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("group", "online");
        if (result != null && result.getData() != null) {
            params.put("payOrderNo", result.getData().getOrderId());
            params.put("onTradeNo", result.getData().getRealOrderId());
            params.put("storeId", result.getData().getStoreId());
        }
        url = UrlParamBuilder.build(url, params);

        Intent intent = new Intent(activity, PaySuccessH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra(EXTRA_RESULT_JSON, resultJson);
        intent.putExtra(EXTRA_ORDER_INFOS, orderInfos);
        activity.startActivity(intent);
    }
}
