package cn.com.melrevik.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CommonUtil {

    /**
     * Stack trace of e as text.
     */
    public static String getExceptionInfo(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Value of a hex code string; defaultCode when it is empty or not hex.
     */
    public static int parseCode(String code, int defaultCode) {
        if (code == null || code.length() == 0) {
            return defaultCode;
        }
        try {
            return Integer.parseInt(code, 16);
        } catch (NumberFormatException e) {
            return defaultCode;
        }
    }
}
