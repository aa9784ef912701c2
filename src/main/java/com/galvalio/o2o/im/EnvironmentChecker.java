/*
 * Maps the app's current environment to a short tag and reports whether a given tag matches it;
 * ImMessageDispatcher uses this to drop messages meant for other environments.
 */
package com.galvalio.o2o.im;

import com.mirero.base.config.AppEnvironment;

/**
 * 环境变量判断
 */
public class EnvironmentChecker {

    public static boolean isCurrentEnvironment(String currentEnvironment) {
        String env = "";
        switch (AppEnvironment.getCurrent()) {
            case Product:
                env = "prod";
                break;
            case Uat:
                env = "uat";
                break;
            case Sit:
                env = "sit";
                break;
            default:
                break;
        }
        // Any environment outside the three listed cases leaves env empty.
        return env.equals(currentEnvironment);
    }
}
