package com.galvalio.pay.sub.main.util;

import android.text.TextUtils;

import com.galvalio.pay.sub.main.model.PayCodeResultModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Helpers for pay code contents: decoding scanned contents, stamping received codes and
 * formatting a code for display.
 */
public class ScanCodeUrlParser {

    private static final int CODE_GROUP = 4;

    private ScanCodeUrlParser() {
    }

    /**
     * Decodes url-encoded qrcode contents. Contents that are not valid url-encoding are returned
     * as they are.
     */
    public static String parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        try {
            return URLDecoder.decode(data, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return data;
        }
    }

    /**
     * Stamps each code received from the server with the local receive time, which the code's
     * expireTime (minutes) is counted from.
     */
    public static void parse(List<PayCodeResultModel.PayCode> codes) {
        if (codes == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (PayCodeResultModel.PayCode code : codes) {
            if (code != null) {
                code.setInitTime(now);
            }
        }
    }

    /**
     * Splits a pay code into groups of four for display ("1234567890" -> "1234 5678 90").
     * Null gives "".
     */
    public static String formatCode(String payCode) {
        if (TextUtils.isEmpty(payCode)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < payCode.length(); i++) {
            if (i > 0 && i % CODE_GROUP == 0) {
                sb.append(' ');
            }
            sb.append(payCode.charAt(i));
        }
        return sb.toString();
    }
}
