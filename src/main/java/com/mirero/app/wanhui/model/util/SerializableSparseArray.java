/*
 * Makes an Android SparseArray usable with Java object serialization by wrapping it and writing
 * its contents by hand. writeObject stores a fixed version number, the entry count, then each key
 * followed by its value in index order; readObject reads the same sequence into a new SparseArray
 * sized to the count and throws IOException when the leading number differs. Values must
 * themselves be serializable for writeObject to succeed.
 */
package com.mirero.app.wanhui.model.util;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableSparseArray<T> implements Serializable {

    private static final long serialVersionUID = 393662066105575556L;
    /**
     * writeObject never calls defaultWriteObject, so this field is not serialized directly; its
     * entries are written out one by one.
     */
    private SparseArray<T> mSparseArray;

    public SerializableSparseArray(SparseArray<T> mDataArray) {
        mSparseArray = mDataArray;
    }

    /**
     * @return the wrapped sparse array
     */
    public SparseArray<T> getSparseArray() {
        return mSparseArray;
    }

    /**
     * @param mDataArray the sparse array to wrap
     */
    public void setSparseArray(SparseArray<T> mDataArray) {
        mSparseArray = mDataArray;
    }


    private void writeObject(final ObjectOutputStream out) throws IOException {

        // Same number as serialVersionUID; readObject rejects a stream whose first long differs.
        final long version = 393662066105575556L;

        out.writeLong(version);

        int num = mSparseArray.size();
        out.writeInt(num);

        for (int i = 0; i < num; i++) {
            final int key = mSparseArray.keyAt(i);
            out.writeInt(key);
            final T fixture = mSparseArray.get(key);
            out.writeObject(fixture);
        }

    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {

        final long version = 393662066105575556L;

        long loaded = in.readLong();

        if (loaded != version) {
            throw new IOException("serial version mismatch");
        }

        int num = in.readInt();

        mSparseArray = new SparseArray<T>(num);

        for (int i = 0; i < num; i++) {
            final int key = in.readInt();
            @SuppressWarnings("unchecked") final T fixture = (T) in.readObject();
            mSparseArray.put(key, fixture);
        }

    }
}
