package com.galvalio.pay.util;

import android.text.TextUtils;

import com.galvalio.pay.model.RepayMentConfirmResultModel;
import com.galvalio.pay.type.BankCardType;

import java.util.List;

/**
 * Prepares the repayment pay modes (bank cards) from the server for display.
 */
public class PayModeConverter {

    private PayModeConverter() {
    }

    /**
     * Sets each pay mode's bank card type from its bank id, in place; returns the same list.
     */
    public static List<RepayMentConfirmResultModel.PayModel> convert(List<RepayMentConfirmResultModel.PayModel> payModes) {
        if (payModes != null) {
            for (RepayMentConfirmResultModel.PayModel payMode : payModes) {
                if (payMode != null && !TextUtils.isEmpty(payMode.getBankId()) && TextUtils.isDigitsOnly(payMode.getBankId())) {
                    payMode.setType(typeOf(Integer.parseInt(payMode.getBankId())));
                }
            }
        }
        return payModes;
    }

    // The card type of a bank id, null for a bank without one.
    private static BankCardType typeOf(int bankId) {
        for (BankCardType type : BankCardType.values()) {
            if (type.getBankId() == bankId) {
                return type;
            }
        }
        return null;
    }
}
