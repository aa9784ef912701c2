// Stand-in for the Weibo share/sign-in SDK (not served by any registry): response of a share.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
    public String errMsg;
}
