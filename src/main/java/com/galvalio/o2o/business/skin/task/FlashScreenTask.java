/*
 * Fetches the flash-screen list from the server and reconciles it with the copy saved by
 * SkinScreenCache. Saved entries that are still valid keep their download ids and shown flags. New
 * entries get a fresh download. Entries that are expired, or that no longer appear in the list,
 * have their downloads deleted. The merged list then replaces the cache. A null response, missing
 * data or an empty impression list deletes every saved download and clears the cache.
 */
package com.galvalio.o2o.business.skin.task;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.business.skin.model.FlashScreenModelV2;
import com.galvalio.o2o.business.skin.model.ImpressionItem;
import com.galvalio.o2o.business.skin.model.ScreenData;
import com.galvalio.o2o.business.skin.network.FlashScreenRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.downloadmanager.model.DownloadRecord;
import com.mirero.rpc.http.callback.DataCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlashScreenTask extends SkinTask {

    /**
     * Holds the same preference key that SkinScreenCache writes to.
     */
    public static String flashScreenKey = "key_flash_screen";

    public void start() {
        fetchFlashScreen();
    }

    /**
     * The request runs asynchronously, and all reconciliation happens inside the callback.
     */
    private void fetchFlashScreen() {
        FlashScreenRequest request = new FlashScreenRequest();
        request.setDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object data) {
                FlashScreenModelV2 response = (FlashScreenModelV2)data;
                handleFlashScreenResponse(response);
            }

            public void handleFlashScreenResponse(FlashScreenModelV2 response) {

                if (null == response) {
                    // Error!!!
                    clearDownloads();
                    return;
                }

                // A response with a failure status leaves both the cache and the downloads
                // untouched. Only the missing-data cases below wipe them.
                if (!ResponseUtils.isSuccess(response.getStatus())) {
                    return;
                }

                if (response.getData() == null) {
                    clearDownloads();
                    return;
                }

                ScreenData screenData = response.getData();

                if (CollectionUtils.isEmpty(screenData.getImpressionList())) {
                    clearDownloads();
                    return;
                }

                mergeScreenData(screenData);
            }
            
        });
        request.build().execute();
    }

    /**
     * Reconciles the two lists by impressionId. The map starts with every usable old entry. Each
     * new entry that matches one takes over its state and is removed from the map, so the entries
     * left at the end are stale and are cancelled.
     */
    private void mergeScreenData(ScreenData screenData) {

        Map<String, ImpressionItem> tempMap = new HashMap<String, ImpressionItem>();

        ScreenData oldData = SkinScreenCache.loadScreenData();
        if (null != oldData && !CollectionUtils.isEmpty(oldData.getImpressionList())) {

            List<ImpressionItem> list = oldData.getImpressionList();

            for (ImpressionItem item : list) {
                // An old entry without a positive download id has nothing to reuse or cancel.
                if (item.downloadId <= 0) {
                    continue;
                }

                if (isOutOfDate(item)) {
                    cancelDownload(item);
                    continue;
                }

                tempMap.put(item.getImpressionId(), item);
            }
        }

        for (ImpressionItem item : screenData.getImpressionList()) {

            // A new entry with no creations gets no download, and its downloadId stays as it came
            // from the server.
            if (!CollectionUtils.isEmpty(item.getCreations())) {
                ImpressionItem.Creation creation = item.getCreations().get(0);
                String skinUrl = ImageUtils.convertImageMD5ToUrl(creation.creationPicUrl, 0, 0);
                String creationLinkContent = creation.creationLinkContent;

                String impressionId = item.getImpressionId();

                if (tempMap.containsKey(impressionId)) {
                    // 找到了原来对应的那1个
                    item.downloadId = tempMap.get(impressionId).downloadId;
                    item.hasShow = tempMap.get(impressionId).hasShow;

                    // 从Map中删除，Map中最终剩下的就是需要删除的了
                    tempMap.remove(impressionId);
                    continue;
                }

                // When addDownload returns null, the entry stays without an id.
                // pickNextDownloadId() skips such entries because their id is below 1.
                DownloadRecord result = DownloadManagerHolder.getInstance().addDownload(skinUrl, getSkinDir());
                if (null == result) {
                    continue;
                }

                item.downloadId = result.getDownloadId();
            }
        }

        if (!tempMap.isEmpty()) {
            Set<String> set = tempMap.keySet();
            for (String key : set) {
                ImpressionItem item = tempMap.get(key);
                cancelDownload(item);
            }
        }

        tempMap.clear();
        // The new list replaces the saved one completely, so expired or unmatched old entries
        // disappear from the cache.
        SkinScreenCache.saveScreenData(screenData);
    }

    // Items without a date, or whose date cannot be parsed, count as out of date.
    private boolean isOutOfDate(ImpressionItem impressionItem) {
        if (impressionItem.getDate() == null) {
            return true;
        }
        ImpressionItem.ShowDate date = impressionItem.getDate();
        String start = date.start;
        String end = date.end;
        if (start == null || end == null) {
            return true;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            long startLong = sdf.parse(start).getTime();
            long endLong = sdf.parse(end).getTime();
            // Formatting the current time and parsing it back cuts it to midnight, so the range
            // includes both ends. An entry whose start and end are the same day counts as current
            // for that whole day.
            long today = sdf.parse(sdf.format(new Date())).getTime();
            if (today >= startLong && today <= endLong) {
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            return true;
        }
    }

    private void cancelDownload(ImpressionItem impressionItem) {
        // Ids below 1 mean no download was ever queued. Delete failures are ignored so that one
        // bad id does not stop the merge.
        if (impressionItem.downloadId >= 1) {
            try {
                DownloadManagerHolder.getInstance().deleteDownloads(new long[] {
                    impressionItem.downloadId
                });
            } catch (Exception e) {
            }
        }
    }

    private void clearDownloads() {
        ScreenData oldData = SkinScreenCache.loadScreenData();
        if (null == oldData) {
            return;
        }

        List<ImpressionItem> list = oldData.getImpressionList();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (ImpressionItem item : list) {
            long downloadId = item.downloadId;
            // Unlike cancelDownload, this also tries id 0. Only negative ids are skipped.
            if (downloadId < 0) {
                continue;
            }

            try {
                DownloadManagerHolder.getInstance().deleteDownloads(new long[] {
                    downloadId
                });
            } catch (Exception e) {
            }

        }

        // The cache is cleared only after every delete has been attempted.
        SkinScreenCache.clearScreenData();
    }

}
