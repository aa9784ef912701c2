/*
 * Builds WandaPayResp results for payments and decides when they count as successful. Status 9999
 * means success, and createResp always sets it. isFfbusPaySuccess also requires the response's
 * extra string data to list a cashier of type ffbuscard, and notifyIfSuccess broadcasts the
 * response locally only in that case.
 */
package com.galvalio.pay.common.result;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.mirero.pay.WandaPayResp;

import java.util.List;

public class PayResponses {
    /**
     * Returns false for null input, for a string that unBoxingList turns into null, or when no
     * entry has the cashier type "ffbuscard" exactly, with case significant.
     */
    public static boolean hasFfbusCard(String cashierInfo) {
        if (cashierInfo == null) {
            return false;
        }
        List<CreateOrderInfo> cashierInfoList = CreateOrderInfo.unBoxingList(cashierInfo);
        if (cashierInfoList != null) {
            for (CreateOrderInfo info : cashierInfoList) {
                if ("ffbuscard".equals(info.getCashierType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isPaySuccess(WandaPayResp resp) {
        return resp != null && resp.mPayStatus == 9999;
    }

    public static void sendPayResultBroadcast(Context context, WandaPayResp resp) {
        if (context != null) {
            if (resp != null) {
                // Nothing is sent if either the context or resp is null; receivers read the
                // response from the payResult extra.
                Intent intent = new Intent("com.mirero.pay.RESPONSE");
                intent.putExtra("payResult", resp);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }

    public static boolean notifyIfSuccess(Context context, WandaPayResp resp) {
        boolean isFfbusPaySuccess = isFfbusPaySuccess(resp);
        if (isFfbusPaySuccess) {
            sendPayResultBroadcast(context, resp);
            return true;
        }
        return false;
    }

    public static boolean isFfbusPaySuccess(WandaPayResp resp) {
        return resp != null && isPaySuccess(resp) && hasFfbusCard(resp.mExtraStringData);
    }

    public static WandaPayResp buildResp(PayResultModel paymentModel, String cashierInfo) {
        WandaPayResp resp = null;
        if (paymentModel != null && paymentModel.getData() != null) {
            // activitiesShow is parsed as a long with 0 as the default and then narrowed to int,
            // so "3" gives 3, but a value above Integer.MAX_VALUE wraps.
            int activityType = (int) ModelUtils.stringToLong(paymentModel.getData().getActivitiesShow(), 0);
            resp = createResp(paymentModel.getData().getOrderId(), cashierInfo, activityType);
        }
        return resp;
    }


    @NonNull
    public static WandaPayResp createDefaultResp() {
        // Even with no order id, no cashier info and activity type 0, the status is still 9999, so
        // isPaySuccess returns true for this response.
        return createResp(null, null, 0);
    }

    @NonNull
    public static WandaPayResp createResp(String orderId, String cashierInfo, int activityType) {
        return new WandaPayResp(orderId, 7, 9999, 0, cashierInfo, activityType);
    }

}
