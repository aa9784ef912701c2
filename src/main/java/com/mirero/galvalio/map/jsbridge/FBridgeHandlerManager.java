/*
 * Sends the device's indoor location to web content in a BridgeWebView. Callers fill a Location
 * with floor, plaza, heading and coordinates, then sendLocationChange turns it into JSON with the
 * shared Gson and passes it, with a callback, to the bridge handler "common.LocationChange". The
 * manager is a single instance, created lazily through a holder class, and it keeps no state
 * between calls.
 */
package com.mirero.galvalio.map.jsbridge;

import android.text.TextUtils;

import com.mirero.base.utils.GsonProvider;
import com.mirero.jsbridge.api.StringCallback;
import com.mirero.jsbridge.view.BridgeWebView;

import java.io.Serializable;

public class FBridgeHandlerManager {
    private FBridgeHandlerManager() {
    }

    /**
     * The holder's static field is built the first time SingletonHolder is accessed, so the
     * instance only exists once getInstance runs, and class initialization ensures there is just
     * one.
     */
    public static FBridgeHandlerManager getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final FBridgeHandlerManager instance = new FBridgeHandlerManager();

        private SingletonHolder() {
        }
    }

    /**
     * Returns without calling the bridge when either argument is null, so the callback is never
     * invoked in that case. The field names of Location and Position become the JSON keys.
     */
    public void sendLocationChange(BridgeWebView webView, Location location, StringCallback callback) {
        if (webView == null || location == null) {
            return;
        }
        webView.callHandler("common.LocationChange", GsonProvider.getGson().toJson(location), callback);
    }

    public static final class CompassDirection implements Serializable {
        String angle;

        public void setAngle(String angle) {
            this.angle = angle;
        }
    }

    private static final class NewWindowData implements Serializable {
        private String url;

        private NewWindowData() {
        }
    }

    public static final class Location implements Serializable {
        String direction;
        String floorNum;
        String plazaId;
        Position position;

        private static class Position implements Serializable {
            String locX;
            String locY;
            String mercatorX;
            String mercatorY;

            private Position() {
            }
        }

        public void setFloorNum(String floorNum) {
            this.floorNum = floorNum;
        }

        public void setPlazaId(String plazaId) {
            this.plazaId = plazaId;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        /**
         * Builds a fresh Position only when at least one of longitude/latitude and at least one of
         * the mercator pair is non-empty. For example, ("", "", "1", "2") returns early and leaves
         * any earlier position in place.
         */
        public void setLongLatitude(String longitude, String latitude, String mercatorX, String mercatorY) {
            if ((TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude)) || (TextUtils.isEmpty(mercatorX) && TextUtils.isEmpty(mercatorY))) {
                return;
            }
            this.position = new Position();
            this.position.locX = longitude;
            this.position.locY = latitude;
            this.position.mercatorX = mercatorX;
            this.position.mercatorY = mercatorY;
        }
    }
}
