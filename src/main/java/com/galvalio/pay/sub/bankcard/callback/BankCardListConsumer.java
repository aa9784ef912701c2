/*
 * A single-method callback that receives a list of MyBankListModel.Data bank card entries.
 */
package com.galvalio.pay.sub.bankcard.callback;

import com.galvalio.o2o.business.pay.model.MyBankListModel;

import java.util.List;

public interface BankCardListConsumer {

    /**
     * 收到银行卡列表
     */
    void onBankCardsReceived(List<MyBankListModel.Data> list);

}
