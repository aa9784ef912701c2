package com.mirero.downloadmanager.download;

/**
 * Status values of the downloads and the row of one download.
 */
public class DownloadManager {

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    /** updateStatus value that restarts a paused or stopped download */
    public static final int CONTROL_RESUME = 6;
    /** updateStatus value that stops a download and keeps what was received */
    public static final int CONTROL_STOP = -1;

    /** statuses sent to the observers */
    public static final int NOTIFY_RUNNING = 192;
    public static final int NOTIFY_PAUSED = 193;
    public static final int NOTIFY_SUCCESS = 200;
    public static final int NOTIFY_FAILED = 490;

    public static class DownloadInfo {
        long id = -1;
        String url;
        String directory;
        String fileName;
        int status;
        int priority;
        long currentBytes;
        long totalBytes = -1;
        long lastModified;

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getDirectory() {
            return directory;
        }

        public String getFileName() {
            return fileName;
        }

        /** full path of the file */
        public String getFilePath() {
            if (directory == null || fileName == null) {
                return null;
            }
            return new java.io.File(directory, fileName).getAbsolutePath();
        }

        /** same as getFilePath */
        public String getLocalPath() {
            return getFilePath();
        }

        public int getStatus() {
            return status;
        }

        public int getPriority() {
            return priority;
        }

        public long getCurrentBytes() {
            return currentBytes;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public long getLastModified() {
            return lastModified;
        }
    }
}
