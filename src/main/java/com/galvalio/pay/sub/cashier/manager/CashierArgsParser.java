/*
 * Builds the FfpayCashierArgs that drives the cashier from the launching Intent, choosing one of
 * four builders by the integer "from" extra. Each builder creates a fresh args object, fixes its
 * cashierFrom and a matching request subclass, and copies whatever the "extra_data" extra holds.
 * The args then travel as one Serializable value under the "extra_data" key through toBundle and
 * fromBundle. Once default-channel data arrives, applyDefaultChannel or applyCsbDefaultChannel
 * change the same args in place, so they must run after the args were built.
 */
package com.galvalio.pay.sub.cashier.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.pay.sub.cashier.model.FfpayCashierArgs;
import com.galvalio.pay.sub.main.model.FfpayCashierModel;
import com.galvalio.pay.sub.main.model.FfpayCsbDefaultChannelModel;
import com.galvalio.pay.sub.main.model.FfpayCsbRequest;
import com.galvalio.pay.sub.main.model.FfpayDefaultChannelModel;
import com.galvalio.pay.sub.main.model.FfpayOfflineCashierModel;
import com.galvalio.pay.sub.main.model.FfpayOfflineRequest;
import com.galvalio.pay.sub.main.model.FfpayOnlineRequest;
import com.galvalio.pay.sub.main.model.FfpayPayChannel;
import com.galvalio.pay.sub.main.model.ScanCodeCashierModel;

import java.util.ArrayList;

/**
 * 收银台参数解析
 */
public class CashierArgsParser {
    public static FfpayCashierArgs fromIntent(Intent intent) {
        // A missing "from" extra reads as 0 and takes the online order-list path; 1 and every
        // value other than 0, 2, 3 and 4 return null, so callers must handle null.
        int cashierFrom = intent.getIntExtra("from", 0);
        if (cashierFrom == 0) {
            return buildOnlineOrderListArgs(intent);
        } else if (cashierFrom == 2) {
            return buildOfflineArgs(intent);
        } else if (cashierFrom == 3) {
            return buildOnlineArgs(intent);
        } else if (cashierFrom == 4) {
            return buildCsbArgs(intent);
        }
        return null;
    }

    /**
     * Scan-code args start with only the trade numbers; subject, amount, pay token and channel
     * stay empty until applyCsbDefaultChannel fills them.
     */
    private static FfpayCashierArgs buildCsbArgs(Intent intent) {
        FfpayCashierArgs args = new FfpayCashierArgs();
        args.cashierFrom = 4;
        FfpayCsbRequest payRequest = new FfpayCsbRequest();
        args.payRequest = payRequest;
        ScanCodeCashierModel model = (ScanCodeCashierModel) intent.getSerializableExtra("extra_data");
        if (model != null) {
            payRequest.setTradeNo(model.getTradeNo());
            payRequest.setOutTradeNo(model.getOutTradeNo());
        }
        return args;
    }

    /**
     * The args carry cashierFrom 0 rather than 3, so fromFfpay() is true for this entry as well. A
     * model with an empty subject falls back to the trade order id as the title. The amount is
     * parsed by ModelUtils.stringToLong with 0 passed as the default.
     */
    private static FfpayCashierArgs buildOnlineArgs(Intent intent) {
        FfpayCashierArgs args = new FfpayCashierArgs();
        args.cashierFrom = 0;
        FfpayOnlineRequest payRequest = new FfpayOnlineRequest();
        args.payRequest = payRequest;
        FfpayCashierModel model = (FfpayCashierModel) intent.getSerializableExtra("extra_data");
        if (model != null) {
            if (!TextUtils.isEmpty(model.getOrderSubject())) {
                args.orderSubject = model.getOrderSubject();
            } else {
                args.orderSubject = model.getTradeOrderId();
            }
            args.orderAmount = ModelUtils.stringToLong(model.getOrderAmount(), 0);
            payRequest.setPayOrderId(model.getPayOrderId());
            payRequest.setTradeOrderId(model.getTradeOrderId());
            // The single pay order id is also wrapped in a one-element list, so payOrderIds is
            // filled the same way for online entries as for the order-list entry.
            ArrayList<String> payOrderIds = new ArrayList<>();
            payOrderIds.add(model.getPayOrderId());
            payRequest.setPayOrderIds(payOrderIds);
        }
        return args;
    }

    /**
     * A null or empty list returns args holding only cashierFrom, cashierSubFrom and an empty
     * request. Otherwise the trade order id and pay order id each come from the first order that
     * has a non-empty value, so the two may come from different orders.
     */
    private static FfpayCashierArgs buildOnlineOrderListArgs(Intent intent) {
        FfpayCashierArgs args = new FfpayCashierArgs();
        args.cashierFrom = 0;
        args.cashierSubFrom = intent.getIntExtra("sub_from", 0);
        FfpayOnlineRequest payRequest = new FfpayOnlineRequest();
        args.payRequest = payRequest;
        ArrayList<CreateOrderInfo> models = (ArrayList) intent.getParcelableArrayListExtra("extra_data");
        if (models != null && !models.isEmpty()) {
            args.orderInfos = CreateOrderInfo.boxingList(models);
            for (CreateOrderInfo model : models) {
                if (model != null && !TextUtils.isEmpty(model.getOrderId())) {
                    payRequest.setTradeOrderId(model.getOrderId());
                    break;
                }
            }
            for (CreateOrderInfo model : models) {
                if (model != null && !TextUtils.isEmpty(model.getPayOrderId())) {
                    payRequest.setPayOrderId(model.getPayOrderId());
                    break;
                }
            }
            // The sub_from value must already be stored on args before this check, since
            // subFromStatic() reads cashierSubFrom.
            if (args.subFromStatic()) {
                for (CreateOrderInfo model : models) {
                    if (model != null && !TextUtils.isEmpty(model.getStoreName())) {
                        args.storeId = model.getStoreName();
                        break;
                    }
                }
            }
            // Every non-empty pay order id is collected in list order, including ids repeated
            // across orders.
            ArrayList<String> payOrderIds = new ArrayList<>();
            for (CreateOrderInfo item : models) {
                if (!TextUtils.isEmpty(item.getPayOrderId())) {
                    payOrderIds.add(item.getPayOrderId());
                }
            }
            payRequest.setPayOrderIds(payOrderIds);
            // 计算订单总金额
            double amount = 0;
            for (CreateOrderInfo model : models) {
                amount += model.getRealPayAmount();
            }
            args.orderAmount = BaseCashierPresenter.toCents(amount);
            // The title is the trade order id picked above and stays null when no order had one.
            args.orderSubject = payRequest.getTradeOrderId();
            return args;
        }
        return args;
    }

    /**
     * The offline args share the model's enabled-cashier list as availablePayList, and the first
     * entry becomes the preselected channel. An empty or null list leaves payChannel null.
     */
    private static FfpayCashierArgs buildOfflineArgs(Intent intent) {
        FfpayCashierArgs args = new FfpayCashierArgs();
        args.cashierFrom = 2;
        FfpayOfflineRequest payRequest = new FfpayOfflineRequest();
        args.payRequest = payRequest;
        FfpayOfflineCashierModel model = (FfpayOfflineCashierModel) intent.getSerializableExtra("extra_data");
        if (model != null) {
            args.orderSubject = model.getMerchantName();
            args.availablePayList = model.getEnableCashiers();
            if (model.getEnableCashiers() != null && !model.getEnableCashiers().isEmpty()) {
                args.payChannel = model.getEnableCashiers().get(0);
            }
            payRequest.setMerchantId(model.getMerchantId());
            payRequest.setMerchantName(model.getMerchantName());
            payRequest.setAuthCode(model.getAuthCode());
        }
        return args;
    }

    /**
     * Returns null both for a null bundle and for a bundle with no "extra_data" entry.
     */
    public static FfpayCashierArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return (FfpayCashierArgs) bundle.getSerializable("extra_data");
    }

    public static Bundle toBundle(FfpayCashierArgs args) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", args);
        return bundle;
    }

    /**
     * When enabled cashiers are present, the first one replaces the current channel.
     * canBindCreditCard changes only when the sort list is non-empty: ["2","1"] gives true and
     * ["2","3"] gives false. A null switch or an empty list keeps the previous value, which starts
     * as true.
     */
    public static void applyDefaultChannel(FfpayDefaultChannelModel.Data defaultChannelData, FfpayCashierArgs args) {
        ArrayList<FfpayPayChannel> cashiers = defaultChannelData.getEnableCashiers();
        if (cashiers != null && !cashiers.isEmpty()) {
            args.payChannel = cashiers.get(0);
        }
        if (defaultChannelData.getPayChnSwitch() != null) {
            ArrayList<String> enablePaySort = defaultChannelData.getPayChnSwitch().getEnablePaySort();
            if (enablePaySort != null && !enablePaySort.isEmpty()) {
                boolean supportCredit = false;
                for (String enable : enablePaySort) {
                    if ("1".equals(enable)) {
                        supportCredit = true;
                        break;
                    }
                }
                args.canBindCreditCard = supportCredit;
            }
        }
    }

    /**
     * payRequest must be the FfpayCsbRequest made by buildCsbArgs, or the cast throws
     * ClassCastException. The trade amount is stored straight into orderAmount with no conversion.
     */
    public static void applyCsbDefaultChannel(FfpayCsbDefaultChannelModel.Data data, FfpayCashierArgs args) {
        args.orderSubject = data.getOrderTitle();
        args.orderAmount = data.getTradeAmount();
        ((FfpayCsbRequest) args.payRequest).setPayToken(data.getPayToken());
        args.payChannel = data.getDefaultCashiers();
    }
}
