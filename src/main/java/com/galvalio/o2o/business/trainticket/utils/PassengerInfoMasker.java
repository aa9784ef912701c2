package com.galvalio.o2o.business.trainticket.utils;

import com.galvalio.basecore.util.StringUtils;

/**
 * Hides the middle of a passenger's numbers: a phone keeps its first three and last four digits
 * (138****0000), an identity card its first four and last four characters, another certificate
 * its first and last two.
 */
public class PassengerInfoMasker {

    public static String maskPhone(String phone) {
        return StringUtils.getMobileNumber(phone);
    }

    public static String maskIdCard(String idCard) {
        return maskMiddle(idCard, 4, 4);
    }

    public static String maskOtherId(String certNo) {
        return maskMiddle(certNo, 2, 2);
    }

    private static String maskMiddle(String text, int head, int tail) {
        if (text == null || text.length() <= head + tail) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - tail)).toString();
    }

    public static String mask(String phone) {
        return maskPhone(phone);
    }
}
