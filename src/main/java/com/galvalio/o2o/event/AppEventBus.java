/*
 * Connects an event-tracking library to the app's statistics and mapping services. startTracking
 * registers one listener with three jobs: it turns library events into StatEvents sent with report
 * type 10, it uploads changed settings as event mappings, and it opens EventSettingActivity for a
 * clicked view. trackEvent sends manual events through the same StatHelper and StatManager path,
 * but with report type 2. setHomeType updates the shared EventLogIds instance that every send path
 * also passes to fillCommonParams.
 */
package com.galvalio.o2o.event;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.event.EventListener2;
import com.galvalio.event.EventSettingsStore;
import com.galvalio.event.setting.SettingInfo;
import com.galvalio.event.utils.Md5Utils;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.wbtech.ums.model.EventLogIds;
import com.wbtech.ums.model.HomeType;

import java.util.List;
import java.util.Map;

public class AppEventBus {
    
    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading
     * ensures there is only one, without locks.
     */
    private static class SingletonHolder {
        final static AppEventBus INSTANCE = new AppEventBus();
    }
    
    public static AppEventBus getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    public void startTracking(Context context) {

       // Each call hands the settings store a fresh listener and needs a context.
       EventSettingsStore.getInstance().init3(context, new EventListener2() {
           @Override
           public void onEvent(String eventId, Map<String, String> variables) {
               StatEvent event = new StatEvent(eventId);
               // Null variables give an event carrying only its id and the common parameters.
               // Entries are added through putIfNotEmpty rather than a plain put.
               if (variables != null) {
                   for (Map.Entry<String, String> entry : variables.entrySet()) {
                       event.putIfNotEmpty(entry.getKey(), entry.getValue());
                   }
               }
               StatHelper.fillCommonParams(event, EventLogIds.getInstance());
               StatManager.sendAutoEvent(event, ReportTypes.TYPE_10);
           }

           @Override
           public void onSettingsUpload(String account, List<SettingInfo> changedSettings) {

               // Settings without an event id are skipped, so only settings bound to an event
               // become mappings.
               if (!CollectionUtils.isEmpty(changedSettings)) {
                   for (SettingInfo item : changedSettings) {
                       if (!TextUtils.isEmpty(item.getEventId())) {
                           uploadMapping(account, item);
                       }
                   }
               }
           }

           @Override
           public void onClickView(Context context, SettingInfo view) {
               EventSettingActivity.start(context, view);
           }
       });
    }

    /**
     * Sends one create-mapping request per setting. The MD5 signature is the source id and the
     * class name its description, while the event id and description form the target. The callback
     * ignores the response, so a failure is neither retried nor reported.
     */
    private void uploadMapping(String account, SettingInfo item) {
        new MappingCreateRequest()
                .setSourceId(item.getMd5Sign())
                .setSourceDesc(item.getClassName())
                .setTargetName(item.getEventDes())
                .setTargetId(item.getEventId())
                .setCreateUser(account)
                .setDataCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel result) {

                    }
                })
                .build().enqueue();
    }
    
    public void setHomeType(HomeType homeType) {
        EventLogIds.getInstance().setHomeEdition(homeType);
    }
    
    public void sendImmediateAutoEvent() {
        // The event id is the MD5 of a fixed string, recomputed on every call.
        trackEvent(Md5Utils.md5("app_auto_event_immediately"));
    }
    
    /**
     * Unlike library events, these carry no variables and are sent with report type 2.
     */
    public void trackEvent(String eventId) {
        StatEvent event = new StatEvent(eventId);
        StatHelper.fillCommonParams(event, EventLogIds.getInstance());
        StatManager.sendAutoEvent(event, ReportTypes.TYPE_2);
    }
    
}
