package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base;

/**
 * Told when the voice of a message starts and stops playing.
 */
public interface PlayListener {

    void onStart();

    void onStop();
}
