/*
 * Pairs the QR code display, which draws a code with or without a center logo and a tip with an
 * icon, with a presenter whose one action is refresh.
 */
package com.galvalio.ps.sub.busqrcode.mvp.contract;

import android.graphics.Bitmap;

public interface QrcodeDisplayContract {

    interface QrcodeDisplayView {
        void showCode(String code);

        void showCodeWithLogo(String codeString, Bitmap centerLogo);

        void showTip(String tipString, int iconResId);
    }

    interface QrcodeDisplayPresenter {
        void refresh();
    }

}
