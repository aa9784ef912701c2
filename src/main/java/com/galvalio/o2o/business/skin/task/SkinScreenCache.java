/*
 * Stores flash-screen data as JSON in preferences under two keys. "key_flash_screen" holds the
 * whole screen list and "KEY_SHOW_SCREEN_DATA" holds the entry picked most recently.
 * pickNextDownloadId() rotates through the list, writes back the shown flags and records the
 * chosen entry. The three report methods then send that recorded entry's exposure, click or
 * dislike tracking URLs on a background TrackingUploadThread.
 */
package com.galvalio.o2o.business.skin.task;

import com.galvalio.o2o.business.advertise.stats.TrackingUploadThread;
import com.galvalio.o2o.business.advertise.model.AdTrackingModel;
import com.galvalio.o2o.business.skin.model.ImpressionItem;
import com.galvalio.o2o.business.skin.model.ScreenData;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SkinScreenCache {

    public static void saveScreenData(ScreenData screenData) {
        Gson gson = GsonProvider.getGson();
        String json = null;
        // The check is true whenever gson is non-null, so serialization goes through the NBS
        // instrumentation wrapper.
        if (gson instanceof Gson) {
            json = NBSGsonInstrumentation.toJson(gson, screenData);
        } else {
            json = gson.toJson(screenData);
        }
        PreferenceUtils.putString("key_flash_screen", json);
    }

    public static void clearScreenData() {
        PreferenceUtils.remove("key_flash_screen");
    }

    /**
     * With nothing stored, the JSON is the empty default, so callers must handle a null result.
     */
    public static ScreenData loadScreenData() {
        Gson gson = GsonProvider.getGson();
        String json = loadScreenDataJson();
        ScreenData object = null;
        if (gson instanceof Gson) {
            object = NBSGsonInstrumentation.fromJson(gson, json, ScreenData.class);
        } else {
            object = gson.fromJson(json, ScreenData.class);
        }
        return object;
    }

    public static String loadScreenDataJson() {
        return PreferenceUtils.getString("key_flash_screen", "");
    }

    public static void saveImpression(ImpressionItem impressionItem) {
        Gson gson = GsonProvider.getGson();
        String json = null;
        if (gson instanceof Gson) {
            json = NBSGsonInstrumentation.toJson(gson, impressionItem);
        } else {
            json = gson.toJson(impressionItem);
        }
        PreferenceUtils.putString("KEY_SHOW_SCREEN_DATA", json);
    }

    public static String loadImpressionJson() {
        return PreferenceUtils.getString("KEY_SHOW_SCREEN_DATA", "");
    }

    public static ImpressionItem loadImpression() {
        Gson gson = GsonProvider.getGson();
        String json = loadImpressionJson();
        if (gson instanceof Gson) {
            return NBSGsonInstrumentation.fromJson(gson, json, ImpressionItem.class);
        } else {
            return gson.fromJson(json, ImpressionItem.class);
        }
    }

    /**
     * Returns -1 when no entry has been picked yet.
     */
    public static int getShowTime() {
        ImpressionItem impressionItem = loadImpression();
        if(impressionItem != null){
            return impressionItem.getShowTime();
        }else{
            return -1;
        }
    }
    
    /**
     * Returns an empty string when nothing has been picked or the picked entry has no creations.
     * Otherwise it returns the first creation's link.
     */
    public static String getCreationLinkContent(){
        ImpressionItem impressionItem = loadImpression();
        String linkContent = "";
        if(impressionItem == null){
            linkContent = "";
        }else{
            List<ImpressionItem.Creation> creations = impressionItem.getCreations();
            
            if(CollectionUtils.isEmpty(creations)){
                linkContent = "";
            }else{
                linkContent = creations.get(0).creationLinkContent;
            }
        }
        return linkContent;
    }

    /**
     * Picks the first entry that has a download id of at least 1 and has not been shown. It marks
     * that entry, saves the list and records the entry before returning its id. With ids [5, 7],
     * the first call returns 5 and the second returns 7. The third call resets every flag and
     * returns 5 without marking it, so the fourth call returns 5 again. Returns -1 when there is
     * no list.
     */
    public static long pickNextDownloadId() {

        ScreenData screenData = loadScreenData();
        if (null == screenData) {
            return -1;
        }

        if (CollectionUtils.isEmpty(screenData.getImpressionList())) {
            return -1;
        }

        List<ImpressionItem> list = screenData.getImpressionList();

        for (ImpressionItem item : list) {
            if (item.downloadId < 1 || item.hasShow) {
                continue;
            }

            item.hasShow = true;

            // The list is saved before returning so the shown flag survives into the next call.
            saveScreenData(screenData);
            saveImpression(item);

            return item.downloadId;
        }

        // 如果本次未获取到合适的下载项，则去第一项，并情况当前的缓存状态
        for (ImpressionItem item : list) {
            item.hasShow = false;
        }

        saveScreenData(screenData);

        ImpressionItem item = list.get(0);
        saveImpression(item);
        return item.downloadId;
    }

    public static void reportExposure() {
        ImpressionItem impression = loadImpression();
        if (null == impression) {
            return;
        }
        List<AdTrackingModel> needUploadTracks = new ArrayList<AdTrackingModel>();
        List<String> exposureTracks = impression.getExposureTracking();
        // Only a null list stops here. An empty list still starts an upload thread with no
        // entries.
        if (null == exposureTracks) {
            return;
        }

        int size = exposureTracks.size();
        for (int i = 0; i < size; i++) {
            AdTrackingModel trackingModel = new AdTrackingModel();
            trackingModel.setUrl(exposureTracks.get(i));
            trackingModel.setImpressionId(impression.getImpressionId());
            // Each tracking entry carries the current time in milliseconds as its nonce, so
            // entries built in one loop can share a value.
            trackingModel.setNonce(String.valueOf(System.currentTimeMillis()));
            needUploadTracks.add(trackingModel);
        }

        // The upload runs on its own thread, so this method returns right away.
        new TrackingUploadThread(needUploadTracks).start();
    }

    public static void reportClick() {
        ImpressionItem impression = loadImpression();
        if (null == impression) {
            return;
        }
        List<AdTrackingModel> needUploadTracks = new ArrayList<AdTrackingModel>();
        List<String> clickTracks = impression.getClickTracking();
        // Unlike reportExposure, an empty click list also returns without starting a thread.
        if (CollectionUtils.isEmpty(clickTracks)) {
            return;
        }

        int size = clickTracks.size();
        for (int i = 0; i < size; i++) {
            AdTrackingModel trackingModel = new AdTrackingModel();
            trackingModel.setUrl(clickTracks.get(i));
            trackingModel.setImpressionId(impression.getImpressionId());
            trackingModel.setNonce(String.valueOf(System.currentTimeMillis()));
            needUploadTracks.add(trackingModel);
        }

        new TrackingUploadThread(needUploadTracks).start();
    }

    public static void reportDislike() {
        ImpressionItem impression = loadImpression();
        if (null == impression) {
            return;
        }
        List<AdTrackingModel> needUploadTracks = new ArrayList<AdTrackingModel>();
        List<String> dislikeTracks = impression.getDislikeTracking();
        if (CollectionUtils.isEmpty(dislikeTracks)) {
            return;
        }

        int size = dislikeTracks.size();
        for (int i = 0; i < size; i++) {
            AdTrackingModel trackingModel = new AdTrackingModel();
            trackingModel.setUrl(dislikeTracks.get(i));
            trackingModel.setImpressionId(impression.getImpressionId());
            trackingModel.setNonce(String.valueOf(System.currentTimeMillis()));
            needUploadTracks.add(trackingModel);
        }

        new TrackingUploadThread(needUploadTracks).start();
    }
}
