/*
 * Constant holder for two H5 page addresses, kept together under the name whitelistUrls.
 */
package com.galvalio.o2o.h5;

/**
 * 统一维护 H5 相关的 url
 */
public final class H5Urls {
    public static final String[] whitelistUrls = new String[] {
            "https://h5.shop.example/app/goodsflashsale",
            "https://h5.shop.example/app/signin?uid"
    };
}
