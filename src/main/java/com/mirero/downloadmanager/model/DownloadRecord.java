package com.mirero.downloadmanager.model;

import java.io.Serializable;

/**
 * A download that was added: its id and where the file is saved.
 */
public class DownloadRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private long downloadId = -1;
    private String storagePath;
    private String fileName;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
