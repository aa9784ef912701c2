/*
 * Supplies the bank-card list as an Observable: it builds the card-list request's stream and, for
 * each emitted model, runs BankCardFormatter.assignBankTypes on the model's data before passing
 * that same model downstream.
 */
package com.galvalio.pay.ffservice;

import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2ocommon.ffservice.pay.BankListSource;
import com.galvalio.pay.sub.bankcard.request.BankCardListRequest;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * 银行卡列表获取
 */
public class BankCardListProvider implements BankListSource {

    @Override
    public Observable<MyBankListModel> loadBankList() {
        return new BankCardListRequest().buildObservable()
                .map(new Function<MyBankListModel, MyBankListModel>() {
                    @Override
                    public MyBankListModel apply(@NonNull MyBankListModel model) throws Exception {
                        // The formatter's return value is ignored and the same model is emitted,
                        // so bank types must be set on the data it receives.
                        BankCardFormatter.assignBankTypes(model.getData());
                        return model;
                    }
                });
    }
}
