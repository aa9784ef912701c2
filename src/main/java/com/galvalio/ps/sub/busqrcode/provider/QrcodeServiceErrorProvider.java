/*
 * Used for status code 12: reuses the risk-interception layout, buttons and clicks, and replaces
 * only the fallback text shown when no exception message is set.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.support.annotation.NonNull;

import com.galvalio.ps.R;

public class QrcodeServiceErrorProvider extends QrcodeRiskInterceptionViewProvider {
    public QrcodeServiceErrorProvider(@NonNull ICardStatusViewProviderParam param) {
        super(param);
    }

    @Override
    protected String initDefaultHint() {
        return getICardStatusViewProviderParam().getContext().getString(R.string.bus_qrcode_card_shortcut_cardno_toast);
    }
}
