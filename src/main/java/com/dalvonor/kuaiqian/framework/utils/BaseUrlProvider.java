/*
 * Picks the service base URL from the ordinal of the current app environment.
 */
package com.dalvonor.kuaiqian.framework.utils;

import com.mirero.base.config.AppEnvironment;

public class BaseUrlProvider {
    public static String getBaseUrl() {
        String service = "";
        // Ordinals 2 and 3 share the staging address; ordinal 1 and every other ordinal, including
        // 0, fall back to production.
        switch (AppEnvironment.getEnvironment().ordinal()) {
            case 1:
                service = "https://oms-cloud.merchant.example/prod"; // 生产环境
                break;
            case 2:
                service = "https://oms-cloud.merchant.example/stage2"; // 测试环境
                break;
            case 3:
                service = "https://oms-cloud.merchant.example/stage2"; // 测试环境
                break;
            default:
                service = "https://oms-cloud.merchant.example/prod"; // 生产环境
                break;
        }

        return service;
    }
}
