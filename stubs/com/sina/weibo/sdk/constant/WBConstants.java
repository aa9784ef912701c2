// Stand-in for the Weibo share/sign-in SDK (not served by any registry): result codes.
package com.sina.weibo.sdk.constant;

public class WBConstants {

    public static class ErrorCode {
        public static final int ERR_OK = 0;
        public static final int ERR_CANCEL = 1;
        public static final int ERR_FAIL = 2;
    }
}
