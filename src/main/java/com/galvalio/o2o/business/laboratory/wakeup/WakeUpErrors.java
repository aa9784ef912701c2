/*
 * Turns a wake-up error code into a Chinese message. Codes 1 to 4 have fixed texts, and any other
 * code gives a generic unknown-error text with the code appended, so 7 gives 未知错误:7.
 */
package com.galvalio.o2o.business.laboratory.wakeup;

public class WakeUpErrors {
    public static String getErrorMessage(int errorCode) {
        String message;
        switch (errorCode) {
            case 1:
                message = "参数错误";
                break;
            case 2:
                message = "网络请求发生错误";
                break;
            case 3:
                message = "服务器数据解析错误";
                break;
            case 4:
                message = "网络不可用";
                break;
            default:
                message = "未知错误:" + errorCode;
                break;
        }
        return message;
    }
}
