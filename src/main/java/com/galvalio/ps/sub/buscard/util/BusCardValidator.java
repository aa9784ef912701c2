/*
 * Static predicates over bus cards and bound citizen cards: a recharge-amount range check against
 * the card balance, and tests of mide type, aid, city, city id and recharge flag against fixed
 * values. The checks on BoundCitizenCardListModel.Data return false for null, while those on
 * BusCard dereference the card and need it non-null.
 */
package com.galvalio.ps.sub.buscard.util;

import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;

import java.math.BigDecimal;

public class BusCardValidator {

    /**
     * True when the amount is above minus the balance and at most 1000 minus the balance: a
     * balance of 950.5 accepts "49.5" but rejects "49.6". The bounds use the float's exact binary
     * value, so an amount string equal to the decimal limit may compare unequal. A non-numeric
     * string throws NumberFormatException.
     */
    public static boolean isAmountInRange(String transAmountStr, float cardBalance) {
        BigDecimal maxRecharge = new BigDecimal(1000 - cardBalance);
        BigDecimal rechargeAmount = new BigDecimal(transAmountStr);
        BigDecimal test = new BigDecimal(0 - cardBalance);
        return (rechargeAmount.compareTo(maxRecharge) == 0 || rechargeAmount.compareTo(maxRecharge) == -1)
                && rechargeAmount.compareTo(test) == 1;
    }

    public static boolean isBusTypeCard(BoundCitizenCardListModel.Data data) {
        return null == data ? false : "3".equals(data.getMideTypeId());
    }

    public static boolean isTransportAid(BoundCitizenCardListModel.Data data) {
        return null == data ? false : "A00000000386980701".equals(data.getAid());
    }

    public static boolean isMideTypeFour(BoundCitizenCardListModel.Data data) {
        return null == data ? false : "4".equals(data.getMideTypeId());
    }

    public static boolean isMideTypeOne(BoundCitizenCardListModel.Data data) {
        return null == data ? false : "1".equals(data.getMideTypeId());
    }

    public static boolean isBeijingCard(BusCard card) {
        return BusCardFactory.City.BEIJING.equals(card.getCity());
    }

    public static boolean isShanghaiCard(BusCard card) {
        return BusCardFactory.City.SHANGHAI.equals(card.getCity());
    }

    public static boolean hasCityCode029(BusCard card) {
        return "029".equals(card.getCityId());
    }

    public static boolean hasPaymentAid(BusCard card) {
        return "5041592E41505059".equals(card.getAid());
    }

    public static boolean isRechargeable(BoundCitizenCardListModel.Data data) {
        return null == data ? false : "1".equals(data.getWhetherRecharge());
    }

}
