package com.mirero.downloadmanager.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.downloadmanager.DownloadObserverRegistry;
import com.mirero.downloadmanager.model.NotificationData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Download engine: keeps the downloads in a small database, transfers them over HTTP on a pool
 * of two threads (higher priority first, a stopped download resumes with a Range request) and
 * reports progress and results to {@link DownloadObserverRegistry} on the main thread.
 */
public class DownloadTaskManager extends DownloadManager {

    private static final String TAG = "DownloadTaskManager";
    private static final String TABLE = "downloads";
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Map<Long, DownloadTask> runningTasks = new ConcurrentHashMap<Long, DownloadTask>();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DbHelper dbHelper;

    private static class InstanceHolder {
        private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    }

    public static DownloadTaskManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DownloadTaskManager() {
    }

    private synchronized SQLiteDatabase db() {
        if (dbHelper == null) {
            Context context = DownloadManagerHolder.getInstance().getContext();
            dbHelper = new DbHelper(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return dbHelper.getWritableDatabase();
    }

    /**
     * Adds the download and starts it; returns its id.
     */
    public long enqueue(DownloadRequest request) {
        ContentValues values = new ContentValues();
        values.put("url", request.getUri().toString());
        values.put("directory", request.getDirectory());
        values.put("file_name", request.getFileName());
        values.put("status", STATUS_PENDING);
        values.put("priority", request.getPriority());
        values.put("current_bytes", 0L);
        values.put("total_bytes", -1L);
        values.put("last_modified", System.currentTimeMillis());
        long id = db().insert(TABLE, null, values);
        if (id >= 0) {
            start(id);
        }
        return id;
    }

    /**
     * Restarts the downloads that were pending or running when the process ended.
     */
    public void resumePending() {
        Cursor cursor = db().query(TABLE, new String[]{"_id"}, "status = ? OR status = ?",
                new String[]{String.valueOf(STATUS_PENDING), String.valueOf(STATUS_RUNNING)},
                null, null, "priority DESC, _id ASC");
        List<Long> ids = new ArrayList<Long>();
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        for (Long id : ids) {
            start(id);
        }
    }

    public boolean pause(long downloadId) {
        return stop(downloadId, STATUS_PAUSED, NOTIFY_PAUSED);
    }

    public boolean cancel(long downloadId) {
        return stop(downloadId, STATUS_FAILED, NOTIFY_FAILED);
    }

    /**
     * {@link #CONTROL_RESUME} restarts the download unless it is complete, {@link #CONTROL_STOP}
     * stops it; any other value is stored as its status.
     */
    public boolean updateStatus(long downloadId, int status) {
        DownloadInfo info = getInfo(downloadId);
        if (info == null) {
            return false;
        }
        if (status == CONTROL_RESUME) {
            if (info.status == STATUS_SUCCESSFUL) {
                return false;
            }
            setStatus(downloadId, STATUS_PENDING);
            start(downloadId);
            return true;
        }
        if (status == CONTROL_STOP) {
            return pause(downloadId);
        }
        setStatus(downloadId, status);
        return true;
    }

    /**
     * Stops the downloads and deletes their rows and files; returns how many rows were deleted.
     */
    public int remove(long... downloadIds) {
        if (downloadIds == null) {
            return 0;
        }
        int count = 0;
        for (long id : downloadIds) {
            DownloadTask task = runningTasks.remove(id);
            if (task != null) {
                task.stopped = true;
            }
            DownloadInfo info = getInfo(id);
            if (info != null && info.getFilePath() != null) {
                File file = new File(info.getFilePath());
                if (file.exists() && !file.delete()) {
                    Log.w(TAG, "could not delete " + file);
                }
            }
            count += db().delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
        }
        return count;
    }

    /**
     * file: uri of the saved file, or null for an unknown id.
     */
    public Uri getDownloadUri(long downloadId) {
        DownloadInfo info = getInfo(downloadId);
        if (info == null || info.getFilePath() == null) {
            return null;
        }
        return Uri.parse("file:" + info.getFilePath());
    }

    /**
     * All downloads of the url, oldest first.
     */
    public List<DownloadInfo> query(String url) {
        List<DownloadInfo> list = new ArrayList<DownloadInfo>();
        Cursor cursor = db().query(TABLE, null, "url = ?", new String[]{url}, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public DownloadInfo getInfo(long downloadId) {
        Cursor cursor = db().query(TABLE, null, "_id = ?", new String[]{String.valueOf(downloadId)}, null, null, null);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    private DownloadInfo read(Cursor cursor) {
        DownloadInfo info = new DownloadInfo();
        info.id = cursor.getLong(cursor.getColumnIndex("_id"));
        info.url = cursor.getString(cursor.getColumnIndex("url"));
        info.directory = cursor.getString(cursor.getColumnIndex("directory"));
        info.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
        info.status = cursor.getInt(cursor.getColumnIndex("status"));
        info.priority = cursor.getInt(cursor.getColumnIndex("priority"));
        info.currentBytes = cursor.getLong(cursor.getColumnIndex("current_bytes"));
        info.totalBytes = cursor.getLong(cursor.getColumnIndex("total_bytes"));
        info.lastModified = cursor.getLong(cursor.getColumnIndex("last_modified"));
        return info;
    }

    private boolean stop(long downloadId, int status, int notifyStatus) {
        DownloadInfo info = getInfo(downloadId);
        if (info == null) {
            return false;
        }
        DownloadTask task = runningTasks.remove(downloadId);
        if (task != null) {
            task.stopped = true;
            executor.remove(task);
        }
        if (info.status != STATUS_SUCCESSFUL) {
            setStatus(downloadId, status);
            info.status = status;
            notifyObservers(info, notifyStatus);
        }
        return true;
    }

    private void start(long downloadId) {
        if (runningTasks.containsKey(downloadId)) {
            return;
        }
        DownloadInfo info = getInfo(downloadId);
        if (info == null || info.status == STATUS_SUCCESSFUL) {
            return;
        }
        DownloadTask task = new DownloadTask(info);
        runningTasks.put(downloadId, task);
        executor.execute(task);
    }

    private void setStatus(long downloadId, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("last_modified", System.currentTimeMillis());
        db().update(TABLE, values, "_id = ?", new String[]{String.valueOf(downloadId)});
    }

    private void saveProgress(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("status", info.status);
        values.put("current_bytes", info.currentBytes);
        values.put("total_bytes", info.totalBytes);
        values.put("last_modified", System.currentTimeMillis());
        db().update(TABLE, values, "_id = ?", new String[]{String.valueOf(info.id)});
    }

    private void notifyObservers(DownloadInfo info, int notifyStatus) {
        NotificationData data = new NotificationData();
        data.setDownloadId(info.id);
        data.setDownloadStatus(notifyStatus);
        data.setCurrentBytes(info.currentBytes);
        data.setTotoleBytes(info.totalBytes);
        data.setUrl(info.url);
        data.setDownloadPath(info.directory);
        data.setDownloadFileName(info.fileName);
        mainHandler.post(new DispatchRunnable(data));
    }

    private static class DispatchRunnable implements Runnable {
        private final NotificationData data;

        DispatchRunnable(NotificationData data) {
            this.data = data;
        }

        @Override
        public void run() {
            DownloadObserverRegistry.getInstance().dispatchNotification(data);
        }
    }

    /**
     * Transfer of one download.
     */
    private class DownloadTask implements Runnable, Comparable<DownloadTask> {
        private final DownloadInfo info;
        volatile boolean stopped;

        DownloadTask(DownloadInfo info) {
            this.info = info;
        }

        @Override
        public int compareTo(DownloadTask other) {
            return other.info.priority - info.priority;
        }

        @Override
        public void run() {
            if (stopped) {
                return;
            }
            HttpURLConnection connection = null;
            InputStream in = null;
            RandomAccessFile out = null;
            try {
                File dir = new File(info.directory);
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                File file = new File(dir, info.fileName);
                long start = file.exists() && info.currentBytes > 0 ? Math.min(info.currentBytes, file.length()) : 0;

                info.status = STATUS_RUNNING;
                saveProgress(info);

                connection = (HttpURLConnection) new URL(info.url).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                if (start > 0) {
                    connection.setRequestProperty("Range", "bytes=" + start + "-");
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    start = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("http status " + code);
                }
                long length = connection.getContentLength();
                info.totalBytes = length < 0 ? -1 : start + length;
                info.currentBytes = start;

                out = new RandomAccessFile(file, "rw");
                if (start == 0) {
                    out.setLength(0);
                }
                out.seek(start);
                in = connection.getInputStream();
                byte[] buffer = new byte[8192];
                long lastNotify = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (stopped) {
                        saveProgressIfKept();
                        return;
                    }
                    out.write(buffer, 0, read);
                    info.currentBytes += read;
                    long now = System.currentTimeMillis();
                    if (now - lastNotify >= PROGRESS_INTERVAL_MS) {
                        lastNotify = now;
                        saveProgress(info);
                        notifyObservers(info, NOTIFY_RUNNING);
                    }
                }
                if (info.totalBytes < 0) {
                    info.totalBytes = info.currentBytes;
                }
                if (stopped) {
                    saveProgressIfKept();
                    return;
                }
                info.status = STATUS_SUCCESSFUL;
                saveProgress(info);
                runningTasks.remove(info.id);
                notifyObservers(info, NOTIFY_SUCCESS);
            } catch (Exception e) {
                Log.w(TAG, "download " + info.id + " failed: " + e);
                if (!stopped) {
                    info.status = STATUS_FAILED;
                    saveProgress(info);
                    runningTasks.remove(info.id);
                    notifyObservers(info, NOTIFY_FAILED);
                }
            } finally {
                closeQuietly(in);
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * A stopped download keeps the bytes received, unless it was removed.
         */
        private void saveProgressIfKept() {
            DownloadInfo stored = getInfo(info.id);
            if (stored != null) {
                ContentValues values = new ContentValues();
                values.put("current_bytes", info.currentBytes);
                values.put("total_bytes", info.totalBytes);
                db().update(TABLE, values, "_id = ?", new String[]{String.valueOf(info.id)});
            }
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "mirero_downloads.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "url TEXT,"
                    + "directory TEXT,"
                    + "file_name TEXT,"
                    + "status INTEGER,"
                    + "priority INTEGER,"
                    + "current_bytes INTEGER,"
                    + "total_bytes INTEGER,"
                    + "last_modified INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
