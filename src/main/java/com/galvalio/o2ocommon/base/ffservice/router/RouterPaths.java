/*
 * Web page addresses built from the API base URL once, when the class is first initialized.
 */
package com.galvalio.o2ocommon.base.ffservice.router;

import com.galvalio.basecore.config.api.ApiVersionProvider;

public class RouterPaths {
    public static final String couponPath = ApiVersionProvider.getBaseUrl() + "/app/coupon";
    public static final String goodsDetailPath = ApiVersionProvider.getBaseUrl() + "/app/goods/detail";
}
