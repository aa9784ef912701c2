/*
 * Immutable version and folder-path pair for a fingerprint database folder; both fields are
 * transient, so serializers that honour that modifier skip them, and toString renders them for
 * logs.
 */
package com.galvalio.indoorlocation.model;

public class FingerprintDb {
    private transient final int version;
    private transient final String folderPath;

    public FingerprintDb(int version, String folderPath) {
        this.version = version;
        this.folderPath = folderPath;
    }

    public String getFolderPath() {
        return this.folderPath;
    }

    @Override
    public String toString() {
        return "FingerprintDBModel{" +
                "mVersion=" + version +
                ", mFingerprintFolderPath='" + folderPath + '\'' +
                '}';
    }
}
