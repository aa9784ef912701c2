/*
 * Maps four bridge method names to BaseShareHandler subclasses. For a BaseH5Fragment host it
 * creates fresh handlers, binds each to that host and registers them on its BridgeWebView. The map
 * is filled once in the static initializer and only read afterwards.
 */
package com.galvalio.o2o.business.share.handler;

import com.galvalio.o2o.business.share.handler.bridge.CustomShareHandler;
import com.galvalio.o2o.business.share.handler.bridge.CustomShareToHandler;
import com.galvalio.o2o.business.share.handler.bridge.ShareHandler;
import com.galvalio.o2o.business.share.handler.bridge.ShareToHandler;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.mirero.jsbridge.api.BridgeHost;
import com.mirero.jsbridge.view.BridgeWebView;

import java.util.HashMap;
import java.util.Map;

public class ShareHandlerRegistry {

    private static final Map<String, Class<? extends BaseShareHandler>> handlers = new HashMap<>();

    static {
        handlers.put("common.share", ShareHandler.class);
        handlers.put("common.shareTo", ShareToHandler.class);
        handlers.put("common.customShare", CustomShareHandler.class);
        handlers.put("common.customShareTo", CustomShareToHandler.class);
    }

    /**
     * Does nothing for a null host or one that is not a BaseH5Fragment. Each call builds new
     * instances, so each host's handlers are bound to that host alone.
     */
    public static void registerHandlers(BridgeHost fragment) {

        if (fragment != null && fragment instanceof BaseH5Fragment) {
            BridgeWebView webView = fragment.getBridgeWebView();

            for (Map.Entry<String, Class<? extends BaseShareHandler>> entry : handlers.entrySet()) {
                try {
                    // newInstance needs an accessible no-arg constructor. A failure for one entry
                    // is printed and skipped, and the other names are still registered.
                    // Registration order follows HashMap iteration and is not fixed.
                    BaseShareHandler handler = entry.getValue().newInstance();
                    handler.setFragment(fragment);
                    webView.registerHandler(entry.getKey(), handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
