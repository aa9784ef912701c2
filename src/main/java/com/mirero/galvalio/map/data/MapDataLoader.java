package com.mirero.galvalio.map.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mirero.base.config.AppContextHolder;
import com.mirero.galvalio.map.MapEnvironment;
import com.mirero.galvalio.map.engine.MapLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Loads the map data file (a zip) of a plaza for the map engine. The file is kept in the app's
 * files folder ("indoormap/PLAZAID.zip"); when it is not there yet it is downloaded from the map
 * server (MapEnvironment.getBaseUrl() + "mapdata/v1/plazaMapData?plazaId=..."). The work runs on
 * a background thread; the callback is called on the main thread.
 */
public class MapDataLoader {

    private static final String MAP_DATA_PATH = "mapdata/v1/plazaMapData";
    private static final String MAP_DIR = "indoormap";
    private static final int TIMEOUT_MS = 30 * 1000;

    public interface Callback {
        // The stream is opened on the map file; the map engine reads and closes it.
        void onStreamReady(InputStream stream, String name);

        void onLoadFailed(String errorMsg);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void load(final String plazaId, final Callback callback) {
        if (TextUtils.isEmpty(plazaId)) {
            notifyFailed(callback, "plazaId is empty");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = plazaId + ".zip";
                try {
                    File file = getMapFile(AppContextHolder.getContext(), name);
                    if (!file.exists() || file.length() == 0) {
                        download(plazaId, file);
                    }
                    notifyReady(callback, new FileInputStream(file), name);
                } catch (IOException e) {
                    MapLog.logError("MapDataLoader.load failed " + e);
                    notifyFailed(callback, e.getMessage());
                }
            }
        }, "MapDataLoader").start();
    }

    private static File getMapFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), MAP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Writes to a temporary file first, so a broken download never stands as the map file.
     */
    private static void download(String plazaId, File target) throws IOException {
        URL url = new URL(MapEnvironment.getBaseUrl() + MAP_DATA_PATH + "?plazaId=" + URLEncoder.encode(plazaId, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        File temp = new File(target.getPath() + ".tmp");
        InputStream in = null;
        OutputStream out = null;
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("map data request failed: HTTP " + code);
            }
            in = connection.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.close();
            out = null;
            if (!temp.renameTo(target)) {
                throw new IOException("can't store map data " + target);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            temp.delete();
            connection.disconnect();
        }
    }

    private void notifyReady(final Callback callback, final InputStream stream, final String name) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStreamReady(stream, name);
                }
            }
        });
    }

    private void notifyFailed(final Callback callback, final String errorMsg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoadFailed(errorMsg);
                }
            }
        });
    }
}
