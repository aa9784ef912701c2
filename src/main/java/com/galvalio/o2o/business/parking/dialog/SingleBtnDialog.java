/*
 * Reuses the common single-button dialog unchanged, except that it inflates the parking layout.
 */
package com.galvalio.o2o.business.parking.dialog;

import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.o2ocommon.R;

/**
 * 只有一个按钮的dialog
 *
 */
public class SingleBtnDialog extends CommonSingleBtnDialog {
    @Override
    protected int getLayout() {
        return R.layout.parking_dialog_single_btn;
    }
}
