package com.galvalio.o2ocommon.ffservice.t;

import android.content.Context;

/**
 * 热门城市Router
 */
public interface HotCityRouter {
    /**
     * 打开热门城市
     * @param context
     */
    void openHotCity(Context context);

    /**
     * Variant of openHotCity that takes an extra hasResult flag.
     */
    void openHotCityWithFlag(Context context, boolean hasResult);

    /** Opens the city selection, the hot city page. */
    default void startCitySelect(Context context) {
        openHotCity(context);
    }
}
