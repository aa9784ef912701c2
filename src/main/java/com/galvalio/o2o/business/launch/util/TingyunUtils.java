/*
 * Starts the NBSAppAgent monitoring agent with a license key chosen by server environment. The key
 * is read from string resources through the context held by AppContextHolder, so that holder must
 * be filled before start is called.
 */
package com.galvalio.o2o.business.launch.util;

import android.content.Context;

import com.galvalio.o2o.R;
import com.networkbench.agent.impl.NBSAppAgent;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.config.AppEnvironment;

/**
 * 听云相关的配置
 */
public class TingyunUtils {

    public static void start() {

        Context context = AppContextHolder.getContext();
        AppEnvironment.ServerEnvironment mode = AppEnvironment.getServerEnvironment();

        // Only the Product environment uses the release key, and every other environment gets the
        // debug key. Location service is enabled in both branches.
        if (mode == AppEnvironment.ServerEnvironment.Product) {
            NBSAppAgent.setLicenseKey(context.getString(R.string.tingyun_id)).withLocationServiceEnabled(true).start(
                    context);
        } else {
            NBSAppAgent.setLicenseKey(context.getString(R.string.tingyun_id_debug)).withLocationServiceEnabled(true)
                    .start(context);
        }

    }

}
