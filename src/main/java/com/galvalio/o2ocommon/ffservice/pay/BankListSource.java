package com.galvalio.o2ocommon.ffservice.pay;

import com.galvalio.o2o.business.pay.model.MyBankListModel;

import io.reactivex.Observable;

/**
 * Loads the user's bank card list for the pay module.
 */
public interface BankListSource {

    Observable<MyBankListModel> loadBankList();
}
