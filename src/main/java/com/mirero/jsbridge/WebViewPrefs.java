/*
 * Stores strings for the WebView module in one private SharedPreferences file through static put,
 * get, remove and clearAll. Each write takes an editor from the lazily opened preferences and
 * hands it to saveEditor, so writes return before the data reaches disk, while reads see the
 * in-memory values.
 */
package com.mirero.jsbridge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import com.mirero.base.config.AppContextHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** webview模块数据存储 */
public class WebViewPrefs {
    /**
     * One worker thread runs the commits in the order they were submitted, on devices where apply
     * is not used.
     */
    private final static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static SharedPreferences prefs;

    /** 清除所有数据 */
    public static void clearAll() {
        final SharedPreferences prefs = getPrefs();
        final Editor editor = prefs.edit();
        editor.clear();
        saveEditor(editor);
    }

    /** 缓存对象 */
    private static SharedPreferences getPrefs() {
        // Opened on first use and reused by every later call.
        if (prefs == null) {
            prefs = AppContextHolder.getContext().getSharedPreferences("wanda-webview-prefs", Activity.MODE_PRIVATE);
        }
        return prefs;
    }

    @TargetApi(9)
    private static void saveEditor(final Editor editor) {
        // Above API 9, apply updates memory at once and writes to disk in the background;
        // otherwise commit, which blocks, runs on the executor thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
            editor.apply();
        else
            executor.execute(new Runnable() {
                @Override public void run() {
                    editor.commit();
                }
            });
    }

    /** 保存数据到缓存 */
    public static void put(String key, String value) {
        final SharedPreferences prefs = getPrefs();
        Editor editor = prefs.edit();
        editor.putString(key, value);
        saveEditor(editor);
    }

    /** 获取缓存的数据 */
    public static String get(String key) {
        final SharedPreferences prefs = getPrefs();
        // A missing key gives an empty string, not null.
        return prefs.getString(key, "");
    }

    /** 删除缓存数据 */
    public static void remove(String key) {
        final SharedPreferences prefs = getPrefs();
        Editor editor = prefs.edit();
        editor.remove(key);
        saveEditor(editor);
    }
}
