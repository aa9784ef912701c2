/*
 * Callback for raw touch events and index changes reported by a view.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.listener;

import android.view.MotionEvent;

public interface ViewEventListener {
    void onTouch(MotionEvent event);
    void onIndexChanged(int index);
}
