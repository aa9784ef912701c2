/*
 * Appends log lines to files on a background thread. writeLog lazily creates one single-thread
 * executor shared by all callers and queues one task per line, so lines are written in call order.
 * Each task resolves the file with prepareFile, opens it in append mode, writes the line, flushes
 * and closes it.
 */
package com.mirero.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志写入器，用于将日志内容写入到文本中去
 * 每条日志作为单个任务在单线程中异步执行
 */

public class AsyncLogWriter {

    /**
     * Created on the first writeLog call and reused by every later call.
     */
    private static ExecutorService writerExecutor = null;

    protected static void writeLog(final String path, final String content) {
        // Do in other thread.
        if (writerExecutor == null) {
            writerExecutor = Executors.newSingleThreadExecutor();
        }
        if (writerExecutor != null) {
            writerExecutor.execute(new Runnable(){
                @Override
                public void run() {
                    PrintWriter writer = null;
                    // The file is reopened for each line, so a file deleted between writes is
                    // created again by prepareFile.
                    File logFile = prepareFile(path);
                    try {
                        // The true flag appends instead of truncating; finally closes the writer
                        // even when writing fails.
                        writer = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)));
                        writer.println(content);
                        writer.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (writer != null) {
                            writer.close();
                        }
                    }
                }
            });
        }
    }

    /**
     * 在本地创建并检查日志文件内容
     */
    private static File prepareFile(String path) {
        File logFile = null;
        if (TextUtils.isEmpty(path)) {
            Log.e("Error", "The path of WdLog file is Null.");
        } else {
            logFile = new File(path);
            // An existing but unwritable file is only logged, and the File is returned either way,
            // leaving the writer's open to raise the error.
            boolean exists = logFile.exists();
            boolean canWrite = logFile.canWrite();
            if(exists) {
                if(!canWrite) {
                    Log.e("Error", "The WdLog file can not be written.");
                }
            } else {
                try {
                    boolean flag = logFile.createNewFile();
                    if(flag) {
                        Log.i("Success", "The WdLog file was successfully created! -" + logFile.getAbsolutePath());
                    } else {
                        // createNewFile returns false when the file already exists at that moment,
                        // so this branch logs it as existing.
                        Log.i("Success", "The WdLog file exist! -" + logFile.getAbsolutePath());
                    }
                    if(!logFile.canWrite()) {
                        Log.e("Error", "The WdLog file can not be written.");
                    }
                } catch (IOException e) {
                    Log.e("Error", "Failed to create The WdLog file.");
                    e.printStackTrace();
                }
            }
        }
        return logFile;
    }
}
