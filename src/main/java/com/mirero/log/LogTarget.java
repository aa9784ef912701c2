/*
 * Chooses and tracks the file that logs are written to. resolvePath is the fixed entry point: it
 * asks the subclass whether a new file is needed, and if so creates one, reports old and new paths
 * through onPathChanged, and caches the new path. FileLogTarget uses one file named fileName plus
 * fileSuffix in logDir, and only wants a new one when that file is missing.
 */
package com.mirero.log;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public abstract class LogTarget {

    /**
     * Last path returned by resolvePath; null until the first call creates a file.
     */
    private String currentPath = null;
    // 可扩展的属性
    protected String logDir = "/mnt/sdcard/demoapp/android/log";
    // 当前的日志文件
    protected File logFile = null;

    protected String fileName = "app";
    protected String fileSuffix = ".log";

    public LogTarget(String pathName, String filename, String fileSuffix) {
        // A null directory keeps the default while an empty string replaces it; name and suffix
        // fall back to their defaults when null or empty.
        if(pathName != null) {
            this.logDir = pathName;
        }
        if(!TextUtils.isEmpty(filename)) {
            this.fileName = filename;
        }
        if(!TextUtils.isEmpty(fileSuffix)) {
            this.fileSuffix = fileSuffix;
        }
    }

    public final String resolvePath() {
        if(needsNewFile()) {
            // 创建日志文件或选择旧有文件
            String prePath = createLogFile();
            // onPathChanged receives the new path as prePath and the old one as currentPath,
            // because the field is updated only after the callback.
            onPathChanged(prePath, currentPath);
            currentPath = prePath;
        }

        // 返回文件路径
        return currentPath;
    }

    /**
     * 创建日志文件并返回其路径
     */
    public abstract String createLogFile();

    /**
     * 日志文件路径变化时回调
     */
    public abstract void onPathChanged(String prePath, String currentPath);

    /**
     * 是否需要新建日志文件
     * */
    public abstract Boolean needsNewFile();

    //输出到本地文件
    public static class FileLogTarget extends LogTarget {

        public FileLogTarget(String pathName, String fileName, String fileSuffix) {
            super(pathName, fileName, fileSuffix);
        }

        @Override
        public String createLogFile() {
            String path = null;
            // With an empty logDir nothing is created and null is returned; logFile then stays
            // null, so the next resolvePath tries again.
            if (!TextUtils.isEmpty(logDir)) {
                File folder = new File(logDir);
                if (!folder.exists()) {//如果文件夹不存在
                    // The mkdirs result is not checked; if the file then cannot be created, the
                    // exception is printed and the path is still returned.
                    folder.mkdirs();
                }
                //判断文件是否存在，不存在则创建该文件
                logFile = new File(folder, fileName + fileSuffix);

                if (!logFile.exists()) {
                    try {
                        logFile.createNewFile();//创建文件
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                path = logFile.getAbsolutePath();
            }
            return path;
        }

        @Override
        public Boolean needsNewFile() {
            // True when no file is cached or the cached one was deleted, so a removed log file is
            // recreated on the next resolvePath.
            return (logFile == null || !logFile.exists());
        }

        @Override
        public void onPathChanged(String prePath, String currentPath) {

        }
    }

}
