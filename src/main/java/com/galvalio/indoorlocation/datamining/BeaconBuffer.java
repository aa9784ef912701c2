/*
 * Keeps a fixed-size ring of placeholder items, sized by DataMiningConfig.bufferSize, and tracks
 * the occupied span with a start and an end index. flush passes that span to the shared
 * DataUploader. The single instance is created lazily under a class lock, and its constructor
 * fills the ring before it fetches the uploader.
 */
package com.galvalio.indoorlocation.datamining;

import com.galvalio.indoorlocation.datamining.log.DataMiningLog;

import java.util.ArrayList;
import java.util.List;

class BeaconBuffer {
    private static final String tag = BeaconBuffer.class.getSimpleName();

    private static BeaconBuffer instance;

    private final List<BufferItem> items;
    private int startIndex;
    private int endIndex;

    private final DataUploader uploader;

    private BeaconBuffer() {
        items = new ArrayList<>(DataMiningConfig.bufferSize);

        fillBuffer();

        uploader = DataUploader.getInstance();
    }

    public static BeaconBuffer getInstance() {
        if (instance == null) {
            synchronized (BeaconBuffer.class) {
                if (instance == null) {
                    instance = new BeaconBuffer();
                }
            }
        }

        return instance;
    }

    private void fillBuffer() {
        for (int i = 0; i < DataMiningConfig.bufferSize; i++) {
            items.add(new BufferItem());
        }
    }

    private int getItemCount() {
        // Counts the items from startIndex to endIndex, wrapping around the ring. Adding
        // bufferSize before the modulo keeps the result non-negative when the end is behind the
        // start: start 18, end 3 and size 20 give (3 - 18 + 20) % 20 = 5. Equal indices give 0.
        return (endIndex - startIndex + DataMiningConfig.bufferSize) % DataMiningConfig.bufferSize;
    }

    public void flush() {
        int itemCount = getItemCount();

        // An empty span is only logged, and the uploader is not called.
        if (itemCount == 0) {
            DataMiningLog.info(tag, "flush, returning because item count is zero, startIndex=" + startIndex);
            return;
        }

        // The uploader receives positions in the ring, not the items themselves.
        uploader.upload(startIndex, itemCount, true);
    }

    private static class BufferItem {

    }
}
