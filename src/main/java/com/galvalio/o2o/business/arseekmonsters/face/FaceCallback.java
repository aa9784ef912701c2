/*
 * Callback interface with one method signalling that an operation completed.
 */
package com.galvalio.o2o.business.arseekmonsters.face;

public interface FaceCallback {
    void onComplete();
}
