package com.mirero.downloadmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress or result of one download, sent to the observers. The status is 192 while running,
 * 200 when complete, 193 when paused and 490 when cancelled or failed.
 */
public class NotificationData implements Parcelable {

    private long downloadId;
    private int downloadStatus;
    private long currentBytes;
    private long totoleBytes;
    private String url;
    private String downloadPath;
    private String downloadFileName;

    public NotificationData() {
    }

    protected NotificationData(Parcel in) {
        downloadId = in.readLong();
        downloadStatus = in.readInt();
        currentBytes = in.readLong();
        totoleBytes = in.readLong();
        url = in.readString();
        downloadPath = in.readString();
        downloadFileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(downloadId);
        dest.writeInt(downloadStatus);
        dest.writeLong(currentBytes);
        dest.writeLong(totoleBytes);
        dest.writeString(url);
        dest.writeString(downloadPath);
        dest.writeString(downloadFileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    /** total size of the file; -1 while unknown */
    public long getTotoleBytes() {
        return totoleBytes;
    }

    public void setTotoleBytes(long totoleBytes) {
        this.totoleBytes = totoleBytes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** directory of the file */
    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getDownloadFileName() {
        return downloadFileName;
    }

    public void setDownloadFileName(String downloadFileName) {
        this.downloadFileName = downloadFileName;
    }
}
