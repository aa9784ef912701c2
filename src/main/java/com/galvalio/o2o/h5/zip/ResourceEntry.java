package com.galvalio.o2o.h5.zip;

/**
 * One web resource of an offline package (an entry of its res.desc): the url it answers, its
 * file path inside the unzipped package, the time (ms) until which it may be served, and its
 * status ("D" = removed).
 */
public class ResourceEntry {
    private String url;

    private String path;

    private long expireTime;

    private String status;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getStatus() {
        return status;
    }
}
