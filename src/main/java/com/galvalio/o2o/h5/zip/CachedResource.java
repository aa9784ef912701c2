/*
 * Holds one cached resource's bytes together with the key it is stored under.
 */
package com.galvalio.o2o.h5.zip;

public class CachedResource {
    private String key;

    private byte[] data;

    public void setKey(String key) {
        this.key = key;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
