package com.galvalio.o2ocommon.scan.factory;

import android.content.Context;

import com.galvalio.o2o.business.pay.model.QrcodeResult;
import com.galvalio.o2o.business.scancode.ScanCode;
import com.galvalio.o2o.business.scancode.request.C2bCodeValidateRequest;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.scan.handler.ScanResultHandler;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Makes the handler for a scanned code that no module opened directly: the pay server checks
 * whether it is a C-to-B pay code (C2bCodeValidateRequest), and the pay module opens what its
 * answer leads to (the cashier, an order page, or the server's message). A code the server does not
 * take goes back to the scanner's own handling.
 */
public class ScanHandlerFactory {

    private static final ScanHandlerFactory INSTANCE = new ScanHandlerFactory();

    /** The code being handed back to the scanner after the pay server did not take it. */
    private String returnedCode;

    public static ScanHandlerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * @return the handler for the code, or null when the scanner handles it itself
     */
    public ScanResultHandler create(Context context, String code) {
        if (!(context instanceof ScanCode) || code.equals(returnedCode)) {
            return null;
        }
        return new C2bCodeHandler((ScanCode) context, code);
    }

    private class C2bCodeHandler extends DataCallback<QrcodeResult> implements ScanResultHandler {

        private final ScanCode scanner;
        private final String code;

        C2bCodeHandler(ScanCode scanner, String code) {
            this.scanner = scanner;
            this.code = code;
        }

        /** Sends the code to the server check; the answer comes later, on the main thread. */
        @Override
        public boolean handle() {
            C2bCodeValidateRequest request = new C2bCodeValidateRequest();
            request.setCodeStr(code);
            request.setDataCallback(this);
            request.build().enqueue();
            return true;
        }

        @Override
        public void onDataCallback(QrcodeResult result) {
            if (!MapServiceLocator.getModule().getQrcodeHelper().handleQrcodeResult(scanner, code, result)) {
                returnedCode = code;
                try {
                    scanner.handleScanResult(code, -1, "");
                } finally {
                    returnedCode = null;
                }
            }
        }
    }
}
