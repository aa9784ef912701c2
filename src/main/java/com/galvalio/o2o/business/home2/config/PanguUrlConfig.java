/*
 * Chooses the special-page base address from the server environment that AppEnvironment reports.
 */
package com.galvalio.o2o.business.home2.config;

import com.mirero.base.config.AppEnvironment;

public class PanguUrlConfig {

    public static String getPanguBaseUrl() {
        // Sit and Product each get their own address; any other value, null included, falls
        // through to the last branch.
        if (AppEnvironment.ServerEnvironment.Sit.equals(AppEnvironment.getServerEnvironment())) {
            return "http://portal.sit.mall.example/special";
        } else if (AppEnvironment.ServerEnvironment.Product.equals(AppEnvironment.getServerEnvironment())) {
            return "https://portal.mall.example/special";
        } else {
            return "http://portal.uat.mall.example/special";
        }
    }
}
