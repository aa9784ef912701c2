/*
 * Callback invoked when the wake-up engine reports that it has exited.
 */
package com.galvalio.o2o.business.laboratory.wakeup;

public interface ExitListener {
    void onExit();
}
