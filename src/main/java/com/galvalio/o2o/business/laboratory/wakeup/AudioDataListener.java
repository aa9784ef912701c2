/*
 * Callback receiving raw audio chunks from wake-up, as a slice of a byte array.
 */
package com.galvalio.o2o.business.laboratory.wakeup;

public interface AudioDataListener {
    void onAudioData(byte[] data, int offset, int length);
}
