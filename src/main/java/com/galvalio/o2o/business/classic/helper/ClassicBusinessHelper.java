package com.galvalio.o2o.business.classic.helper;

import android.content.Context;

import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;

/**
 * Entries of the classic business pages that other pages open.
 */
public class ClassicBusinessHelper {

    /**
     * Opens the code scanner (扫一扫).
     */
    public static void open(Context context) {
        ScanCodeService.getInstance().getProvider().openScanner(context);
    }
}
