/*
 * Small helpers for citizen cards: a bounded substring, an all-NUL check, classification of a card
 * number string into a card-type code, and mapping of a type code to the Channel used to reach the
 * card. CardType ties each numeric code to an optional City and looks codes up through a prebuilt
 * index, falling back to UNKNOWN.
 */
package com.galvalio.ps.sub.buscard.util;

import android.text.TextUtils;
import android.util.SparseArray;

import com.galvalio.ps.sub.buscard.util.BusCardFactory.Channel;
import com.galvalio.ps.sub.buscard.util.BusCardFactory.City;

import java.util.regex.Pattern;

/**
 * 市民卡相关的Util类
 */
public class CitizenCardUtil {

    /**
     * 同substring，按照一定的参数约束进行了封装
     *
     * @param original   original
     * @param beginIndex beginIndex
     * @param length     length
     * @return String
     */
    public static String substringSafe(String original, int beginIndex, int length) {
        // Returns empty instead of throwing when the string is empty or the range is negative or
        // runs past the end: ("ABCDEF", 4, 3) gives "" while ("ABCDEF", 2, 3) gives "CDE".
        return TextUtils.isEmpty(original) || beginIndex < 0 || length < 0 || original.length() < beginIndex + length ?
                "" :
                original.substring(beginIndex, beginIndex + length);
    }

    /**
     * 是否全为\0字符
     *
     * @param original original
     * @return boolean
     */
    public static boolean isAllNulChars(String original) {
        boolean answer = false;
        if (!TextUtils.isEmpty(original)) {
            int index = 0;
            for (; index < original.length(); index++) {
                if (original.charAt(index) != 0) {
                    answer = false;
                    break;
                }
            }

            // True only when the loop ran to the end without meeting a non-zero char; an empty or
            // null string gives false.
            answer = index >= original.length();
        }

        return answer;
    }

    /**
     * Patterns are tried in order and the first match wins: 1000751012345678 gives "3", an
     * 11-digit string "4", 12345678 "2" and AB12345678 "6". No match gives null, and a null number
     * makes the matcher throw.
     */
    public static String classifyCardNumber(String cardNumber) {
        String cardType = null;
        if (matchesPattern(cardNumber, "^(10007510|10007511)+(\\d{8}|\\d{9}|\\d{12})$")) {
            cardType = "3"; // 公交卡
        } else if (matchesPattern(cardNumber, "(^(U|A|C)?\\d{11}$)|(^\\d{11}$)")) {
            cardType = "4";
        } else if (matchesPattern(cardNumber, "^(31000000)?\\d{8}$")) {
            cardType = "2";
        } else if (matchesPattern(cardNumber, "^[A-Za-z]+\\d{8}$")) {
            cardType = "6";
        } else if (matchesPattern(cardNumber, "(^[A]+\\d{8}$)|(^(2150)+\\d{12}$)")) {
            cardType = "7";
        }
        return cardType;
    }

    private static boolean matchesPattern(String cardNumber, String pattern) {
        // Compiles the pattern again on every call.
        return Pattern.compile(pattern).matcher(cardNumber).matches();
    }

    public static Channel parseChannel(String cardType) {
        // Integer.parseInt throws NumberFormatException on a non-numeric or null string, unlike
        // CardType.getByType(String), which maps those to UNKNOWN.
        return channelOfCardType(Integer.parseInt(cardType));
    }

    /**
     * Codes 9 and 8 map to the SIM_CUCC and SIM_CTCC channels. Every other code, UNKNOWN included,
     * maps to STICKY_CARD, so SIM_CMCC is never produced here.
     */
    private static Channel channelOfCardType(int cardType) {
        Channel channel;
        CardType type = CardType.getByType(cardType);
        switch (type) {
            case BEIJING_BUS_CARD:
            case BEIJING_LIANMING_CARD:
            case SHANGHAI_BUS_CARD:
            case SHANGHAI_LVYOU_CARD:
            case HANGZHOU_CITIZEN_CARD:
            case HANGZHOU_TONG_CARD:
            case SUZHOU_CITIZEN_B_CARD:
                channel = Channel.STICKY_CARD;
                break;
            case SIM_CUCC_BEIJING_CARD:
                channel = Channel.SIM_CUCC;
                break;
            case SIM_CTCC_BEIJING_CARD:
                channel = Channel.SIM_CTCC;
                break;
            default:
                channel = Channel.STICKY_CARD;
        }
        return channel;
    }

    public enum CardType {
        /**
         * Each constant pairs its numeric code with a City; the Hangzhou, Suzhou and UNKNOWN
         * constants have no City and carry null.
         */
        BEIJING_LIANMING_CARD(1, City.BEIJING),
        HANGZHOU_CITIZEN_CARD(2, null),
        BEIJING_BUS_CARD(3, City.BEIJING),
        SHANGHAI_BUS_CARD(4, City.SHANGHAI),
        SHANGHAI_LVYOU_CARD(5, City.SHANGHAI),
        HANGZHOU_TONG_CARD(6, null),
        SUZHOU_CITIZEN_B_CARD(7, null),
        SIM_CTCC_BEIJING_CARD(8, City.BEIJING),
        SIM_CUCC_BEIJING_CARD(9, City.BEIJING),
        UNKNOWN(0, null);

        private final static SparseArray<CardType> cardTypes;

        static {
            cardTypes = new SparseArray<>(CardType.values().length);
            CardType[] types = CardType.values();
            for (CardType type : types) {
                cardTypes.put(type.getCardType(), type);
            }
        }

        private final int cardType;
        private final City city;

        private CardType(int cardType, City city) {
            this.cardType = cardType;
            this.city = city;
        }

        public static CardType getByType(String cardType) {
            int cardTypeCode;
            try {
                cardTypeCode = Integer.parseInt(cardType);
            } catch (NumberFormatException e) {
                return UNKNOWN;
            }

            return getByType(cardTypeCode);
        }

        public static CardType getByType(int cardType) {
            // Codes missing from the index, such as 10 or -1, return UNKNOWN.
            return cardTypes.get(cardType, UNKNOWN);
        }

        public int getCardType() {
            return cardType;
        }

        public City getCity() {
            return city;
        }
    }
}
