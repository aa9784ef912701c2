package com.galvalio.location.indoormap.manager;

import com.jalbemex.frm.map.XunluMap;
import com.mirero.base.config.AppContextHolder;

/**
 * Prepares the indoor map client before a map page creates its fragment.
 */
public class MapInitializer {

    private MapInitializer() {
    }

    public static void init() {
        // The map client keeps the application context, never an activity.
        XunluMap.getInstance().setContext(AppContextHolder.getContext().getApplicationContext());
    }
}
