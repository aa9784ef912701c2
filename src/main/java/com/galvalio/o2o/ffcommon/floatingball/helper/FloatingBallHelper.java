package com.galvalio.o2o.ffcommon.floatingball.helper;

import java.util.Collections;
import java.util.Set;

/**
 * The floating ball configuration: the page keys that show the ball and what it shows (its image
 * and the url it opens). No configuration is delivered to the app in this build, so no page shows
 * the ball and the data is null.
 */
public final class FloatingBallHelper {

    private FloatingBallHelper() {
    }

    /**
     * Image shown by the ball and url opened when it is tapped.
     */
    public static class BallData {
        public String imageUrl;
        public String clickUrl;
    }

    /** A tap on the ball: opens its page. */
    public static void handleClick(android.app.Activity activity) {
        com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher.launch(activity);
    }

    /** Drawable shown while the ball's image loads or when it has none. */
    public static int getDefaultIcon() {
        return com.galvalio.o2o.ffcommon.floatingball.icon.FloatingBallIcons.getDefaultIcon();
    }

    public static Set<String> getEnabledPages() {
        return Collections.emptySet();
    }

    public static Set<String> getShowPageTypes() {
        return getEnabledPages();
    }

    public static Set<String> getTargetPages() {
        return getEnabledPages();
    }

    public static Set<String> getScopes() {
        return getEnabledPages();
    }

    public static Set<String> getTags() {
        return getEnabledPages();
    }

    public static BallData getBallData() {
        return null;
    }

    public static BallData getConfig() {
        return getBallData();
    }

    public static BallData getBallConfig() {
        return getBallData();
    }

    public static BallData getBallInfo() {
        return getBallData();
    }

    public static BallData getDisplayInfo() {
        return getBallData();
    }

    public static BallData getBallImage() {
        return getBallData();
    }

    public static String getImageUrl() {
        BallData data = getBallData();
        return data == null ? null : data.imageUrl;
    }

    public static String getClickUrl() {
        BallData data = getBallData();
        return data == null ? null : data.clickUrl;
    }
}
