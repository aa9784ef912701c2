package com.galvalio.o2o.ffcommon.floatingball.config;

import java.util.Collections;
import java.util.Set;

/**
 * Page configuration delivered with the floating ball: the H5 page keys (H5UrlConfig.PAGE_PATHS)
 * that the app may show with its native screens. No such configuration is delivered to the app in
 * this build (see FloatingBallHelper), so no page is native.
 */
public final class FloatingBallConfig {

    private FloatingBallConfig() {
    }

    public static Set<String> getNativeEnabledPages() {
        return Collections.emptySet();
    }
}
