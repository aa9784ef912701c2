// Stand-in for the Baidu speech SDK (not served by any registry): its debug switch; the stand-in logs nothing.
package com.baidu.speech.core;

public class LogUtil {

    public static boolean DEBUG;
}
