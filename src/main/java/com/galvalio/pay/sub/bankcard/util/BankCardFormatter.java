/*
 * Static helpers for bank card lists. They map numeric bank IDs to BankCardType values, tag each
 * card in a list with its type, pick the default card, and cut a card number down to its last four
 * characters. getDefaultCard runs assignBankTypes first, which tags the list in place and turns an
 * empty list into null, so a null or empty list gives no default card. IDs with no mapping leave a
 * card's type null.
 */
package com.galvalio.pay.sub.bankcard.util;

import android.text.TextUtils;

import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2o.business.pay.type.BankCardType;
import com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel;

import java.util.List;

public class BankCardFormatter {

    /**
     * Returns the first card whose default flag is 1; with flags [0, 1, 1] that is the second
     * card. It returns null when no card has the flag or the list is null or empty.
     */
    public static MyBankListModel.Data getDefaultCard(List<MyBankListModel.Data> resultDatas) {
        // Used as a guard, but it also sets every card's type as a side effect.
        if (assignBankTypes(resultDatas) != null) {
            for (MyBankListModel.Data data : resultDatas) {
                if (data.getDefaultFlag() == 1) {
                    return data;
                }
            }
        }
        return null;
    }
    
    /**
     * Changes each element in place and returns the same list; a null or empty list comes back as
     * null, never as an empty list.
     */
    public static List<MyBankListModel.Data> assignBankTypes(List<MyBankListModel.Data> data) {
        if (data != null && !data.isEmpty()) {
            for (MyBankListModel.Data bankModel : data) {
                bankModel.setType(getBankCardType(bankModel.getBankId()));
            }
        } else {
            data = null;
        }
        return data;
    }
    
    /**
     * Same as assignBankTypes, for the recharge card model.
     */
    public static List<MyBankListForRechargeModel.Data> assignRechargeBankTypes(List<MyBankListForRechargeModel.Data> data) {
        if (data != null && !data.isEmpty()) {
            for (MyBankListForRechargeModel.Data bankModel : data) {
                bankModel.setType(getBankCardType(bankModel.getBankId()));
            }
        } else {
            data = null;
        }
        return data;
    }
    
    /**
     * Any ID without a case, for example 4005 or 4018, returns null. Two IDs, 4017 and 4031, both
     * map to YOU_ZHENG.
     */
    public static BankCardType getBankCardType(int bankId) {
        BankCardType bankType = null;
        switch (bankId) {
            case 4001:
                bankType = BankCardType.GONG_SHANG;
                break;
            case 4002:
                bankType = BankCardType.ZHAO_SHANG;
                break;
            case 4003:
                bankType = BankCardType.NONG_YE;
                break;
            case 4004:
                bankType = BankCardType.JIAN_SHE;
                break;
            case 4006:
                bankType = BankCardType.JIAO_TONG;
                break;
            case 4007:
                bankType = BankCardType.XING_YE;
                break;
            case 4008:
                bankType = BankCardType.MIN_SHENG;
                break;
            case 4009:
                bankType = BankCardType.GUANG_DA;
                break;
            case 4010:
                bankType = BankCardType.ZHONG_GUO;
                break;
            case 4011:
                bankType = BankCardType.PING_AN;
                break;
            case 4012:
                bankType = BankCardType.ZHONG_XIN;
                break;
            case 4013:
                bankType = BankCardType.SHEN_FA;
                break;
            case 4014:
                bankType = BankCardType.GUANG_FA;
                break;
            case 4015:
                bankType = BankCardType.SHANG_HAI;
                break;
            case 4016:
                bankType = BankCardType.PU_FA;
                break;
            case 4017:
            case 4031:
                bankType = BankCardType.YOU_ZHENG;
                break;
            case 4019:
                    bankType = BankCardType.HUA_XIA;
                    break;
            case 4022:
                bankType = BankCardType.NING_BO;
                    break;
            case 4025:
                bankType = BankCardType.SHANG_HAI_NONG_SHANG;
                    break;
            case 4032:
                bankType = BankCardType.JIANG_SU;
                    break;
            case 4033:
                bankType = BankCardType.DA_LIAN;
                    break;
                default:
                    break;
        }
        return bankType;
    }
    
    /**
     * Takes the last four characters: "6222021234567890" gives "7890". Input shorter than four,
     * such as "123", comes back whole, and null or empty input gives "".
     */
    public static String getLastFourDigits(String cardSerialNumber) {
        if (TextUtils.isEmpty(cardSerialNumber)) {
            return "";
        }
        if (cardSerialNumber.length() >= 4) {
            return cardSerialNumber.substring(
                    cardSerialNumber.length() - 4, cardSerialNumber.length()
                    );
        }
        return cardSerialNumber;
    }
}
