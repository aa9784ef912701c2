/*
 * Saves a CVV2 by showing the view's wait loading and passing the code to
 * PayOrderManager.sendSmsCode. On success ErrorToastRepository handles the response, then the view
 * is told through onCvv2Saved.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change;

import com.dalvonor.kuaiqian.framework.business.repository.ErrorToastRepository;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM314;

public class CVV2ChangePresenter {

    private CVV2ChangeContract.CVV2ChangeView view;

    private PayOrderManager repository;

    public CVV2ChangePresenter(CVV2ChangeContract.CVV2ChangeView view, PayOrderManager manager) {
        this.view = view;
        this.repository = manager;
    }

    public void saveCvv2(String cvv2) {
        view.showWaitLoading();

        repository.sendSmsCode(cvv2, new ErrorToastRepository<ResponseM314>(view) {
            @Override
            public void onSuccess(ResponseM314 responseM314) {
                // The base onSuccess runs first, then the view is told the save worked.
                super.onSuccess(responseM314);
                view.onCvv2Saved();
            }
        });

    }
}
