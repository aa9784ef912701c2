/*
 * Builds card H5 page addresses from a base chosen by the current AppEnvironment: one base each
 * for Sit and Uat, and the production base for Product and for any other value.
 */
package com.galvalio.ps.common.url;

import com.mirero.base.config.AppEnvironment;

public class CardH5Urls {

    public static String getBaseUrl() {
        switch (AppEnvironment.getCurrent()) {
            case Sit:
                return "https://cardh5.sit.mall.example";
            case Uat:
                return "https://cardh5.uat.mall.example";
            // default falls through to Product, so an environment not listed here gets the
            // production base.
            default:
            case Product:
                return "https://cardh5.mall.example";
        }
    }

    public static String getUrl(String path) {
        // Plain concatenation, so the path needs its own leading slash.
        return getBaseUrl() + path;
    }
}
