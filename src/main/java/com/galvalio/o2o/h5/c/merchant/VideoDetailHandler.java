/*
 * Opens the native short-video detail screen from an H5 link. handle parses the query string by
 * hand into key/value pairs and collects the video fields and the seek time. It then converts the
 * size into a readable label with convertSize and passes everything to FoodTubeDetailActivity.
 */
package com.galvalio.o2o.h5.c.merchant;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.galvalio.o2o.business.home.activity.FoodTubeDetailActivity;
import com.galvalio.o2o.h5.route.UrlAction;

/**
 * 小视频详情
 */
public class VideoDetailHandler extends UrlAction {


    @Override
    public boolean handle(WebView webView, String url, Uri uri) {
        String videoUrl = "";
        String pageUrl = "";
        String videoSize = "";
        int seekTime = 0;
        String picName = "";
        String videoId = "";
        String type = "";

        // The query is split from the raw string, so values keep any percent-encoding, and a value
        // that contains & is cut short. When a key repeats, the last one wins.
        String urlStr = uri.toString().trim();
        int index = urlStr.indexOf("?");
        // If there is no ?, the method only logs an error and opens nothing, yet it still reports
        // the link as handled.
        if (index == -1) {
            Log.e("TubeDetailProcessor", "args error");
        } else {
            String queryStr = urlStr.substring(index + 1);
            String[] argsStr = queryStr.split("&");
            if (argsStr == null || argsStr.length == 0) {
                Log.e("TubeDetailProcessor", "args error");
            } else {
                for (int i = 0; i < argsStr.length; i++) {
                    if (!TextUtils.isEmpty(argsStr[i])) {
                        if (argsStr[i].startsWith("pageUrl=")) {
                            pageUrl = argsStr[i].substring("pageUrl=".length());
                        } else if (argsStr[i].startsWith("videoUrl=")) {
                            videoUrl = argsStr[i].substring("videoUrl=".length());
                        } else if (argsStr[i].startsWith("videoSize=")) {
                            videoSize = argsStr[i].substring("videoSize=".length());
                        } else if (argsStr[i].startsWith("picName=")) {
                            picName = argsStr[i].substring("picName=".length());
                        } else if (argsStr[i].startsWith("videoId=")) {
                            videoId = argsStr[i].substring("videoId=".length());
                        } else if (argsStr[i].startsWith("seekTime=")) {
                            // A non-numeric seekTime such as 12s is logged, and seekTime stays 0.
                            String seekTimeStr = argsStr[i].substring("seekTime=".length());
                            try {
                                seekTime = Integer.valueOf(seekTimeStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (argsStr[i].startsWith("type=")) {
                            type = argsStr[i].substring("type=".length());
                        }
                    }
                }

                FoodTubeDetailActivity.launch(webView.getContext(), videoUrl, pageUrl, convertSize(videoSize), picName, videoId, type, seekTime);

            }
        }

        return true;
    }

    /**
     * Turns a byte count into a whole-number label using integer division. 2500000 gives "2MB",
     * 1500 gives "1KB", and 1024 gives "1024B" because the checks are strictly greater-than. An
     * empty string gives "0B", while 0, a negative number or non-numeric text returns an empty
     * string.
     */
    private String convertSize(String sizeStr) {
        String converSize = "";
        if (TextUtils.isEmpty(sizeStr)) {
            converSize = "0B";
        } else {
            int size = 0;
            try {
                size = Integer.valueOf(sizeStr);
                if (size > 1024 * 1024) {
                    converSize = (size / (1024 * 1024)) + "MB";
                } else if (size > 1024) {
                    converSize = (size / 1024) + "KB";
                } else if (size > 0) {
                    converSize = size + "B";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return converSize;
    }


    @Override
    public String getPath() {
        return "/VideoDetail";
    }
}
