/*
 * Presenter behind sendValidateRequest. It shows the view's wait loading, then runs
 * queryMerchantOrder on the given PayOrderManager with an ErrorToastRepository bound to the view.
 * The anonymous callback adds no overrides, so the ResponseM270 result and its errors are handled
 * as ErrorToastRepository does.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.smsverify;

import com.dalvonor.kuaiqian.framework.business.repository.ErrorToastRepository;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM270;

public class SmsVerifyPresenterImpl implements SmsVerifyContract.SmsVerifyPresenter {
    private PayOrderManager repository;
    private SmsVerifyContract.SmsVerifyView view;

    public SmsVerifyPresenterImpl(PayOrderManager repository, SmsVerifyContract.SmsVerifyView view) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void sendValidateRequest() {
        view.showWaitLoading();
        repository.queryMerchantOrder(new ErrorToastRepository<ResponseM270>(view) {

        });
    }


}
