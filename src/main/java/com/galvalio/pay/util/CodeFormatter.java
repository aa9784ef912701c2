package com.galvalio.pay.util;

import com.galvalio.pay.sub.main.util.ScanCodeUrlParser;

/**
 * Formats a pay code for display in groups of four ("1234567890" -> "1234 5678 90").
 */
public class CodeFormatter {

    private CodeFormatter() {
    }

    public static String format(String code) {
        return ScanCodeUrlParser.formatCode(code);
    }
}
