package com.galvalio.o2o.business.trainticket.dialog;

import android.support.v4.app.DialogFragment;

/**
 * A dialog page that tells its owner what was chosen: onDialogClick(type, position, value), the
 * type saying which button or event (1: confirmed).
 */
public class BaseDialogFragment extends DialogFragment {

    public interface OnDialogClickListener {
        void onDialogClick(int type, int pos, Object object);
    }

    protected OnDialogClickListener dialogListener;

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.dialogListener = listener;
    }
}
