/*
 * Fetches the skin list from the server and handles each entry by its status. Status 1 queues the
 * download when no finished file exists. Status 2 does the same, or loads the theme from the
 * finished file. Status 3 deletes every download for that skin. The download URL built by
 * buildDownloadUrl() is also the key for looking up and deleting downloads, so the three paths
 * stay consistent.
 */
package com.galvalio.o2o.business.skin.task;

import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.skin.model.SkinInfoModel;
import com.galvalio.o2o.business.skin.network.SkinInfoRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.downloadmanager.download.DownloadManager.DownloadInfo;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkinDownloadTask extends SkinTask {

    public void start() {
        fetchSkinList();
    }

    private void fetchSkinList() {
        SkinInfoRequest skinInfoRequest = new SkinInfoRequest();
        skinInfoRequest.withDataCallback(new DataCallback() {
            
            @Override
            public void onDataCallback(Object data) {
                SkinInfoModel response = (SkinInfoModel) data;
                handleSkinInfoResponse(response);
            }
            
            // A null, failed or empty response returns without touching existing downloads, unlike
            // the flash-screen task.
            public void handleSkinInfoResponse(SkinInfoModel response) {

                if (null == response) {
                    // Error!!!
                    return;
                }

                if (!ResponseUtils.isSuccess(response.getStatus())) {
                    return;
                }

                if (CollectionUtils.isEmpty(response.getData())) {
                    return;
                }

                processSkinList(response.getData());
            }
        });
        skinInfoRequest.build().execute(); 
    }

    private void processSkinList(List<SkinInfoModel.SkinInfoDataModel> list) {
        for (SkinInfoModel.SkinInfoDataModel item : list) {

            if (null == item || TextUtils.isEmpty(item.getDownloadUrl())) {
                continue;
            }

            String downloadUrl = item.getDownloadUrl();
            // The local file name comes straight from the server value. enqueueDownload() rejects
            // any name that would resolve outside the skin directory.
            String fileName = downloadUrl + ".apk";

            // Any status other than 1, 2 or 3 is ignored.
            switch (item.getStatus()) {
            case 1:
                applyOrDownload(false, buildDownloadUrl(item.getDownloadUrl()), fileName);
                break;
            case 2:
                applyOrDownload(true, buildDownloadUrl(item.getDownloadUrl()), fileName);
                break;
            case 3:
                cancelDownloads(buildDownloadUrl(item.getDownloadUrl()));
                break;
            default:
                break;
            }
        }
    }

    private void enqueueDownload(String result, String fileName) {
        String skinDir = getSkinDir();
        // getSkinDir() returns null when the skin folder cannot be created, and then nothing is
        // queued.
        if (TextUtils.isEmpty(skinDir)) {
            return;
        }

        if (!isInsideDir(skinDir, fileName)) {
            return;
        }

        DownloadManagerHolder.getInstance().addDownload(result, skinDir, fileName);
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. The separator is
     * appended because a bare prefix check would accept "/x/skin2/a" for the directory "/x/skin".
     * A name like "../a.apk" resolves outside the directory and is rejected. An IOException also
     * counts as outside.
     */
    private static boolean isInsideDir(String dir, String fileName) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // Loads the downloaded skin when applyFlag is set; queues the download if no completed file exists.
    private void applyOrDownload(boolean applyFlag, String result, String fileName) {
        // findCompletedFile() returns a path only when a download is complete and its file still
        // exists. A record whose file was deleted therefore causes a new download to be queued.
        String filePath = findCompletedFile(result);
        if (!TextUtils.isEmpty(filePath)) {

            if (applyFlag) {
                ThemeManager.getInstance().loadTheme(filePath);
            }
        } else {

            // filePath is empty, enqueueDownload
            enqueueDownload(result, fileName);
        }
    }

    // Removes every download queued for this skin.
    private void cancelDownloads(String result) {
        List<DownloadInfo> list = DownloadManagerHolder.getInstance().queryDownloads(result);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (DownloadInfo downloadInfo : list) {
            if (null == downloadInfo) {
                continue;
            }

            DownloadManagerHolder.getInstance().deleteDownloads(new long[] {
                downloadInfo.getId()
            });
        }
    }

    /**
     * Turns the server value into a query on the download endpoint, for example base +
     * "/ffan/v1/downloadfile" with file=abc and suffix=apk. The parameters come from a HashMap, so
     * their order in the URL is not fixed.
     */
    private String buildDownloadUrl(String result) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("file", result);
        params.put("suffix", "apk");

        return appendQueryParams(ApiVersionProvider.getBaseUrl() + "/ffan/v1/downloadfile", params);
    }

    private static String appendQueryParams(final String basicUrl, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return basicUrl;
        }

        Uri parsedUri = Uri.parse(basicUrl);
        Uri.Builder builder = parsedUri.buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // appendQueryParameter encodes each key and value, so server values containing "&" or
            // "=" cannot split into extra parameters.
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }

        return builder.toString();
    }

}
