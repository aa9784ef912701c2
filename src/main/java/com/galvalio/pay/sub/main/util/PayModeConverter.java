package com.galvalio.pay.sub.main.util;

import android.text.TextUtils;

import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentConfirmModel;

import java.util.List;

/**
 * Prepares the pay modes of a repayment for display: each mode gets the card type of its bank.
 */
public class PayModeConverter {

    private PayModeConverter() {
    }

    /**
     * Sets the card type of every pay mode in place, from its numeric bank id, and returns the same
     * list. A bank id that is empty or not a number leaves the type null; an empty list comes back
     * as null, like BankCardFormatter.assignBankTypes.
     */
    public static List<RepaymentConfirmModel.PayModel> convert(List<RepaymentConfirmModel.PayModel> payModels) {
        if (payModels == null || payModels.isEmpty()) {
            return null;
        }
        for (RepaymentConfirmModel.PayModel payModel : payModels) {
            if (payModel == null) {
                continue;
            }
            String bankId = payModel.getBankId();
            if (!TextUtils.isEmpty(bankId) && TextUtils.isDigitsOnly(bankId)) {
                try {
                    payModel.setType(BankCardFormatter.getBankCardType(Integer.parseInt(bankId)));
                } catch (NumberFormatException e) {
                    payModel.setType(null);
                }
            }
        }
        return payModels;
    }
}
