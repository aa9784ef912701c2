package com.galvalio.o2o.ffcommon.floatingball.icon;

import com.galvalio.o2ocommon.R;

/**
 * Drawables of the floating ball. The app ships one ball drawable, so every page key shows it.
 */
public final class FloatingBallIcons {

    private static final int DEFAULT_ICON = R.drawable.red_package_float_button;

    private FloatingBallIcons() {
    }

    /**
     * The drawable for the page key (see H5Config.getFloatingBallIconKey).
     */
    public static int getIcon(String pageKey) {
        return DEFAULT_ICON;
    }

    /**
     * Shown while the ball's own image loads or when it has none.
     */
    public static int getDefaultIcon() {
        return DEFAULT_ICON;
    }
}
