package com.galvalio.o2ocommon.ffservice.ao;

import android.content.Context;

/**
 * 扫一扫模块外部操作接口
 */
public interface ScanCodeOperations {

    /**
     * 开启扫一扫扫码
     *
     * @param context 当前context
     */
    void openScanner(Context context);

    /** Same as openScanner. */
    default void openScan(Context context) {
        openScanner(context);
    }

    /**
     * 开启扫一扫扫码（可获取扫码结果）
     *
     * @param context     当前context
     * @param requestCode 请求码
     */
    void openScannerForResult(Context context, int requestCode);

    /**
     * 开启扫一扫会获取到结果并在context中进行处理
     */
    void closeScanner(Context context);
}
