/*
 * Opens the native bind-card flow for the H5 page and reports back whether it ended with
 * RESULT_OK. handleRequest registers one activity-result listener on the fragment, then asks the
 * pay service to open binding with request code 1006. handleBindResult answers for that code only:
 * true on RESULT_OK, and false for any other result code, including a cancelled flow.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.common.service.PayServiceImpl;

/**
 * 打开绑卡页面并回传绑卡结果
 *
 */
public class GoToBindCard extends JSMessageHandler<GoToBindCard.RequestData, GoToBindCard.ResponseData> {
    @Override
    public String getActionName() {
        return "galvalio.card.bindBankCard";
    }

    @Override
    public void handleRequest(GoToBindCard.RequestData data) {
        if (getFragment() == null) {
            return;
        }
        ensureListener();
        openBindCard(data.isSupportCreditCard(), data.isCheckBankCardCount());
    }

    /**
     * Created once and kept, so repeated calls do not add more listeners to the fragment.
     */
    H5Activity.H5ActivityResultListener listener;

    private void ensureListener() {
        if (listener == null) {
            listener = new H5Activity.H5ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    handleBindResult(requestCode, resultCode, data);
                }
            };
            getFragment().addActivityResultListener(listener);
        }
    }

    /**
     * The second flag is inverted on the way in: a checkBankCardCount of true is passed as false,
     * and the default false is passed as true.
     */
    private void openBindCard(boolean isSupportCredit, boolean isJustSupportQuick) {
        PayServiceImpl.getInstance().openBindCard(getFragment(), 1006, isSupportCredit, !isJustSupportQuick);
    }

    private void handleBindResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1006) {
            respondSuccess(new ResponseData(resultCode == Activity.RESULT_OK));
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {

        public ResponseData(boolean result) {
            this.result = result;
        }

        boolean result;

    }

    /**
     * The initial values hold unless the payload sets them: credit cards allowed and card count
     * not checked.
     */
    public class RequestData implements JSMessageHandler.RequestData {

        private boolean supportCreditCard = true;
        private boolean checkBankCardCount = false;

        public boolean isSupportCreditCard() {
            return supportCreditCard;
        }

        public boolean isCheckBankCardCount() {
            return checkBankCardCount;
        }

    }
}
