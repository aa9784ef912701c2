package com.galvalio.basecore.config.api;

import com.mirero.base.config.AppEnvironment;

/**
 * App-wide server settings that request builders read.
 */
public class AppConfig {

    /**
     * The current server environment as a number: its position in
     * AppEnvironment.ServerEnvironment (Test 0, Product 1, Sit 2, Uat 3).
     */
    public static int getServerType() {
        return AppEnvironment.getEnvironment().ordinal();
    }
}
