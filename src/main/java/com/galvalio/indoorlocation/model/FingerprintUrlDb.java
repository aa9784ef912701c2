/*
 * Holds a fingerprint database version and its download URL, with value equality over both fields.
 */
package com.galvalio.indoorlocation.model;

import android.text.TextUtils;

import com.galvalio.indoorlocation.KeepFields;

@KeepFields
public class FingerprintUrlDb {
    private int version;
    private String downloadUrl;

    public int getVersion() {
        return this.version;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * Equal when the other object is this one, or another FingerprintUrlDb with the same version
     * and a URL equal under TextUtils.equals, where two null URLs count as equal; subclasses also
     * qualify through instanceof.
     */
    @Override
    public boolean equals(Object obj) {
        boolean rt = obj == this;
        if (!rt) {
            if (obj instanceof FingerprintUrlDb) {
                FingerprintUrlDb db = (FingerprintUrlDb) obj;
                if (this.version == db.version && TextUtils.equals(this.downloadUrl, db.downloadUrl)) {
                    rt = true;
                }
            }
        }
        return rt;
    }

    @Override
    public String toString() {
        return "FingerprintDBUrlModel{" +
                "version=" + version +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
