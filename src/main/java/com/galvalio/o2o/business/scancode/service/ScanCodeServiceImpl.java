/*
 * Implements the scanner operations interface by passing each call straight to the matching static
 * method on ScanCode.
 */
package com.galvalio.o2o.business.scancode.service;

import android.content.Context;

import com.galvalio.o2o.business.scancode.ScanCode;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeOperations;

public class ScanCodeServiceImpl implements ScanCodeOperations {

    @Override
    public void openScanner(Context context) {
        ScanCode.openScanner(context);
    }

    @Override
    public void openScannerForResult(Context context, int requestCode) {
        // requestCode is forwarded to the two-argument openScanner overload.
        ScanCode.openScanner(context, requestCode);
    }

    @Override
    public void closeScanner(Context context) {
        ScanCode.closeScanner(context);
    }

}
