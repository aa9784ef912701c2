package com.jalbemex.frm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Helpers of the indoor map framework: files, numbers, HTTP posts, geometry and bitmaps.
 */
public class Utils {

    /** Version of the map data format this framework reads ("map_2"). */
    private static final String VERSION = "2.0";

    public static String getVersion() {
        return VERSION;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** True when the file exists. */
    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes the files of dir whose names start with name; true when one was deleted. */
    public static boolean deleteFilesStartingWith(String dir, String name) {
        File[] files = new File(dir).listFiles();
        boolean deleted = false;
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().startsWith(name)) {
                    deleted |= files[i].delete();
                }
            }
        }
        return deleted;
    }

    /** Makes sure the folder exists before name is written into it. */
    public static boolean ensureFolder(String dir, String name) {
        File folder = new File(dir);
        return folder.isDirectory() || folder.mkdirs();
    }

    /** The integer in text (e.g. a floor or a version), 0 when it is not a number. */
    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(int value) {
        return value;
    }

    /** Posts the params form-encoded to url; returns the answer, or null on failure. */
    public static String postForm(String url, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Bitmap loadBitmap(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Angle in degrees (0-360) of the direction from (x1, y1) to (x2, y2). */
    public static double computeAngle(float x1, float y1, float x2, float y2) {
        double angle = Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
        return angle < 0 ? angle + 360 : angle;
    }

    /**
     * Turn at (x, y) when coming from (prevX, prevY) and going on to (nextX, nextY): 1 right,
     * -1 left, 0 (nearly) straight on. Uses y pointing down, as on screen.
     */
    public static int getTurnDirection(float x, float y, float prevX, float prevY, float nextX, float nextY) {
        double inAngle = Math.atan2(y - prevY, x - prevX);
        double outAngle = Math.atan2(nextY - y, nextX - x);
        double diff = Math.toDegrees(outAngle - inAngle);
        while (diff > 180) {
            diff -= 360;
        }
        while (diff < -180) {
            diff += 360;
        }
        if (Math.abs(diff) < 30) {
            return 0;
        }
        return diff > 0 ? 1 : -1;
    }
}
