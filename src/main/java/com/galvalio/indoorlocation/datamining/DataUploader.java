/*
 * Provides the single uploader, created lazily with double-checked locking on the class.
 * BeaconBuffer.flush calls upload with a start index and an item count in its ring, plus a flush
 * flag. The uploader holds the shared DataMiningState and a list meant for pending AsyncTasks.
 */
package com.galvalio.indoorlocation.datamining;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

class DataUploader {
    private static final String tag = DataUploader.class.getSimpleName();

    private static DataUploader instance;

    private List<AsyncTask> pendingTasks;

    private DataMiningState state;

    private DataUploader() {
        state = DataMiningState.getInstance();
        pendingTasks = new ArrayList<>();
    }

    public static DataUploader getInstance() {
        if (instance == null) {
            synchronized (DataUploader.class) {
                if (instance == null) {
                    instance = new DataUploader();
                }
            }
        }

        return instance;
    }

    void upload(int startIndex, int count, boolean flush) {

    }
}
