package com.galvalio.pay.util;

import android.text.TextUtils;

import com.galvalio.pay.config.PayConstants;
import com.galvalio.pay.model.MyBankListResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank card helpers for the pay pages: card number display and card lists.
 */
public class BankCardUtils {

    private static final int TAIL_LENGTH = 4;

    private BankCardUtils() {
    }

    /**
     * The last four digits of a card number ("6222021234" -> "1234"); a shorter number is given
     * back whole, null as "".
     */
    public static String getCardNoTail(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        String digits = cardNo.trim();
        return digits.length() <= TAIL_LENGTH ? digits : digits.substring(digits.length() - TAIL_LENGTH);
    }

    /**
     * A card number masked for display, only the last four digits shown ("**** 1234").
     */
    public static String formatCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        return "**** " + getCardNoTail(cardNo);
    }

    /**
     * The card number as the cloud pay client reports it (the PAN): digits only. Null when there
     * are none.
     */
    public static String toCardPan(String cardNo) {
        if (cardNo == null) {
            return null;
        }
        String pan = cardNo.replaceAll("[^0-9]", "");
        return pan.length() == 0 ? null : pan;
    }

    /**
     * The PAN of the user's virtual cloud pay card, to compare with the client's default card.
     */
    public static String getCloudCardNumber(String virtualCardNumber) {
        return toCardPan(virtualCardNumber);
    }

    /**
     * A copy of the server's card list without null entries; never null.
     */
    public static <T> List<T> toBankCardList(List<T> cards) {
        List<T> result = new ArrayList<T>();
        if (cards != null) {
            for (T card : cards) {
                if (card != null) {
                    result.add(card);
                }
            }
        }
        return result;
    }

    public static <T> List<T> toCardList(List<T> cards) {
        return toBankCardList(cards);
    }

    public static <T> List<T> parseBankCards(List<T> cards) {
        return toBankCardList(cards);
    }

    /**
     * The card marked as default by the server, or null when none is.
     */
    public static MyBankListResultModel.MyBankCard getDefaultBankCard(List<MyBankListResultModel.MyBankCard> cards) {
        if (cards == null) {
            return null;
        }
        for (MyBankListResultModel.MyBankCard card : cards) {
            if (card != null && card.getDefaultFlag() == PayConstants.BANK_CARD_DEFAULT_STATUS_DEFAULT) {
                return card;
            }
        }
        return null;
    }
}
