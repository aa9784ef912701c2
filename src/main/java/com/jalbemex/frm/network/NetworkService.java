package com.jalbemex.frm.network;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.utils.Constants;

import java.util.HashMap;

/**
 * Requests to the map server (the root URL is Constants.URL_ROOT_RELEASE).
 */
public class NetworkService {

    private static boolean sInitialized;

    /** Prepares the service; may be called again when the context changes. */
    public static void init() {
        sInitialized = true;
    }

    /**
     * Asks the server for a route in the building from start to end; the complete listener gets
     * the route JSON (see NavigateModel) or null.
     */
    public static NetworkTask fetchRoute(String buildId, AbstractPOI start, AbstractPOI end,
            NetworkTask.OnNetworkTaskPrepareListener prepareListener,
            NetworkTask.OnNetworkTaskCompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("buildid", buildId);
        params.put("floor1", String.valueOf(start.getFloorInt()));
        params.put("x1", String.valueOf(start.getX()));
        params.put("y1", String.valueOf(start.getY()));
        params.put("floor2", String.valueOf(end.getFloorInt()));
        params.put("x2", String.valueOf(end.getX()));
        params.put("y2", String.valueOf(end.getY()));
        NetworkTask task = new NetworkTask(Constants.URL_ROOT_RELEASE + "api_navigation.php", params,
                prepareListener, completeListener);
        task.execute();
        return task;
    }
}
