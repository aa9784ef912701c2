package com.mirero.sdk.cache.disk.impl;

import com.mirero.sdk.cache.disk.AbstractDiscCache;
import com.mirero.sdk.cache.disk.naming.FileNameGenerator;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disc cache in one directory whose files together stay under a byte limit; the least recently
 * used files (by modification time, touched on each get) are deleted first.
 */
public class TotalSizeLimitedDiscCache implements AbstractDiscCache {

    private final File cacheDir;
    private final FileNameGenerator fileNameGenerator;
    private final long maxSize;

    public TotalSizeLimitedDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxCacheSize) {
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
        this.maxSize = maxCacheSize;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /** The file is expected to be get(key) already written; the cache is trimmed after it. */
    @Override
    public synchronized void put(String key, File file) {
        file.setLastModified(System.currentTimeMillis());
        trim();
    }

    /** Where the image of this key is (or is to be) stored. */
    @Override
    public File get(String key) {
        File file = new File(cacheDir, fileNameGenerator.generate(key));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
        return file;
    }

    @Override
    public synchronized void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= maxSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long d = a.lastModified() - b.lastModified();
                return d < 0 ? -1 : (d > 0 ? 1 : 0);
            }
        });
        for (File f : files) {
            if (total <= maxSize) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                total -= length;
            }
        }
    }
}
