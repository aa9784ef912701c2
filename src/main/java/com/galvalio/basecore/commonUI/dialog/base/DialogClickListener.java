/*
 * Callback that receives the view of a clicked dialog button.
 */
package com.galvalio.basecore.commonUI.dialog.base;

import android.view.View;

public interface DialogClickListener {
    public void onDialogButtonClick(View v);
}
