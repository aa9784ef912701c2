package com.mirero.downloadmanager.download;

import android.net.Uri;

/**
 * What to download and where to save it.
 */
public class DownloadRequest {

    private final Uri uri;
    private String directory;
    private String fileName;
    private int priority;

    public DownloadRequest(Uri uri) {
        if (uri == null) {
            throw new NullPointerException("uri is null");
        }
        String scheme = uri.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        this.uri = uri;
    }

    public DownloadRequest setDestination(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
        return this;
    }

    /**
     * Higher priorities start first.
     */
    public DownloadRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public int getPriority() {
        return priority;
    }
}
