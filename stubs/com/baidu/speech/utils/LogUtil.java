// Stand-in for the Baidu speech SDK (not served by any registry): its log level; the stand-in logs nothing.
package com.baidu.speech.utils;

public class LogUtil {

    public static void setLogLevel(int level) {
    }
}
