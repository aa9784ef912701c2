/*
 * Two-button common dialog whose back-key hook returns keyBackAllowed. That field starts true and
 * nothing here changes it.
 */
package com.galvalio.pay.sub.main.dialog;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;

public class NobackCommonTwoBtnDialog extends CommonTwoBtnDialog {
    private boolean keyBackAllowed = true;
    @Override
    protected boolean onKeyBack() {
        return keyBackAllowed;
    }
}
