/*
 * Forwards a stat event to the Sensors Analytics SDK. When the event data holds an event_id, it
 * adds channel, device, A/B type, network and location properties to the event and then tracks the
 * event data under that id. Events without event_id are dropped silently. Type TYPE_2 also flushes
 * at once, while any other type is left to the SDK's own batching.
 */
package com.galvalio.o2o.stat;

import com.galvalio.o2o.stat.log.DeviceEventLog;
import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.wbtech.ums.model.EventLogIds;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    public static void report(StatEvent statEvent, String type) {
        JSONObject props = statEvent.getData();
        try {
            if (props.has("event_id")) {
                // 获取事件类型标识
                String eventId = props.getString("event_id");
                // 为事件添加公共属性
                statEvent.put("app_source", StatManager.getChannel());

                statEvent.put("sdk_version", String.valueOf(DeviceEventLog.getSdkVersion()));
                statEvent.put("imei", DeviceEventLog.getImei());
                statEvent.put("IMSI", DeviceEventLog.getImsi());
                statEvent.put("ABType", EventLogIds.getInstance().getHomeEdition().getType());
                statEvent.put("PHONE_WIFI_MAC", DeviceEventLog.getWifiMac());
                statEvent.put("ROUTER_MAC", DeviceEventLog.getRouterMac());

                // These three values are read from the shared EventLogIds, which
                // StatHelper.fillCommonParams updates just before the event is sent.
                statEvent.put("geo_position", EventLogIds.getInstance().getGeoPosition());
                statEvent.put("location_city_name", EventLogIds.getInstance().getLocationName());
                statEvent.put("location_city_id", EventLogIds.getInstance().getLocationId());

                SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
                // When no shared SDK instance is returned, the event is not tracked.
                if (sensorsDataAPI != null) {
                    if (ReportTypes.TYPE_2.equals(type)) { // 即时打点
                        sensorsDataAPI.track(eventId, props);
                        sensorsDataAPI.flush();
                    } else { // 批量打点
                        sensorsDataAPI.track(eventId, props);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException from reading event_id or adding a property ends the report before
            // anything is tracked.
            e.printStackTrace();
        }
    }
}
