/*
 * Checks a local fingerprint folder against an expected file count given as text, by counting the
 * regular files in it and comparing the count's decimal string.
 */
package com.galvalio.indoorlocation.model;

import android.text.TextUtils;

import java.io.File;

public class FingerprintCacheModel {
    private File folder;
    private int fileCount;
    private String expectedCount;

    public FingerprintCacheModel(File folder) {
        this.folder = folder;
    }

    public FingerprintCacheModel(File folder, int fileCount, String expectedCount) {
        this.folder = folder;
        this.fileCount = fileCount;
        this.expectedCount = expectedCount;
    }

    public FingerprintCacheModel(File folder, String expectedCount) {
        this.folder = folder;
        this.expectedCount = expectedCount;
    }

    public File getFolder() {
        return this.folder;
    }

    public int getFileCount() {
        return this.fileCount;
    }

    /**
     * Compared as text, so an expected "03" or a null expected count never matches.
     */
    public boolean isCountMatched() {
        return TextUtils.equals(countFiles(), this.expectedCount);
    }

    /**
     * Subdirectories are not counted; a folder with three files and one subfolder gives "3".
     * listFiles returns null when the folder is not a readable directory, and the loop then
     * throws.
     */
    public String countFiles() {
        int count = 0;
        StringBuffer sb = new StringBuffer();
        File[] files = folder.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                ++count;
            }
        }
        sb.append(count);
        return sb.toString();
    }
}
