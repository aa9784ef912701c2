package com.mirero.downloadmanager.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks download urls and guesses the file name of a download.
 */
public class DownloadUrlUtils {

    private static final Pattern CONTENT_DISPOSITION =
            Pattern.compile("attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*$", Pattern.CASE_INSENSITIVE);

    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && !TextUtils.isEmpty(uri.getHost());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The name from the Content-Disposition, else the last path segment of the url, else
     * "downloadfile"; an extension is added from the mime type when the name has none.
     */
    public static String guessFileName(String url, String contentDisposition, String mimeType) {
        String name = null;
        if (!TextUtils.isEmpty(contentDisposition)) {
            Matcher m = CONTENT_DISPOSITION.matcher(contentDisposition);
            if (m.find()) {
                name = m.group(2);
                int slash = name.lastIndexOf('/') + 1;
                if (slash > 0) {
                    name = name.substring(slash);
                }
            }
        }
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
            String path = Uri.parse(url).getPath();
            if (!TextUtils.isEmpty(path)) {
                int slash = path.lastIndexOf('/') + 1;
                if (slash < path.length()) {
                    name = path.substring(slash);
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = "downloadfile";
        }
        if (name.indexOf('.') < 0 && !TextUtils.isEmpty(mimeType)) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (!TextUtils.isEmpty(ext)) {
                name = name + "." + ext;
            }
        }
        return name;
    }
}
