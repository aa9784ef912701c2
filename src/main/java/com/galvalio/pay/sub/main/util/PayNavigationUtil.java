package com.galvalio.pay.sub.main.util;

import com.google.gson.Gson;
import com.galvalio.o2o.business.pay.model.MyBankListModel;

import java.util.List;

/**
 * Hands pay data between pages: a bank card list travels as JSON, which
 * AmountFormatUtil.parseBankCardList reads back.
 */
public class PayNavigationUtil {

    private PayNavigationUtil() {
    }

    public static String toJson(List<MyBankListModel.Data> bankCards) {
        return bankCards == null ? null : new Gson().toJson(bankCards);
    }
}
