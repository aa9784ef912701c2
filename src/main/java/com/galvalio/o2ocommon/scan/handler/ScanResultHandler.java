package com.galvalio.o2ocommon.scan.handler;

/**
 * Handles one scanned code that a module recognised.
 */
public interface ScanResultHandler {

    /**
     * @return true when the code was handled and the scanner needs to do nothing more
     */
    boolean handle();
}
