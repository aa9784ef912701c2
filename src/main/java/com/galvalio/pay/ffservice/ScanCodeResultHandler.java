/*
 * Handles scan-code work for the pay module: decode and encode pass the string to URL-parsing and
 * amount-formatting helpers, while handleQrcodeResult dispatches a scan result by status and
 * business mode. On SUCCESS the bizContent JSON is parsed with Gson into the model for that mode
 * and the matching cashier or order screen opens. On FAIL with result code 2 the server message is
 * shown as a toast. The boolean tells the caller whether the result was acted on.
 */
package com.galvalio.pay.ffservice;

import android.app.Activity;

import com.galvalio.o2o.business.pay.model.QrcodeResult;
import com.galvalio.o2ocommon.ffservice.pay.QrcodeHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.galvalio.pay.sub.main.model.ScanCodeBillMerChantModel;
import com.galvalio.pay.sub.main.model.ScanCodeCashierModel;
import com.galvalio.pay.sub.main.model.ScanCodeGoodsPageModel;
import com.galvalio.pay.sub.main.model.ScanCodeMerChantModel;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.galvalio.pay.sub.main.util.ScanCodeUrlParser;
import com.galvalio.pay.activity.CtoBOrderActivity;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ToastUtils2;

public class ScanCodeResultHandler implements QrcodeHelper {

    @Override
    public String decodeQrcode(String data) {
        return ScanCodeUrlParser.parse(data);
    }

    @Override
    public String encodeQrcode(String data) {
        return AmountFormatUtil.format(data);
    }

    @Override
    public boolean handleQrcodeResult(Activity activity, String bizNo, QrcodeResult result) {

        // A null result or null data skips every branch and returns false.
        if (null != result && null != result.getData()) {
            if ("SUCCESS".equals(result.getData().getResult())) {

                // 按业务模式分发扫码结果
                String bizMode = result.getData().getBizMode();
                // Literals are compared first, so a null bizMode matches no mode and ends in
                // false.
                if ("ffanpay_cashier".equals(bizMode)) {
                    ScanCodeCashierModel scanCodeCashierModel = GsonProvider.getGson().fromJson(result.getData().getBizContent(), ScanCodeCashierModel.class);
                    // Unlike the other modes nothing is checked here; the parsed model goes
                    // straight to the cashier and true is returned.
                    FfpayCashierActivity.launchWithScanCode(activity, scanCodeCashierModel);
                    return true;
                } else if ("goods_page".equals(bizMode)) {
                    ScanCodeGoodsPageModel scanCodeGoodsPageModel = GsonProvider.getGson().fromJson(result.getData().getBizContent(), ScanCodeGoodsPageModel.class);
                    // Only a canSale other than 1, e.g. 0, shows the not-for-sale toast; a null
                    // model or null goods bean falls to the else branch and opens the order screen
                    // with that model. Both paths return true.
                    if(null != scanCodeGoodsPageModel && null != scanCodeGoodsPageModel.getGoodsPageBean() && 1 != scanCodeGoodsPageModel.getGoodsPageBean().getCanSale()){
                        ToastUtils2.show(activity.getString(R.string.csb_yb_can_not_sale));
                    }else {
                        CtoBOrderActivity.launchWithGoodsPage(activity, scanCodeGoodsPageModel);
                    }
                    return true;
                } else if ("merchant_pay".equals(bizMode)) {
                    ScanCodeMerChantModel scanCodeMerChantModel = GsonProvider.getGson().fromJson(result.getData().getBizContent(), ScanCodeMerChantModel.class);
                    // Needs merchant and store info; if either is missing the branch falls through
                    // and the method returns false.
                    if (null != scanCodeMerChantModel && null != scanCodeMerChantModel.getMerchantInfo() && null != scanCodeMerChantModel.getStoreInfo()) {
                        String merchantName = scanCodeMerChantModel.getMerchantInfo().getMerchantId();
                        String merchantCode = scanCodeMerChantModel.getMerchantInfo().getMemberCode();
                        CtoBOrderActivity.launchWithMerchant(activity, merchantName, scanCodeMerChantModel.getStoreInfo().getStoreId(), scanCodeMerChantModel.getStoreInfo().getStoreName(), merchantCode);
                        return true;
                    }
                }else if("bill99_merchant".equals(bizMode)) {
                    ScanCodeBillMerChantModel scanCodeBillMerChantModel = GsonProvider.getGson().fromJson(result.getData().getBizContent(), ScanCodeBillMerChantModel.class);
                    if (null != scanCodeBillMerChantModel && null != scanCodeBillMerChantModel.getBillMerchantInfo()) {
                        // Opens the same order screen as merchant_pay, fed from the bill
                        // merchant's out merchant id, out branch id, branch name and merchant
                        // code.
                        CtoBOrderActivity.launchWithMerchant(activity, scanCodeBillMerChantModel.getBillMerchantInfo().getOutMerchantId(), scanCodeBillMerChantModel.getBillMerchantInfo().getOutBranchId(), scanCodeBillMerChantModel.getBillMerchantInfo().getBranchName(), scanCodeBillMerChantModel.getBillMerchantInfo().getMerchantCode());
                        return true;
                    }
                }
            } else if ("FAIL".equals(result.getData().getResult())) {
                // Only code 2 is handled by showing the server message; other FAIL codes, and
                // results that are neither SUCCESS nor FAIL, return false.
                if (2 == result.getData().getResultCode()) {
                    ToastUtils2.show(result.getData().getMessage());
                    return true;
                }
            }

        }
        return false;
    }
}
